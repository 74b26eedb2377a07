/*
 * Builds a single-column list of 32 fixed exercise entries. It shows an ad banner only when no
 * subscription flag is stored, and on tap hands the chosen entry to WordActivity. onCreateView
 * reads three boolean flags from the "MyPref" file through getSubscribeItemValueFromPref, then
 * either hides the banner or loads an ad into it, fills wordsList and binds it to
 * RecyclerAdapter1. The fragment is the adapter's ClickListener, so itemClicked gets the tapped
 * position, copies that Word's fields into the "spWords" file and starts WordActivity with no
 * Intent extras. The banner's resume, pause and destroy follow the fragment lifecycle.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia6;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia6.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Passed to addTestDevice when the banner's ad request is built; nothing else in this class
     * reads it.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private RecyclerView mRecyclerView;
    /**
     * Holds the same list instance as wordsList, which is filled only after the adapter is
     * created.
     */
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Row positions reported by the adapter index straight into this list, so its order is the
     * on-screen order.
     */
    private List<Word> wordsList;

    /**
     * Assigned in onCreateView, so itemClicked depends on onCreateView having run first.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a fresh editor on every click rather than kept between clicks.
     */
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;
    private Context mContext;

    /////////////////////////Revisar Subscripciones

    private SharedPreferences getPreferenceObject() {
        // Uses the application context and PREF_FILE, the same file getPreferenceEditObject
        // writes; getContext() returns null while the fragment is detached, so call this only
        // while attached.
        return getContext().getApplicationContext().getSharedPreferences(  PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * this method is used to get a shared preference editor instance
     * @return  it returns instance of shared preference editor . Through this instance key value pair is added
     */

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Each call opens the file again and returns a new editor; nothing reaches the file until
        // commit or apply is called on it.
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * this method is used to get a shared preference editor instance(getPreferenceEditObject()) and add a key value pair in it.
     * @param key this is key which is associated with a value
     * @param value this is the boolean value stored under the key
     */

    public  void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously on the calling thread, and its boolean success result is
        // discarded here.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * this method is used to get a shared preference instance(getPreferenceObject()) and get a boolean value assicated with the key from it .
     * @param key this is key which is associated with value
     * @return  returns  a boolean value from shared preferemces
     */

    public  boolean getSubscribeItemValueFromPref(String key) {
        // A key never written reads as false, so a missing subscription key counts the same as an
        // explicit false.
        return getPreferenceObject().getBoolean(key, false);

    }


    public static final String PREF_FILE	= "MyPref";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate (R.layout.activity_ejercicio_mirutina,container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        ////////////Evaluar Subscripciones/////////////////////////
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId))
        {
            mBottomBanner.setVisibility(View.GONE);

        }
        else
        {setUpBottomBanner();}

        // A different file from PREF_FILE; its keys carry the last clicked entry.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter shares wordsList, so entries added later by prepareWordsList appear without
        // passing a new list.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter but before the first layout pass, so no notify call is needed; a
        // fresh list is built on each onCreateView, so entries are not duplicated when the view is
        // recreated.
        prepareWordsList();


        return view; }

    @Override
    public void itemClicked(View view, int position) {
        // position must lie between 0 and 31; anything else makes get throw
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int wordPos = word.getPartOfSpeech();
        String wordGif = word.getGif();
        int wordTexto = word.getTexto();
        String wordEditText = word.getEditText();
        String wordVideo = word.getVideo();


        // All six values go into one batch; because commit is synchronous, they are written before
        // startActivity runs.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", wordPos);
        mEditor.putString("gif", wordGif);
        mEditor.putInt("texto", wordTexto);
        mEditor.putString("editText", wordEditText);
        mEditor.putString("video", wordVideo);
        mEditor.commit();

        // The Intent carries no extras; the selected entry is left only in the "spWords"
        // preferences.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    private void prepareWordsList(){

        // Each entry takes a string id, three R.string ids (the second always R.string.musculo_5),
        // a file name and a key "Dia6Ejer_4_" numbered 1 to 32; insertion order sets both display
        // order and click positions.
        Word word = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5,"z04.gif",R.string.Desc_z04, "Dia6Ejer_4_1");
        wordsList.add(word);

        word = new Word("nRtDrd__ibI",R.string.z05, R.string.musculo_5,"z05.gif",R.string.Desc_z05, "Dia6Ejer_4_2");
        wordsList.add(word);

        word = new Word("setxD5B4_Sk"    ,R.string.z06, R.string.musculo_5,"z06.gif",R.string.Desc_z06,"Dia6Ejer_4_3");
        wordsList.add(word);

        word = new Word("OzBfHyk3uvc",R.string.z08, R.string.musculo_5,"z08.gif",R.string.Desc_z08, "Dia6Ejer_4_4");
        wordsList.add(word);

        word = new Word("L-LGD9r77wg",R.string.z09, R.string.musculo_5,"z09.gif",R.string.Desc_z09, "Dia6Ejer_4_5");
        wordsList.add(word);

        word = new Word("dCf5YExPDwE",R.string.z10, R.string.musculo_5,"z10.gif",R.string.Desc_z10, "Dia6Ejer_4_6");
        wordsList.add(word);

        word = new Word("voRLqCVuFsA",R.string.z12, R.string.musculo_5,"z12.gif",R.string.Desc_z12, "Dia6Ejer_4_7");
        wordsList.add(word);

        word = new Word("GdptS7IsEnQ"    ,R.string.z13, R.string.musculo_5,"z13.gif",R.string.Desc_z13,"Dia6Ejer_4_8");
        wordsList.add(word);

        word = new Word("mb20Un3wPSY"    ,R.string.z14, R.string.musculo_5,"z14.gif",R.string.Desc_z14,"Dia6Ejer_4_9");
        wordsList.add(word);

        word = new Word("Nevs3w-r_bs",R.string.z16, R.string.musculo_5,"z16.gif",R.string.Desc_z16, "Dia6Ejer_4_10");
        wordsList.add(word);

        word = new Word("cGd6TOb4q1I"    ,R.string.z20, R.string.musculo_5,"z20.gif",R.string.Desc_z20,"Dia6Ejer_4_11");
        wordsList.add(word);

        word = new Word("Dimhm8K_8T0"    ,R.string.z24, R.string.musculo_5,"z24.gif",R.string.Desc_z24,"Dia6Ejer_4_12");
        wordsList.add(word);

        word = new Word("5aByLdI89G0",R.string.z25, R.string.musculo_5,"z25.gif",R.string.Desc_z25, "Dia6Ejer_4_13");
        wordsList.add(word);

        word = new Word("G0eYxz1su6s",R.string.z26, R.string.musculo_5,"z26.gif",R.string.Desc_z26, "Dia6Ejer_4_14");
        wordsList.add(word);

        word = new Word("kR7dpUDUtXc",R.string.z27, R.string.musculo_5,"z27.gif",R.string.Desc_z27, "Dia6Ejer_4_15");
        wordsList.add(word);

        word = new Word("YQVcMTwQ0Jw"    ,R.string.z29, R.string.musculo_5,"z29.gif",R.string.Desc_z29,"Dia6Ejer_4_16");
        wordsList.add(word);

        word = new Word("uFcrpTqOOzQ",R.string.z30, R.string.musculo_5,"z30.gif",R.string.Desc_z30, "Dia6Ejer_4_17");
        wordsList.add(word);

        word = new Word("DXePV3AtvkU"    ,R.string.z31, R.string.musculo_5,"z31.gif",R.string.Desc_z31,"Dia6Ejer_4_18");
        wordsList.add(word);

        word = new Word("BOc-AiqYbpA"    ,R.string.z35, R.string.musculo_5,"z35.gif",R.string.Desc_z35,"Dia6Ejer_4_19");
        wordsList.add(word);

        word = new Word("eeswH9_hBGk"    ,R.string.z36, R.string.musculo_5,"z36.gif",R.string.Desc_z36,"Dia6Ejer_4_20");
        wordsList.add(word);

        word = new Word("GzjEFH4ioqY",R.string.z39, R.string.musculo_5,"z39.gif",R.string.Desc_z39, "Dia6Ejer_4_21");
        wordsList.add(word);

        word = new Word("Gd_n6VHpwJQ",R.string.z45, R.string.musculo_5,"z45.gif",R.string.Desc_z45, "Dia6Ejer_4_22");
        wordsList.add(word);

        word = new Word("udBYUk9Hyro"    ,R.string.z46, R.string.musculo_5,"z46.gif",R.string.Desc_z46,"Dia6Ejer_4_23");
        wordsList.add(word);

        word = new Word("D7rwphgy1kY",R.string.z47, R.string.musculo_5,"z47.gif",R.string.Desc_z47,"Dia6Ejer_4_24");
        wordsList.add(word);

        word = new Word("OSR8Vqetjc8",R.string.z58, R.string.musculo_5,"z58.gif",R.string.Desc_z58, "Dia6Ejer_4_25");
        wordsList.add(word);

        word = new Word("DAgKBDxyKpc",R.string.z66, R.string.musculo_5,"z66.gif",R.string.Desc_z66, "Dia6Ejer_4_26");
        wordsList.add(word);

        word = new Word("mW9Pqq1JOgg",R.string.z67, R.string.musculo_5,"z67.gif",R.string.Desc_z67, "Dia6Ejer_4_27");
        wordsList.add(word);

        word = new Word("ZOJA0dN1yUw",R.string.z68, R.string.musculo_5,"z68.gif",R.string.Desc_z68, "Dia6Ejer_4_28");
        wordsList.add(word);

        word = new Word("KgbXYG50FC0",R.string.z69, R.string.musculo_5,"z69.gif",R.string.Desc_z69, "Dia6Ejer_4_29");
        wordsList.add(word);

        word = new Word("P4JLDGwpY1w",R.string.z78, R.string.musculo_5,"z78.gif",R.string.Desc_z78, "Dia6Ejer_4_30");
        wordsList.add(word);

        word = new Word("RGWa4Ae7KJc",R.string.z81, R.string.musculo_5,"z81.gif",R.string.Desc_z81, "Dia6Ejer_4_31");
        wordsList.add(word);

        word = new Word("4uAg63GuC1I",R.string.z82, R.string.musculo_5,"z82.gif",R.string.Desc_z82,"Dia6Ejer_4_32");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {
        // Reached only when no subscription flag is true; loadAd is called before the listener is
        // attached.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so attaching this listener changes nothing when an ad loads or
        // closes.
        mBottomBanner.setAdListener(new AdListener(){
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
        // mBottomBanner is null only before onCreateView assigns it; for subscribers it is hidden
        // but still non-null, so resume runs on an AdView that never loaded an ad.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null check as onResume; pausing also reaches a hidden banner that never loaded.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // After destroy this AdView is not used again; the next onCreateView finds a new one in
        // the freshly inflated layout.
        super.onDestroyView();
        if (mBottomBanner != null) {
            // This runs in onDestroyView, so the AdView is released whenever its view is torn
            // down.
            mBottomBanner.destroy();
        }
    }

}
