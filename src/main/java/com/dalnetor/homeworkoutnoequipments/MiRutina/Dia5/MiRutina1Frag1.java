/*
 * Lists 21 exercises in a one-column RecyclerView and opens WordActivity for the tapped one.
 * onCreateView first reads three subscription flags from the "MyPref" file to either hide the
 * bottom AdView or load an ad into it. It then builds the adapter over wordsList, registers this
 * fragment as its click listener and fills the list with fixed Word entries. itemClicked copies
 * the tapped entry's six fields into the "spWords" preferences and commits them before starting
 * WordActivity. The banner's resume, pause and destroy calls follow the fragment's own lifecycle
 * and are guarded against a banner that was never looked up.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter's click listener, so row taps arrive in itemClicked with the adapter
 * position.
 */
public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    private List<Word> wordsList;

    /**
     * Name of the preferences file that holds the subscription flags; its keys are the plan IDs
     * from SubsActivity, each stored as a boolean.
     */
    public static final String PREF_FILE = "MyPref";

    private SharedPreferences getPreferenceObject() {
        // The application context gives the same preferences file no
        // matter which screen hosts this fragment.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens a fresh Editor on the same file on each call; nothing put into it is written until
     * commit or apply is called on it.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false for a key that was never stored, so a device with no saved purchase counts as
     * not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String SubscribeMode) {
        return getPreferenceObject().getBoolean(SubscribeMode, false);
    }
    public void saveSubscribeItemValueToPref(String SubscribeMode, boolean value) {
        // commit writes to disk synchronously on the calling thread before it returns.
        getPreferenceEditObject().putBoolean(SubscribeMode, value).commit();
    }

    private AdView mBottomBanner;
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Subscribers of any plan see no banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // On this path no ad request is ever made, but the field is still set, so onResume,
            // onPause and onDestroyView still call into this hidden AdView.
            mBottomBanner.setVisibility(View.GONE);
        }else{
            setUpBottomBanner();
        }

        // Opened by name, so every caller using "spWords" shares one file, separate from
        // PREF_FILE; itemClicked writes the tapped exercise's fields here.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so rows stack like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, and a value outside 0 to size minus one throws
        // IndexOutOfBoundsException. For example, position 0 gives the first entry added in
        // prepareWordsList, the one built with R.string.z11.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each click writes the same six keys and overwrites the previous click's values, so the
        // file holds only the most recently tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit is synchronous, so the values are stored before startActivity runs; starting the
        // activity first would open WordActivity before they are written.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));


    }

    private void prepareWordsList(){

        // Every entry uses R.string.musculo_1, and its last argument is "Dia5Ejer_1_" plus its
        // 1-based place in the list, from _1 here to _21 for the last entry. The order of these
        // calls fixes which entry each click position maps to in itemClicked.
        Word word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11,"Dia5Ejer_1_1");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15,"Dia5Ejer_1_2");
        wordsList.add(word);

        word = new Word("mDIeogZ8SYQ", R.string.z17, R.string.musculo_1, "z17.gif", R.string.Desc_z17,"Dia5Ejer_1_3");
        wordsList.add(word);

        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_1, "z18.gif", R.string.Desc_z18,"Dia5Ejer_1_4");
        wordsList.add(word);

        word = new Word("MXCiTkb6AOU", R.string.z21, R.string.musculo_1, "z21.gif", R.string.Desc_z21,"Dia5Ejer_1_5");
        wordsList.add(word);

        word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_1, "z23.gif", R.string.Desc_z23,"Dia5Ejer_1_6");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_1, "z34.gif", R.string.Desc_z34,"Dia5Ejer_1_7");
        wordsList.add(word);

        word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_1, "z37.gif", R.string.Desc_z37,"Dia5Ejer_1_8");
        wordsList.add(word);

        word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_1, "z40.gif", R.string.Desc_z40,"Dia5Ejer_1_9");
        wordsList.add(word);

        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_1, "z50.gif", R.string.Desc_z50,"Dia5Ejer_1_10");
        wordsList.add(word);

        word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_1, "z55.gif", R.string.Desc_z55,"Dia5Ejer_1_11");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_1, "z56.gif", R.string.Desc_z56,"Dia5Ejer_1_12");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_1, "z59.gif", R.string.Desc_z59,"Dia5Ejer_1_13");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_1, "z75.gif", R.string.Desc_z75,"Dia5Ejer_1_14");
        wordsList.add(word);

        word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_1, "z80.gif", R.string.Desc_z80,"Dia5Ejer_1_15");
        wordsList.add(word);

        word = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_1, "z81.gif", R.string.Desc_z81,"Dia5Ejer_1_16");
        wordsList.add(word);

        word = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_1, "z87.gif", R.string.Desc_z87,"Dia5Ejer_1_17");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_1, "z88.gif", R.string.Desc_z88,"Dia5Ejer_1_18");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_1, "z89.gif", R.string.Desc_z89,"Dia5Ejer_1_19");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_1, "z91.gif", R.string.Desc_z91,"Dia5Ejer_1_20");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_1, "z105.gif", R.string.Desc_z105,"Dia5Ejer_1_21");
        wordsList.add(word);
    }
    private void setUpBottomBanner() {
        // Registers DEVICE_ID as a test device on the request before loading the request into the
        // banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // mBottomBanner is only assigned in onCreateView, so the null check covers a fragment that
        // has no view yet.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume in onResume, so the banner is paused whenever the fragment stops
        // being in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            // The banner is destroyed in onDestroyView, so it lives as long as its view.
            mBottomBanner.destroy();
        }
    }
}
