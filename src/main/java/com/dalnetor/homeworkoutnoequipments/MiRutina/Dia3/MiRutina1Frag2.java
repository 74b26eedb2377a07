/*
 * Runs the same screen logic as MiRutina1Frag1, but lists 7 entries for the second section of the
 * day-3 routine. onCreateView checks the three subscription flags in "MyPref" to hide the banner
 * or request an ad, then fills wordsList behind a single-column RecyclerAdapter1. A tap copies the
 * entry into the "spWords" keys and launches WordActivity; because MiRutina1Frag1 writes the same
 * keys, the last tap in either fragment wins. The lifecycle overrides forward pause, resume and
 * destroy to the banner.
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

public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * "spWords" preferences, the same file name MiRutina1Frag1 writes, assigned in onCreateView
     * before any tap can arrive.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Indexed by click position in insertion order, from 0 to 6.
     */
    private List<Word> wordsList;
    private Context mContext;
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * App-wide flag file; getSubscribeItemValueFromPref reads false for any key that was never
     * saved.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * Get the Shared Preference
     *
     * @return SharedPreference object
     */
    private SharedPreferences getPreferenceObject() {
        // Requires an attached fragment, because the lookup starts from getContext().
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
        // Synchronous write whose result is discarded; each call opens its own editor.
        getPreferenceEditObject().putBoolean(key, value).commit();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // The banner is hidden as soon as any of the three flags is true; an ad is requested only
        // when all three are false.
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
        // The adapter gets the still-empty list; prepareWordsList fills the same object before the
        // view is returned.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return rootView;
    }
    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so it must follow the adapter's order.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // The synchronous commit stores all six keys before WordActivity is started; no intent
        // extras are used.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
    private void prepareWordsList() {
        // Entries use R.string.musculo_2 and suffixes Dia3Ejer_2_1 to Dia3Ejer_2_7. The first four
        // reuse the first string, resources and gif of entries in MiRutina1Frag1, differing only
        // in those two values; for example, z18 there ends in Dia3Ejer_1_4 and here in
        // Dia3Ejer_2_1.
        Word word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia3Ejer_2_1");
        wordsList.add(word);
        Word word1 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia3Ejer_2_2");
        wordsList.add(word1);
        Word word2 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia3Ejer_2_3");
        wordsList.add(word2);
        Word word3 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia3Ejer_2_4");
        wordsList.add(word3);
        Word word4 = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia3Ejer_2_5");
        wordsList.add(word4);
        Word word5 = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia3Ejer_2_6");
        wordsList.add(word5);
        Word word6 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia3Ejer_2_7");
        wordsList.add(word6);

    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();
        // Loads with DEVICE_ID registered as a test device; the listener attached afterwards has
        // empty callbacks.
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

    @Override
    public void onResume() {
        super.onResume();
        // The banner is null until onCreateView assigns it, and it is resumed even when hidden.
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
            // Destroyed together with the view; a new onCreateView finds the banner again in the
            // newly inflated layout.
            mBottomBanner.destroy();
        }
    }
}
