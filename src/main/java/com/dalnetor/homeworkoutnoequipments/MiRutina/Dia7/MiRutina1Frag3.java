/*
 * Builds a one-column list of 41 exercise entries in code and shows a bottom banner ad unless one
 * of three subscription flags in the "MyPref" preferences is true. onCreateView decides the
 * banner, wires the RecyclerView to this fragment as its click listener, and fills the shared
 * list. When an entry is tapped, itemClicked copies its six fields into the "spWords" preferences
 * and commits them before starting WordActivity. The banner's pause, resume and destroy calls
 * follow the fragment's lifecycle callbacks.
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

/**
 * Implementing the adapter's ClickListener lets onCreateView register this fragment through
 * setListener, so taps reach itemClicked.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter1.ClickListener {
    private RecyclerView mRecyclerView;
    /**
     * Passed to the adapter before prepareWordsList fills it; itemClicked indexes this list by the
     * position the adapter reports, so the order of the add calls is the order that positions map
     * to.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;

    private Context mContext;

    /**
     * Reassigned from mSharedPreferences on every tap, so it never carries edits over from an
     * earlier click.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Points at the "spWords" file and is set in onCreateView, so itemClicked relies on the view
     * having been created first.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * Stays null until onCreateView runs, which is why each lifecycle method checks it before use.
     */
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * "MyPref" holds the subscription flags and is a separate file from
     * "spWords", which holds the tapped exercise. getContext() is null once the fragment is
     * detached, so call this only while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    /**
     * Each call returns a new editor, so a change only reaches the file through the commit in
     * saveSubscribeItemValueToPref.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    public static final String PREF_FILE = "MyPref";
    /**
     * The false default means a key that was never saved counts as not subscribed, and the banner
     * is shown.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItemKey) {
        return getPreferenceObject().getBoolean(subscribeItemKey, false);
    }
    public void saveSubscribeItemValueToPref(String subscribeItemKey, boolean value) {
        // commit writes synchronously and returns a success flag, which is discarded here.
        getPreferenceEditObject().putBoolean(subscribeItemKey, value).commit();
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        // getActivity returns null once the fragment is detached; this is a different file from
        // PREF_FILE, so exercise keys and subscription keys never collide.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes skip a full relayout of the parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 puts every entry on its own row, like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled before the view is returned, so the entries are present before the
        // first layout pass.
        prepareWordsList();

        return view;

    }

    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the adapter; a value outside 0–40 would throw
        // IndexOutOfBoundsException from the list.
        Word w = wordsList.get(position);
        int  wordId = w.getWord();
        int partOfSpeechId = w.getPartOfSpeech();
        String gifId = w.getGif();
        int textoId = w.getTexto();
        String editId = w.getEditText();
        String videoId = w.getVideo();

        // All six keys go into one commit, so they are saved together and are on disk before
        // startActivity runs; each tap overwrites the same keys, keeping only the latest exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeechId);
        mEditor.putString("gif", gifId);
        mEditor.putInt("texto", textoId);
        mEditor.putString("editText", editId);
        mEditor.putString("video", videoId);
        mEditor.commit();

        // The Intent carries no extras; the tapped exercise is handed over only through the
        // "spWords" values written above.
        startActivity( new Intent(getContext(), WordActivity.class));

    }

    /**
     * Adds 41 entries, each with R.string.musculo_12 as its third argument. The trailing number in
     * the last argument does not always match list position: index 22 holds "Dia7Ejer_3_41" and
     * index 23 holds "Dia7Ejer_3_23". itemClicked works by position only.
     */
    private  void prepareWordsList(){
        Word word = new Word("Y7G1Vp_f314",R.string.z04,R.string.musculo_12, "z04.gif", R.string.Desc_z04, "Dia7Ejer_3_1");
        wordsList.add(word);
        word = new Word("nRtDrd__ibI", R.string.z05,R.string.musculo_12, "z05.gif", R.string.Desc_z05, "Dia7Ejer_3_2");
        wordsList.add(word);
        word = new Word("setxD5B4_Sk",R.string.z06,R.string.musculo_12, "z06.gif", R.string.Desc_z06, "Dia7Ejer_3_3");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc",R.string.z08,R.string.musculo_12, "z08.gif", R.string.Desc_z08, "Dia7Ejer_3_4");
        wordsList.add(word);
        word = new Word("L-LGD9r77wg",R.string.z09,R.string.musculo_12, "z09.gif", R.string.Desc_z09, "Dia7Ejer_3_5");
        wordsList.add(word);
        word = new Word("dCf5YExPDwE",R.string.z10,R.string.musculo_12, "z10.gif", R.string.Desc_z10, "Dia7Ejer_3_6");
        wordsList.add(word);
        word = new Word("voRLqCVuFsA",R.string.z12,R.string.musculo_12, "z12.gif", R.string.Desc_z12, "Dia7Ejer_3_7");
        wordsList.add(word);
        word = new Word("GdptS7IsEnQ",R.string.z13,R.string.musculo_12, "z13.gif", R.string.Desc_z13, "Dia7Ejer_3_8");
        wordsList.add(word);
        word = new Word("mb20Un3wPSY",R.string.z14,R.string.musculo_12, "z14.gif", R.string.Desc_z14, "Dia7Ejer_3_9");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U",R.string.z15,R.string.musculo_12, "z15.gif", R.string.Desc_z15, "Dia7Ejer_3_10");
        wordsList.add(word);
        word = new Word("Nevs3w-r_bs",R.string.z16,R.string.musculo_12, "z16.gif", R.string.Desc_z16, "Dia7Ejer_3_11");
        wordsList.add(word);
        word = new Word("cGd6TOb4q1I",R.string.z20,R.string.musculo_12, "z20.gif", R.string.Desc_z20, "Dia7Ejer_3_12");
        wordsList.add(word);
        word = new Word("R4repvKqAmw",R.string.z33,R.string.musculo_12, "z33.gif", R.string.Desc_z33, "Dia7Ejer_3_13");
        wordsList.add(word);
        word = new Word("GzjEFH4ioqY",R.string.z39,R.string.musculo_12, "z39.gif", R.string.Desc_z39, "Dia7Ejer_3_14");
        wordsList.add(word);
        word = new Word("Gd_n6VHpwJQ",R.string.z45,R.string.musculo_12, "z45.gif", R.string.Desc_z45, "Dia7Ejer_3_15");
        wordsList.add(word);
        word = new Word("udBYUk9Hyro",R.string.z46,R.string.musculo_12, "z46.gif", R.string.Desc_z46, "Dia7Ejer_3_16");
        wordsList.add(word);
        word = new Word("D7rwphgy1kY",R.string.z47,R.string.musculo_12, "z47.gif", R.string.Desc_z47, "Dia7Ejer_3_17");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc",R.string.z48,R.string.musculo_12, "z48.gif", R.string.Desc_z48, "Dia7Ejer_3_18");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE",R.string.z49,R.string.musculo_12, "z49.gif", R.string.Desc_z49, "Dia7Ejer_3_19");
        wordsList.add(word);
        word = new Word("ZCYXlIwMCVw",R.string.z50,R.string.musculo_12, "z50.gif", R.string.Desc_z50, "Dia7Ejer_3_20");
        wordsList.add(word);
        word = new Word("_GCwqq-gKc4",R.string.z51,R.string.musculo_12, "z51.gif", R.string.Desc_z51, "Dia7Ejer_3_21");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE",R.string.z53,R.string.musculo_12, "z53.gif", R.string.Desc_z53, "Dia7Ejer_3_22");
        wordsList.add(word);
        word = new Word("8bOE-awwvdc",R.string.z62,R.string.musculo_12, "z62.gif", R.string.Desc_z62, "Dia7Ejer_3_41");
        wordsList.add(word);
        word = new Word("BCW8kgr8D9c",R.string.z65,R.string.musculo_12, "z65.gif", R.string.Desc_z65, "Dia7Ejer_3_23");
        wordsList.add(word);
        word = new Word("DAgKBDxyKpc",R.string.z66,R.string.musculo_12, "z66.gif", R.string.Desc_z66,"Dia7Ejer_3_24");
        wordsList.add(word);
        word = new Word("mW9Pqq1JOgg",R.string.z67,R.string.musculo_12, "z67.gif", R.string.Desc_z67, "Dia7Ejer_3_25");
        wordsList.add(word);
        word = new Word("ZOJA0dN1yUw",R.string.z68,R.string.musculo_12, "z68.gif", R.string.Desc_z68, "Dia7Ejer_3_26");
        wordsList.add(word);
        word = new Word("KgbXYG50FC0",R.string.z69,R.string.musculo_12, "z69.gif", R.string.Desc_z69, "Dia7Ejer_3_27");
        wordsList.add(word);
        word = new Word("loYlX3awwt0",R.string.z70,R.string.musculo_12, "z70.gif", R.string.Desc_z70, "Dia7Ejer_3_28");
        wordsList.add(word);
        word = new Word("oJr-W97tVWc",R.string.z71,R.string.musculo_12, "z71.gif", R.string.Desc_z71, "Dia7Ejer_3_29");
        wordsList.add(word);
        word = new Word("WG-n88Uwyls",R.string.z72,R.string.musculo_12, "z72.gif", R.string.Desc_z72, "Dia7Ejer_3_30");
        wordsList.add(word);
        word = new Word("RbeZLKiAk50",R.string.z74,R.string.musculo_12, "z74.gif", R.string.Desc_z74, "Dia7Ejer_3_31");
        wordsList.add(word);
        word = new Word("5P_54Ds7-D4",R.string.z76,R.string.musculo_12, "z76.gif", R.string.Desc_z76, "Dia7Ejer_3_32");
        wordsList.add(word);
        word = new Word("1uZfCPPS5Hk",R.string.z77,R.string.musculo_12, "z77.gif", R.string.Desc_z77, "Dia7Ejer_3_33");
        wordsList.add(word);
        word = new Word("P4JLDGwpY1w",R.string.z78,R.string.musculo_12, "z78.gif", R.string.Desc_z78, "Dia7Ejer_3_34");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY",R.string.z79,R.string.musculo_12, "z79.gif", R.string.Desc_z79, "Dia7Ejer_3_35");
        wordsList.add(word);
        word = new Word("4uAg63GuC1I",R.string.z82,R.string.musculo_12, "z82.gif", R.string.Desc_z82, "Dia7Ejer_3_36");
        wordsList.add(word);
        word = new Word("e84sxfF4Uv0",R.string.z84,R.string.musculo_12, "z84.gif", R.string.Desc_z84, "Dia7Ejer_3_37");
        wordsList.add(word);
        word = new Word("zVGzY3E61rs",R.string.z85,R.string.musculo_12, "z85.gif", R.string.Desc_z85, "Dia7Ejer_3_38");
        wordsList.add(word);
        word = new Word("C3TrNDt-qIY",R.string.z87,R.string.musculo_12, "z87.gif", R.string.Desc_z87, "Dia7Ejer_3_39");
        wordsList.add(word);
        word = new Word("1N6IO0p89mQ",R.string.z90,R.string.musculo_12, "z90.gif", R.string.Desc_z90, "Dia7Ejer_3_40");
        wordsList.add(word);

    }


    private void setUpBottomBanner() {
        // DEVICE_ID is registered on the request as a test device before build; the request is
        // built once per banner setup.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both callbacks are empty, so load and close
        // events cause no further action here.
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
        // Resume runs whether or not the banner was hidden for subscribers, because the view still
        // exists in the layout either way.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops banner activity while the fragment is not in the foreground; onResume
        // undoes it.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The field still refers to the destroyed banner afterwards; a recreated view gets a fresh
        // one when onCreateView assigns mBottomBanner again.
        super.onDestroyView();
        if (mBottomBanner != null) {
            // Destroying the banner here releases its ad resources when its view goes away.
            mBottomBanner.destroy();
        }
    }

}
