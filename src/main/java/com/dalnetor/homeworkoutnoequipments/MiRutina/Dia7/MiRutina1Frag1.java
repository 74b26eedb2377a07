/*
 * Shows a fixed list of 21 exercises in a single-column RecyclerView, with a bottom banner ad that
 * is hidden when any of three subscription flags in "MyPref" is true. onCreateView inflates the
 * layout and settles the banner. It then opens the "spWords" preferences, wires RecyclerAdapter1
 * with this fragment as its click listener, and fills the list last through prepareWordsList. A
 * tap reaches itemClicked, which copies the chosen Word's six values into "spWords" and then
 * starts WordActivity. The banner's resume, pause and destroy calls follow the fragment's own
 * lifecycle callbacks.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row taps through itemClicked once onCreateView has registered this fragment with the
 * adapter's setListener.
 */
public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Opened on "spWords" in onCreateView; itemClicked writes through it, so taps can only be
     * handled after the view has been created.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Insertion order sets adapter positions, because itemClicked uses the tapped position as a
     * direct index into this list.
     */
    private List<Word> wordsList;
    /**
     * Null until onCreateView assigns it, which is why the lifecycle overrides check it before
     * use.
     */
    private AdView mBottomBanner;
    private Context mContext;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    //Testing Device ID for Admob ads
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Holds the subscription flags, a different file from "spWords", which holds the selected
     * exercise.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * Subscription flags live in "MyPref" and are read through the application context.
     * getContext() returns null once the fragment is detached, so call these helpers
     * only while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * getBoolean falls back to false for a key that was never stored, so a fresh install reads as
     * unsubscribed and gets ads.
     */
    public boolean getSubscribeItemValueFromPref(String value) {

        return getPreferenceObject().getBoolean(value, false);
    }

    /**
     * commit() blocks until the write is stored, so a later read of the same key sees the new
     * flag.
     */
    public void saveSubscribeItemValueToPref(String value, boolean flag) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(value, flag);
        editor.commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View myFragmentView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        //Ads
        mBottomBanner = myFragmentView.findViewById(R.id.av_bottom_banner);
        //Check user has subscribe or not?
        //if already subscribe then hide advertisement...
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // One true flag out of the three is enough; the banner is hidden and no ad request is
            // made at all.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // Keeps the preferences for itemClicked; getActivity() is attached during onCreateView, so
        // this call has a host.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = myFragmentView.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; prepareWordsList adds to this
        // same instance further down.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Needs wordsList already created; entries go into the same instance the adapter was given
        // before the view is returned.
        prepareWordsList();

        return myFragmentView;

    }

    @Override
    public void itemClicked(View view, int position) {

        // With 21 entries, valid positions run from 0 to 20; for example 0 selects the z11 entry
        // and 20 the z105 entry.
        Word word = wordsList.get(position);
        int ejercicio = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // A new editor on each tap overwrites the same six keys, so only the most recent selection
        // remains stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", ejercicio);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video",video);
        // commit() finishes the write before WordActivity is started, and the Intent carries no
        // extras, so these keys are the only place the selection goes.
        mEditor.commit();

        Intent act2 = new Intent(getContext(), WordActivity.class);
        this.startActivity(act2);

    }


    private void prepareWordsList() {

        // Every entry shares musculo_1, and the last argument runs from "Dia7Ejer_1_1" to
        // "Dia7Ejer_1_21", equal to the list position plus one.
        Word z11 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11, "Dia7Ejer_1_1");
        wordsList.add(z11);

        Word z15 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15, "Dia7Ejer_1_2");
        wordsList.add(z15);

        Word z17 = new Word("mDIeogZ8SYQ", R.string.z17, R.string.musculo_1, "z17.gif", R.string.Desc_z17, "Dia7Ejer_1_3");
        wordsList.add(z17);

        Word z18 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_1, "z18.gif", R.string.Desc_z18, "Dia7Ejer_1_4");
        wordsList.add(z18);

        Word z21 = new Word("MXCiTkb6AOU", R.string.z21, R.string.musculo_1, "z21.gif", R.string.Desc_z21, "Dia7Ejer_1_5");
        wordsList.add(z21);

        Word z23 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_1, "z23.gif", R.string.Desc_z23, "Dia7Ejer_1_6");
        wordsList.add(z23);

        Word z34 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_1, "z34.gif", R.string.Desc_z34, "Dia7Ejer_1_7");
        wordsList.add(z34);

        Word z37 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_1, "z37.gif", R.string.Desc_z37, "Dia7Ejer_1_8");
        wordsList.add(z37);

        Word z40 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_1, "z40.gif", R.string.Desc_z40, "Dia7Ejer_1_9");
        wordsList.add(z40);

        Word z50 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_1, "z50.gif", R.string.Desc_z50, "Dia7Ejer_1_10");
        wordsList.add(z50);

        Word z55 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_1, "z55.gif", R.string.Desc_z55, "Dia7Ejer_1_11");
        wordsList.add(z55);

        Word z56 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_1, "z56.gif", R.string.Desc_z56, "Dia7Ejer_1_12");
        wordsList.add(z56);

        Word z59 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_1, "z59.gif", R.string.Desc_z59, "Dia7Ejer_1_13");
        wordsList.add(z59);

        Word z75 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_1, "z75.gif", R.string.Desc_z75, "Dia7Ejer_1_14");
        wordsList.add(z75);

        Word z80 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_1, "z80.gif", R.string.Desc_z80, "Dia7Ejer_1_15");
        wordsList.add(z80);

        Word z81 = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_1, "z81.gif", R.string.Desc_z81, "Dia7Ejer_1_16");
        wordsList.add(z81);

        Word z87 = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_1, "z87.gif", R.string.Desc_z87, "Dia7Ejer_1_17");
        wordsList.add(z87);

        Word z88 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_1, "z88.gif", R.string.Desc_z88, "Dia7Ejer_1_18");
        wordsList.add(z88);

        Word z89 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_1, "z89.gif", R.string.Desc_z89, "Dia7Ejer_1_19");
        wordsList.add(z89);

        Word z91 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_1, "z91.gif", R.string.Desc_z91, "Dia7Ejer_1_20");
        wordsList.add(z91);

        Word z105 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_1, "z105.gif", R.string.Desc_z105, "Dia7Ejer_1_21");
        wordsList.add(z105);

    }

    private void setUpBottomBanner() {
        // addTestDevice marks requests from the device with the DEVICE_ID identifier as test
        // requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // The listener is attached after loadAd, and both overrides only call super.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before onCreateView has assigned the banner.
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
        if (mBottomBanner != null) {
            // Destroys the ad view along with the fragment view; a later onCreateView replaces the
            // field with the newly inflated banner.
            mBottomBanner.destroy();
        }
    }
}
