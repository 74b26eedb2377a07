/*
 * Shows a single-column scrolling list of 42 fixed Word entries and opens WordActivity when one is
 * tapped. onCreateView first reads boolean subscription flags from the "MyPref" preferences file.
 * Those flags decide whether the AdMob bottom banner is hidden or an ad is loaded into it. It then
 * wires a RecyclerAdapter1 to wordsList, with this fragment as the click listener, and fills the
 * list. A tap copies the chosen entry's fields into the separate "spWords" preferences file before
 * starting the activity, and the banner's resume, pause and destroy calls follow the fragment's
 * lifecycle.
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
 * Acts as the adapter's ClickListener, so taps on rows come back to itemClicked with the row's
 * position.
 */
public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Backing list for the adapter; its index order is the row order, so a clicked position maps
     * straight to an entry here.
     */
    private List<Word> wordsList;
    /**
     * Holds the "spWords" file, which is separate from PREF_FILE; it only receives the selected
     * entry in itemClicked.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a fresh editor on every click, so it carries nothing from one tap to the next.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    /**
     * Name of the file holding the subscription flags read by getSubscribeItemValueFromPref; a key
     * that was never written reads as false.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * Only used when building the ad request in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Null until onCreateView looks it up in the layout; the lifecycle methods below check for
     * that before touching it.
     */
    private AdView mBottomBanner;      //admob

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootview = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootview.findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides the outcome. When it is true the banner is hidden and no
        // ad is requested, and the nested biyearly and yearly checks only set GONE again. When it
        // is false an ad is loaded whatever the other two flags hold; for example, monthly=false
        // with yearly=true still loads an ad.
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
        // Opened here, before any row can be tapped, so itemClicked can edit it directly once the
        // view exists.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = rootview.findViewById(R.id.reciclador);
        // wordsList is still empty here and is filled by prepareWordsList at the end of this
        // method, with no notify call in between.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that changes to the adapter's content do not change the
        // RecyclerView's own size, so it can skip relayout of itself.
        mRecyclerView.setHasFixedSize(true);

        //Calling click listener of the adapter
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return rootview;
    }

    //Click listener of the adapter interface
    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so it must be in 0..41 here; any other value throws
        // IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int partOfSpeech = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();

        // The six values go into "spWords" under fixed keys, and the Intent below carries no
        // extras, so this file is the only hand-over of the selection; any reader must use the
        // same keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so the values are stored before startActivity runs; its
        // boolean result is not checked.
        mEditor.commit();

        Intent playIntent = new Intent(getContext(), WordActivity.class);
        startActivity(playIntent);
    }

    /**
     * Entries are added in a fixed order that becomes the row order, and every entry uses
     * R.string.musculo_6. The last argument counts up from Dia6Ejer_5_1 to Dia6Ejer_5_42 in step
     * with the position. Some first arguments repeat; for example, entries 8 and 20 share one, so
     * that value alone does not identify a row.
     */
    private void prepareWordsList() {
        Word word = new Word("qcRAk5ydfu0",R.string.z01,R.string.musculo_6, "z01.gif",R.string.Desc_z01,"Dia6Ejer_5_1");
        wordsList.add(word);
        word = new Word("HPfyY8XATxo",R.string.z07,R.string.musculo_6,"z07.gif",R.string.Desc_z07,"Dia6Ejer_5_2");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U",R.string.z15,R.string.musculo_6,"z15.gif",R.string.Desc_z15,"Dia6Ejer_5_3");
        wordsList.add(word);
        word = new Word("huQF5U68EGE",R.string.z19,R.string.musculo_6,"z19.gif",R.string.Desc_z19,"Dia6Ejer_5_4");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y",R.string.z22,R.string.musculo_6,"z22.gif",R.string.Desc_z22,"Dia6Ejer_5_5");
        wordsList.add(word);
        word = new Word("PCZJbQdYpsI",R.string.z32,R.string.musculo_6,"z32.gif",R.string.Desc_z32,"Dia6Ejer_5_6");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU",R.string.z34,R.string.musculo_6,"z34.gif",R.string.Desc_z34,"Dia6Ejer_5_7");
        wordsList.add(word);
        word = new Word("dfI5p6mjDFo",R.string.z41,R.string.musculo_6,"z41.gif",R.string.Desc_z41,"Dia6Ejer_5_8");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8",R.string.z42,R.string.musculo_6,"z42.gif",R.string.Desc_z42,"Dia6Ejer_5_9");
        wordsList.add(word);
        word = new Word("4h8Kr1iYGqs",R.string.z43,R.string.musculo_6,"z43.gif",R.string.Desc_z43,"Dia6Ejer_5_10");
        wordsList.add(word);
        word = new Word("47MsLuknI1w",R.string.z44,R.string.musculo_6,"z44.gif",R.string.Desc_z44,"Dia6Ejer_5_11");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc",R.string.z48,R.string.musculo_6,"z48.gif",R.string.Desc_z48,"Dia6Ejer_5_12");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE",R.string.z49,R.string.musculo_6,"z49.gif",R.string.Desc_z49,"Dia6Ejer_5_13");
        wordsList.add(word);
        word = new Word("E0H8ps7zvb8",R.string.z52,R.string.musculo_6,"z52.gif",R.string.Desc_z52,"Dia6Ejer_5_14");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE",R.string.z53,R.string.musculo_6,"z53.gif",R.string.Desc_z53,"Dia6Ejer_5_15");
        wordsList.add(word);
        word = new Word("8ZT4m47m0bU",R.string.z54,R.string.musculo_6,"z54.gif",R.string.Desc_z54,"Dia6Ejer_5_16");
        wordsList.add(word);
        word = new Word("PefclAK8zFk",R.string.z56,R.string.musculo_6,"z56.gif",R.string.Desc_z56,"Dia6Ejer_5_17");
        wordsList.add(word);
        word = new Word("MqFVcLfKbnI",R.string.z57,R.string.musculo_6,"z57.gif",R.string.Desc_z57,"Dia6Ejer_5_18");
        wordsList.add(word);
        word = new Word("diViHOkOZyg",R.string.z59,R.string.musculo_6,"z59.gif",R.string.Desc_z59,"Dia6Ejer_5_19");
        wordsList.add(word);
        word = new Word("dfI5p6mjDFo",R.string.z60,R.string.musculo_6,"z60.gif",R.string.Desc_z60,"Dia6Ejer_5_20");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8",R.string.z61,R.string.musculo_6,"z61.gif",R.string.Desc_z61,"Dia6Ejer_5_21");
        wordsList.add(word);
        word = new Word("W-whbDygCLM",R.string.z63,R.string.musculo_6,"z63.gif",R.string.Desc_z63,"Dia6Ejer_5_22");
        wordsList.add(word);
        word = new Word("kJTcAzsC1Go",R.string.z64,R.string.musculo_6,"z64.gif",R.string.Desc_z64,"Dia6Ejer_5_23");
        wordsList.add(word);
        word = new Word("CfPpScpPQVc",R.string.z73,R.string.musculo_6,"z73.gif",R.string.Desc_z73,"Dia6Ejer_5_24");
        wordsList.add(word);
        word = new Word("sFNgGBd9M7w",R.string.z75,R.string.musculo_6,"z75.gif",R.string.Desc_z75,"Dia6Ejer_5_25");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY",R.string.z79,R.string.musculo_6,"z79.gif",R.string.Desc_z79,"Dia6Ejer_5_26");
        wordsList.add(word);
        word = new Word("gRpViqO-H6M",R.string.z83,R.string.musculo_6,"z83.gif",R.string.Desc_z83,"Dia6Ejer_5_27");
        wordsList.add(word);
        word = new Word("-yK3pmNJ6eI",R.string.z92,R.string.musculo_6,"z92.gif",R.string.Desc_z92,"Dia6Ejer_5_28");
        wordsList.add(word);
        word = new Word("Q2eWSg5oHZw",R.string.z93,R.string.musculo_6,"z93.gif",R.string.Desc_z93,"Dia6Ejer_5_29");
        wordsList.add(word);
        word = new Word("CtCXpxIJpZs",R.string.z94,R.string.musculo_6,"z94.gif",R.string.Desc_z94,"Dia6Ejer_5_30");
        wordsList.add(word);
        word = new Word("GvXwMoOGGiE",R.string.z95,R.string.musculo_6,"z95.gif",R.string.Desc_z95,"Dia6Ejer_5_31");
        wordsList.add(word);
        word = new Word("R99ADR9aIxI",R.string.z96,R.string.musculo_6,"z96.gif",R.string.Desc_z96,"Dia6Ejer_5_32");
        wordsList.add(word);
        word = new Word("gcFTKTqT-1Y",R.string.z97,R.string.musculo_6,"z97.gif",R.string.Desc_z97,"Dia6Ejer_5_33");
        wordsList.add(word);
        word = new Word("sMMFQFeQhh8",R.string.z98,R.string.musculo_6,"z98.gif",R.string.Desc_z98,"Dia6Ejer_5_34");
        wordsList.add(word);
        word = new Word("eEH107-AsGI",R.string.z99,R.string.musculo_6,"z99.gif",R.string.Desc_z99,"Dia6Ejer_5_35");
        wordsList.add(word);
        word = new Word("v_vhmbfQRcE",R.string.z100,R.string.musculo_6,"z100.gif",R.string.Desc_z100,"Dia6Ejer_5_36");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI",R.string.z101,R.string.musculo_6,"z101.gif",R.string.Desc_z101,"Dia6Ejer_5_37");
        wordsList.add(word);
        word = new Word("qWGC6RQJqGk",R.string.z102,R.string.musculo_6,"z102.gif",R.string.Desc_z102,"Dia6Ejer_5_38");
        wordsList.add(word);
        word = new Word("DILcloQLjns",R.string.z103,R.string.musculo_6,"z103.gif",R.string.Desc_z103,"Dia6Ejer_5_39");
        wordsList.add(word);
        word = new Word("ee5gWZl_jPw",R.string.z104,R.string.musculo_6,"z104.gif",R.string.Desc_z104,"Dia6Ejer_5_40");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE",R.string.z105,R.string.musculo_6,"z105.gif",R.string.Desc_z105,"Dia6Ejer_5_41");
        wordsList.add(word);
        word = new Word("iZVyrm-bR1Y",R.string.z106,R.string.musculo_6,"z106.gif",R.string.Desc_z106,"Dia6Ejer_5_42");
        wordsList.add(word);
    }

    /**
     * Reached only when the monthly flag is false.
     */
    private void setUpBottomBanner() {
        //admob
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(request);
        // The listener is attached after loadAd, and both callbacks are empty, so load and close
        // events change nothing here.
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
     * getContext() returns null once the fragment is detached, so call
     * this only while attached, as onCreateView does.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the same PREF_FILE through the application context as getPreferenceObject, so it has
     * the same attached-only requirement.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Returns false for any key never written, so with no stored flags the banner is loaded rather
     * than hidden.
     */
    public boolean getSubscribeItemValueFromPref(String item_name) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(item_name, false);
    }

    /**
     * Writes with commit, so the flag is stored by the time this returns; the commit result is
     * dropped.
     */
    public void saveSubscribeItemValueToPref(String item_name, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(item_name, value).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // findViewById returns null when the layout lacks the id, so each banner call is guarded.
        if (mBottomBanner != null) {
            //admob
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground, matching the resume call
        // in onResume.
        if (mBottomBanner != null) {
            //admob
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs in onDestroyView, so it releases the AdView of each view that was created.
        if (mBottomBanner != null) {
            //admob
            mBottomBanner.destroy();
        }
    }
}
