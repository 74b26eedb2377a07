/*
 * Shows a fixed list of 21 Word entries for one exercise group in a single-column RecyclerView and
 * opens WordActivity when an entry is tapped. onCreateView inflates the layout and reads the
 * "MyPref" subscription flags to hide the bottom banner or load an ad. It then opens the "spWords"
 * preferences, wires the adapter with this fragment as click listener and fills the list.
 * itemClicked writes the tapped entry's fields into "spWords" under fixed keys and starts
 * WordActivity with a plain Intent, so the entry travels only through that preferences file.
 * onResume, onPause and onDestroyView pass the fragment lifecycle on to the banner.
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
 * Registered as the adapter's ClickListener in onCreateView, so itemClicked receives positions
 * that index wordsList.
 */
public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {


    /**
     * Filled by prepareWordsList on each onCreateView; itemClicked indexes it by adapter position,
     * so its order must match what the adapter shows.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Opened on "spWords" in onCreateView; itemClicked uses it, so taps can only be handled once
     * the view has been created.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    /**
     * Assigned in onCreateView and used by the lifecycle overrides; null until the first view is
     * inflated.
     */
    private AdView mBottomBanner;

    // Subscribe Items
    private SharedPreferences getPreferenceObject() {
        // This reads the "MyPref" file through the application context.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new Editor on every call; getContext() is null once the fragment is detached, so
     * both preference helpers may only run while it is attached.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItem) {
        return getPreferenceObject().getBoolean(subscribeItem, false);
    }

    /**
     * commit() blocks until the write is stored; its boolean result is discarded.
     */
    public void saveSubscribeItemValueToPref(String subscribeItem, boolean subscribeValue) {
        getPreferenceEditObject().putBoolean(subscribeItem, subscribeValue).commit();
    }

    /**
     * Both preference helpers use this name, and the subscription flags are read from it.
     */
    public static final String PREF_FILE = "MyPref";

    // AdMob test device id
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Bottom banner ad
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // Check if user subscribed to the app or not
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached whenever the monthly flag is false or unset; the ad request goes out before
            // the list is built.
            setUpBottomBanner();
        }

        // Opening the file by name through the activity gives the same app-wide file as through
        // the application context.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each onCreateView, so recreating the view gives 21 entries rather than 42.
        wordsList = new ArrayList<>();

        /*
         * Creating the component objects and initialization
         */
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return rootView;
    }

    @Override
    public void itemClicked(View view, int position) {

        // A position outside 0–20, the range of the 21 entries, throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordId =  word.getWord();
        int parteDelCuerpo = word.getPartOfSpeech();
        String nombreGif =  word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();


        // Every tap overwrites the same six keys, so only the last tapped entry is kept;
        // MiRutina1Frag2 writes these keys too.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", parteDelCuerpo);
        mEditor.putString("gif", nombreGif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);


        // commit() finishes the write before returning, so the entry is fully stored before
        // WordActivity is launched below.
        mEditor.commit();

        /*
         * starting the new activity to perform the declared operation
         */
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Adds the entries in display order; all use R.string.musculo_1, and the last argument runs
     * Dia2Ejer_1_1 through Dia2Ejer_1_21.
     */
    private void prepareWordsList() {
        Word word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11, "Dia2Ejer_1_1");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U",R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15, "Dia2Ejer_1_2");
        wordsList.add(word);

        word = new Word("mDIeogZ8SYQ",R.string.z17, R.string.musculo_1, "z17.gif", R.string.Desc_z17, "Dia2Ejer_1_3");
        wordsList.add(word);

        word = new Word("2lynchmmi9k",R.string.z18, R.string.musculo_1, "z18.gif", R.string.Desc_z18, "Dia2Ejer_1_4");
        wordsList.add(word);

        word = new Word("MXCiTkb6AOU",R.string.z21, R.string.musculo_1, "z21.gif", R.string.Desc_z21, "Dia2Ejer_1_5");
        wordsList.add(word);

        word = new Word("hovRGLJPQtU",R.string.z23, R.string.musculo_1, "z23.gif", R.string.Desc_z23, "Dia2Ejer_1_6");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU",R.string.z34, R.string.musculo_1, "z34.gif", R.string.Desc_z34, "Dia2Ejer_1_7");
        wordsList.add(word);

        word = new Word("rOmAC7jScvU",R.string.z37, R.string.musculo_1, "z37.gif", R.string.Desc_z37, "Dia2Ejer_1_8");
        wordsList.add(word);

        word = new Word("Mg-fZKe2OuA",R.string.z40, R.string.musculo_1, "z40.gif", R.string.Desc_z40, "Dia2Ejer_1_9");
        wordsList.add(word);

        word = new Word("ZCYXlIwMCVw",R.string.z50, R.string.musculo_1, "z50.gif", R.string.Desc_z50, "Dia2Ejer_1_10");
        wordsList.add(word);

        word = new Word("yadSyxuu0DA",R.string.z55, R.string.musculo_1, "z55.gif", R.string.Desc_z55, "Dia2Ejer_1_11");
        wordsList.add(word);

        word = new Word("PefclAK8zFk",R.string.z56, R.string.musculo_1, "z56.gif", R.string.Desc_z56, "Dia2Ejer_1_12");
        wordsList.add(word);

        word = new Word("diViHOkOZyg",R.string.z59, R.string.musculo_1, "z59.gif", R.string.Desc_z59, "Dia2Ejer_1_13");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w",R.string.z75, R.string.musculo_1, "z75.gif", R.string.Desc_z75, "Dia2Ejer_1_14");
        wordsList.add(word);

        word = new Word("ua4CCDebjy0",R.string.z80, R.string.musculo_1, "z80.gif", R.string.Desc_z80, "Dia2Ejer_1_15");
        wordsList.add(word);

        word = new Word("RGWa4Ae7KJc",R.string.z81, R.string.musculo_1, "z81.gif", R.string.Desc_z81, "Dia2Ejer_1_16");
        wordsList.add(word);

        word = new Word("C3TrNDt-qIY",R.string.z87, R.string.musculo_1, "z87.gif", R.string.Desc_z87, "Dia2Ejer_1_17");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc",R.string.z88, R.string.musculo_1, "z88.gif", R.string.Desc_z88, "Dia2Ejer_1_18");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk",R.string.z89, R.string.musculo_1, "z89.gif", R.string.Desc_z89, "Dia2Ejer_1_19");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic",R.string.z91, R.string.musculo_1, "z91.gif", R.string.Desc_z91, "Dia2Ejer_1_20");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE",R.string.z105, R.string.musculo_1, "z105.gif", R.string.Desc_z105, "Dia2Ejer_1_21");
        wordsList.add(word);

      }

    // Setup Admob Banner Ad
    private void setUpBottomBanner() {
        // addTestDevice registers DEVICE_ID so that device is served test ads; other devices get
        // ordinary requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both callbacks do nothing.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // When loaded
            }

            @Override
            public void onAdClosed() {
                // When dismissed
            }
        });
    }

    // Banner Ad's on resume, on pause and on destroy
    @Override
    public void onResume() {
        super.onResume();
        // Runs even when a subscription has hidden the banner; the null check skips it if no view
        // was inflated.
        if(mBottomBanner!=null) mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner's ad activity while the fragment is out of the foreground.
        if(mBottomBanner!=null) mBottomBanner.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner together with its view; the next onCreateView inflates a new AdView.
        if(mBottomBanner!=null) mBottomBanner.destroy();
    }
    }
