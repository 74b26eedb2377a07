/*
 * Shows a fixed, single-column list of 42 exercise entries and hands the tapped entry to
 * WordActivity. onCreateView first settles the bottom banner. It reads three subscription flags
 * from the "MyPref" preferences and hides the banner if any flag is true; otherwise it requests an
 * ad. It then wires a RecyclerAdapter1 to wordsList, registers this fragment as the click listener
 * and fills the list. On a tap, itemClicked copies the chosen Word's six fields into the "spWords"
 * preferences and only then starts WordActivity, while the lifecycle overrides pause, resume and
 * destroy the banner.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Rows in display order; the adapter is built on this list and itemClicked indexes it by
     * adapter position, so both rely on the same list and the same order.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Replaced with a fresh editor on every click; only itemClicked uses it.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * The "spWords" file, opened in onCreateView and written by itemClicked with the tapped
     * entry's data.
     */
    private SharedPreferences mSharedPreferences;

    private Context mContext;
    private AdView mBottomBanner;
    /**
     * Registered with AdRequest.Builder.addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Holds the subscription flags read by getSubscribeItemValueFromPref, opened through the
     * application context.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * getContext() returns null when the fragment is not attached,
     * so this may only run while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the same "MyPref" file and returns a new editor on each call, so each save is its own
     * edit with its own commit.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false for a key that was never stored, so a device with no saved flags counts as
     * unsubscribed and gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously before returning, so a read right after this call sees the new
     * value.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Looked up before the subscription check because both branches use it; the || checks stop
        // at the first true flag, so with the monthly flag set the other two keys are not read.
        mBottomBanner = fragmentView.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE removes the banner from the layout, and no ad is requested because
            // setUpBottomBanner runs only in the else branch.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Reached only when all three flags are false or absent.
            setUpBottomBanner();
        }


        // A different file from "MyPref", opened through the activity; getActivity() returns null
        // if the fragment is detached.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = fragmentView.findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList fills that same
        // list object later in this method, before the view is returned, and no notify call
        // follows.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that item changes do not change its own size, so it can skip some
        // relayouts.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so it lays out like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Needs wordsList to exist already; it only appends, so a second call would add every
        // entry again.
        prepareWordsList();

        return fragmentView;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter, and List.get throws IndexOutOfBoundsException outside 0
        // to size-1; for example, tapping the first row gives 0, the Word built with
        // "Dia3Ejer_5_1".
        Word word = wordsList.get(position);

        int    wordId        = word.getWord();
        int    mPartOfSpeech  = word.getPartOfSpeech();
        String mGif           = word.getGif();
        int    mTexto         = word.getTexto();
        String mEditText      = word.getEditText();
        String mVideo         = word.getVideo();

        // The six values go under the fixed keys "word", "pos", "gif", "texto", "editText" and
        // "video", so any code reading spWords must use the same names.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", mPartOfSpeech);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", mEditText);
        mEditor.putString("video", mVideo);
        // commit() is synchronous, so the values are written before startActivity below and the
        // started activity reads this entry, not the one tapped before.
        mEditor.commit();

        // The Intent carries no extras; the chosen entry reaches WordActivity only through
        // spWords.
        startActivity(new Intent(getContext(),WordActivity.class));
    }

    /**
     * Adds 42 entries in fixed order, tagged "Dia3Ejer_5_1" to "Dia3Ejer_5_42" in the last
     * argument, each with R.string.musculo_6 as the third argument; the order of the adds is the
     * on-screen order and fixes the position itemClicked receives.
     */
    private void prepareWordsList() {
        Word word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6,
                "z01.gif",R.string.Desc_z01, "Dia3Ejer_5_1");
        wordsList.add(word);

        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6,
                "z07.gif", R.string.Desc_z07, "Dia3Ejer_5_2");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6,
                "z15.gif", R.string.Desc_z15, "Dia3Ejer_5_3");
        wordsList.add(word);

        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6,
                "z19.gif", R.string.Desc_z19, "Dia3Ejer_5_4");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6,
                "z22.gif", R.string.Desc_z22, "Dia3Ejer_5_5");
        wordsList.add(word);

        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6,
                "z32.gif", R.string.Desc_z32, "Dia3Ejer_5_6");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6,
                "z34.gif", R.string.Desc_z34, "Dia3Ejer_5_7");
        wordsList.add(word);


        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6,
                "z41.gif", R.string.Desc_z41, "Dia3Ejer_5_8");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6,
                "z42.gif", R.string.Desc_z42, "Dia3Ejer_5_9");
        wordsList.add(word);

        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6,
                "z43.gif", R.string.Desc_z43, "Dia3Ejer_5_10");
        wordsList.add(word);

        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6,
                "z44.gif", R.string.Desc_z44, "Dia3Ejer_5_11");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6,
                "z48.gif", R.string.Desc_z48, "Dia3Ejer_5_12");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6,
                "z49.gif", R.string.Desc_z49, "Dia3Ejer_5_13");
        wordsList.add(word);

        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6,
                "z52.gif", R.string.Desc_z52, "Dia3Ejer_5_14");
        wordsList.add(word);

        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6,
                "z53.gif", R.string.Desc_z53, "Dia3Ejer_5_15");
        wordsList.add(word);

        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6,
                "z54.gif", R.string.Desc_z54, "Dia3Ejer_5_16");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6,
                "z56.gif", R.string.Desc_z56, "Dia3Ejer_5_17");
        wordsList.add(word);

        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6,
                "z57.gif", R.string.Desc_z57, "Dia3Ejer_5_18");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6,
                "z59.gif", R.string.Desc_z59, "Dia3Ejer_5_19");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6,
                "z60.gif", R.string.Desc_z60, "Dia3Ejer_5_20");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6,
                "z61.gif", R.string.Desc_z61, "Dia3Ejer_5_21");
        wordsList.add(word);

        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6,
                "z63.gif", R.string.Desc_z63, "Dia3Ejer_5_22");
        wordsList.add(word);

        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6,
                "z64.gif", R.string.Desc_z64, "Dia3Ejer_5_23");
        wordsList.add(word);


        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6,
                "z73.gif", R.string.Desc_z73, "Dia3Ejer_5_24");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6,
                "z75.gif", R.string.Desc_z75, "Dia3Ejer_5_25");
        wordsList.add(word);

        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6,
                "z79.gif", R.string.Desc_z79, "Dia3Ejer_5_26");
        wordsList.add(word);


        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6,
                "z83.gif", R.string.Desc_z83, "Dia3Ejer_5_27");
        wordsList.add(word);


        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6,
                "z92.gif", R.string.Desc_z92, "Dia3Ejer_5_28");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6,
                "z93.gif", R.string.Desc_z93, "Dia3Ejer_5_29");
        wordsList.add(word);

        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6,
                "z94.gif", R.string.Desc_z94, "Dia3Ejer_5_30");
        wordsList.add(word);

        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6,
                "z95.gif", R.string.Desc_z95, "Dia3Ejer_5_31");
        wordsList.add(word);

        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6,
                "z96.gif", R.string.Desc_z96, "Dia3Ejer_5_32");
        wordsList.add(word);

        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6,
                "z97.gif", R.string.Desc_z97, "Dia3Ejer_5_33");
        wordsList.add(word);

        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6,
                "z98.gif", R.string.Desc_z98, "Dia3Ejer_5_34");
        wordsList.add(word);

        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6,
                "z99.gif", R.string.Desc_z99, "Dia3Ejer_5_35");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6,
                "z100.gif", R.string.Desc_z100, "Dia3Ejer_5_36");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6,
                "z101.gif", R.string.Desc_z101, "Dia3Ejer_5_37");
        wordsList.add(word);

        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6,
                "z102.gif", R.string.Desc_z102, "Dia3Ejer_5_38");
        wordsList.add(word);

        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6,
                "z103.gif", R.string.Desc_z103, "Dia3Ejer_5_39");
        wordsList.add(word);

        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6,
                "z104.gif", R.string.Desc_z104, "Dia3Ejer_5_40");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6,
                "z105.gif", R.string.Desc_z105, "Dia3Ejer_5_41");
        wordsList.add(word);

        // Last entry, at index 41; entries appended after it get new positions without shifting
        // earlier ones.
        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6,
                "z106.gif", R.string.Desc_z106, "Dia3Ejer_5_42");
        wordsList.add(word);


    }

    private void setUpBottomBanner() {


        // Builds the request with DEVICE_ID registered as a test device, then loads it into the
        // banner found in onCreateView.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both overrides are empty, so ad load and close events trigger nothing in this fragment.
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateView has run; a banner hidden by a subscription keeps its reference,
        // so it is still resumed here.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null guard as onResume, so pause and resume reach the same banner object.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The field still points at the destroyed banner afterwards; a later onCreateView replaces
        // it with the banner from the new view.
        super.onDestroyView();

        // Releases the banner when its view is destroyed, not only when the fragment is.
        if (mBottomBanner != null) {

            mBottomBanner.destroy();
        }
    }
}
