/*
 * Shows a single-column list of 21 fixed exercise entries for one section of the day-3 routine,
 * with a bottom ad banner that is hidden or loaded depending on stored subscription flags.
 * onCreateView reads three subscription flags from the app-wide "MyPref" file, then builds the
 * adapter over wordsList and fills that list. A tap arrives through itemClicked, which writes the
 * chosen entry's fields into the activity's "spWords" file and only then starts WordActivity, so
 * those preferences carry the selection between the two screens. The lifecycle overrides pass
 * pause, resume and destroy on to the banner once it exists.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Activity-level "spWords" file, set in onCreateView; itemClicked writes the selected entry
     * into it, so it must be assigned before any tap can arrive.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Holds the editor for the latest click only; each itemClicked replaces it with a new one.
     */
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Backing list handed to the adapter; positions reported by itemClicked index into it in the
     * order prepareWordsList added them.
     */
    private List<Word> wordsList;
    private Context mContext;
    private AdView mBottomBanner;
    /**
     * Registered as a test device on every ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Name of the file holding the subscription flags, separate from the "spWords" file used for
     * the click hand-off.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * Get the Shared Preference
     *
     * @return SharedPreference object
     */
    private SharedPreferences getPreferenceObject() {
        return this.getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Shared Preference Editor
     *
     * @return Returns the preference editor
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = this.getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Retrieves the subscribed status of items
     *
     * @param key - product id
     * @return - if product already purchased returns true else false
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * Saves the subscription status into shared preference
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Any one of the monthly, biyearly or yearly flags being true hides the banner with GONE
        // so it takes no layout space; an ad is requested only when all three are false.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }
        /**
         * Obtenemos preferencia y cargamos la lista de datos
         */

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList fills that same
        // list object below, before the view is returned.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one entry per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return rootView;
    }
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and is used directly as an index, so it must match the
        // order of wordsList.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Every click overwrites the same six keys, so "spWords" holds only the most recent
        // selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() rather than apply() finishes the write before startActivity, so the stored
        // values are in place when the next screen starts.
        mEditor.commit();

        // No extras are attached; the selection travels only through the preferences written
        // above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
    private void prepareWordsList() {
        // Every entry reuses R.string.musculo_1, and the last argument runs from Dia3Ejer_1_1 to
        // Dia3Ejer_1_21 in list order, so index 0 carries suffix _1 and word20 at index 20 carries
        // _21.
        Word word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11, "Dia3Ejer_1_1");
        wordsList.add(word);
        Word word1 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15, "Dia3Ejer_1_2");
        wordsList.add(word1);
        Word word2 = new Word("mDIeogZ8SYQ", R.string.z17, R.string.musculo_1, "z17.gif", R.string.Desc_z17, "Dia3Ejer_1_3");
        wordsList.add(word2);
        Word word3 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_1, "z18.gif", R.string.Desc_z18, "Dia3Ejer_1_4");
        wordsList.add(word3);
        Word word4 = new Word("MXCiTkb6AOU", R.string.z21, R.string.musculo_1, "z21.gif", R.string.Desc_z21, "Dia3Ejer_1_5");
        wordsList.add(word4);
        Word word5 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_1, "z23.gif", R.string.Desc_z23, "Dia3Ejer_1_6");
        wordsList.add(word5);

        Word word6 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_1, "z34.gif", R.string.Desc_z34, "Dia3Ejer_1_7");
        wordsList.add(word6);
        Word word7 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_1, "z37.gif", R.string.Desc_z37, "Dia3Ejer_1_8");
        wordsList.add(word7);
        Word word8 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_1, "z40.gif", R.string.Desc_z40, "Dia3Ejer_1_9");
        wordsList.add(word8);
        Word word9 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_1, "z50.gif", R.string.Desc_z50, "Dia3Ejer_1_10");
        wordsList.add(word9);
        Word word10 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_1, "z55.gif", R.string.Desc_z55, "Dia3Ejer_1_11");
        wordsList.add(word10);
        Word word11 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_1, "z56.gif", R.string.Desc_z56, "Dia3Ejer_1_12");
        wordsList.add(word11);

        Word word12 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_1, "z59.gif", R.string.Desc_z59, "Dia3Ejer_1_13");
        wordsList.add(word12);
        Word word13 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_1, "z75.gif", R.string.Desc_z75, "Dia3Ejer_1_14");
        wordsList.add(word13);
        Word word14 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_1, "z80.gif", R.string.Desc_z80, "Dia3Ejer_1_15");
        wordsList.add(word14);
        Word word15 = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_1, "z81.gif", R.string.Desc_z81, "Dia3Ejer_1_16");
        wordsList.add(word15);
        Word word16 = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_1, "z87.gif", R.string.Desc_z87, "Dia3Ejer_1_17");
        wordsList.add(word16);
        Word word17 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_1, "z88.gif", R.string.Desc_z88, "Dia3Ejer_1_18");
        wordsList.add(word17);
        Word word18 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_1, "z89.gif", R.string.Desc_z89, "Dia3Ejer_1_19");
        wordsList.add(word18);
        Word word19 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_1, "z91.gif", R.string.Desc_z91, "Dia3Ejer_1_20");
        wordsList.add(word19);
        Word word20 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_1, "z105.gif", R.string.Desc_z105, "Dia3Ejer_1_21");
        wordsList.add(word20);


    }
    private void setUpBottomBanner() {
        // A new request is built on each call, marking DEVICE_ID as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd and both callbacks are empty, so a load or a close
        // triggers nothing further here.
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
        // mBottomBanner is null until onCreateView runs; once set, it is resumed even when it was
        // hidden for subscribers.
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
            // Releasing the banner here ties its lifetime to the view it was found in; a later
            // onCreateView looks it up again in the newly inflated layout.
            mBottomBanner.destroy();
        }
    }
}
