/*
 * Shows one day's routine page: a single-column list of 25 exercises, with a bottom banner ad that
 * is hidden when any of three subscription flags is set. onCreateView reads those flags from the
 * "MyPref" preferences, builds a RecyclerAdapter1 around the fragment's own list, registers the
 * fragment as its click listener, and then fills that list. A row tap comes back through
 * itemClicked, which copies the chosen exercise's fields into the separate "spWords" preferences
 * and then opens WordActivity. onResume, onPause and onDestroyView pass the lifecycle on to the
 * banner.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener{

    /**
     * Handle to the "spWords" file. It is opened in onCreateView and written by itemClicked, so it
     * must be set before any row can be tapped.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * A fresh editor is taken on each itemClicked call.
     */
    private SharedPreferences.Editor mEditor;

    private RecyclerView mRecyclerView;

    /**
     * Shared by reference with the adapter, so the position passed to itemClicked indexes the same
     * entries the adapter shows.
     */
    private List<Word> wordsList;

    RecyclerAdapter1 mRecyclerAdapter;

    /**
     * Preferences file that holds the subscription flags; it is separate from the "spWords" file.
     */
    public static final String PREF_FILE = "MyPref";

    private AdView mBottomBanner;
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private Context mContext;

    /**
     * This must be called only while the fragment is attached, because
     * getContext() is null otherwise.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    /**
     * Opens a new editor on each call, so each save is its own one-key write; like
     * getPreferenceObject, it needs the fragment to be attached.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Returns false for a key that was never stored, so a user with no saved flag is treated as
     * not subscribed and sees ads.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItemName) {
        return getPreferenceObject().getBoolean(subscribeItemName, false);
    }
    public void saveSubscribeItemValueToPref(String subscribeItemName,
                                             boolean isPurchased) {
        // commit writes synchronously and returns only when the write is done; its boolean result
        // is not used.
        getPreferenceEditObject().putBoolean(subscribeItemName, isPurchased).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        //Deactivate Ads for Subscribers
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
/////MONTHLY
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            //Deactivate Ads for Subscribers
            mBottomBanner.setVisibility(View.GONE);
            /////BIYEARLY
        } else if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            //Deactivate Ads for Subscribers
            mBottomBanner.setVisibility(View.GONE);
            /////YEARLY
        } else if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            //Deactivate Ads for Subscribers
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Reached only when all three flags read false; the banner stays visible and an ad
            // request is sent.
            setUpBottomBanner();
        }

        // Opened before any row exists, since itemClicked writes through this handle and has no
        // null check.
        mSharedPreferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the same list object that prepareWordsList fills further down.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        // Registering this fragment routes every row tap to itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter but before the first layout pass, so the 25 entries appear without
        // a notify call.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position comes from the holder's getAdapterPosition. Because the list is shared,
        // entry N here is the row the user saw at position N.
        Word word = wordsList.get(position);
        int mWord, mPOS;
        String mGif;
        int mTexto;
        String editText;
        String video;

        mWord = word.getWord();
        mPOS = word.getPartOfSpeech();
        mGif = word.getGif();
        mTexto = word.getTexto();
        editText = word.getEditText();
        video = word.getVideo();


        // All six values go into one editor, so a single commit stores them together.
        mEditor = mSharedPreferences.edit();

        // Ints are written with putInt and strings with putString. A reader must use the same keys
        // and matching getters, because getString on an int key throws ClassCastException.
        mEditor.putInt("word", mWord);
        mEditor.putInt("pos", mPOS);

        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        // commit returns only after the write, so the values are saved before WordActivity is
        // launched.
        mEditor.commit();

        // No extras are attached; the chosen exercise reaches the next screen only through the
        // "spWords" file.
        Intent wordActivityIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordActivityIntent);
    }
    /**
     * Builds the fixed list in display order. Entry k carries the key string "Dia3Ejer_7_k", all
     * entries share R.string.musculo_13, and each pairs its z-numbered name and description
     * resources with a .gif file name of the same number.
     */
    private void prepareWordsList() {
/////******* START EJERCICIO 1 *******//////
        Word ejercicio1 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia3Ejer_7_1");
        // The adds run in order, so ejercicio1 sits at position 0 and ejercicio25 at position 24.
        wordsList.add(ejercicio1);

        Word ejercicio2 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia3Ejer_7_2");
        wordsList.add(ejercicio2);

        Word ejercicio3 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia3Ejer_7_3");
        wordsList.add(ejercicio3);

        Word ejercicio4 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia3Ejer_7_4");
        wordsList.add(ejercicio4);

        Word ejercicio5 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia3Ejer_7_5");
        wordsList.add(ejercicio5);

        Word ejercicio6 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia3Ejer_7_6");
        wordsList.add(ejercicio6);

        Word ejercicio7 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia3Ejer_7_7");
        wordsList.add(ejercicio7);

        Word ejercicio8 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia3Ejer_7_8");
        wordsList.add(ejercicio8);

        Word ejercicio9 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia3Ejer_7_9");
        wordsList.add(ejercicio9);

        Word ejercicio10 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia3Ejer_7_10");
        wordsList.add(ejercicio10);

        Word ejercicio11 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia3Ejer_7_11");
        wordsList.add(ejercicio11);

        Word ejercicio12 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia3Ejer_7_12");
        wordsList.add(ejercicio12);

        Word ejercicio13 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia3Ejer_7_13");
        wordsList.add(ejercicio13);

        Word ejercicio14 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia3Ejer_7_14");
        wordsList.add(ejercicio14);

        Word ejercicio15 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia3Ejer_7_15");
        wordsList.add(ejercicio15);

        Word ejercicio16 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia3Ejer_7_16");
        wordsList.add(ejercicio16);

        Word ejercicio17 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia3Ejer_7_17");
        wordsList.add(ejercicio17);

        Word ejercicio18 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia3Ejer_7_18");
        wordsList.add(ejercicio18);

        Word ejercicio19 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia3Ejer_7_19");
        wordsList.add(ejercicio19);

        Word ejercicio20 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia3Ejer_7_20");
        wordsList.add(ejercicio20);

        Word ejercicio21 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia3Ejer_7_21");
        wordsList.add(ejercicio21);

        Word ejercicio22 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia3Ejer_7_22");
        wordsList.add(ejercicio22);

        Word ejercicio23 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia3Ejer_7_23");
        wordsList.add(ejercicio23);

        Word ejercicio24 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia3Ejer_7_24");
        wordsList.add(ejercicio24);

        Word ejercicio25 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia3Ejer_7_25");
        wordsList.add(ejercicio25);

/////******* END EJERCICIO 1 *******//////

    }

    private void setUpBottomBanner() {
        // The request is built with DEVICE_ID registered through addTestDevice.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();

        // loadAd sends the request before the listener is attached. Both callbacks are empty, so
        // nothing reacts to the ad loading or closing.
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }


        });
    }

    /**
     * The null check covers a call before onCreateView has run. A banner hidden by the
     * subscription check is still non-null, so it is resumed as well.
     */
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner while the fragment is out of the foreground, with the same null guard as
     * onResume.
     */
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * The banner is released when its view is destroyed.
     */
    public void onDestroyView() {

        // After destroy, the field still refers to the old banner until the next onCreateView
        // assigns the newly inflated one.
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
