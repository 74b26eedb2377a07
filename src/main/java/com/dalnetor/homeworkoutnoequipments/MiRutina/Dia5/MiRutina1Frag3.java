/*
 * Shows one workout day's exercises in a single-column RecyclerView of 41 Word entries, plus a
 * bottom banner ad unless a stored monthly subscription flag is true. onCreateView reads the
 * subscription flags from the "MyPref" preferences file to decide on the banner. It then builds
 * the adapter over wordsList, registers this fragment as the adapter's click listener and fills
 * the list. A click copies the chosen entry's six fields into the separate "spWords" preferences
 * file and starts WordActivity, which gets them from there. The banner's resume, pause and destroy
 * calls follow the fragment lifecycle.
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

/**
 * Implements the adapter's ClickListener so taps on rows come back to itemClicked with the row
 * position.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter1.ClickListener{

    /**
     * List handed to the adapter; itemClicked uses its indexes as click positions, so its order is
     * the order the rows are looked up in.
     */
    private List<Word> wordsList;
    private Context mContext;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Editor for the "spWords" file, taken anew on each click.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The "spWords" preferences file, opened in onCreateView and written by itemClicked; it is the
     * only channel this fragment uses to pass the chosen exercise to WordActivity.
     */
    private SharedPreferences mSharedPreferences;
    private AdView mBottomBanner;

    /**
     * Passed to addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Name of the preferences file that holds the subscription flags, kept apart from "spWords".
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * getContext() is null once detached, so these helpers work only while
     * the fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    /**
     * Each call opens a new editor, so a put made through it must be committed on that same
     * object.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    /**
     * A key that was never stored reads as false, so with no saved state the user counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String subsItemKey){
        // return user preference based on subscribe item
        return  getPreferenceObject().getBoolean(subsItemKey,false);
    }
    /**
     * commit() writes synchronously on the calling thread; its boolean result is not used.
     */
    public void saveSubscribeItemValueToPref(String subsItemKey, boolean value){
        // store the subscription state of the item
        getPreferenceEditObject().putBoolean(subsItemKey,value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // The result depends only on the monthly key: when it is true the banner is hidden
        // whatever the other two keys hold, and the nested checks just set GONE again; when it is
        // false an ad is requested, even if the biyearly or yearly key is true.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else {
            setUpBottomBanner();
        }
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        mSharedPreferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        // A new list on every view creation, so recreating the view refills it from empty instead
        // of adding the 41 entries a second time.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that its own size does not change with adapter content, so item
        // changes need no full re-layout of the parent.
        mRecyclerView.setHasFixedSize(true);

        // Set before the adapter is attached, so every row built from it can report clicks to this
        // fragment.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filled after the adapter is attached; the adapter was given this same list reference.
        prepareWordsList();

        return view;
    }
    @Override
    public void itemClicked(View view, int position) {
        // position is used directly as an index into wordsList, so it must come from rows built
        // from this list in the same order, or get() throws or returns a different entry.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each of the six values overwrites the key written by the previous click, so "spWords"
        // holds only the last chosen exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word",wordId);
        mEditor.putInt("pos",partOfSpeech);
        mEditor.putString("gif",gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        // commit() finishes the write before startActivity runs, so the stored entry is complete
        // by the time WordActivity starts.
        mEditor.commit();
        // The Intent carries no extras; the exercise data reaches WordActivity only through the
        // "spWords" file written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
    /**
     * Adds 41 entries in a fixed order, which becomes their position order for clicks. Every entry
     * passes the same R.string.musculo_12 as its third argument and a "Dia5Ejer_3_" string as its
     * last.
     */
    private void prepareWordsList(){

        Word word = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_12,"z04.gif", R.string.Desc_z04, "Dia5Ejer_3_1");
        wordsList.add(word);

        word = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_12,"z05.gif", R.string.Desc_z05, "Dia5Ejer_3_2");
        wordsList.add(word);

        word = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_12,"z06.gif", R.string.Desc_z06, "Dia5Ejer_3_3");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_12,"z08.gif", R.string.Desc_z08, "Dia5Ejer_3_4");
        wordsList.add(word);

        word = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_12,"z09.gif", R.string.Desc_z09, "Dia5Ejer_3_5");
        wordsList.add(word);

        word = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_12,"z10.gif", R.string.Desc_z10, "Dia5Ejer_3_6");
        wordsList.add(word);

        word = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_12,"z12.gif", R.string.Desc_z12, "Dia5Ejer_3_7");
        wordsList.add(word);

        word = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_12,"z13.gif", R.string.Desc_z13, "Dia5Ejer_3_8");
        wordsList.add(word);

        word = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_12,"z14.gif", R.string.Desc_z14, "Dia5Ejer_3_9");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_12,"z15.gif", R.string.Desc_z15, "Dia5Ejer_3_10");
        wordsList.add(word);

        word = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_12,"z16.gif", R.string.Desc_z16, "Dia5Ejer_3_11");
        wordsList.add(word);

        word = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_12,"z20.gif", R.string.Desc_z20, "Dia5Ejer_3_12");
        wordsList.add(word);

        word = new Word("R4repvKqAmw", R.string.z33, R.string.musculo_12,"z33.gif", R.string.Desc_z33, "Dia5Ejer_3_13");
        wordsList.add(word);

        word = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_12,"z39.gif", R.string.Desc_z39, "Dia5Ejer_3_14");
        wordsList.add(word);

        word = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12,"z45.gif", R.string.Desc_z45, "Dia5Ejer_3_15");
        wordsList.add(word);

        word = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_12,"z46.gif", R.string.Desc_z46, "Dia5Ejer_3_16");
        wordsList.add(word);

        word = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_12,"z47.gif", R.string.Desc_z47, "Dia5Ejer_3_17");
        wordsList.add(word);

        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_12,"z48.gif", R.string.Desc_z48, "Dia5Ejer_3_18");
        wordsList.add(word);


        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_12,"z49.gif", R.string.Desc_z49, "Dia5Ejer_3_19");
        wordsList.add(word);

        word = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12,"z50.gif", R.string.Desc_z50, "Dia5Ejer_3_20");
        wordsList.add(word);

        word = new Word("_GCwqq-gKc4", R.string.z51, R.string.musculo_12,"z51.gif", R.string.Desc_z51, "Dia5Ejer_3_21");
        wordsList.add(word);


        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_12,"z53.gif", R.string.Desc_z53, "Dia5Ejer_3_22");
        wordsList.add(word);

        // The suffixes of the last argument do not follow list order: this entry, at index 22,
        // uses 41, and the next one continues with 23. Clicks are resolved by position, not by
        // this suffix.
        word = new Word("8bOE-awwvdc", R.string.z62, R.string.musculo_12,"z62.gif", R.string.Desc_z62, "Dia5Ejer_3_41");
        wordsList.add(word);

        word = new Word("BCW8kgr8D9c", R.string.z65, R.string.musculo_12,"z65.gif", R.string.Desc_z65, "Dia5Ejer_3_23");
        wordsList.add(word);

        word = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_12,"z66.gif", R.string.Desc_z66, "Dia5Ejer_3_24");
        wordsList.add(word);

        word = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12,"z67.gif", R.string.Desc_z67, "Dia5Ejer_3_25");
        wordsList.add(word);


        word = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12,"z68.gif", R.string.Desc_z68, "Dia5Ejer_3_26");
        wordsList.add(word);


        word = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_12,"z69.gif", R.string.Desc_z69, "Dia5Ejer_3_27");
        wordsList.add(word);

        word = new Word("loYlX3awwt0", R.string.z70, R.string.musculo_12,"z70.gif", R.string.Desc_z70, "Dia5Ejer_3_28");
        wordsList.add(word);

        word = new Word("oJr-W97tVWc", R.string.z71, R.string.musculo_12,"z71.gif", R.string.Desc_z71, "Dia5Ejer_3_29");
        wordsList.add(word);

        word = new Word("WG-n88Uwyls", R.string.z72, R.string.musculo_12,"z72.gif", R.string.Desc_z72, "Dia5Ejer_3_30");
        wordsList.add(word);


        word = new Word("RbeZLKiAk50", R.string.z74, R.string.musculo_12,"z74.gif", R.string.Desc_z74, "Dia5Ejer_3_31");
        wordsList.add(word);

        word = new Word("5P_54Ds7-D4", R.string.z76, R.string.musculo_12,"z76.gif", R.string.Desc_z76, "Dia5Ejer_3_32");
        wordsList.add(word);

        word = new Word("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12,"z77.gif", R.string.Desc_z77, "Dia5Ejer_3_33");
        wordsList.add(word);

        word = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_12,"z78.gif", R.string.Desc_z78, "Dia5Ejer_3_34");
        wordsList.add(word);

        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_12,"z79.gif", R.string.Desc_z79, "Dia5Ejer_3_35");
        wordsList.add(word);

        word = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_12,"z82.gif", R.string.Desc_z82, "Dia5Ejer_3_36");
        wordsList.add(word);

        word = new Word("e84sxfF4Uv0", R.string.z84, R.string.musculo_12,"z84.gif", R.string.Desc_z84, "Dia5Ejer_3_37");
        wordsList.add(word);

        word = new Word("zVGzY3E61rs", R.string.z85, R.string.musculo_12,"z85.gif", R.string.Desc_z85, "Dia5Ejer_3_38");
        wordsList.add(word);

        word = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_12,"z87.gif", R.string.Desc_z87, "Dia5Ejer_3_39");
        wordsList.add(word);

        word = new Word("1N6IO0p89mQ", R.string.z90, R.string.musculo_12,"z90.gif", R.string.Desc_z90, "Dia5Ejer_3_40");
        wordsList.add(word);



    }
    private void setUpBottomBanner() {

        // addTestDevice marks requests coming from the device with this identifier as test
        // requests.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // The listener is attached after loadAd has been called, and both callbacks are empty, so
        // load and close events cause no action here.
        mBottomBanner.setAdListener(new AdListener() {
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
    public void onResume(){
        super.onResume();
        // mBottomBanner is null if onCreateView has not assigned it. It is also assigned when the
        // monthly flag hides the banner, and in that case resume() is still called on the hidden
        // view.
        if(mBottomBanner!=null){
            mBottomBanner.resume();
        }
    }
    @Override
    public void onPause(){
        super.onPause();
        // Pauses the banner when the fragment pauses, the counterpart of resume() in onResume.
        if(mBottomBanner!=null){
            mBottomBanner.pause();
        }
    }
    @Override
    public void onDestroyView(){
        // The banner is released when its view is destroyed.
        super.onDestroyView();
        // The field still refers to the destroyed AdView after this; a later onCreateView replaces
        // it with the banner from the new layout.
        if(mBottomBanner!=null){
            mBottomBanner.destroy();
        }
    }


}
