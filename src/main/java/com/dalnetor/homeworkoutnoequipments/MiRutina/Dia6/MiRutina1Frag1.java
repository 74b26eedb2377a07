/*
 * Shows a fixed list of 21 exercise entries in a single-column RecyclerView and, for users with no
 * stored subscription flag, a bottom banner ad. onCreateView inflates the layout, decides on the
 * banner from three booleans in the "MyPref" file, wires RecyclerAdapter1 with this fragment as
 * its click listener and then fills the list. A tap hands the chosen Word to WordActivity by
 * writing its six fields into the "spWords" preferences file and starting the activity with an
 * Intent that has no extras. The resume, pause and destroy-view callbacks forward to the banner so
 * its lifecycle follows the fragment's.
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

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener  {

    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Built anew on every onCreateView. Its order sets the adapter positions that itemClicked
     * indexes, so reordering prepareWordsList changes which entry a tap opens.
     */
    private List<Word> wordsList;
    /**
     * Opened in onCreateView and used only in itemClicked. It names the "spWords" file, which is
     * separate from PREF_FILE.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    // UI references.
    private AdView mBottomBanner;
    /**
     * Preferences file holding the subscription flags read in onCreateView. Any code that sets
     * those flags must use this same name.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * Passed to addTestDevice, so ad requests from the matching device are served test ads.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    /**
     * Resolves through getContext(), so it may only run while the fragment is attached; when
     * detached, getContext() returns null and this throws. Going through the application context
     * gives the same file whichever activity hosts the fragment.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An absent key reads as false, so a user with no stored flags counts as unsubscribed and gets
     * the banner.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        return getPreferenceObject().getBoolean(item, false);
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the file is written. Its
     * boolean success result is dropped.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value) {
        getPreferenceEditObject().putBoolean(item, value).commit();
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so no state can be
     * passed in here.
     */
    public MiRutina1Frag1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Load a banner ad unless the user has any subscription.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // If any one of the three subscription keys is true, the banner is hidden. GONE also
        // removes its space from the layout, and that branch makes no ad request. The view is
        // still kept in mBottomBanner, so the lifecycle callbacks below still reach it.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);



        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(),wordsList);
        // Declares that adapter changes don't alter the RecyclerView's own size, letting it skip
        // re-measuring itself on content updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Entries are added after setAdapter but before the view is returned, so the list is full
        // before the RecyclerView's first layout pass. No notify call is made.
        prepareWordsList();
        return rootView;
    }


    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter and indexes wordsList directly. For example, position 0
        // yields the entry labelled "Dia6Ejer_1_1" and position 20 yields the last one,
        // "Dia6Ejer_1_21".
        Word word = wordsList.get(position);

        int WORD = word.getWord();
        int POS = word.getPartOfSpeech();
        String GIF = word.getGif();
        int TEXTO = word.getTexto();
        String EDITTEXT = word.getEditText();
        String VIDEO = word.getVideo();

        // Each tap overwrites the same six keys, so only the latest selection is kept. The Intent
        // carries no extras, so the selection reaches WordActivity only through this file, and the
        // keys here must match the ones its reader uses.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", WORD);
        mEditor.putInt("pos", POS);
        mEditor.putString("gif", GIF);
        mEditor.putInt("texto", TEXTO);
        mEditor.putString("editText", EDITTEXT);
        mEditor.putString("video", VIDEO);
        // commit() finishes the disk write before startActivity runs.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Each Word takes a string, two string resource ids, a GIF file name, a third resource id and
     * a final string ending in the entry's 1-based list position. Every entry here shares
     * musculo_1. Calling this twice on the same list would duplicate all 21 entries.
     */
    private void prepareWordsList() {

        Word word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11, "Dia6Ejer_1_1");
        wordsList.add(word);
        Word word1 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15, "Dia6Ejer_1_2");
        wordsList.add(word1);
        Word word2 = new Word("mDIeogZ8SYQ", R.string.z17, R.string.musculo_1, "z17.gif", R.string.Desc_z17, "Dia6Ejer_1_3");
        wordsList.add(word2);
        Word word3 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_1, "z18.gif", R.string.Desc_z18, "Dia6Ejer_1_4");
        wordsList.add(word3);
        Word word4 = new Word("MXCiTkb6AOU", R.string.z21, R.string.musculo_1, "z21.gif", R.string.Desc_z21, "Dia6Ejer_1_5");
        wordsList.add(word4);
        Word word5 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_1, "z23.gif", R.string.Desc_z23, "Dia6Ejer_1_6");
        wordsList.add(word5);
        Word word6 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_1, "z34.gif", R.string.Desc_z34, "Dia6Ejer_1_7");
        wordsList.add(word6);
        Word word7 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_1, "z37.gif", R.string.Desc_z37, "Dia6Ejer_1_8");
        wordsList.add(word7);
        Word word8 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_1, "z40.gif", R.string.Desc_z40, "Dia6Ejer_1_9");
        wordsList.add(word8);
        Word word9 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_1, "z50.gif", R.string.Desc_z50, "Dia6Ejer_1_10");
        wordsList.add(word9);
        Word word10 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_1, "z55.gif", R.string.Desc_z55, "Dia6Ejer_1_11");
        wordsList.add(word10);
        Word word11 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_1, "z56.gif", R.string.Desc_z56, "Dia6Ejer_1_12");
        wordsList.add(word11);
        Word word12 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_1, "z59.gif", R.string.Desc_z59, "Dia6Ejer_1_13");
        wordsList.add(word12);
        Word word13 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_1, "z75.gif", R.string.Desc_z75, "Dia6Ejer_1_14");
        wordsList.add(word13);
        Word word14 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_1, "z80.gif", R.string.Desc_z80, "Dia6Ejer_1_15");
        wordsList.add(word14);
        Word word15 = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_1, "z81.gif", R.string.Desc_z81, "Dia6Ejer_1_16");
        wordsList.add(word15);
        Word word16 = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_1, "z87.gif", R.string.Desc_z87, "Dia6Ejer_1_17");
        wordsList.add(word16);
        Word word17 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_1, "z88.gif", R.string.Desc_z88, "Dia6Ejer_1_18");
        wordsList.add(word17);
        Word word18 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_1, "z89.gif", R.string.Desc_z89, "Dia6Ejer_1_19");
        wordsList.add(word18);
        Word word19 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_1, "z91.gif", R.string.Desc_z91, "Dia6Ejer_1_20");
        wordsList.add(word19);
        Word word20 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_1, "z105.gif", R.string.Desc_z105, "Dia6Ejer_1_21");
        wordsList.add(word20);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The listener is attached after loadAd, and both of its callbacks are empty, so load and
        // close events trigger nothing.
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
        // The field is set only in onCreateView, so the null check covers callbacks that arrive
        // before a view exists. When the user is subscribed, the banner is hidden but still
        // non-null, so it is still resumed.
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

    /**
     * Releases the AdView when its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field still points at the destroyed AdView afterwards. onCreateView reassigns it if
        // the view is rebuilt.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();

        }
    }

}
