/*
 * Displays a fixed list of 12 Word entries in a single-column RecyclerView and loads a bottom
 * banner ad unless the monthlyId flag in "MyPref" is true. A tap copies the entry's six fields
 * into the "spWords" preferences and then starts WordActivity, whose Intent carries nothing else.
 * Apart from the list contents this class repeats the logic of MiRutina1Frag5, and the two share
 * no code, so an edit to that common logic affects only the class it is made in.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private SharedPreferences mSharedPreferences;
    /**
     * A new editor is taken from mSharedPreferences on each click and stored here.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Holds the subscription flags; a different file from the "spWords" data written on clicks.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * getContext() is null when detached, so call this only while
     * attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file again and returns a new editor, so each save starts with no pending edits;
     * getContext() must be non-null.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref =       getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return pref.edit();
    }

    /**
     * Keys never written return false, so with no stored flags the banner is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() stores the value synchronously before returning; the success flag it returns is
     * dropped.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner =  view.findViewById(R.id.av_bottom_banner);
        // Only the monthlyId flag picks the branch; the nested biyearlyId and yearlyId checks only
        // repeat GONE, and false loads an ad regardless of them.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        // Set here so itemClicked can write to "spWords" without looking the file up on each tap.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView =  view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after the adapter is attached but before the view is returned, so the list is
        // complete before the first layout.
        prepareWordsList();


        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The adapter position indexes wordsList directly, which stays valid because nothing in
        // this class changes the list after it is filled.
        Word word = wordsList.get(position);
        int word_title = word.getWord();
        int word_part_of_speech = word.getPartOfSpeech();
        String gif_nombre = word.getGif();
        int texto_id = word.getTexto();
        String editText = word.getEditText();
        String video_id = word.getVideo();
        // Every tap rewrites the same six keys, so "spWords" holds only the latest selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word_title);
        mEditor.putInt("pos", word_part_of_speech);
        mEditor.putString("gif", gif_nombre);
        mEditor.putInt("texto", texto_id);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video_id);
        // Synchronous commit, so the values are stored before the activity below starts.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 12 entries in display order, each with R.string.musculo_7 as its third argument and a
     * last argument "Dia5Ejer_6_n" with n equal to position + 1, for example position 11 holds
     * "Dia5Ejer_6_12".
     */
    private void prepareWordsList() {
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7,  "z02.gif", R.string.Desc_z02,"Dia5Ejer_6_1");
        wordsList.add(word);
        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7,  "z03.gif", R.string.Desc_z03,"Dia5Ejer_6_2");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7,  "z08.gif", R.string.Desc_z08,"Dia5Ejer_6_3");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7,  "z15.gif", R.string.Desc_z15,"Dia5Ejer_6_4");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7,  "z22.gif", R.string.Desc_z22,"Dia5Ejer_6_5");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7,  "z34.gif", R.string.Desc_z34,"Dia5Ejer_6_6");
        wordsList.add(word);
        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7,  "z88.gif", R.string.Desc_z88,"Dia5Ejer_6_7");
        wordsList.add(word);
        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7,  "z89.gif", R.string.Desc_z89,"Dia5Ejer_6_8");
        wordsList.add(word);
        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7,  "z91.gif", R.string.Desc_z91,"Dia5Ejer_6_9");
        wordsList.add(word);
        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7,  "z93.gif", R.string.Desc_z93,"Dia5Ejer_6_10");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7,  "z101.gif", R.string.Desc_z101,"Dia5Ejer_6_11");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7,  "z105.gif", R.string.Desc_z105,"Dia5Ejer_6_12");
        wordsList.add(word);

    }


    /**
     * Requests an ad with DEVICE_ID registered as a test device; the attached listener's callbacks
     * do nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the banner with its view; the field keeps the old reference until onCreateView runs
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
