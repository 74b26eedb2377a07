/*
 * Shows a single-column list of 12 exercise entries, with a bottom ad banner that is hidden when
 * the stored monthly subscription flag is true. onCreateView checks that flag in MyPref, then
 * either hides the banner or loads an ad, attaches a RecyclerAdapter1 to wordsList and fills the
 * list. A tap is handled by itemClicked, which commits the entry's fields to the spWords
 * preferences before opening WordActivity with a plain Intent. Banner pause, resume and destroy
 * follow the fragment lifecycle.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1.Adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its adapter's click listener, so row taps arrive in itemClicked as indexes into
 * wordsList.
 */
public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {

    private Context mContext;
    /**
     * Subscription flags live in this file, reached through the application context so all
     * components see the same values.
     */
    public static final String PREF_FILE = "MyPref";

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Recreated on each onCreateView, so repeated view creation never duplicates entries.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;

    /**
     * getContext() is null while detached, so this needs an
     * attached fragment.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh editor on the MyPref file; changes take effect only once the caller commits
     * or applies.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so the banner shows by default.
     */
    public boolean getSubscribeItemValueFromPref(String key) {

        SharedPreferences pref = getPreferenceObject();

        return pref.getBoolean(key, false);
    }

    /**
     * commit blocks until the flag is written, so it is stored when this returns.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {

        SharedPreferences.Editor editor = getPreferenceEditObject();

        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //INSERTAR LAYOUT EN FRAGMENT
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // A true monthly flag hides the banner with GONE and skips the ad request; false or absent
        // falls to the else branch, which loads an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){

            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){

                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){

                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        } else {

            setUpBottomBanner();
        }



        // Getting reference to SharedPreferences from spWords.xml file
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //INSERTAR RECYCLERVIEW
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // Receives the same list object that itemClicked looks entries up in.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Lets the RecyclerView skip re-measuring itself when items change, since its size does
        // not follow its contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //CANTIDAD DE COLUMNAS EN EL RECYCLERVIEW
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        //LLAMAR A FUNCION PARA INSERTAR INFO
        prepareWordsList();


        return view;

    }

    /**
     * Reads the tapped entry by index; for example, position 0 gives Dia1Ejer_6_1. Its six fields
     * are stored under fixed keys in spWords.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();


        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // Synchronous commit, so the values are stored before WordActivity is started below.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Appends 12 entries in display order, labelled Dia1Ejer_6_1 to Dia1Ejer_6_12, each sharing
     * R.string.musculo_7. It relies on a freshly created list, since it only appends.
     */
    private void prepareWordsList() {


        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7, "z02.gif",R.string.Desc_z02,"Dia1Ejer_6_1");
        wordsList.add(word);

        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7, "z03.gif",R.string.Desc_z03,"Dia1Ejer_6_2");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7, "z08.gif",R.string.Desc_z08,"Dia1Ejer_6_3");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7, "z15.gif",R.string.Desc_z15,"Dia1Ejer_6_4");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7, "z22.gif",R.string.Desc_z22,"Dia1Ejer_6_5");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7, "z34.gif",R.string.Desc_z34,"Dia1Ejer_6_6");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7, "z88.gif",R.string.Desc_z88,"Dia1Ejer_6_7");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7, "z89.gif",R.string.Desc_z89,"Dia1Ejer_6_8");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7, "z91.gif",R.string.Desc_z91,"Dia1Ejer_6_9");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7, "z93.gif",R.string.Desc_z93,"Dia1Ejer_6_10");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7, "z101.gif",R.string.Desc_z101,"Dia1Ejer_6_11");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7, "z105.gif",R.string.Desc_z105,"Dia1Ejer_6_12");
        wordsList.add(word);


    }
    /**
     * Requests an ad with DEVICE_ID as a test device; the listener's callbacks are empty, so ad
     * events cause no action.
     */
    private void setUpBottomBanner() {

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


    @Override
    public void onResume() {
        super.onResume();

        // Null until onCreateView assigns the banner; resume is forwarded even if the banner is
        // hidden.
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

        // The field keeps pointing at the destroyed banner until the next onCreateView replaces
        // it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
