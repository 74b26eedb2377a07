/*
 * Shows a fixed list of exercises in a single-column RecyclerView, with a bottom AdMob banner that
 * appears only when none of three subscription flags is set. onCreateView reads those flags from
 * the "MyPref" preferences and either hides the banner or loads an ad. It then builds wordsList,
 * wires RecyclerAdapter1 to it with this fragment as click listener, and fills the list through
 * prepareWordsList. A tap reaches itemClicked, which copies the chosen Word's fields into the
 * "spWords" preferences file and then opens WordActivity, so that file is the only channel between
 * the two screens. The banner is resumed, paused and destroyed alongside the fragment's lifecycle.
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

/**
 * Acts as its own RecyclerAdapter1.ClickListener; the adapter calls itemClicked with the tapped
 * position, which is then looked up in wordsList.
 */
public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {

    /********* Variables for admob ***********/
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice in setUpBottomBanner, so ad requests from the device with this ID
     * are served test ads.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Handle to the "spWords" file, separate from PREF_FILE; assigned in onCreateView and read by
     * itemClicked, so clicks rely on the view having been created first.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced by a fresh editor on every click; nothing is kept in it between clicks.
     */
    private SharedPreferences.Editor mEditor;

    /********* Variables for SharedPreferences ***********/
    public static final String PREF_FILE = "MyPref";
    private Context mContext;

    /********* Methods for SharedPreferences ***********/
    private SharedPreferences getPreferenceObject() {
        // getContext() is null once the fragment is detached, so these
        // helpers may only run while it is attached.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call, so the caller must commit or apply it for anything to be
     * written.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as unsubscribed and
     * sees the banner.
     */
    public boolean getSubscribeItemValueFromPref(String appName) {
        return getPreferenceObject().getBoolean(appName, false);
    }

    /**
     * commit() writes synchronously, so a following getSubscribeItemValueFromPref with the same
     * key sees the new value; the boolean result of commit is discarded.
     */
    public void saveSubscribeItemValueToPref(String appName, boolean isSubscribe) {
        getPreferenceEditObject().putBoolean(appName, isSubscribe).commit();
    }

    /********* Variables for wordsList ***********/
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Rebuilt on each onCreateView; the index that itemClicked receives is resolved against this
     * list in the order prepareWordsList adds entries.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;


    /**
     * The subscription check runs before the list is built, and both getSubscribeItemValueFromPref
     * and getActivity need the fragment attached, which holds during onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container,
                false);

        // Looked up before the subscription check because both branches need it: one hides it, the
        // other loads an ad into it.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Reached only when all three flags are false or missing; see
            // getSubscribeItemValueFromPref for the default.
            setUpBottomBanner();
        }

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list per view creation means a recreated view starts empty, so prepareWordsList
        // does not append its 42 entries a second time.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Declares that the RecyclerView's own size does not depend on adapter contents, letting
        // it skip relayout of itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so each exercise takes a full row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Fills the list the adapter was just given, still inside onCreateView and before the view
        // is returned for its first layout.
        prepareWordsList();

        return view;
    }

    /**
     * For position 0, the Word built first in prepareWordsList is read, its six fields are stored
     * under fixed keys, and WordActivity is started.
     */
    @Override
    public void itemClicked(View view, int position) {

        // position is used directly as a list index; with 42 entries, a value outside 0 to 41
        // would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String mGif = word.getGif();
        int mTexto = word.getTexto();
        String mText = word.getEditText();
        String mClip = word.getVideo();

        // The keys word, pos, gif, texto, editText and video are overwritten on each click, so the
        // file only ever holds the latest selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", mText);
        mEditor.putString("video", mClip);
        // commit() finishes the write before startActivity runs; the Intent carries no extras, so
        // the selection travels only through this file.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 42 exercises in a fixed order. Every entry uses R.string.musculo_6 as its third
     * argument, its string resources and gif name share one z-number, and the last argument counts
     * from "Dia2Ejer_5_1" to "Dia2Ejer_5_42", equal to each entry's position plus one.
     */
    private void prepareWordsList() {

        Word e_sp01 = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6
                , "z01.gif", R.string.Desc_z01, "Dia2Ejer_5_1");
        // Index 0 of wordsList; each later add takes the next index, so inserting an entry shifts
        // the position of every entry after it.
        wordsList.add(e_sp01);

        Word e_sp07 = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6
                , "z07.gif", R.string.Desc_z07, "Dia2Ejer_5_2");
        wordsList.add(e_sp07);

        Word e_sp15 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6
                , "z15.gif", R.string.Desc_z15, "Dia2Ejer_5_3");
        wordsList.add(e_sp15);

        Word e_sp19 = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6
                , "z19.gif", R.string.Desc_z19, "Dia2Ejer_5_4");
        wordsList.add(e_sp19);

        Word e_sp22 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6
                , "z22.gif", R.string.Desc_z22, "Dia2Ejer_5_5");
        wordsList.add(e_sp22);

        Word e_sp32 = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6
                , "z32.gif", R.string.Desc_z32, "Dia2Ejer_5_6");
        wordsList.add(e_sp32);

        Word e_sp34 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6
                , "z34.gif", R.string.Desc_z34, "Dia2Ejer_5_7");
        wordsList.add(e_sp34);

        Word e_sp41 = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6
                , "z41.gif", R.string.Desc_z41, "Dia2Ejer_5_8");
        wordsList.add(e_sp41);

        Word e_sp42 = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6
                , "z42.gif", R.string.Desc_z42, "Dia2Ejer_5_9");
        wordsList.add(e_sp42);

        Word e_sp43 = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6
                , "z43.gif", R.string.Desc_z43, "Dia2Ejer_5_10");
        wordsList.add(e_sp43);

        Word e_sp44 = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6
                , "z44.gif", R.string.Desc_z44, "Dia2Ejer_5_11");
        wordsList.add(e_sp44);

        Word e_sp48 = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6
                , "z48.gif", R.string.Desc_z48, "Dia2Ejer_5_12");
        wordsList.add(e_sp48);

        Word e_sp49 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6
                , "z49.gif", R.string.Desc_z49, "Dia2Ejer_5_13");
        wordsList.add(e_sp49);

        Word e_sp52 = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6
                , "z52.gif", R.string.Desc_z52, "Dia2Ejer_5_14");
        wordsList.add(e_sp52);

        Word e_sp53 = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6
                , "z53.gif", R.string.Desc_z53, "Dia2Ejer_5_15");
        wordsList.add(e_sp53);

        Word e_sp54 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6
                , "z54.gif", R.string.Desc_z54, "Dia2Ejer_5_16");
        wordsList.add(e_sp54);

        Word e_sp56 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6
                , "z56.gif", R.string.Desc_z56, "Dia2Ejer_5_17");
        wordsList.add(e_sp56);

        Word e_sp57 = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6
                , "z57.gif", R.string.Desc_z57, "Dia2Ejer_5_18");
        wordsList.add(e_sp57);

        Word e_sp59 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6
                , "z59.gif", R.string.Desc_z59, "Dia2Ejer_5_19");
        wordsList.add(e_sp59);

        Word e_sp60 = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6
                , "z60.gif", R.string.Desc_z60, "Dia2Ejer_5_20");
        wordsList.add(e_sp60);

        Word e_sp61 = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6
                , "z61.gif", R.string.Desc_z61, "Dia2Ejer_5_21");
        wordsList.add(e_sp61);

        Word e_sp63 = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6
                , "z63.gif", R.string.Desc_z63, "Dia2Ejer_5_22");
        wordsList.add(e_sp63);

        Word e_sp64 = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6
                , "z64.gif", R.string.Desc_z64, "Dia2Ejer_5_23");
        wordsList.add(e_sp64);

        Word e_sp73 = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6
                , "z73.gif", R.string.Desc_z73, "Dia2Ejer_5_24");
        wordsList.add(e_sp73);

        Word e_sp75 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6
                , "z75.gif", R.string.Desc_z75, "Dia2Ejer_5_25");
        wordsList.add(e_sp75);

        Word e_sp79 = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6
                , "z79.gif", R.string.Desc_z79, "Dia2Ejer_5_26");
        wordsList.add(e_sp79);

        Word e_sp83 = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6
                , "z83.gif", R.string.Desc_z83, "Dia2Ejer_5_27");
        wordsList.add(e_sp83);

        Word e_sp92 = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6
                , "z92.gif", R.string.Desc_z92, "Dia2Ejer_5_28");
        wordsList.add(e_sp92);

        Word e_sp93 = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6
                , "z93.gif", R.string.Desc_z93, "Dia2Ejer_5_29");
        wordsList.add(e_sp93);

        Word e_sp94 = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6
                , "z94.gif", R.string.Desc_z94, "Dia2Ejer_5_30");
        wordsList.add(e_sp94);

        Word e_sp95 = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6
                , "z95.gif", R.string.Desc_z95, "Dia2Ejer_5_31");
        wordsList.add(e_sp95);

        Word e_sp96 = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6
                , "z96.gif", R.string.Desc_z96, "Dia2Ejer_5_32");
        wordsList.add(e_sp96);

        Word e_sp97 = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6
                , "z97.gif", R.string.Desc_z97, "Dia2Ejer_5_33");
        wordsList.add(e_sp97);

        Word e_sp98 = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6
                , "z98.gif", R.string.Desc_z98, "Dia2Ejer_5_34");
        wordsList.add(e_sp98);

        Word e_sp99 = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6
                , "z99.gif", R.string.Desc_z99, "Dia2Ejer_5_35");
        wordsList.add(e_sp99);

        Word e_sp100 = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6
                , "z100.gif", R.string.Desc_z100, "Dia2Ejer_5_36");
        wordsList.add(e_sp100);

        Word e_sp101 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6
                , "z101.gif", R.string.Desc_z101, "Dia2Ejer_5_37");
        wordsList.add(e_sp101);

        Word e_sp102 = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6
                , "z102.gif", R.string.Desc_z102, "Dia2Ejer_5_38");
        wordsList.add(e_sp102);

        Word e_sp103 = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6
                , "z103.gif", R.string.Desc_z103, "Dia2Ejer_5_39");
        wordsList.add(e_sp103);

        Word e_sp104 = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6
                , "z104.gif", R.string.Desc_z104, "Dia2Ejer_5_40");
        wordsList.add(e_sp104);

        Word e_sp105 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6
                , "z105.gif", R.string.Desc_z105, "Dia2Ejer_5_41");
        wordsList.add(e_sp105);

        Word e_sp106 = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6
                , "z106.gif", R.string.Desc_z106, "Dia2Ejer_5_42");
        wordsList.add(e_sp106);


    }

    //Android Admob
    private void setUpBottomBanner() {
        // addTestDevice registers DEVICE_ID so that device gets test ads; the built request
        // carries no other settings.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Starts the asynchronous load; the banner's visibility is left unchanged on this path
        // whether or not an ad arrives.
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
     * Forwards resume to the AdView, even when a subscription hid it, since the guard only checks
     * for null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the AdView alongside the fragment while it is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the AdView together with the fragment's view; mBottomBanner keeps pointing at it
     * until the next onCreateView assigns the new layout's banner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
