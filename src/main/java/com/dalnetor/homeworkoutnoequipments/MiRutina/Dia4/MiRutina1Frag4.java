/*
 * Shows a one-column list of 32 fixed exercise entries, with an ad banner shown only when none of
 * three subscription flags is set. onCreateView inflates the layout, reads the flags from the
 * MyPref file, wires a RecyclerView to a RecyclerAdapter1 over wordsList, and then fills that
 * list. When the adapter reports a click, itemClicked copies the chosen entry's fields into the
 * spWords preferences and opens WordActivity with an Intent that carries no extras. The banner's
 * pause, resume and destroy calls follow the fragment lifecycle, and each is guarded for the case
 * where the view was never created.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Name of the preferences file holding the subscription flags; both helpers below open it in
     * private mode through the application context.
     */
    public static final String PREF_FILE = "MyPref";

    private AdView mBottomBanner;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    /**
     * Serves as both the adapter's data and the lookup table for clicks; it starts empty and is
     * filled by prepareWordsList.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Passed to the ad request builder as a test device id and used nowhere else here.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Goes through getContext(), so it only works while the fragment is attached; here it is
     * reached from onCreateView.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    /**
     * Returns false for a key that was never written, so a fresh install counts as unsubscribed
     * and gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Writes through a fresh editor with commit(), which blocks until the value is stored.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Any active subscription hides the banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // Setup Ads
            setUpBottomBanner();
        }

        // This is a different file from PREF_FILE, so subscription flags
        // and the selected entry never share keys.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list is handed to the adapter while still empty and is filled only after setAdapter,
        // by prepareWordsList at the end of this method.
        wordsList = new ArrayList<>();
        mRecyclerView  = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registers this fragment so that row taps arrive in itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out in a single column, like a vertical
        // list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the adapter and indexes wordsList directly, so the list order
        // has to match the row order; a position outside 0 to 31 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        final Word word = wordsList.get(position);
        int wordRes = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // All six fields go under fixed keys in spWords, overwriting the previous selection
        // because each key holds one value; commit() finishes before startActivity runs, so the
        // stored values belong to the entry just tapped.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordRes);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();
        // The Intent carries no extras, so the selection reaches WordActivity only through
        // spWords.
        startActivity(new Intent(getContext(), WordActivity.class));
    }


    /**
     * Adds entries in display order; each entry uses R.string.musculo_5 as its third argument, and
     * the last argument runs from Dia4Ejer_4_1 to Dia4Ejer_4_32 in the same order, so inserting an
     * entry in the middle shifts the position of every later one.
     */
    private void prepareWordsList() {
        // The single variable word is reassigned for each entry, but each add stores a distinct
        // new Word, so no two list slots share an object.
        Word word = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5, "z04.gif", R.string.Desc_z04,"Dia4Ejer_4_1");
        wordsList.add(word);

        word = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5, "z05.gif", R.string.Desc_z05,"Dia4Ejer_4_2");
        wordsList.add(word);

        word = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5, "z06.gif", R.string.Desc_z06,"Dia4Ejer_4_3");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5, "z08.gif", R.string.Desc_z08,"Dia4Ejer_4_4");
        wordsList.add(word);

        word = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5, "z09.gif", R.string.Desc_z09,"Dia4Ejer_4_5");
        wordsList.add(word);

        word = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5, "z10.gif", R.string.Desc_z10,"Dia4Ejer_4_6");
        wordsList.add(word);

        word = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5, "z12.gif", R.string.Desc_z12,"Dia4Ejer_4_7");
        wordsList.add(word);

        word = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5, "z13.gif", R.string.Desc_z13,"Dia4Ejer_4_8");
        wordsList.add(word);

        word = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5, "z14.gif", R.string.Desc_z14,"Dia4Ejer_4_9");
        wordsList.add(word);

        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5, "z16.gif", R.string.Desc_z16,"Dia4Ejer_4_10");
        wordsList.add(word);

        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5, "z20.gif", R.string.Desc_z20,"Dia4Ejer_4_11");
        wordsList.add(word);

        word = new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5, "z24.gif", R.string.Desc_z24,"Dia4Ejer_4_12");
        wordsList.add(word);

        word = new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5, "z25.gif", R.string.Desc_z25,"Dia4Ejer_4_13");
        wordsList.add(word);

        word = new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5, "z26.gif", R.string.Desc_z26,"Dia4Ejer_4_14");
        wordsList.add(word);

        word = new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5, "z27.gif", R.string.Desc_z27,"Dia4Ejer_4_15");
        wordsList.add(word);

        word = new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5, "z29.gif", R.string.Desc_z29,"Dia4Ejer_4_16");
        wordsList.add(word);

        word = new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5, "z30.gif", R.string.Desc_z30,"Dia4Ejer_4_17");
        wordsList.add(word);

        word = new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5, "z31.gif", R.string.Desc_z31,"Dia4Ejer_4_18");
        wordsList.add(word);

        word = new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5, "z35.gif", R.string.Desc_z35,"Dia4Ejer_4_19");
        wordsList.add(word);

        word = new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5, "z36.gif", R.string.Desc_z36,"Dia4Ejer_4_20");
        wordsList.add(word);

        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5, "z39.gif", R.string.Desc_z39,"Dia4Ejer_4_21");
        wordsList.add(word);

        word = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5, "z45.gif", R.string.Desc_z45,"Dia4Ejer_4_22");
        wordsList.add(word);

        word = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5, "z46.gif", R.string.Desc_z46,"Dia4Ejer_4_23");
        wordsList.add(word);

        word = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5, "z47.gif", R.string.Desc_z47,"Dia4Ejer_4_24");
        wordsList.add(word);

        word = new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5, "z58.gif", R.string.Desc_z58,"Dia4Ejer_4_25");
        wordsList.add(word);

        word = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5, "z66.gif", R.string.Desc_z66,"Dia4Ejer_4_26");
        wordsList.add(word);

        word = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5, "z67.gif", R.string.Desc_z67,"Dia4Ejer_4_27");
        wordsList.add(word);

        word = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5, "z68.gif", R.string.Desc_z68,"Dia4Ejer_4_28");
        wordsList.add(word);

        word = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5, "z69.gif", R.string.Desc_z69,"Dia4Ejer_4_29");
        wordsList.add(word);

        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5, "z78.gif", R.string.Desc_z78,"Dia4Ejer_4_30");
        wordsList.add(word);

        word = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5, "z81.gif", R.string.Desc_z81,"Dia4Ejer_4_31");
        wordsList.add(word);

        word = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5, "z82.gif", R.string.Desc_z82,"Dia4Ejer_4_32");
        wordsList.add(word);

    }

    /**
     * Called only when no subscription flag is set, so a subscribed user never triggers an ad
     * request.
     */
    private void setUpBottomBanner() {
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


    @Override
    public void onResume() {
        super.onResume();
        // mBottomBanner stays null until onCreateView runs; a banner hidden by a subscription is
        // still resumed and paused here, even though no ad was loaded into it.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing mirrors the resume above, so the banner only runs while the fragment is in the
        // foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mBottomBanner != null) {
            // Releases the banner's ad resources with the view it belongs to.
            mBottomBanner.destroy();
        }
    }
}
