/*
 * Shows a fixed list of 42 Word entries in a single-column RecyclerView and, on a tap, hands the
 * chosen entry to WordActivity through shared preferences. onCreateView first reads a subscription
 * flag from the "MyPref" file to decide between hiding the bottom AdView and loading an ad into
 * it, then wires the adapter and fills the list. itemClicked copies six fields of the tapped Word
 * into the "spWords" file and only then starts WordActivity, so those preference writes are the
 * only data passed along. The lifecycle overrides forward resume, pause and destroy to the banner
 * so it follows the fragment's state.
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

/**
 * Registers itself as the adapter's click listener, so taps on rows arrive in itemClicked with the
 * row's adapter position.
 */
public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Passed to the adapter at construction; its index order is the display order and the position
     * that itemClicked looks up.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Passed to addTestDevice each time setUpBottomBanner builds a request.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Handle on the "spWords" file, set in onCreateView before any row exists to be tapped.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a fresh editor on every click rather than reused between clicks.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * The boolean flags read and written by the helpers below live in this file, not in "spWords".
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * Reads the "MyPref" file through the application context.
     * getContext() is null once the fragment is detached, so this must only run while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call, so every save starts with no pending edits; it needs an
     * attached fragment for the same reason as getPreferenceObject.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref =       getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return pref.edit();
    }

    /**
     * A key never written reads as false, so on a fresh install every flag counts as unset and the
     * banner is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously, so a read right after this call sees the new value; its
     * boolean result is ignored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    /**
     * Looked up in onCreateView and null before then, which is why each lifecycle override checks
     * it.
     */
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner =  view.findViewById(R.id.av_bottom_banner);
        // Only monthlyId decides the branch: true hides the banner and the nested checks only set
        // GONE again, while false loads an ad whatever the biyearlyId and yearlyId flags hold.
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
        // A named preferences file, so the same data is reached whichever Context of the app opens
        // it.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView =  view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Valid because the list's size comes from the layout, not from how many items the adapter
        // holds.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single column, one full-width row per Word.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Fills the list after setAdapter but before the view is returned, so all entries are in
        // place before the first layout.
        prepareWordsList();


        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly; this holds because the adapter was built from this
        // list and nothing in this class changes it after prepareWordsList.
        Word word = wordsList.get(position);
        int word_title = word.getWord();
        int word_part_of_speech = word.getPartOfSpeech();
        String gif_nombre = word.getGif();
        int texto_id = word.getTexto();
        String editText = word.getEditText();
        String video_id = word.getVideo();
        // Each tap overwrites the same six keys, so only the most recent selection remains in
        // "spWords".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word_title);
        mEditor.putInt("pos", word_part_of_speech);
        mEditor.putString("gif", gif_nombre);
        mEditor.putInt("texto", texto_id);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video_id);
        // commit() rather than apply() blocks until the write is stored, so the values are saved
        // before WordActivity is launched on the next line.
        mEditor.commit();
        // The Intent carries no extras; the tapped entry reaches the new screen only through the
        // keys written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 42 entries in display order, so an entry's index here is its adapter position, from 0
     * for the first call to 41 for the last. Every entry passes R.string.musculo_6 as its third
     * argument and a last argument "Dia5Ejer_5_n" where n equals position + 1, so the tenth row,
     * position 9, carries "Dia5Ejer_5_10".
     */
    private void prepareWordsList() {
        Word word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6,  "z01.gif", R.string.Desc_z01,"Dia5Ejer_5_1");
        wordsList.add(word);
        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6,  "z07.gif", R.string.Desc_z07,"Dia5Ejer_5_2");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6,  "z15.gif", R.string.Desc_z15,"Dia5Ejer_5_3");
        wordsList.add(word);
        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6,  "z19.gif", R.string.Desc_z19,"Dia5Ejer_5_4");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6,  "z22.gif", R.string.Desc_z22,"Dia5Ejer_5_5");
        wordsList.add(word);
        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6,  "z32.gif", R.string.Desc_z32,"Dia5Ejer_5_6");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6,  "z34.gif", R.string.Desc_z34,"Dia5Ejer_5_7");
        wordsList.add(word);
        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6,  "z41.gif", R.string.Desc_z41,"Dia5Ejer_5_8");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6,  "z42.gif", R.string.Desc_z42,"Dia5Ejer_5_9");
        wordsList.add(word);
        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6,  "z43.gif", R.string.Desc_z43,"Dia5Ejer_5_10");
        wordsList.add(word);
        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6,  "z44.gif", R.string.Desc_z44,"Dia5Ejer_5_11");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6,  "z48.gif", R.string.Desc_z48,"Dia5Ejer_5_12");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6,  "z49.gif", R.string.Desc_z49,"Dia5Ejer_5_13");
        wordsList.add(word);
        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6,  "z52.gif", R.string.Desc_z52,"Dia5Ejer_5_14");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6,  "z53.gif", R.string.Desc_z53,"Dia5Ejer_5_15");
        wordsList.add(word);
        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6,  "z54.gif", R.string.Desc_z54,"Dia5Ejer_5_16");
        wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6,  "z56.gif", R.string.Desc_z56,"Dia5Ejer_5_17");
        wordsList.add(word);
        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6,  "z57.gif", R.string.Desc_z57,"Dia5Ejer_5_18");
        wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6,  "z59.gif", R.string.Desc_z59,"Dia5Ejer_5_19");
        wordsList.add(word);
        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6,  "z60.gif", R.string.Desc_z60,"Dia5Ejer_5_20");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6,  "z61.gif", R.string.Desc_z61,"Dia5Ejer_5_21");
        wordsList.add(word);
        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6,  "z63.gif", R.string.Desc_z63,"Dia5Ejer_5_22");
        wordsList.add(word);
        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6,  "z64.gif", R.string.Desc_z64,"Dia5Ejer_5_23");
        wordsList.add(word);
        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6,  "z73.gif", R.string.Desc_z73,"Dia5Ejer_5_24");
        wordsList.add(word);
        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6,  "z75.gif", R.string.Desc_z75,"Dia5Ejer_5_25");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6,  "z79.gif", R.string.Desc_z79,"Dia5Ejer_5_26");
        wordsList.add(word);
        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6,  "z83.gif", R.string.Desc_z83,"Dia5Ejer_5_27");
        wordsList.add(word);
        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6,  "z92.gif", R.string.Desc_z92,"Dia5Ejer_5_28");
        wordsList.add(word);
        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6,  "z93.gif", R.string.Desc_z93,"Dia5Ejer_5_29");
        wordsList.add(word);
        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6,  "z94.gif", R.string.Desc_z94,"Dia5Ejer_5_30");
        wordsList.add(word);
        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6,  "z95.gif", R.string.Desc_z95,"Dia5Ejer_5_31");
        wordsList.add(word);
        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6,  "z96.gif", R.string.Desc_z96,"Dia5Ejer_5_32");
        wordsList.add(word);
        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6,  "z97.gif", R.string.Desc_z97,"Dia5Ejer_5_33");
        wordsList.add(word);
        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6,  "z98.gif", R.string.Desc_z98,"Dia5Ejer_5_34");
        wordsList.add(word);
        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6,  "z99.gif", R.string.Desc_z99,"Dia5Ejer_5_35");
        wordsList.add(word);
        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6,  "z100.gif", R.string.Desc_z100,"Dia5Ejer_5_36");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6,  "z101.gif", R.string.Desc_z101,"Dia5Ejer_5_37");
        wordsList.add(word);
        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6,  "z102.gif", R.string.Desc_z102,"Dia5Ejer_5_38");
        wordsList.add(word);
        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6,  "z103.gif", R.string.Desc_z103,"Dia5Ejer_5_39");
        wordsList.add(word);
        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6,  "z104.gif", R.string.Desc_z104,"Dia5Ejer_5_40");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6,  "z105.gif", R.string.Desc_z105,"Dia5Ejer_5_41");
        wordsList.add(word);
        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6,  "z106.gif", R.string.Desc_z106,"Dia5Ejer_5_42");
        wordsList.add(word);

    }


    /**
     * Builds a request that registers DEVICE_ID as a test device and starts loading it into the
     * banner; reached only when the monthly flag is false. The listener's callbacks are empty, so
     * load and close events trigger no action.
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
    /**
     * The null check covers a resume with no view created yet; otherwise the banner resumes along
     * with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner whenever the fragment leaves the foreground, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the banner along with the view that holds it; the field still points at the
     * destroyed AdView until a later onCreateView assigns a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
