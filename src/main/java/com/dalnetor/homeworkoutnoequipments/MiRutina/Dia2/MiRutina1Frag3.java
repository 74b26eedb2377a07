/*
 * Shows a list of exercise entries and opens the detail screen for the one the user taps.
 * onCreateView checks a stored subscription flag to decide whether a bottom banner ad is loaded.
 * It then connects a one-column RecyclerView to RecyclerAdapter1 over wordsList and fills that
 * list with fixed Word entries. When the adapter reports a tap, itemClicked writes the tapped
 * Word's fields into the "spWords" preferences and starts WordActivity. The banner is paused,
 * resumed and destroyed from the matching fragment lifecycle callbacks. Two preference files are
 * used: PREF_FILE holds subscription flags and "spWords" holds the selected exercise.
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
 * A simple {@link Fragment} subclass that lists the exercises of this routine.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter1.ClickListener{
    /**
     * Preference file holding the boolean subscription flags; the read and write helpers below
     * both open this same file.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * getContext() returns null once the fragment is detached, so
     * these preference helpers work only while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the same file as getPreferenceObject and returns a fresh editor, so each caller gets
     * its own batch of pending edits.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Answers false for a key that was never stored, so a device with no saved flag is treated as
     * not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously on the calling thread; its boolean success result is discarded.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }
    private RecyclerView mRecyclerView;
    /**
     * Package-private, unlike the other fields; it is created in onCreateView and given this
     * fragment as its click listener.
     */
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    /**
     * Assigned in onCreateView before the adapter gets its listener, so it is already set whenever
     * itemClicked runs.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a new editor on every click rather than reused.
     */
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;
    /**
     * The same list instance is handed to the adapter, so adapter positions index directly into it
     * in itemClicked.
     */
    private List<Word> wordsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // When the monthly flag is true the banner is hidden and no ad request is made; when it is
        // false or absent, setUpBottomBanner loads an ad into the visible banner.
        boolean monthlyPurchased = getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        if(monthlyPurchased == true){
            mBottomBanner.setVisibility(View.GONE);
            boolean biyearlyPurchased = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if (biyearlyPurchased){
                mBottomBanner.setVisibility(View.GONE);
                boolean yearlyPurchased = getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if (yearlyPurchased){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        // A named preference file is shared app-wide, so any screen that opens "spWords" reaches
        // the same values written in itemClicked.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is created each time the view is built, so recreating the view does not
        // double the entries added by prepareWordsList.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that adapter content changes do not alter its own size, which lets it
        // skip some re-measuring.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs before the view is returned, so the list is complete before the RecyclerView's
        // first layout pass even though no change notification is sent.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        int word, pos, texto;
        String gif, editText, video;
        // position comes from the adapter and is used as a list index, so it is valid only while
        // the adapter shows wordsList in the same order.
        Word w = wordsList.get(position);
        word = w.getWord();
        pos = w.getPartOfSpeech();
        gif = w.getGif();
        texto = w.getTexto();
        editText = w.getEditText();
        video = w.getVideo();
        // Each field is stored under its own key: "word", "pos", "gif", "texto", "editText" and
        // "video".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit is synchronous, so the values are on disk before startActivity runs and the next
        // screen starts with the new selection already stored.
        mEditor.commit();
        // The intent carries no extras; the selection travels only through the "spWords"
        // preferences.
        Intent wordsIntent =
                new Intent(getContext(), WordActivity.class);
        startActivity(wordsIntent);
    }


    /**
     * Appends 41 entries in a fixed order, all with R.string.musculo_12 as the third argument.
     * Display order equals insertion order, so moving a line changes which entry a given tap
     * selects. Calling this twice on the same list would duplicate every entry.
     */
    private void prepareWordsList() {
        Word w = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_12,  "z04.gif", R.string.Desc_z04, "Dia2Ejer_3_1");
        wordsList.add(w);
        w = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_12,  "z05.gif", R.string.Desc_z05, "Dia2Ejer_3_2");
        wordsList.add(w);
        w = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_12,  "z06.gif", R.string.Desc_z06, "Dia2Ejer_3_3");
        wordsList.add(w);
        w = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_12,  "z08.gif", R.string.Desc_z08, "Dia2Ejer_3_4");
        wordsList.add(w);
        w = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_12,  "z09.gif", R.string.Desc_z09, "Dia2Ejer_3_5");
        wordsList.add(w);
        w = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_12,  "z10.gif", R.string.Desc_z10, "Dia2Ejer_3_6");
        wordsList.add(w);
        w = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_12,  "z12.gif", R.string.Desc_z12, "Dia2Ejer_3_7");
        wordsList.add(w);
        w = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_12,  "z13.gif", R.string.Desc_z13, "Dia2Ejer_3_8");
        wordsList.add(w);
        w = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_12,  "z14.gif", R.string.Desc_z14, "Dia2Ejer_3_9");
        wordsList.add(w);
        w = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_12,  "z15.gif", R.string.Desc_z15, "Dia2Ejer_3_10");
        wordsList.add(w);
        w = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_12,  "z16.gif", R.string.Desc_z16, "Dia2Ejer_3_11");
        wordsList.add(w);
        w = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_12,  "z20.gif", R.string.Desc_z20, "Dia2Ejer_3_12");
        wordsList.add(w);
        w = new Word("R4repvKqAmw", R.string.z33, R.string.musculo_12,  "z33.gif", R.string.Desc_z33, "Dia2Ejer_3_13");
        wordsList.add(w);
        w = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_12,  "z39.gif", R.string.Desc_z39, "Dia2Ejer_3_14");
        wordsList.add(w);
        w = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12,  "z45.gif", R.string.Desc_z45, "Dia2Ejer_3_15");
        wordsList.add(w);
        w = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_12,  "z46.gif", R.string.Desc_z46, "Dia2Ejer_3_16");
        wordsList.add(w);
        w = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_12,  "z47.gif", R.string.Desc_z47, "Dia2Ejer_3_17");
        wordsList.add(w);
        w = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_12,  "z48.gif", R.string.Desc_z48, "Dia2Ejer_3_18");
        wordsList.add(w);
        w = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_12,  "z49.gif", R.string.Desc_z49, "Dia2Ejer_3_19");
        wordsList.add(w);
        w = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12,  "z50.gif", R.string.Desc_z50, "Dia2Ejer_3_20");
        wordsList.add(w);
        w = new Word("_GCwqq-gKc4", R.string.z51, R.string.musculo_12,  "z51.gif", R.string.Desc_z51, "Dia2Ejer_3_21");
        wordsList.add(w);
        w = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_12,  "z53.gif", R.string.Desc_z53, "Dia2Ejer_3_22");
        wordsList.add(w);
        w = new Word("8bOE-awwvdc", R.string.z62, R.string.musculo_12,  "z62.gif", R.string.Desc_z62, "Dia2Ejer_3_41");
        wordsList.add(w);
        w = new Word("BCW8kgr8D9c", R.string.z65, R.string.musculo_12,  "z65.gif", R.string.Desc_z65, "Dia2Ejer_3_23");
        wordsList.add(w);
        w = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_12,  "z66.gif", R.string.Desc_z66, "Dia2Ejer_3_24");
        wordsList.add(w);
        w = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12,  "z67.gif", R.string.Desc_z67, "Dia2Ejer_3_25");
        wordsList.add(w);
        w = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12,  "z68.gif", R.string.Desc_z68, "Dia2Ejer_3_26");
        wordsList.add(w);
        w = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_12,  "z69.gif", R.string.Desc_z69, "Dia2Ejer_3_27");
        wordsList.add(w);
        w = new Word("loYlX3awwt0", R.string.z70, R.string.musculo_12,  "z70.gif", R.string.Desc_z70, "Dia2Ejer_3_28");
        wordsList.add(w);
        w = new Word("oJr-W97tVWc", R.string.z71, R.string.musculo_12,  "z71.gif", R.string.Desc_z71, "Dia2Ejer_3_29");
        wordsList.add(w);
        w = new Word("WG-n88Uwyls", R.string.z72, R.string.musculo_12,  "z72.gif", R.string.Desc_z72, "Dia2Ejer_3_30");
        wordsList.add(w);
        w = new Word("RbeZLKiAk50", R.string.z74, R.string.musculo_12,  "z74.gif", R.string.Desc_z74, "Dia2Ejer_3_31");
        wordsList.add(w);
        w = new Word("5P_54Ds7-D4", R.string.z76, R.string.musculo_12,  "z76.gif", R.string.Desc_z76, "Dia2Ejer_3_32");
        wordsList.add(w);
        w = new Word("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12,  "z77.gif", R.string.Desc_z77, "Dia2Ejer_3_33");
        wordsList.add(w);
        w = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_12,  "z78.gif", R.string.Desc_z78, "Dia2Ejer_3_34");
        wordsList.add(w);
        w = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_12,  "z79.gif", R.string.Desc_z79, "Dia2Ejer_3_35");
        wordsList.add(w);
        w = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_12,  "z82.gif", R.string.Desc_z82, "Dia2Ejer_3_36");
        wordsList.add(w);
        w = new Word("e84sxfF4Uv0", R.string.z84, R.string.musculo_12,  "z84.gif", R.string.Desc_z84, "Dia2Ejer_3_37");
        wordsList.add(w);
        w = new Word("zVGzY3E61rs", R.string.z85, R.string.musculo_12,  "z85.gif", R.string.Desc_z85, "Dia2Ejer_3_38");
        wordsList.add(w);
        w = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_12,  "z87.gif", R.string.Desc_z87, "Dia2Ejer_3_39");
        wordsList.add(w);
        w = new Word("1N6IO0p89mQ", R.string.z90, R.string.musculo_12,  "z90.gif", R.string.Desc_z90, "Dia2Ejer_3_40");
        wordsList.add(w);

    }

    /**
     * Builds the request with the test device id, starts loading into the banner, then attaches a
     * listener whose callbacks do nothing.
     */
    private void setUpBottomBanner() {
        //Test Device id
        //Display An Ad Request To Load The  Bottom Banner Ad.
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

    /**
     * Called when returning to the fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        // The field is assigned only in onCreateView, so this guard covers lifecycle calls that
        // arrive while no view has been built.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called when leaving the fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pausing here stops the banner's ad activity while the fragment is not in the
            // foreground.
            mBottomBanner.pause();
        }
    }

    /**
     * Called when the fragment's view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            // After destroy the field still refers to the destroyed banner until the next
            // onCreateView assigns a new one.
            mBottomBanner.destroy();
        }
    }

    /**
     * The framework re-creates fragments reflectively through a public no-argument constructor,
     * for example after process death, so arguments must not be added here.
     */
    public MiRutina1Frag3() {
        // Required empty public constructor
    }


}
