/*
 * Shows a fixed, single-column list of 12 exercise entries and sends the tapped entry to
 * WordActivity through the "spWords" preferences. onCreateView checks three subscription flags in
 * "MyPref", hides the bottom banner if any is set and otherwise loads an ad. It then binds
 * RecyclerAdapter1 to wordsList, registers this fragment as the click listener and fills the list.
 * itemClicked commits the chosen Word's six fields before starting the activity, and the lifecycle
 * overrides keep the banner paused, resumed and destroyed with the view.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Shared by the adapter and itemClicked; a row's adapter position is its index here.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences.Editor mEditor;

    private SharedPreferences mSharedPreferences;

    private Context mContext;
    /**
     * Set from the inflated view in onCreateView; null before that, which the lifecycle guards
     * check.
     */
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Preferences file for the subscription flags, opened via the application context.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * getContext() is null while the fragment is detached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor for "MyPref" on each call.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Absent keys read as false, so the banner is shown until a flag is stored as true.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit() blocks until the write finishes.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View fragmentView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Any one true flag hides the banner, and the remaining keys are not read once one is
        // true.
        mBottomBanner = fragmentView.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // Hidden banners never get an ad request, since setUpBottomBanner is only in the else
            // branch.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }


        // Separate from "MyPref"; holds the entry handed to WordActivity.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = fragmentView.findViewById(R.id.reciclador);
        // wordsList is still empty here; prepareWordsList fills the same list before the view is
        // returned.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return fragmentView;
    }

    @Override
    public void itemClicked(View view, int position) {
        // Position 0 is the first Word added, the one tagged "Dia3Ejer_6_1"; a position outside 0
        // to 11 throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int    wordId        = word.getWord();
        int    mPartOfSpeech  = word.getPartOfSpeech();
        String mGif           = word.getGif();
        int    mTexto         = word.getTexto();
        String mEditText      = word.getEditText();
        String mVideo         = word.getVideo();

        // Keys must match what readers of spWords expect: "word", "pos", "gif", "texto",
        // "editText", "video".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", mPartOfSpeech);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", mEditText);
        mEditor.putString("video", mVideo);
        // The write completes before the activity starts, so it sees this entry.
        mEditor.commit();

        startActivity(new Intent(getContext(),WordActivity.class));
    }

    /**
     * Adds 12 entries, tagged "Dia3Ejer_6_1" to "Dia3Ejer_6_12", all with R.string.musculo_7 as
     * the third argument; add order is display order.
     */
    private void prepareWordsList() {
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7,
                "z02.gif",R.string.Desc_z02, "Dia3Ejer_6_1");
        wordsList.add(word);

        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7,
                "z03.gif", R.string.Desc_z03, "Dia3Ejer_6_2");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7,
                "z08.gif", R.string.Desc_z08, "Dia3Ejer_6_3");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7,
                "z15.gif", R.string.Desc_z15, "Dia3Ejer_6_4");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7,
                "z22.gif", R.string.Desc_z22, "Dia3Ejer_6_5");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7,
                "z34.gif", R.string.Desc_z34, "Dia3Ejer_6_6");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7,
                "z88.gif", R.string.Desc_z88, "Dia3Ejer_6_7");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7,
                "z89.gif", R.string.Desc_z89, "Dia3Ejer_6_8");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7,
                "z91.gif", R.string.Desc_z91, "Dia3Ejer_6_9");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7,
                "z93.gif", R.string.Desc_z93, "Dia3Ejer_6_10");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7,
                "z101.gif", R.string.Desc_z101, "Dia3Ejer_6_11");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7,
                "z105.gif", R.string.Desc_z105, "Dia3Ejer_6_12");
        wordsList.add(word);


    }

    private void setUpBottomBanner() {


        // DEVICE_ID is registered as a test device on this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Empty callbacks: ad events change nothing here.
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
        // Null before onCreateView; a hidden banner is still non-null and is resumed.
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
        // The destroyed banner stays in the field until the next onCreateView reassigns it.
        super.onDestroyView();

        // Releases the banner in onDestroyView, with the view it belongs to.
        if (mBottomBanner != null) {

            mBottomBanner.destroy();
        }
    }
}
