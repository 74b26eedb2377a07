/*
 * Lists 12 fixed Word entries, all tagged with R.string.musculo_7, in a single-column
 * RecyclerView, and starts WordActivity when one is tapped. Before the list is built, the monthly
 * flag in "MyPref" decides whether the AdMob banner is hidden or loaded. A tap stores the selected
 * entry's fields in the "spWords" preferences file ahead of the activity launch. The banner is
 * resumed, paused and destroyed along with the fragment.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia6;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia6.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Same flow as MiRutina1Frag5, with its own 12-entry list and RecyclerAdapter1.
 */
public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Row order equals list order, so itemClicked reads an entry by its adapter position directly.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    /**
     * Subscription flags live in this file; absent keys read as false.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Set in onCreateView; stays null if the layout has no av_bottom_banner view.
     */
    private AdView mBottomBanner;      //admob

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootview.findViewById(R.id.av_bottom_banner);
        // The result hinges on the monthly flag alone. True hides the banner and requests no ad,
        // and the two nested checks repeat the same GONE. False loads an ad regardless of the
        // biyearly and yearly flags.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();    //admob
        }
        // Opened here so itemClicked has a file to edit once the view exists.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = rootview.findViewById(R.id.reciclador);
        // wordsList is empty at this point; prepareWordsList fills it at the end of this method
        // without notifying the adapter.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        //Calling click listener of the adapter
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return rootview;
    }

    //Click listener of the adapter interface
    @Override
    public void itemClicked(View view, int position) {
        // Valid positions are 0..11 for this list; others throw IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int partOfSpeech = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();

        // All six values are written under fixed keys to "spWords", since the Intent below has no
        // extras. commit finishes the write before the activity starts.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();

        Intent playIntent = new Intent(getContext(), WordActivity.class);
        startActivity(playIntent);
    }

    /**
     * The last argument runs from Dia6Ejer_6_1 to Dia6Ejer_6_12 in row order. Several resource and
     * asset names here also appear in MiRutina1Frag5, such as z15 and z22, but paired with
     * musculo_7 instead of musculo_6.
     */
    private void prepareWordsList() {
        Word word = new Word("sNKyT22Drak",R.string.z02,R.string.musculo_7, "z02.gif",R.string.Desc_z02,"Dia6Ejer_6_1");
        wordsList.add(word);
        word = new Word("x08sjIS7Q-Y",R.string.z03,R.string.musculo_7,"z03.gif",R.string.Desc_z03,"Dia6Ejer_6_2");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc",R.string.z08,R.string.musculo_7,"z08.gif",R.string.Desc_z08,"Dia6Ejer_6_3");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U",R.string.z15,R.string.musculo_7,"z15.gif",R.string.Desc_z15,"Dia6Ejer_6_4");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y",R.string.z22,R.string.musculo_7,"z22.gif",R.string.Desc_z22,"Dia6Ejer_6_5");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU",R.string.z34,R.string.musculo_7,"z34.gif",R.string.Desc_z34,"Dia6Ejer_6_6");
        wordsList.add(word);
        word = new Word("rOk4p4_Rjdc",R.string.z88,R.string.musculo_7,"z88.gif",R.string.Desc_z88,"Dia6Ejer_6_7");
        wordsList.add(word);
        word = new Word("io7QFa_4zgk",R.string.z89,R.string.musculo_7,"z89.gif",R.string.Desc_z89,"Dia6Ejer_6_8");
        wordsList.add(word);
        word = new Word("z53Hkzkpvic",R.string.z91,R.string.musculo_7,"z91.gif",R.string.Desc_z91,"Dia6Ejer_6_9");
        wordsList.add(word);
        word = new Word("Q2eWSg5oHZw",R.string.z93,R.string.musculo_7,"z93.gif",R.string.Desc_z93,"Dia6Ejer_6_10");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI",R.string.z101,R.string.musculo_7,"z101.gif",R.string.Desc_z101,"Dia6Ejer_6_11");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE",R.string.z105,R.string.musculo_7,"z105.gif",R.string.Desc_z105,"Dia6Ejer_6_12");
        wordsList.add(word);
    }

    /**
     * Reached only when the monthly flag is false. Through addTestDevice, the device with the id
     * in DEVICE_ID gets test ads.
     */
    private void setUpBottomBanner() {
        //admob
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(request);
        // Both callbacks are empty, so the listener has no effect on the banner.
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
     * getContext() is null after detach, so call this only while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Missing keys default to false, so with no stored flags the banner is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String item_name) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(item_name, false);
    }

    /**
     * commit blocks until the flag is written; the returned success value is ignored.
     */
    public void saveSubscribeItemValueToPref(String item_name, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(item_name, value).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a layout that lacks the banner id.
        if (mBottomBanner != null) {
            //admob
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            //admob
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Called in onDestroyView, so each view's AdView is destroyed with it.
        super.onDestroyView();
        if (mBottomBanner != null) {
            //admob
            mBottomBanner.destroy();
        }
    }
}
