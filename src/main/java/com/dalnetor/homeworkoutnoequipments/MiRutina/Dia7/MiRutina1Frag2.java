/*
 * Shows a fixed list of seven exercises in a single-column RecyclerView, with a bottom banner ad
 * hidden when any of three subscription flags in "MyPref" is true. onCreateView inflates the
 * layout and sets up or hides the banner. It then opens "spWords", attaches RecyclerAdapter1 with
 * this fragment as click listener, and fills the list last. A tap reaches itemClicked, which
 * stores the chosen Word's six values in "spWords" and then starts WordActivity. The banner's
 * pause, resume and destroy calls follow the fragment lifecycle.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
 * Same behaviour as MiRutina1Frag1, but with RecyclerAdapter1 and a shorter list of seven
 * exercises.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Assigned in onCreateView and used by itemClicked, so a tap can only be handled after the
     * view exists.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Its order equals adapter position order, since itemClicked indexes it directly by position.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Null before onCreateView runs, hence the checks in onResume, onPause and onDestroyView.
     */
    private AdView mBottomBanner;
    private Context mContext;
    //Testing Device ID for Admob ads
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    public static final String PREF_FILE = "MyPref";

    /**
     * Subscription flags come from "MyPref" through the application context.
     * getContext() returns null after detach, so call these helpers only while the
     * fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An absent key reads as false, so a user with no stored flags sees ads.
     */
    public boolean getSubscribeItemValueFromPref(String value) {

        return getPreferenceObject().getBoolean(value, false);
    }

    /**
     * commit() returns only after the flag is written, so an immediate read afterwards sees it.
     */
    public void saveSubscribeItemValueToPref(String value, boolean flag) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(value, flag);
        editor.commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        View myFragmentView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        //Ads
        mBottomBanner = myFragmentView.findViewById(R.id.av_bottom_banner);
        //Check user has subscribe or not?
        //if already subscribe then hide advertisement...
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // The three flags are or-ed together; any one true skips the ad request and hides the
            // banner.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = myFragmentView.findViewById(R.id.reciclador);
        // The list is still empty here; prepareWordsList later adds the seven entries to this same
        // instance.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one column, with each exercise on its own row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after wordsList exists, so every add goes into the list the adapter was given.
        prepareWordsList();

        return myFragmentView;

    }


    @Override
    public void itemClicked(View view, int position) {

        // Valid positions are 0 to 6; for example 0 selects the z18 entry and 6 the z101 entry.
        Word word = wordsList.get(position);
        int ejercicio = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // The keys are overwritten on each tap, so only the latest selection stays in "spWords".
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", ejercicio);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video",video);
        // The write is finished before WordActivity starts, and the Intent has no extras, so the
        // selection travels only through these keys.
        mEditor.commit();

        Intent act2 = new Intent(getContext(), WordActivity.class);
        this.startActivity(act2);

    }

    private void prepareWordsList() {

        // All entries share musculo_2, and the last argument runs from "Dia7Ejer_2_1" to
        // "Dia7Ejer_2_7", equal to the position plus one.
        Word z18 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia7Ejer_2_1");
        wordsList.add(z18);

        Word z34 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia7Ejer_2_2");
        wordsList.add(z34);

        Word z56 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia7Ejer_2_3");
        wordsList.add(z56);

        Word z59 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia7Ejer_2_4");
        wordsList.add(z59);

        Word z86 = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia7Ejer_2_5");
        wordsList.add(z86);

        Word z100 = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia7Ejer_2_6");
        wordsList.add(z100);

        Word z101 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia7Ejer_2_7");
        wordsList.add(z101);
    }

    private void setUpBottomBanner() {
        // The request marks the device with the DEVICE_ID identifier as a test device before
        // loading.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);

        // Attached after loadAd; both callbacks do nothing beyond calling super.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when onCreateView has not yet assigned the banner.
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
            // Releases the ad view with the fragment's view; the next onCreateView assigns a fresh
            // banner to the field.
            mBottomBanner.destroy();
        }
    }
}
