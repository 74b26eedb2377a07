/*
 * Shows one day's exercise routine as a single-column list of 32 fixed entries, with a bottom
 * banner ad unless a subscription flag is stored. onCreateView reads the subscription flags from
 * "MyPref", then either hides the banner or loads an ad. It then wires the RecyclerView to
 * wordsList, fills that list, and returns the view. A tap copies the chosen entry's fields into
 * the "spWords" preferences and then opens WordActivity. The banner's pause, resume and destroy
 * calls follow the fragment's lifecycle.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1.Adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Name of the preferences file holding the subscription booleans. It is opened through the
     * application context, so the same file is used whatever activity hosts the fragment.
     */
    public static final String PREF_FILE = "MyPref";
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * The same list object is handed to the adapter, and itemClicked indexes into it by adapter
     * position, so its order must match the displayed order.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private SharedPreferences.Editor mEditor;
    /**
     * Points at the "spWords" file and is assigned in onCreateView, before any list item exists to
     * be clicked.
     */
    private SharedPreferences mSharedPreferences;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private AdView mBottomBanner;

    /**
     * getContext() is only non-null while the fragment is
     * attached, so call this only then.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Looks the preferences file up again and returns a new editor; nothing is stored until the
     * caller commits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as unsubscribed for
     * all three ids.
     */
    public boolean getSubscribeItemValueFromPref(String key)
    {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean flag)
    {
        // commit writes synchronously and returns whether it succeeded; that result is discarded
        // here.
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, flag);
        editor.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId))
        {
            // When hidden, setUpBottomBanner is skipped, so no ad request is ever made; onResume
            // and onPause still call resume and pause on this view.
            mBottomBanner.setVisibility(View.GONE);
        }
        else
            setUpBottomBanner();

        // A separate file from PREF_FILE, opened through the host activity rather than the
        // application context; itemClicked writes the selected entry here.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // wordsList is still empty at this point and is filled by prepareWordsList below, before
        // the view is returned.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(),wordsList);
        // Declares that adapter content changes will not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1 ));

        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return view;
    }

    public void itemClicked(View v, int position)
    {

        // For example, tapping position 0 stores the first entry from prepareWordsList, whose gif
        // is "z04.gif" and whose last string is "Dia1Ejer_4_1".
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // The part-of-speech value is stored under the short key "pos". Every key here is
        // rewritten on each tap, so the file only ever holds the most recent selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit finishes the write before startActivity runs, so the launched activity sees this
        // entry's values rather than the previous selection's.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }




    /**
     * Appends 32 entries in display order; all of them share R.string.musculo_5. The final string
     * of each is "Dia1Ejer_4_" plus its 1-based position, for example the 32nd is "Dia1Ejer_4_32".
     * onCreateView creates a new list before each call, so recreating the view does not duplicate
     * entries.
     */
    private void prepareWordsList(){

        Word word = new Word("Y7G1Vp_f314",R.string.z04, R.string.musculo_5, "z04.gif",R.string.Desc_z04, "Dia1Ejer_4_1");
        wordsList.add(word);

        Word word1 = new Word("nRtDrd__ibI",R.string.z05, R.string.musculo_5, "z05.gif",R.string.Desc_z05, "Dia1Ejer_4_2");
        wordsList.add(word1);

        Word word2 = new Word("setxD5B4_Sk",R.string.z06, R.string.musculo_5, "z06.gif",R.string.Desc_z06, "Dia1Ejer_4_3");
        wordsList.add(word2);

        Word word3 = new Word("OzBfHyk3uvc",R.string.z08, R.string.musculo_5, "z08.gif",R.string.Desc_z08, "Dia1Ejer_4_4");
        wordsList.add(word3);

        Word word4 = new Word("L-LGD9r77wg",R.string.z09, R.string.musculo_5, "z09.gif",R.string.Desc_z09, "Dia1Ejer_4_5");
        wordsList.add(word4);

        Word word5 = new Word("dCf5YExPDwE",R.string.z10, R.string.musculo_5, "z10.gif",R.string.Desc_z10, "Dia1Ejer_4_6");
        wordsList.add(word5);

        Word word6 = new Word("voRLqCVuFsA",R.string.z12, R.string.musculo_5, "z12.gif",R.string.Desc_z12, "Dia1Ejer_4_7");
        wordsList.add(word6);

        Word word7 = new Word("GdptS7IsEnQ",R.string.z13, R.string.musculo_5, "z13.gif",R.string.Desc_z13, "Dia1Ejer_4_8");
        wordsList.add(word7);

        Word word8 = new Word("mb20Un3wPSY",R.string.z14, R.string.musculo_5, "z14.gif",R.string.Desc_z14, "Dia1Ejer_4_9");
        wordsList.add(word8);

        Word word9 = new Word("Nevs3w-r_bs",R.string.z16, R.string.musculo_5, "z16.gif",R.string.Desc_z16, "Dia1Ejer_4_10");
        wordsList.add(word9);

        Word word10 = new Word("cGd6TOb4q1I",R.string.z20, R.string.musculo_5, "z20.gif",R.string.Desc_z20, "Dia1Ejer_4_11");
        wordsList.add(word10);

        Word word11 = new Word("Dimhm8K_8T0",R.string.z24, R.string.musculo_5, "z24.gif",R.string.Desc_z24, "Dia1Ejer_4_12");
        wordsList.add(word11);

        Word word12 = new Word("5aByLdI89G0",R.string.z25, R.string.musculo_5, "z25.gif",R.string.Desc_z25, "Dia1Ejer_4_13");
        wordsList.add(word12);

        Word word13 = new Word("G0eYxz1su6s",R.string.z26, R.string.musculo_5, "z26.gif",R.string.Desc_z26, "Dia1Ejer_4_14");
        wordsList.add(word13);

        Word word14 = new Word("kR7dpUDUtXc",R.string.z27, R.string.musculo_5, "z27.gif",R.string.Desc_z27, "Dia1Ejer_4_15");
        wordsList.add(word14);

        Word word15 = new Word("YQVcMTwQ0Jw",R.string.z29, R.string.musculo_5, "z29.gif",R.string.Desc_z29, "Dia1Ejer_4_16");
        wordsList.add(word15);

        Word word16 = new Word("uFcrpTqOOzQ",R.string.z30, R.string.musculo_5, "z30.gif",R.string.Desc_z30, "Dia1Ejer_4_17");
        wordsList.add(word16);

        Word word17 = new Word("DXePV3AtvkU",R.string.z31, R.string.musculo_5, "z31.gif",R.string.Desc_z31, "Dia1Ejer_4_18");
        wordsList.add(word17);

        Word word18 = new Word("BOc-AiqYbpA",R.string.z35, R.string.musculo_5, "z35.gif",R.string.Desc_z35, "Dia1Ejer_4_19");
        wordsList.add(word18);

        Word word19 = new Word("eeswH9_hBGk",R.string.z36, R.string.musculo_5, "z36.gif",R.string.Desc_z36, "Dia1Ejer_4_20");
        wordsList.add(word19);

        Word word20 = new Word("GzjEFH4ioqY",R.string.z39, R.string.musculo_5, "z39.gif",R.string.Desc_z39, "Dia1Ejer_4_21");
        wordsList.add(word20);

        Word word21 = new Word("Gd_n6VHpwJQ",R.string.z45, R.string.musculo_5, "z45.gif",R.string.Desc_z45, "Dia1Ejer_4_22");
        wordsList.add(word21);

        Word word22 = new Word("udBYUk9Hyro",R.string.z46, R.string.musculo_5, "z46.gif",R.string.Desc_z46, "Dia1Ejer_4_23");
        wordsList.add(word22);

        Word word23 = new Word("D7rwphgy1kY",R.string.z47, R.string.musculo_5, "z47.gif",R.string.Desc_z47, "Dia1Ejer_4_24");
        wordsList.add(word23);

        Word word24 = new Word("OSR8Vqetjc8",R.string.z58, R.string.musculo_5, "z58.gif",R.string.Desc_z58, "Dia1Ejer_4_25");
        wordsList.add(word24);

        Word word25 = new Word("DAgKBDxyKpc",R.string.z66, R.string.musculo_5, "z66.gif",R.string.Desc_z66, "Dia1Ejer_4_26");
        wordsList.add(word25);

        Word word26 = new Word("mW9Pqq1JOgg",R.string.z67, R.string.musculo_5, "z67.gif",R.string.Desc_z67, "Dia1Ejer_4_27");
        wordsList.add(word26);

        Word word27 = new Word("ZOJA0dN1yUw",R.string.z68, R.string.musculo_5, "z68.gif",R.string.Desc_z68, "Dia1Ejer_4_28");
        wordsList.add(word27);

        Word word28 = new Word("KgbXYG50FC0",R.string.z69, R.string.musculo_5, "z69.gif",R.string.Desc_z69, "Dia1Ejer_4_29");
        wordsList.add(word28);

        Word word29 = new Word("P4JLDGwpY1w",R.string.z78, R.string.musculo_5, "z78.gif",R.string.Desc_z78, "Dia1Ejer_4_30");
        wordsList.add(word29);

        Word word30 = new Word("RGWa4Ae7KJc",R.string.z81, R.string.musculo_5, "z81.gif",R.string.Desc_z81, "Dia1Ejer_4_31");
        wordsList.add(word30);

        Word word31 = new Word("4uAg63GuC1I",R.string.z82, R.string.musculo_5, "z82.gif",R.string.Desc_z82, "Dia1Ejer_4_32");
        wordsList.add(word31);
    }

    //AdMob Event
    private void setUpBottomBanner() {
        // Reached only when none of the three subscription flags is true.
        AdRequest request = new AdRequest.Builder()
                // Add a test device to show Test Ads
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(request);
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }

    public void onResume() {
        super.onResume();
        // The field is null until onCreateView runs, and it stays null if the layout has no view
        // with that id.
        if(mBottomBanner != null)
            mBottomBanner.resume();
    }

    public void onPause() {
        super.onPause();

        // Pausing the banner's view together with the fragment mirrors the resume call in
        // onResume.
        if(mBottomBanner != null)
            mBottomBanner.pause();
    }

    public void onDestroyView() {
        // The field keeps pointing at the destroyed AdView until the next onCreateView assigns a
        // new one, so onResume and onPause in between still act on it.
        super.onDestroyView();
        // Releases the AdView when its view is torn down; a new view makes its own.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
    }


}
