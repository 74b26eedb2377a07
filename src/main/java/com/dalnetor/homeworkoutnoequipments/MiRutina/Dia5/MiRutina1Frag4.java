/*
 * Shows a single-column list of 32 fixed exercises for one day of a routine, and when one is
 * tapped it hands that exercise to WordActivity. onCreateView reads subscription flags from the
 * "MyPref" preferences file to decide whether to hide the bottom banner or load an ad. It then
 * builds the RecyclerView, registers this fragment as the adapter's click listener and fills the
 * list it shares with the adapter. itemClicked copies the tapped Word's fields into the separate
 * "spWords" preferences file and then starts WordActivity. The lifecycle overrides pass resume,
 * pause and destroy on to the banner once it exists.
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

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Passed to addTestDevice in setUpBottomBanner, so a matching device is served test ads
     * instead of live ones.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";  // Add your device to this

    private Context mContext;
    /**
     * Passed to RecyclerAdapter1 in onCreateView and filled by prepareWordsList; itemClicked
     * indexes it directly with the position the adapter reports.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Recreated from mSharedPreferences on every click, so it carries no state from one click to
     * the next.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The "spWords" file used to hand a selection to WordActivity, kept apart from PREF_FILE,
     * which holds the subscription flags.
     */
    private SharedPreferences mSharedPreferences;
    public static final String PREF_FILE = "MyPref";
    private AdView mBottomBanner;

    /**
     * Uses the application context. Call only while attached, because
     * getContext() returns null otherwise.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    /**
     * Opens the same PREF_FILE as getPreferenceObject and returns a new editor on each call, so
     * each write is committed on its own.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Returns false when the key was never stored, so a missing flag counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String key){
        return getPreferenceObject().getBoolean(key,false);
    }
    /**
     * commit() writes synchronously on the calling thread, and its boolean result is discarded.
     */
    public void saveSubscribeItemValueToPref(String key,boolean value){
        getPreferenceEditObject().putBoolean(key,value).commit();
    }
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public MiRutina1Frag4() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the container only supplies layout parameters and the
        // fragment manager adds the view itself.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Only the monthly flag chooses between hiding the banner and loading an ad. The biyearly
        // and yearly flags are read only when monthly is true, and they set the same GONE state.
        // Example: monthly false with yearly true still goes to setUpBottomBanner.
        boolean exMonthlyPurchased = getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        if (exMonthlyPurchased) {
            mBottomBanner.setVisibility(View.GONE);
            boolean exBiyearlyPurchased = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if (exBiyearlyPurchased) {
                mBottomBanner.setVisibility(View.GONE);
                boolean exYearlyPurchased = getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if (exYearlyPurchased) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }

        // getActivity() must be non-null here, which holds while the fragment is creating its
        // view.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE); // Create SharePref

        wordsList = new ArrayList<>();

        mRecyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; prepareWordsList fills it after
        // setAdapter and before the view is returned.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single-column list.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
        return rootView;
    }


    // Action for Clicked Item
    @Override
    public void itemClicked(View view, int position) {
        // Throws IndexOutOfBoundsException if position falls outside 0 to 31, the range
        // prepareWordsList fills.
        Word currentWord = wordsList.get(position);

        int wordId = currentWord.getWord();
        int partOfSpeech = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();

        // Pass the selected exercise to WordActivity through shared preferences
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() stores the values synchronously, so they are in place before startActivity
        // runs.
        mEditor.commit();

        // The intent carries no extras, so the exercise reaches WordActivity only through the
        // "spWords" values written above.
        Intent i = new Intent(getContext(), WordActivity.class);

        startActivity(i);
    }

    // Datas of Models and Adapter more a RecyclerView
    private void prepareWordsList() {
        // Entries are added in display order, 32 in all. Each uses musculo_5 and a key
        // Dia5Ejer_4_n, where n counts from 1 to 32 in list order.
        Word words= new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5, "z04.gif", R.string.Desc_z04, "Dia5Ejer_4_1");
        wordsList.add(words);

        words= new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5, "z05.gif", R.string.Desc_z05, "Dia5Ejer_4_2");
        wordsList.add(words);

        words= new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5, "z06.gif", R.string.Desc_z06, "Dia5Ejer_4_3");
        wordsList.add(words);

        words= new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5, "z08.gif", R.string.Desc_z08, "Dia5Ejer_4_4");
        wordsList.add(words);

        words= new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5, "z09.gif", R.string.Desc_z09, "Dia5Ejer_4_5");
        wordsList.add(words);

        words= new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5, "z10.gif", R.string.Desc_z10, "Dia5Ejer_4_6");
        wordsList.add(words);

        words= new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5, "z12.gif", R.string.Desc_z12, "Dia5Ejer_4_7");
        wordsList.add(words);

        words= new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5, "z13.gif", R.string.Desc_z13, "Dia5Ejer_4_8");
        wordsList.add(words);

        words= new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5, "z14.gif", R.string.Desc_z14, "Dia5Ejer_4_9");
        wordsList.add(words);

        words= new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5, "z16.gif", R.string.Desc_z16, "Dia5Ejer_4_10");
        wordsList.add(words);

        words= new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5, "z20.gif", R.string.Desc_z20, "Dia5Ejer_4_11");
        wordsList.add(words);

        words= new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5, "z24.gif", R.string.Desc_z24, "Dia5Ejer_4_12");
        wordsList.add(words);

        words= new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5, "z25.gif", R.string.Desc_z25, "Dia5Ejer_4_13");
        wordsList.add(words);

        words= new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5, "z26.gif", R.string.Desc_z26, "Dia5Ejer_4_14");
        wordsList.add(words);

        words= new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5, "z27.gif", R.string.Desc_z27, "Dia5Ejer_4_15");
        wordsList.add(words);

        words= new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5, "z29.gif", R.string.Desc_z29, "Dia5Ejer_4_16");
        wordsList.add(words);

        words= new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5, "z30.gif", R.string.Desc_z30, "Dia5Ejer_4_17");
        wordsList.add(words);

        words= new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5, "z31.gif", R.string.Desc_z31, "Dia5Ejer_4_18");
        wordsList.add(words);

        words= new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5, "z35.gif", R.string.Desc_z35, "Dia5Ejer_4_19");
        wordsList.add(words);

        words= new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5, "z36.gif", R.string.Desc_z36, "Dia5Ejer_4_20");
        wordsList.add(words);

        words= new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5, "z39.gif", R.string.Desc_z39, "Dia5Ejer_4_21");
        wordsList.add(words);

        words= new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5, "z45.gif", R.string.Desc_z45, "Dia5Ejer_4_22");
        wordsList.add(words);

        words= new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5, "z46.gif", R.string.Desc_z46, "Dia5Ejer_4_23");
        wordsList.add(words);

        words= new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5, "z47.gif", R.string.Desc_z47, "Dia5Ejer_4_24");
        wordsList.add(words);

        words= new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5, "z58.gif", R.string.Desc_z58, "Dia5Ejer_4_25");
        wordsList.add(words);

        words= new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5, "z66.gif", R.string.Desc_z66, "Dia5Ejer_4_26");
        wordsList.add(words);

        words= new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5, "z67.gif", R.string.Desc_z67, "Dia5Ejer_4_27");
        wordsList.add(words);

        words= new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5, "z68.gif", R.string.Desc_z68, "Dia5Ejer_4_28");
        wordsList.add(words);

        words= new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5, "z69.gif", R.string.Desc_z69, "Dia5Ejer_4_29");
        wordsList.add(words);

        words= new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5, "z78.gif", R.string.Desc_z78, "Dia5Ejer_4_30");
        wordsList.add(words);

        words= new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5, "z81.gif", R.string.Desc_z81, "Dia5Ejer_4_31");
        wordsList.add(words);

        words= new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5, "z82.gif", R.string.Desc_z82, "Dia5Ejer_4_32");
        wordsList.add(words);
    }
    private void setUpBottomBanner() {
        // Called only when the monthly flag is false, and by then mBottomBanner has been bound
        // from the inflated layout.
        AdRequest request = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
        // Both callbacks are empty, so load-complete and close events have no effect; the listener
        // is attached after loadAd has been called.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where the banner field has not yet been set from the
        // layout.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground; onResume undoes this.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field keeps pointing at the destroyed banner until onCreateView assigns a new one.
        if (mBottomBanner != null) {
            // Releases the ad view's resources when its view is destroyed.
            mBottomBanner.destroy();
        }
    }

}
