/*
 * Presents a single-column list of 12 fixed exercise entries, each sharing R.string.musculo_7, and
 * on a tap stores the entry's fields in the "spWords" preferences before opening WordActivity. A
 * bottom banner ad is loaded in onCreateView unless the monthly subscription flag in "MyPref" is
 * true. The lifecycle overrides forward resume, pause and destroy to that banner.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Same file name as the subscription preferences read by the sibling fragment, so both read
     * the same stored flags.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private List<Word> wordsList;
    private Context mContext;

    /**
     * The fragment must be attached, because getContext() returns null otherwise     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    /**
     * Returns false for a key that was never stored, which makes the banner load in onCreateView.
     */
    public boolean getSubscribeItemValueFromPref(String key){

        SharedPreferences pref = getPreferenceObject();

        return pref.getBoolean(key, false);
    }
    public void saveSubscribeItemValueToPref(String key, boolean value){

        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    /**
     * Stays null until onCreateView runs, which is why each lifecycle override guards it.
     */
    private AdView mBottomBanner;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View vista = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = vista.findViewById(R.id.av_bottom_banner);
        // The ad is loaded only when the monthly flag is false; a true monthly flag hides the
        // banner regardless of the biyearly and yearly values.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else{
            setUpBottomBanner();
        }

        // Needs an attached activity; itemClicked depends on this assignment having happened
        // first.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = vista.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new
                GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return vista;
    }

    @Override
    public void itemClicked(View view, int position) {

        // position is the adapter row and maps one-to-one onto wordsList; for example, row 11 is
        // the last entry, keyed "Dia7Ejer_6_12".
        Word currentWord = wordsList.get(position);

        int wordId = currentWord.getWord();
        int wordPos = currentWord.getPartOfSpeech();
        String wordGif = currentWord.getGif();
        int wordTexto = currentWord.getTexto();
        String wordEditText = currentWord.getEditText();
        String wordVideo = currentWord.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", wordPos);
        mEditor.putString("gif", wordGif);
        mEditor.putInt("texto", wordTexto);
        mEditor.putString("editText", wordEditText);
        mEditor.putString("video", wordVideo);
        // Written synchronously so the six values are stored before startActivity runs; no extras
        // go on the Intent.
        mEditor.commit();
        Intent mIntent = new Intent(getContext(),
                WordActivity.class);
        startActivity(mIntent);
    }

    private void prepareWordsList() {
        // Entries are added in display order with keys "Dia7Ejer_6_1" through "Dia7Ejer_6_12";
        // this list is the only source of rows for the adapter.
        Word mword = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7, "z02.gif", R.string.Desc_z02 ,"Dia7Ejer_6_1");
        wordsList.add(mword);

        mword = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7, "z03.gif", R.string.Desc_z03 ,"Dia7Ejer_6_2");
        wordsList.add(mword);

        mword = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7, "z08.gif", R.string.Desc_z08 ,"Dia7Ejer_6_3");
        wordsList.add(mword);
        mword = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7, "z15.gif", R.string.Desc_z15 ,"Dia7Ejer_6_4");
        wordsList.add(mword);
        mword = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7, "z22.gif", R.string.Desc_z22 ,"Dia7Ejer_6_5");
        wordsList.add(mword);
        mword = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7, "z34.gif", R.string.Desc_z34 ,"Dia7Ejer_6_6");
        wordsList.add(mword);
        mword = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7, "z88.gif", R.string.Desc_z88 ,"Dia7Ejer_6_7");
        wordsList.add(mword);
        mword = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7, "z89.gif", R.string.Desc_z89 ,"Dia7Ejer_6_8");
        wordsList.add(mword);
        mword = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7, "z91.gif", R.string.Desc_z91 ,"Dia7Ejer_6_9");
        wordsList.add(mword);
        mword = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7, "z93.gif", R.string.Desc_z93 ,"Dia7Ejer_6_10");
        wordsList.add(mword);
        mword = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7, "z101.gif", R.string.Desc_z101 ,"Dia7Ejer_6_11");
        wordsList.add(mword);
        mword = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7, "z105.gif", R.string.Desc_z105 ,"Dia7Ejer_6_12");
        wordsList.add(mword);
    }

    private void setUpBottomBanner(){
        // The request registers DEVICE_ID as a test device; the listener below overrides both
        // callbacks with empty bodies.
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

        // Resumes the banner whether it was loaded or hidden, as long as onCreateView has assigned
        // it.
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

        // Releases the banner when the view is torn down; the field is not cleared, so a later
        // onResume would see the same instance.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
