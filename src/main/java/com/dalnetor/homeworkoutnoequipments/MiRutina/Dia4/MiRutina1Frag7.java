/*
 * Shows a fixed list of 25 exercises in a one-column RecyclerView, with a bottom banner ad that is
 * hidden or loaded according to subscription flags stored in the "MyPref" preferences.
 * onCreateView wires the views and hands the empty wordsList to RecyclerAdapter1, which keeps that
 * same list object, and only then fills it through prepareWordsList. When a row is tapped, the
 * adapter calls itemClicked with the row's position. itemClicked copies that exercise's fields
 * into the "spWords" preferences and then starts WordActivity. The banner is paused, resumed and
 * destroyed along with the fragment's lifecycle.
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

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener {
    private AdView mBottomBanner;

    // Pref File name
    public static final String PREF_FILE = "MyPref";
    /**
     * getContext() returns null once the fragment is detached, so
     * these helpers only work while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }
    public void saveSubscribeItemValueToPref(String key, boolean subscribeItem) {
        getPreferenceEditObject().putBoolean(key, subscribeItem).commit();
    }
    /**
     * The id passed to addTestDevice in setUpBottomBanner; it is read nowhere else in this class.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreateView and used by itemClicked, so a row click must not arrive before the
     * view has been created.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a new editor on every click; no state carries over between clicks.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    private List<Word> wordsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Check for the subscription status
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // The banner is hidden whenever the monthly flag is true. The biyearly and yearly
            // flags are only read in that case, and they also just hide it. When the monthly flag
            // is false, the banner is loaded whatever the other two flags hold.
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            // Load Bottom Banner
            setUpBottomBanner();
        }

        // These preferences are separate from PREF_FILE; this fragment only writes to them, in
        // itemClicked.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list starts empty. RecyclerAdapter1 stores this same reference and reads its size
        // when it lays out rows, so the items added later by prepareWordsList still appear.
        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // The row count never changes after prepareWordsList, so the RecyclerView can skip
        // re-measuring its own size when items change.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called after setAdapter; this works because the adapter holds this same list and the
        // first layout happens after onCreateView returns.
        prepareWordsList();

        return view;
    }
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and indexes wordsList, the list given to
        // RecyclerAdapter1, so both must keep the same order.
        Word mWord = wordsList.get(position);

        // getWord, getPartOfSpeech and getTexto return ints; the other three getters return
        // Strings. Each value goes under its own fixed key below.
        int word = mWord.getWord();
        int pos = mWord.getPartOfSpeech();
        String gif = mWord.getGif();
        int texto = mWord.getTexto();
        String editText = mWord.getEditText();
        String video = mWord.getVideo();

        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so the values are stored before WordActivity is started on
        // the next lines.
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }
    /**
     * The order of the adds fixes the positions that itemClicked reads: for example, mWord1 is
     * position 0 and mWord25 is position 24. Every entry uses R.string.musculo_13 as its third
     * argument, and each has its own last string, numbered from Dia4Ejer_7_1 to Dia4Ejer_7_25.
     */
    private void prepareWordsList() {
        Word mWord1 = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia4Ejer_7_1");
        wordsList.add(mWord1);
        Word mWord2 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia4Ejer_7_2");
        wordsList.add(mWord2);
        Word mWord3 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia4Ejer_7_3");
        wordsList.add(mWord3);
        Word mWord4 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia4Ejer_7_4");
        wordsList.add(mWord4);
        Word mWord5 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia4Ejer_7_5");
        wordsList.add(mWord5);
        Word mWord6 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia4Ejer_7_6");
        wordsList.add(mWord6);
        Word mWord7 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia4Ejer_7_7");
        wordsList.add(mWord7);
        Word mWord8 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia4Ejer_7_8");
        wordsList.add(mWord8);
        Word mWord9 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia4Ejer_7_9");
        wordsList.add(mWord9);
        Word mWord10 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia4Ejer_7_10");
        wordsList.add(mWord10);
        Word mWord11 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia4Ejer_7_11");
        wordsList.add(mWord11);
        Word mWord12 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia4Ejer_7_12");
        wordsList.add(mWord12);
        Word mWord13 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia4Ejer_7_13");
        wordsList.add(mWord13);
        Word mWord14 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia4Ejer_7_14");
        wordsList.add(mWord14);
        Word mWord15 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia4Ejer_7_15");
        wordsList.add(mWord15);
        Word mWord16 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia4Ejer_7_16");
        wordsList.add(mWord16);
        Word mWord17 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia4Ejer_7_17");
        wordsList.add(mWord17);
        Word mWord18 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia4Ejer_7_18");
        wordsList.add(mWord18);
        Word mWord19 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia4Ejer_7_19");
        wordsList.add(mWord19);
        Word mWord20 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia4Ejer_7_20");
        wordsList.add(mWord20);
        Word mWord21 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia4Ejer_7_21");
        wordsList.add(mWord21);
        Word mWord22 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia4Ejer_7_22");
        wordsList.add(mWord22);
        Word mWord23 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia4Ejer_7_23");
        wordsList.add(mWord23);
        Word mWord24 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia4Ejer_7_24");
        wordsList.add(mWord24);
        Word mWord25 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia4Ejer_7_25");
        wordsList.add(mWord25);
   }
    /**
     * Only called from onCreateView, and only when the monthly flag is false.
     */
    private void  setUpBottomBanner() {
        // Ads Setup
        // addTestDevice marks requests from the device with this id as test requests. Other
        // devices get normal ads.
        AdRequest adRequestBottom = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The listener is attached after the load request; both of its callbacks do nothing.
        mBottomBanner.loadAd(adRequestBottom);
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
        // mBottomBanner is assigned from the inflated layout in onCreateView. It is resumed even
        // when it was hidden with GONE and never loaded.
        if(mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here matches the resume in onResume, so the banner only stays active while the
        // fragment is in the foreground.
        if(mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mBottomBanner != null) {
            // The banner belongs to the fragment's view, so it is destroyed here rather than in
            // onDestroy. If the view is created again, onCreateView inflates and assigns a new
            // banner.
            mBottomBanner.destroy();
        }
    }
}
