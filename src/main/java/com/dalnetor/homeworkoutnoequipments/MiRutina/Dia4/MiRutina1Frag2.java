/*
 * Same screen flow as the day's first list, but with a shorter fixed set of seven exercise
 * entries. The subscription flags in "MyPref" decide between hiding the bottom banner and loading
 * an ad. A tap writes the chosen entry's fields into the "spWords" preferences and then starts
 * WordActivity with a bare Intent, so WordActivity gets the selection only through those
 * preferences.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener{

    private Context mContext;
    RecyclerAdapter1 mRecyclerAdapter;
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    public static final String PREF_FILE = "MyPref";

    public MiRutina1Frag2() {}

    /**
     * Both helpers go through the application context, which needs getContext() to be non-null,
     * meaning the fragment must be attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    /**
     * Returns false when the key is absent, so an unknown subscription state shows ads.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // check if ads free
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // The first true flag in the order monthly, biyearly, yearly hides the banner and skips
        // the ad request. Only when all three are false is setUpBottomBanner called.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        }else {
            setUpBottomBanner();
        }

        mSharedPreferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // Created fresh on every view creation so the seven entries are never duplicated.
        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // A single span lays the entries out one per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // Maps the click position straight to wordsList, so it must lie between 0 and 6 for this
        // list.
        Word selectedWord = wordsList.get(position);
        int word = selectedWord.getWord();
        int pos = selectedWord.getPartOfSpeech();
        String imagen = selectedWord.getGif();
        int texto = selectedWord.getTexto();
        String editText = selectedWord.getEditText();
        String video = selectedWord.getVideo();

        // Overwrites the previous selection's six keys. The synchronous commit finishes before
        // WordActivity is started.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word",word);
        mEditor.putInt("pos",pos);
        mEditor.putString("gif",imagen);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Insertion order is display order. The last argument's suffix runs from 1 to 7 in step with
     * the list position, and every entry passes R.string.musculo_2 as its third argument.
     */
    private void prepareWordsList(){
        Word word;

        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2,"z18.gif",R.string.Desc_z18,"Dia4Ejer_2_1");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2,"z34.gif",R.string.Desc_z34,"Dia4Ejer_2_2");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2,"z56.gif",R.string.Desc_z56,"Dia4Ejer_2_3");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2,"z59.gif",R.string.Desc_z59,"Dia4Ejer_2_4");
        wordsList.add(word);

        word = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2,"z86.gif",R.string.Desc_z86,"Dia4Ejer_2_5");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2,"z100.gif",R.string.Desc_z100,"Dia4Ejer_2_6");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2,"z101.gif",R.string.Desc_z101,"Dia4Ejer_2_7");
        wordsList.add(word);
    }
    private void setUpBottomBanner() {
        // Reached only without any subscription flag. The listener callbacks attached after loadAd
        // are empty.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener( new AdListener() {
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
        // Guards against a call before onCreateView has assigned the banner.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed together with the view hierarchy that contains it; a later onCreateView
        // assigns a fresh banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
