/*
 * Shows one fixed list of exercise entries in a single-column RecyclerView and opens WordActivity
 * for the tapped entry. onCreateView first reads three subscription flags from the "MyPref"
 * preferences to decide whether to hide the bottom banner or load an ad into it. It then builds
 * the list through prepareWordsList. itemClicked copies the chosen entry's fields into the
 * "spWords" preferences and starts WordActivity with an Intent that carries no extras, so the
 * selection travels only through those preferences. The lifecycle overrides forward resume, pause
 * and destroy to the banner.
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

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener{

    private Context mContext;
    RecyclerAdapter1 mRecyclerAdapter;
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice on each ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    /**
     * Name of the preferences file holding the subscription flags; it is a different file from
     * "spWords", which holds the selected entry.
     */
    public static final String PREF_FILE = "MyPref";

    public MiRutina1Frag1() {}

    /**
     * getContext() is null before attach and after detach, so these
     * helpers may only be called while the fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    /**
     * A key that was never stored reads as false, so a missing subscription flag counts as not
     * subscribed and the banner is shown.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously and its boolean result is ignored here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // check if ads free
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Checks the monthly, then biyearly, then yearly flag and stops at the first true one,
        // which hides the banner with no ad request. For example, with only the yearly flag set,
        // the first two checks return false and the third hides it. An ad is loaded only when all
        // three flags are false.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        }else {
            setUpBottomBanner();
        }

        // getActivity() must be non-null here, which holds during onCreateView. The preferences
        // are kept in a field because itemClicked writes the selection through them.
        mSharedPreferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // A new list on every onCreateView, so rebuilding the view does not add the 21 entries a
        // second time.
        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // A span count of 1 gives one item per row, a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The click position is used directly as an index into wordsList. A position outside 0 to
        // size-1 would throw IndexOutOfBoundsException.
        Word selectedWord = wordsList.get(position);
        int word = selectedWord.getWord();
        int pos = selectedWord.getPartOfSpeech();
        String imagen = selectedWord.getGif();
        int texto = selectedWord.getTexto();
        String editText = selectedWord.getEditText();
        String video = selectedWord.getVideo();

        // Every click overwrites the same six keys, so "spWords" only ever holds the most recent
        // selection. commit writes before it returns, which puts the values in place before
        // startActivity runs on the next lines.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word",word);
        mEditor.putInt("pos",pos);
        mEditor.putString("gif",imagen);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * The order of the adds sets the display order and the index each click position maps to. The
     * first entry is position 0 and the twenty-first is position 20.
     */
    private void prepareWordsList(){
        Word word;
        // Every entry here passes R.string.musculo_1 as its third argument. The last argument ends
        // in a running index from 1 to 21 that matches the entry's place in the list.
        word = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif",R.string.Desc_z11,"Dia4Ejer_1_1");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1,"z15.gif",R.string.Desc_z15,"Dia4Ejer_1_2");
        wordsList.add(word);

        word = new Word("mDIeogZ8SYQ", R.string.z17, R.string.musculo_1,"z17.gif",R.string.Desc_z17,"Dia4Ejer_1_3");
        wordsList.add(word);

        word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_1,"z18.gif",R.string.Desc_z18,"Dia4Ejer_1_4");
        wordsList.add(word);

        word = new Word("MXCiTkb6AOU", R.string.z21, R.string.musculo_1,"z21.gif",R.string.Desc_z21,"Dia4Ejer_1_5");
        wordsList.add(word);

        word = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_1,"z23.gif",R.string.Desc_z23,"Dia4Ejer_1_6");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_1,"z34.gif",R.string.Desc_z34,"Dia4Ejer_1_7");
        wordsList.add(word);

        word = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_1,"z37.gif",R.string.Desc_z37,"Dia4Ejer_1_8");
        wordsList.add(word);

        word = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_1,"z40.gif",R.string.Desc_z40,"Dia4Ejer_1_9");
        wordsList.add(word);

        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_1,"z50.gif",R.string.Desc_z50,"Dia4Ejer_1_10");
        wordsList.add(word);

        word = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_1,"z55.gif",R.string.Desc_z55,"Dia4Ejer_1_11");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_1,"z56.gif",R.string.Desc_z56,"Dia4Ejer_1_12");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_1,"z59.gif",R.string.Desc_z59,"Dia4Ejer_1_13");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_1,"z75.gif",R.string.Desc_z75,"Dia4Ejer_1_14");
        wordsList.add(word);

        word = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_1,"z80.gif",R.string.Desc_z80,"Dia4Ejer_1_15");
        wordsList.add(word);

        word = new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_1,"z81.gif",R.string.Desc_z81,"Dia4Ejer_1_16");
        wordsList.add(word);

        word = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_1,"z87.gif",R.string.Desc_z87,"Dia4Ejer_1_17");
        wordsList.add(word);

        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_1,"z88.gif",R.string.Desc_z88,"Dia4Ejer_1_18");
        wordsList.add(word);

        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_1,"z89.gif",R.string.Desc_z89,"Dia4Ejer_1_19");
        wordsList.add(word);

        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_1,"z91.gif",R.string.Desc_z91,"Dia4Ejer_1_20");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_1,"z105.gif",R.string.Desc_z105,"Dia4Ejer_1_21");
        wordsList.add(word);
    }
    private void setUpBottomBanner() {
        // Runs only when no subscription flag is set. The request registers DEVICE_ID as a test
        // device before it is built.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd and both callbacks are empty, so loading or
        // closing an ad triggers nothing in this fragment.
        mBottomBanner.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mBottomBanner is null until onCreateView has run. Once assigned it is resumed and paused
        // even when a subscription has hidden it.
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
        // The banner belongs to the view hierarchy released here, so it is destroyed with it. The
        // field keeps pointing at the destroyed view until the next onCreateView assigns a new
        // one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
