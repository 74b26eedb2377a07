/*
 * Lists seven fixed Word entries for a second exercise group in a single-column RecyclerView and
 * opens WordActivity for a tapped entry. onCreateView hides the bottom banner or loads an ad
 * according to the "MyPref" subscription flags, then binds RecyclerAdapter1 with this fragment as
 * listener and fills the list. A tap stores the entry under the same six "spWords" keys that
 * MiRutina1Frag1 uses, so whichever fragment was tapped last decides what those keys hold. The
 * lifecycle overrides pass resume, pause and destroy on to the banner.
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

public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {


    /**
     * Indexed by adapter position in itemClicked; holds positions 0–6 once prepareWordsList has
     * run.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Set in onCreateView; itemClicked depends on it being non-null.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    private AdView mBottomBanner;

    // Subscribe Items
    private SharedPreferences getPreferenceObject() {
        // This reads the same "MyPref" file as the first group's fragment.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new Editor each call; getContext() must be non-null, so call only while the
     * fragment is attached.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Missing keys read as false, meaning not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItem) {
        return getPreferenceObject().getBoolean(subscribeItem, false);
    }

    /**
     * commit() blocks until stored; the returned success flag is ignored.
     */
    public void saveSubscribeItemValueToPref(String subscribeItem, boolean subscribeValue) {
        getPreferenceEditObject().putBoolean(subscribeItem, subscribeValue).commit();
    }

    /**
     * Same file name as MiRutina1Frag1.PREF_FILE, so both fragments see the same subscription
     * flags.
     */
    public static final String PREF_FILE = "MyPref";

    // AdMob test device id
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same layout resource as MiRutina1Frag1, so the banner and list ids match.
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
            // Taken when the monthly flag is false or unset.
            setUpBottomBanner();
        }

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated per view, so a second onCreateView yields 7 entries rather than 14.
        wordsList = new ArrayList<>();

        /*
         * Creating the component objects and initialization
         */
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return rootView;
    }

    @Override
    public void itemClicked(View view, int position) {

        // Positions outside 0–6 throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordId =  word.getWord();
        int parteDelCuerpo = word.getPartOfSpeech();
        String nombreGif =  word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();


        // Each tap replaces the values a tap in MiRutina1Frag1 stored under these keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", parteDelCuerpo);
        mEditor.putString("gif", nombreGif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);


        // The synchronous write completes before WordActivity is launched.
        mEditor.commit();

        /*
         * starting the new activity to perform the declared operation
         */
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * All seven use R.string.musculo_2 with tags Dia2Ejer_2_1 to Dia2Ejer_2_7; several reuse
     * exercises from the first group, such as z18 and z34.
     */
    private void prepareWordsList() {

        Word word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia2Ejer_2_1");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU",R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia2Ejer_2_2");
        wordsList.add(word);

        word = new Word("PefclAK8zFk",R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia2Ejer_2_3");
        wordsList.add(word);

        word = new Word("diViHOkOZyg",R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia2Ejer_2_4");
        wordsList.add(word);

        word = new Word("ZcEpO65_OdU",R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia2Ejer_2_5");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE",R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia2Ejer_2_6");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI",R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia2Ejer_2_7");
        wordsList.add(word);

    }

    // Setup Admob Banner Ad
    private void setUpBottomBanner() {
        // Only the DEVICE_ID device is registered to receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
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
        // Runs even when the banner is hidden; the null check skips it if no view was inflated.
        if(mBottomBanner!=null) mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mBottomBanner!=null) mBottomBanner.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner tied to the view being destroyed.
        if(mBottomBanner!=null) mBottomBanner.destroy();
    }
    }
