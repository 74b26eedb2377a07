/*
 * Lists seven exercise entries in a single-column RecyclerView, with a bottom banner ad that is
 * skipped when any of three subscription flags in "MyPref" is set. onCreateView chooses the banner
 * state, attaches RecyclerAdapter1 with this fragment as its click listener and fills the list
 * afterwards. A tap stores the chosen Word's six fields in the "spWords" preferences file and
 * opens WordActivity with an Intent that carries nothing else. The fragment's resume, pause and
 * destroy-view callbacks are passed on to the banner.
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

public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener  {

    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Insertion order in prepareWordsList sets the positions that itemClicked reads, so position 4
     * opens the entry labelled "Dia6Ejer_2_5".
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    // UI references.
    private AdView mBottomBanner;
    /**
     * Must match the file name used wherever the subscription flags are written.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    /**
     * Depends on getContext(), so it only works while the fragment is attached; otherwise
     * getContext() returns null and the call throws.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A missing key reads as false, so the banner is shown until a flag is stored as true.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        return getPreferenceObject().getBoolean(item, false);
    }

    public void saveSubscribeItemValueToPref(String item, boolean value) {
        // commit() blocks until the write finishes, and its success result is ignored.
        getPreferenceEditObject().putBoolean(item, value).commit();
    }

    public MiRutina1Frag2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Load a banner ad unless the user has any subscription.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // GONE hides the banner and frees its space. That branch never requests an ad, but
        // mBottomBanner stays set, so the lifecycle callbacks still reach it.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // Separate from PREF_FILE; it holds only the fields of the last tapped entry.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Filled after setAdapter but before the view is returned, so the list is complete before
        // the first layout. No notify call follows.
        prepareWordsList();
        return rootView;
    }


    @Override
    public void itemClicked(View view, int position) {

        // position is an adapter index into wordsList; with seven entries, valid values run from 0
        // to 6.
        Word word = wordsList.get(position);

        int WORD = word.getWord();
        int POS = word.getPartOfSpeech();
        String GIF = word.getGif();
        int TEXTO = word.getTexto();
        String EDITTEXT = word.getEditText();
        String VIDEO = word.getVideo();

        // Every tap overwrites the same keys, so only the latest selection is kept. WordActivity
        // gets no extras, so the selection reaches it only through these keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", WORD);
        mEditor.putInt("pos", POS);
        mEditor.putString("gif", GIF);
        mEditor.putInt("texto", TEXTO);
        mEditor.putString("editText", EDITTEXT);
        mEditor.putString("video", VIDEO);
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Every entry shares musculo_2, and each final string ends with the entry's 1-based position.
     * Running this again on the same list would duplicate the seven entries.
     */
    private void prepareWordsList() {

        Word word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia6Ejer_2_1");
        wordsList.add(word);
        Word word1 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia6Ejer_2_2");
        wordsList.add(word1);
        Word word2 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia6Ejer_2_3");
        wordsList.add(word2);
        Word word3 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia6Ejer_2_4");
        wordsList.add(word3);
        Word word4 = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia6Ejer_2_5");
        wordsList.add(word4);
        Word word5 = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia6Ejer_2_6");
        wordsList.add(word5);
        Word word6 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia6Ejer_2_7");
        wordsList.add(word6);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // Both listener callbacks are empty, so load and close events do nothing.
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
        // Guards against callbacks that arrive before onCreateView has set the field.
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
            // The destroyed AdView stays referenced until onCreateView assigns a new one.
            mBottomBanner.destroy();

        }
    }

}
