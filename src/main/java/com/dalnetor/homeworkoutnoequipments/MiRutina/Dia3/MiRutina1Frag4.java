/*
 * Shows a fixed list of 32 workout entries in a one-column RecyclerView and, when one is tapped,
 * hands its fields to WordActivity through the "spWords" preference file rather than Intent
 * extras. Subscription flags read from the "MyPref" file decide whether the bottom banner ad is
 * requested at all. onCreateView builds the view, the list and the adapter, and registers this
 * fragment as the click listener. The banner's pause, resume and destroy calls follow the
 * fragment's own lifecycle.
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

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {


    /**
     * Replaced by a fresh editor on every tap in itemClicked, so it only ever holds the editor of
     * the latest click.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The "spWords" file that itemClicked writes into. It is set in onCreateView, so a click
     * before the view exists would find it null.
     */
    private SharedPreferences mSharedPreferences;
    private Context mContext;

    /**
     * Created anew in each onCreateView and filled once by prepareWordsList, so a rebuilt view
     * never holds duplicate entries. The adapter position is used directly as the index into it.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    public static final String PREF_FILE = "MyPref";
    /**
     * getContext() is null when the fragment is not attached, so call this
     * only while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the same "MyPref" file as getPreferenceObject, but returns a new editor on every call.
     * Writes made with it are not visible until they are committed.
     */
    private SharedPreferences.Editor getPreferenceEditObject()
    {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that has never been saved returns false, so a fresh install counts as not subscribed
     * and gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key)
    {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(key,false);
    }

    /**
     * commit() writes synchronously and returns a success flag, which is discarded here.
     */
    public void saveSubscribeItemValueToPref(String key,boolean value)
    {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key,value).commit();
    }

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The banner must be looked up before the subscription check, because both branches use
        // it.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // The banner is only loaded when there is no monthly subscription
        if( getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }
        else{
            // This is the only path that issues an ad request. When the flag is set, the banner
            // stays in the layout but is GONE and loads nothing.
            setUpBottomBanner();
        }

        // The file name must match the one the reader of "word", "pos" and the other keys opens,
        // or the tapped entry is lost.
        mSharedPreferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();

        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // Tells the RecyclerView that item changes do not alter its own size, which saves a layout
        // pass on each change.
        mRecyclerView.setHasFixedSize(true);
        // The listener is set before the list is filled, so taps can reach itemClicked from the
        // first item shown.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled in place after it has been handed to the adapter, with no change
        // notification. This happens before the view is returned to the framework, so the first
        // layout pass already sees all entries.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position)
    {

        // Assumes the adapter passes a position inside the list, from 0 to 31. A stale position
        // would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int wordResId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        mEditor = mSharedPreferences.edit();

        // Each tap overwrites the same six keys. Only the last tapped entry is ever stored;
        // nothing is appended.
        mEditor.putInt("word", wordResId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() finishes the write before startActivity below runs, so the new activity starts
        // with the values already stored.
        mEditor.commit();

        // No extras are attached; the activity gets its data only through the preference values
        // written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }


    /**
     * Insertion order fixes adapter positions. For example, tapping position 0 stores the first
     * entry, whose last argument is "Dia3Ejer_4_1", and position 31 stores the entry ending
     * "Dia3Ejer_4_32". In general, position p matches the suffix p+1.
     */
    private void prepareWordsList()
    {

        // Every entry passes the same R.string.musculo_5 as its third argument. The name and
        // description resources and the .gif file share each entry's z number.
        Word word=new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_5,  "z04.gif",R.string.Desc_z04,
                "Dia3Ejer_4_1");
        wordsList.add(word);

        Word word1=new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_5,  "z05.gif",R.string.Desc_z05,
                "Dia3Ejer_4_2");
        wordsList.add(word1);

        Word word2=new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_5,  "z06.gif",R.string.Desc_z06,
                "Dia3Ejer_4_3");
        wordsList.add(word2);

        Word word3=new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_5,  "z08.gif",R.string.Desc_z08,
                "Dia3Ejer_4_4");
        wordsList.add(word3);

        Word word4=new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_5,  "z09.gif",R.string.Desc_z09,
                "Dia3Ejer_4_5");
        wordsList.add(word4);

        Word word5=new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_5,  "z10.gif",R.string.Desc_z10,
                "Dia3Ejer_4_6");
        wordsList.add(word5);

        Word word6=new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_5,  "z12.gif",R.string.Desc_z12,
                "Dia3Ejer_4_7");
        wordsList.add(word6);

        Word word7=new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_5,  "z13.gif",R.string.Desc_z13,
                "Dia3Ejer_4_8");
        wordsList.add(word7);

        Word word8=new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_5,  "z14.gif",R.string.Desc_z14,
                "Dia3Ejer_4_9");
        wordsList.add(word8);

        Word word9=new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_5,  "z16.gif",R.string.Desc_z16,
                "Dia3Ejer_4_10");
        wordsList.add(word9);

        Word word10=new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_5,  "z20.gif",R.string.Desc_z20,
                "Dia3Ejer_4_11");
        wordsList.add(word10);

        Word word11=new Word("Dimhm8K_8T0", R.string.z24, R.string.musculo_5,  "z24.gif",R.string.Desc_z24,
                "Dia3Ejer_4_12");
        wordsList.add(word11);

        Word word12=new Word("5aByLdI89G0", R.string.z25, R.string.musculo_5,  "z25.gif",R.string.Desc_z25,
                "Dia3Ejer_4_13");
        wordsList.add(word12);

        Word word13=new Word("G0eYxz1su6s", R.string.z26, R.string.musculo_5,  "z26.gif",R.string.Desc_z26,
                "Dia3Ejer_4_14");
        wordsList.add(word13);

        Word word14=new Word("kR7dpUDUtXc", R.string.z27, R.string.musculo_5,  "z27.gif",R.string.Desc_z27,
                "Dia3Ejer_4_15");
        wordsList.add(word14);

        Word word15=new Word("YQVcMTwQ0Jw", R.string.z29, R.string.musculo_5,  "z29.gif",R.string.Desc_z29,
                "Dia3Ejer_4_16");
        wordsList.add(word15);

        Word word16=new Word("uFcrpTqOOzQ", R.string.z30, R.string.musculo_5,  "z30.gif",R.string.Desc_z30,
                "Dia3Ejer_4_17");
        wordsList.add(word16);

        Word word17=new Word("DXePV3AtvkU", R.string.z31, R.string.musculo_5,  "z31.gif",R.string.Desc_z31,
                "Dia3Ejer_4_18");
        wordsList.add(word17);

        Word word18=new Word("BOc-AiqYbpA", R.string.z35, R.string.musculo_5,  "z35.gif",R.string.Desc_z35,
                "Dia3Ejer_4_19");
        wordsList.add(word18);

        Word word19=new Word("eeswH9_hBGk", R.string.z36, R.string.musculo_5,  "z36.gif",R.string.Desc_z36,
                "Dia3Ejer_4_20");
        wordsList.add(word19);

        Word word20=new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_5,  "z39.gif",R.string.Desc_z39,
                "Dia3Ejer_4_21");
        wordsList.add(word20);

        Word word21=new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_5,  "z45.gif",R.string.Desc_z45,
                "Dia3Ejer_4_22");
        wordsList.add(word21);

        Word word22=new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_5,  "z46.gif",R.string.Desc_z46,
                "Dia3Ejer_4_23");
        wordsList.add(word22);

        Word word23=new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_5,  "z47.gif",R.string.Desc_z47,
                "Dia3Ejer_4_24");
        wordsList.add(word23);

        Word word24=new Word("OSR8Vqetjc8", R.string.z58, R.string.musculo_5,  "z58.gif",R.string.Desc_z58,
                "Dia3Ejer_4_25");
        wordsList.add(word24);

        Word word25=new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_5,  "z66.gif",R.string.Desc_z66,
                "Dia3Ejer_4_26");
        wordsList.add(word25);

        Word word26=new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_5,  "z67.gif",R.string.Desc_z67,
                "Dia3Ejer_4_27");
        wordsList.add(word26);

        Word word27=new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_5,  "z68.gif",R.string.Desc_z68,
                "Dia3Ejer_4_28");
        wordsList.add(word27);

        Word word28=new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_5,  "z69.gif",R.string.Desc_z69,
                "Dia3Ejer_4_29");
        wordsList.add(word28);

        Word word29=new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_5,  "z78.gif",R.string.Desc_z78,
                "Dia3Ejer_4_30");
        wordsList.add(word29);

        Word word30=new Word("RGWa4Ae7KJc", R.string.z81, R.string.musculo_5,  "z81.gif",R.string.Desc_z81,
                "Dia3Ejer_4_31");
        wordsList.add(word30);

        Word word31=new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_5,  "z82.gif",R.string.Desc_z82,
                "Dia3Ejer_4_32");
        wordsList.add(word31);

    }

    private void setUpBottomBanner() {
        // Registering DEVICE_ID as a test device makes requests from that one device receive test
        // ads; other devices get normal requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events have no effect on the fragment.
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
        // The guard covers calls made before onCreateView has assigned the banner. A banner hidden
        // for subscribers is still paused and resumed, since it exists in the layout either way.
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
        // destroy() releases the banner when its view is torn down; a new view makes its own.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
