/*
 * Shows a 12-exercise list in a single-column RecyclerView with a bottom AdMob banner.
 * onCreateView checks three subscription flags in "MyPref" to either hide the banner or load an
 * ad. It then creates wordsList, attaches RecyclerAdapter1 with this fragment as listener, and
 * fills the list. itemClicked copies the tapped Word's fields into the "spWords" preferences file
 * and starts WordActivity without extras. The AdView follows the fragment's resume, pause and view
 * destruction.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia2;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia2.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {

    /********* Variables for admob ***********/
    private AdView mBottomBanner;
    /**
     * Used only by setUpBottomBanner as the test device ID.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * The "spWords" file; set in onCreateView via getActivity() and used by itemClicked to hand
     * off the selection.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /********* Variables for SharedPreferences ***********/
    public static final String PREF_FILE = "MyPref";
    private Context mContext;

    /********* Methods for SharedPreferences ***********/
    private SharedPreferences getPreferenceObject() {
        // getContext() is null once the fragment is detached, so call
        // these only while it is attached.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * New editor per call; nothing is written until commit.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Missing keys default to false, so without stored flags the banner is shown.
     */
    public boolean getSubscribeItemValueFromPref(String appName) {
        return getPreferenceObject().getBoolean(appName, false);
    }

    /**
     * Synchronous commit, so a read right after returns the new flag.
     */
    public void saveSubscribeItemValueToPref(String appName, boolean isSubscribe) {
        getPreferenceEditObject().putBoolean(appName, isSubscribe).commit();
    }

    /********* Variables for wordsList ***********/
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Recreated in every onCreateView, so the 12 entries are never added twice; add order in
     * prepareWordsList fixes the index each position resolves to.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container,
                false);

        // Needed by both branches below: hidden when subscribed, loaded otherwise.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Runs only when all three subscription flags read false.
            setUpBottomBanner();
        }

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // The RecyclerView's own size is declared independent of its contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one exercise per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return view;
    }

    /**
     * The position is an index into wordsList, valid from 0 to 11; for position 0 the Word built
     * with R.string.z02 is stored, then WordActivity is launched.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String mGif = word.getGif();
        int mTexto = word.getTexto();
        String mText = word.getEditText();
        String mClip = word.getVideo();

        // Each click overwrites the same six keys, so only the latest selection is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", mText);
        mEditor.putString("video", mClip);
        // commit() completes before startActivity, and the Intent has no extras, so the selection
        // travels only through this file.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 12 exercises, all with R.string.musculo_7 as third argument; the last argument runs
     * from "Dia2Ejer_6_1" to "Dia2Ejer_6_12", equal to each entry's position plus one, so
     * inserting an entry shifts all later positions.
     */
    private void prepareWordsList() {

        Word e_sp02 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7
                , "z02.gif", R.string.Desc_z02, "Dia2Ejer_6_1");
        wordsList.add(e_sp02);

        Word e_sp03 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7
                , "z03.gif", R.string.Desc_z03, "Dia2Ejer_6_2");
        wordsList.add(e_sp03);

        Word e_sp08 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7
                , "z08.gif", R.string.Desc_z08, "Dia2Ejer_6_3");
        wordsList.add(e_sp08);

        Word e_sp15 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7
                , "z15.gif", R.string.Desc_z15, "Dia2Ejer_6_4");
        wordsList.add(e_sp15);

        Word e_sp22 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7
                , "z22.gif", R.string.Desc_z22, "Dia2Ejer_6_5");
        wordsList.add(e_sp22);

        Word e_sp34 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7
                , "z34.gif", R.string.Desc_z34, "Dia2Ejer_6_6");
        wordsList.add(e_sp34);

        Word e_sp88 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7
                , "z88.gif", R.string.Desc_z88, "Dia2Ejer_6_7");
        wordsList.add(e_sp88);

        Word e_sp89 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7
                , "z89.gif", R.string.Desc_z89, "Dia2Ejer_6_8");
        wordsList.add(e_sp89);

        Word e_sp91 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7
                , "z91.gif", R.string.Desc_z91, "Dia2Ejer_6_9");
        wordsList.add(e_sp91);

        Word e_sp93 = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7
                , "z93.gif", R.string.Desc_z93, "Dia2Ejer_6_10");
        wordsList.add(e_sp93);

        Word e_sp101 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7
                , "z101.gif", R.string.Desc_z101, "Dia2Ejer_6_11");
        wordsList.add(e_sp101);

        Word e_sp105 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7
                , "z105.gif", R.string.Desc_z105, "Dia2Ejer_6_12");
        wordsList.add(e_sp105);

    }

    //Android Admob
    private void setUpBottomBanner() {
        // DEVICE_ID is registered as a test device, so that device receives test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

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

    /**
     * Resumes the banner whenever the view exists, including when a subscription has hidden it.
     */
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
     * Destroys the AdView with the fragment view; a later onCreateView replaces mBottomBanner with
     * the new layout's banner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
