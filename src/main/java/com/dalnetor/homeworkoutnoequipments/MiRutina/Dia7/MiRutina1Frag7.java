/*
 * Shows a fixed list of 25 exercises in a one-column RecyclerView through RecyclerAdapter1, and
 * hides or loads a bottom banner ad based on subscription flags stored in the "MyPref" preferences
 * file. When a row is clicked, the adapter calls back into itemClicked, which copies that
 * exercise's fields into the separate "spWords" preferences file and then opens WordActivity. The
 * banner's resume, pause and destroy calls follow the fragment's lifecycle, so the banner field
 * must be set in onCreateView before those callbacks can use it.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Every ad request built in setUpBottomBanner registers this value as a test device.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private Context mContext;
    /**
     * Subscription flags are read from this file, keyed by the SubsActivity ids; exercise
     * selections go to the separate "spWords" file.
     */
    public static final String PREF_FILE = "MyPref";
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private SharedPreferences.Editor mEditor;

    private List<Word> wordsList;

    private AdView mBottomBanner;


    /**
     * The application context is used, but getContext() is called first,
     * so the fragment must be attached or this throws a NullPointerException.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Every call returns a new editor, so a put and its commit have to be chained on the same
     * returned object.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    /**
     * An absent key reads as false, so a user with no stored flag is treated as not subscribed and
     * sees the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously on the calling thread, and its boolean result is dropped here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // Commit the edits!
        getPreferenceEditObject().putBoolean(key, value).commit();
    }



    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // Only the monthly flag chooses between hiding the banner and loading it. The biyearly and
        // yearly checks run only inside this branch and set the same GONE state, so a true yearly
        // flag with a false monthly flag still reaches setUpBottomBanner.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        } else {
            // in the below line, we are calling a
            // function to set bottom banner ad.
            setUpBottomBanner();
        }

        // itemClicked writes the selected exercise into this file. getActivity() must be non-null
        // here, which holds while the view is being created.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new empty list is made on every view creation. The adapter keeps this same reference,
        // so the entries added later by prepareWordsList are what it shows. The list must stay an
        // ArrayList because the adapter's constructor casts it to one.
        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter but before the view is returned and laid out, so the
        // first layout already sees all 25 entries without a notify call.
        prepareWordsList();
        return rootView;
    }

    /**
     * The position comes from the row holder's getAdapterPosition. NO_POSITION (-1) would make
     * wordsList.get throw an exception.
     */
    @Override
    public void itemClicked(View view, int position) {
        // The position indexes wordsList, whose order is the insertion order in prepareWordsList.
        // For example, position 0 is the z02 entry.
        Word singleWord = wordsList.get(position);
        int selectedWord = singleWord.getWord();
        int selectedPOS = singleWord.getPartOfSpeech();
        String selectedImage = singleWord.getGif();
        int selectedTexto = singleWord.getTexto();
        String selectedEditText = singleWord.getEditText();
        String selectedVideo = singleWord.getVideo();
// Write selected word to shared preference
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", selectedWord);
        mEditor.putInt("pos", selectedPOS);
        mEditor.putString("gif", selectedImage);
        mEditor.putInt("texto", selectedTexto);
        mEditor.putString("editText", selectedEditText);
        mEditor.putString("video", selectedVideo);
        // commit finishes writing all six values before startActivity runs, so they are stored by
        // the time the next screen opens.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Adds 25 entries in display order, and each one uses R.string.musculo_13 as its second int
     * argument. The adapter decides whether a row is already in the routine by comparing getWord
     * values, so entries must keep distinct word resources. Calling this a second time on the same
     * list would duplicate every row.
     */
    private void prepareWordsList() {

        Word singleWord;
        // The ".gif" name is opened from the app assets on every bind. If the file is missing, the
        // exception is swallowed and no new gif is set on that row.
        singleWord = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia7Ejer_7_1");
        wordsList.add(singleWord);

        singleWord = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia7Ejer_7_2");
        wordsList.add(singleWord);

        singleWord = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia7Ejer_7_3");
        wordsList.add(singleWord);

        singleWord = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia7Ejer_7_4");
        wordsList.add(singleWord);

        singleWord = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia7Ejer_7_5");
        wordsList.add(singleWord);

        singleWord = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia7Ejer_7_6");
        wordsList.add(singleWord);

        singleWord = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia7Ejer_7_7");
        wordsList.add(singleWord);

        singleWord = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia7Ejer_7_8");
        wordsList.add(singleWord);

        singleWord = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia7Ejer_7_9");
        wordsList.add(singleWord);

        singleWord = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia7Ejer_7_10");
        wordsList.add(singleWord);

        singleWord = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia7Ejer_7_11");
        wordsList.add(singleWord);

        singleWord = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia7Ejer_7_12");
        wordsList.add(singleWord);

        singleWord = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia7Ejer_7_13");
        wordsList.add(singleWord);

        singleWord = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia7Ejer_7_14");
        wordsList.add(singleWord);

        singleWord = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia7Ejer_7_15");
        wordsList.add(singleWord);

        singleWord = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia7Ejer_7_16");
        wordsList.add(singleWord);

        singleWord = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia7Ejer_7_17");
        wordsList.add(singleWord);

        singleWord = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia7Ejer_7_18");
        wordsList.add(singleWord);

        singleWord = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia7Ejer_7_19");
        wordsList.add(singleWord);

        singleWord = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia7Ejer_7_20");
        wordsList.add(singleWord);

        singleWord = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia7Ejer_7_21");
        wordsList.add(singleWord);

        singleWord = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia7Ejer_7_22");
        wordsList.add(singleWord);

        singleWord = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia7Ejer_7_23");
        wordsList.add(singleWord);

        singleWord = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia7Ejer_7_24");
        wordsList.add(singleWord);

        singleWord = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia7Ejer_7_25");
        wordsList.add(singleWord);

    }


    /**
     * This runs only when the monthly flag is false. The request is built fresh on each call, and
     * the banner view must already be found in onCreateView.
     */
    private void setUpBottomBanner() {
        // in this method we are setting up ads
        // for our banner ad. in this line we are
        // loading ad in our ad using ad request.
        AdRequest bottomAdRequest
                = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // load the banner ad and attach a listener
        // for its status
        mBottomBanner.loadAd(bottomAdRequest);
        // The listener is attached after loadAd has been called, and both callbacks are empty, so
        // they have no effect on the banner or the list.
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
        // The banner field is assigned only in onCreateView, so this null check covers lifecycle
        // calls that come before any view exists. A hidden (GONE) banner is still resumed and
        // paused.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called when the fragment is paused
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the fragment's view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            // The banner is destroyed together with the view. If the view is created again,
            // onCreateView assigns a new banner, but until then the field still points to the
            // destroyed one.
            mBottomBanner.destroy();
        }
    }
}
