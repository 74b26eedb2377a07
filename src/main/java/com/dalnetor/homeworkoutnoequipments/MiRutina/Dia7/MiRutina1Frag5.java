/*
 * Shows a single-column list of 42 fixed exercise entries and opens WordActivity when one is
 * tapped, with a bottom banner ad unless a subscription flag is set. onCreateView inflates the
 * layout and reads the monthly subscription flag from the "MyPref" preferences to hide the banner
 * or load an ad. It then wires a RecyclerAdapter1 to wordsList and fills that list. itemClicked
 * copies the tapped entry's fields into the "spWords" preferences before starting the activity.
 * The lifecycle overrides pass resume, pause and destroy on to the banner.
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

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Name of the preferences file holding the subscription booleans, which are looked up by the
     * id constants of SubsActivity.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner, so this device is registered
     * as a test device on every ad request.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * The "spWords" preferences, assigned in onCreateView; itemClicked writes the selected entry
     * here, so it must not run before onCreateView.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Found in onCreateView and either hidden or loaded; the lifecycle overrides check it for null
     * because it stays null until onCreateView has run.
     */
    private AdView mBottomBanner;

    /**
     * The fragment must be attached, because getContext() returns null otherwise     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Opens a fresh Editor on every call, so edits only persist if the caller commits or
        // applies that same instance.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    /**
     * A key that was never stored reads as false, which onCreateView treats as not subscribed, so
     * the ad is shown.
     */
    public boolean getSubscribeItemValueFromPref(String key){

        SharedPreferences pref = getPreferenceObject();

        return pref.getBoolean(key, false);
    }
    public void saveSubscribeItemValueToPref(String key, boolean value){

        // commit() writes synchronously, so the flag is on disk when this returns; the boolean
        // result of commit is discarded.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         View vista = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = vista.findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides between hiding and loading: when it is false, the ad loads
        // whatever the biyearly or yearly flags hold. When it is true, the nested checks only set
        // GONE again.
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

        // Read through the hosting activity, so getActivity() must be non-null here; this file is
        // separate from PREF_FILE.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = vista.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that item changes do not change its own size, letting it skip
        // re-measuring itself when contents change.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so each entry takes a full row.
        mRecyclerView.setLayoutManager(new
                GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter and before the view is returned, and no notify call
        // is made here.
        prepareWordsList();
        return vista;
    }

    @Override
    public void itemClicked(View view, int position) {

        // position indexes wordsList directly, from 0 to size-1; for example, 0 selects the entry
        // built with key "Dia7Ejer_5_1" and 41 the one with "Dia7Ejer_5_42".
        Word currentWord = wordsList.get(position);

        int wordId = currentWord.getWord();
        int wordPos = currentWord.getPartOfSpeech();
        String wordGif = currentWord.getGif();
        int wordTexto = currentWord.getTexto();
        String wordEditText = currentWord.getEditText();
        String wordVideo = currentWord.getVideo();

        // A new editor is taken on each click; all six values go into one edit and are stored
        // together.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", wordPos);
        mEditor.putString("gif", wordGif);
        mEditor.putInt("texto", wordTexto);
        mEditor.putString("editText", wordEditText);
        mEditor.putString("video", wordVideo);
        // commit() blocks until the values are written, so they are stored before WordActivity is
        // started on the next lines.
        mEditor.commit();
        // The Intent carries no extras; the chosen entry is passed only through the keys just
        // stored in "spWords".
        Intent mIntent = new Intent(getContext(),
                WordActivity.class);
        startActivity(mIntent);
    }

    private void prepareWordsList() {
        // Each Word is built from a string id, two string resources, a gif file name, a
        // description resource and a key string; every entry here shares R.string.musculo_6, and
        // the keys run from "Dia7Ejer_5_1" to "Dia7Ejer_5_42" in list order.
        Word mword = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6, "z01.gif", R.string.Desc_z01 ,"Dia7Ejer_5_1");
        wordsList.add(mword);

        mword = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6, "z07.gif", R.string.Desc_z07 ,"Dia7Ejer_5_2");
        wordsList.add(mword);
        mword = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6, "z15.gif", R.string.Desc_z15 ,"Dia7Ejer_5_3");
        wordsList.add(mword);
        mword = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6, "z19.gif", R.string.Desc_z19 ,"Dia7Ejer_5_4");
        wordsList.add(mword);
        mword = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6, "z22.gif", R.string.Desc_z22 ,"Dia7Ejer_5_5");
        wordsList.add(mword);
        mword = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6, "z32.gif", R.string.Desc_z32 ,"Dia7Ejer_5_6");
        wordsList.add(mword);
        mword = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6, "z34.gif", R.string.Desc_z34 ,"Dia7Ejer_5_7");
        wordsList.add(mword);
        mword = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6, "z41.gif", R.string.Desc_z41 ,"Dia7Ejer_5_8");
        wordsList.add(mword);
        mword = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6, "z42.gif", R.string.Desc_z42 ,"Dia7Ejer_5_9");
        wordsList.add(mword);
        mword = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6, "z43.gif", R.string.Desc_z43 ,"Dia7Ejer_5_10");
        wordsList.add(mword);
        mword = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6, "z44.gif", R.string.Desc_z44 ,"Dia7Ejer_5_11");
        wordsList.add(mword);
        mword = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6, "z48.gif", R.string.Desc_z48 ,"Dia7Ejer_5_12");
        wordsList.add(mword);
        mword = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6, "z49.gif", R.string.Desc_z49 ,"Dia7Ejer_5_13");
        wordsList.add(mword);
        mword = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6, "z52.gif", R.string.Desc_z52 ,"Dia7Ejer_5_14");
        wordsList.add(mword);
        mword = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6, "z53.gif", R.string.Desc_z53 ,"Dia7Ejer_5_15");
        wordsList.add(mword);
        mword = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6, "z54.gif", R.string.Desc_z54 ,"Dia7Ejer_5_16");
        wordsList.add(mword);
        mword = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6, "z56.gif", R.string.Desc_z56 ,"Dia7Ejer_5_17");
        wordsList.add(mword);
        mword = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6, "z57.gif", R.string.Desc_z57 ,"Dia7Ejer_5_18");
        wordsList.add(mword);
        mword = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6, "z59.gif", R.string.Desc_z59 ,"Dia7Ejer_5_19");
        wordsList.add(mword);
        mword = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6, "z60.gif", R.string.Desc_z60 ,"Dia7Ejer_5_20");
        wordsList.add(mword);
        mword = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6, "z61.gif", R.string.Desc_z61 ,"Dia7Ejer_5_21");
        wordsList.add(mword);
        mword = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6, "z63.gif", R.string.Desc_z63 ,"Dia7Ejer_5_22");
        wordsList.add(mword);
        mword = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6, "z64.gif", R.string.Desc_z64 ,"Dia7Ejer_5_23");
        wordsList.add(mword);
        mword = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6, "z73.gif", R.string.Desc_z73 ,"Dia7Ejer_5_24");
        wordsList.add(mword);
        mword = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6, "z75.gif", R.string.Desc_z75 ,"Dia7Ejer_5_25");
        wordsList.add(mword);
        mword = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6, "z79.gif", R.string.Desc_z79 ,"Dia7Ejer_5_26");
        wordsList.add(mword);
        mword = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6, "z83.gif", R.string.Desc_z83 ,"Dia7Ejer_5_27");
        wordsList.add(mword);
        mword = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6, "z92.gif", R.string.Desc_z92 ,"Dia7Ejer_5_28");
        wordsList.add(mword);
        mword = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6, "z93.gif", R.string.Desc_z93 ,"Dia7Ejer_5_29");
        wordsList.add(mword);
        mword = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6, "z94.gif", R.string.Desc_z94 ,"Dia7Ejer_5_30");
        wordsList.add(mword);
        mword = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6, "z95.gif", R.string.Desc_z95 ,"Dia7Ejer_5_31");
        wordsList.add(mword);
        mword = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6, "z96.gif", R.string.Desc_z96 ,"Dia7Ejer_5_32");
        wordsList.add(mword);
        mword = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6, "z97.gif", R.string.Desc_z97 ,"Dia7Ejer_5_33");
        wordsList.add(mword);
        mword = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6, "z98.gif", R.string.Desc_z98 ,"Dia7Ejer_5_34");
        wordsList.add(mword);
        mword = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6, "z99.gif", R.string.Desc_z99 ,"Dia7Ejer_5_35");
        wordsList.add(mword);
        mword = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6, "z100.gif", R.string.Desc_z100 ,"Dia7Ejer_5_36");
        wordsList.add(mword);
        mword = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6, "z101.gif", R.string.Desc_z101 ,"Dia7Ejer_5_37");
        wordsList.add(mword);
        mword = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6, "z102.gif", R.string.Desc_z102 ,"Dia7Ejer_5_38");
        wordsList.add(mword);
        mword = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6, "z103.gif", R.string.Desc_z103 ,"Dia7Ejer_5_39");
        wordsList.add(mword);
        mword = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6, "z104.gif", R.string.Desc_z104 ,"Dia7Ejer_5_40");
        wordsList.add(mword);
        mword = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6, "z105.gif", R.string.Desc_z105 ,"Dia7Ejer_5_41");
        wordsList.add(mword);
        mword = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6, "z106.gif", R.string.Desc_z106 ,"Dia7Ejer_5_42");
        wordsList.add(mword);
    }

    private void setUpBottomBanner(){
        // Only reached when the monthly flag is false; loading starts before the listener is
        // attached, and both callbacks are empty.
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

        // onResume can run without onCreateView having set the banner, hence the null check before
        // resuming it.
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

        // Destroys the banner along with the view even when it was hidden and never loaded; the
        // field keeps the destroyed reference afterwards.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
