/*
 * Shows a fixed list of 42 exercise entries in a single-column RecyclerView. When a row is tapped,
 * it stores that entry's fields in the "spWords" preferences and opens WordActivity. onCreateView
 * wires everything together: it reads three subscription flags from "MyPref" to decide whether to
 * hide the bottom banner or load an ad, then builds the adapter over wordsList and fills that
 * list. The adapter reports taps back through RecyclerAdapter1.ClickListener. The click handler
 * depends on onCreateView having already set wordsList and mSharedPreferences. The banner is
 * paused, resumed and destroyed along with the fragment lifecycle.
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

public class MiRutina1Frag5 extends Fragment
        implements RecyclerAdapter1.ClickListener {

    /**
     * Reassigned from mSharedPreferences on every click and used for one batch of writes, so it
     * holds no state between clicks.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * The host activity's "spWords" preferences, assigned in onCreateView and written in
     * itemClicked.
     */
    private SharedPreferences mSharedPreferences;
    //Context y lista de objetos Word
    private Context mContext;
    /**
     * The same list object is handed to the adapter, so a position the adapter reports is used
     * directly as an index into this list.
     */
    private List<Word> wordsList;

    //Declaración de variables para los distintos adapters que mostraremos en los RecyclerViews
    RecyclerAdapter1 mRecyclerAdapter;
    //RecyclerView
    private RecyclerView mRecyclerView;
    /**
     * Android recreates fragments through a public no-argument constructor, so all setup has to
     * happen in the lifecycle methods, not in constructor arguments.
     */
    public MiRutina1Frag5() {
    }

    /**
     * Null until onCreateView runs, which is why the lifecycle callbacks check it before use.
     */
    private AdView mBottomBanner;

    //device id for test ad request
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    //Preferences file for checking monthly oe yearly subscription
    public static final String PREF_FILE = "MyPref";

    //Checking monthly, biyearly and yearly subscription
    private SharedPreferences getPreferenceObject() {
        // Goes through getContext(), which is null while the fragment is detached, so this may
        // only be called while the fragment is attached.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Each call opens a new editor, so a put and its commit must be made on the same returned
        // object.
        SharedPreferences.Editor editor = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        return editor;
    }

    //Getting item value from shared preferences
    public boolean getSubscribeItemValueFromPref(String key) {
        // A key that was never stored reads as false, so a fresh install counts as not subscribed
        // and shows ads.
        return getPreferenceObject().getBoolean(key, false);
    }

    //Save item value to shared preferences
    public void saveSubscribeItemValueToPref(String key, boolean purchased) {
        // commit writes synchronously and returns only after the value has been stored.
        getPreferenceEditObject().putBoolean(key, purchased).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //La variable rootView nos indica la ruta de nuestra activity main en el cual colocaremos los RecyclerView
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If any one of the monthly, biyearly or yearly flags is true, the banner is set GONE and
        // no ad request is made. An ad loads only when all three are false. For example, monthly
        // false, biyearly true and yearly false hides the banner.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        //Initializing banner ad
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            //Hiding ad
            mBottomBanner.setVisibility(View.GONE);
        }

        else {
            setUpBottomBanner();
        }

        // create needed SharedPreferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // list to received the informations

        wordsList = new ArrayList<Word>();

        mRecyclerView = rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // this is the recycle view
        mRecyclerView.setHasFixedSize(true);
        // Registers this fragment as the click target, so taps arrive in itemClicked with the
        // row's adapter position.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one entry per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter and no change notification is sent. The rows
        // therefore depend on the RecyclerView's first layout, which happens after this method has
        // returned the view.
        prepareWordsList();



        return rootView;
    }
    /**
     * position indexes wordsList directly, so position 0 is the first entry built in
     * prepareWordsList.
     */
    @Override

    public void itemClicked(View view, int position) {

        Word word = wordsList.get(position);
        int word_id = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // All six values go to fixed keys, so each tap overwrites the previous one and "spWords"
        // only ever holds the most recently tapped entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word_id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif",gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        // commit completes the write before startActivity runs, so the values are already stored
        // when WordActivity is launched.
        mEditor.commit();

        //abrir actividad
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The Intent carries no extras; the selection is passed only through the preferences
        // written above.
        startActivity(intent);
    }

    /**
     * Builds 42 entries in display order, all using R.string.musculo_6. The last argument is
     * "Dia4Ejer_5_N", with N running from 1 to 42, so the row at adapter position p carries N = p
     * + 1 (position 0 gives "Dia4Ejer_5_1").
     */
    private void prepareWordsList() {

        Word word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6, "z01.gif",R.string.Desc_z01,"Dia4Ejer_5_1");
        wordsList.add(word);
        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6, "z07.gif",R.string.Desc_z07,"Dia4Ejer_5_2");
        wordsList.add(word);
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6, "z15.gif",R.string.Desc_z15,"Dia4Ejer_5_3");
        wordsList.add(word);
        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6, "z19.gif",R.string.Desc_z19,"Dia4Ejer_5_4");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6, "z22.gif",R.string.Desc_z22,"Dia4Ejer_5_5");
        wordsList.add(word);
        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6, "z32.gif",R.string.Desc_z32,"Dia4Ejer_5_6");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6, "z34.gif",R.string.Desc_z34,"Dia4Ejer_5_7");
        wordsList.add(word);
        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6, "z41.gif",R.string.Desc_z41,"Dia4Ejer_5_8");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6, "z42.gif",R.string.Desc_z42,"Dia4Ejer_5_9");
        wordsList.add(word);
        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6, "z43.gif",R.string.Desc_z43,"Dia4Ejer_5_10");
        wordsList.add(word);
        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6, "z44.gif",R.string.Desc_z44,"Dia4Ejer_5_11");
        wordsList.add(word);
        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6, "z48.gif",R.string.Desc_z48,"Dia4Ejer_5_12");
        wordsList.add(word);
        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6, "z49.gif",R.string.Desc_z49,"Dia4Ejer_5_13");
        wordsList.add(word);
        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6, "z52.gif",R.string.Desc_z52,"Dia4Ejer_5_14");
        wordsList.add(word);
        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6, "z53.gif",R.string.Desc_z53,"Dia4Ejer_5_15");
        wordsList.add(word);
        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6, "z54.gif",R.string.Desc_z54,"Dia4Ejer_5_16");
        wordsList.add(word);
        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6, "z56.gif",R.string.Desc_z56,"Dia4Ejer_5_17");
        wordsList.add(word);
        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6, "z57.gif",R.string.Desc_z57,"Dia4Ejer_5_18");
        wordsList.add(word);
        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6, "z59.gif",R.string.Desc_z59,"Dia4Ejer_5_19");
        wordsList.add(word);
        // This twentieth entry repeats the first string of the eighth, and the next entry repeats
        // the ninth's. Their resource ids, gif names and last arguments differ, so they are still
        // separate rows.
        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6, "z60.gif",R.string.Desc_z60,"Dia4Ejer_5_20");
        wordsList.add(word);
        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6, "z61.gif",R.string.Desc_z61,"Dia4Ejer_5_21");
        wordsList.add(word);
        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6, "z63.gif",R.string.Desc_z63,"Dia4Ejer_5_22");
        wordsList.add(word);
        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6, "z64.gif",R.string.Desc_z64,"Dia4Ejer_5_23");
        wordsList.add(word);
        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6, "z73.gif",R.string.Desc_z73,"Dia4Ejer_5_24");
        wordsList.add(word);
        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6, "z75.gif",R.string.Desc_z75,"Dia4Ejer_5_25");
        wordsList.add(word);
        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6, "z79.gif",R.string.Desc_z79,"Dia4Ejer_5_26");
        wordsList.add(word);
        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6, "z83.gif",R.string.Desc_z83,"Dia4Ejer_5_27");
        wordsList.add(word);
        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6, "z92.gif",R.string.Desc_z92,"Dia4Ejer_5_28");
        wordsList.add(word);
        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6, "z93.gif",R.string.Desc_z93,"Dia4Ejer_5_29");
        wordsList.add(word);
        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6, "z94.gif",R.string.Desc_z94,"Dia4Ejer_5_30");
        wordsList.add(word);
        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6, "z95.gif",R.string.Desc_z95,"Dia4Ejer_5_31");
        wordsList.add(word);
        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6, "z96.gif",R.string.Desc_z96,"Dia4Ejer_5_32");
        wordsList.add(word);
        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6, "z97.gif",R.string.Desc_z97,"Dia4Ejer_5_33");
        wordsList.add(word);
        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6, "z98.gif",R.string.Desc_z98,"Dia4Ejer_5_34");
        wordsList.add(word);
        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6, "z99.gif",R.string.Desc_z99,"Dia4Ejer_5_35");
        wordsList.add(word);
        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6, "z100.gif",R.string.Desc_z100,"Dia4Ejer_5_36");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6, "z101.gif",R.string.Desc_z101,"Dia4Ejer_5_37");
        wordsList.add(word);
        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6, "z102.gif",R.string.Desc_z102,"Dia4Ejer_5_38");
        wordsList.add(word);
        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6, "z103.gif",R.string.Desc_z103,"Dia4Ejer_5_39");
        wordsList.add(word);
        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6, "z104.gif",R.string.Desc_z104,"Dia4Ejer_5_40");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6, "z105.gif",R.string.Desc_z105,"Dia4Ejer_5_41");
        wordsList.add(word);
        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6, "z106.gif",R.string.Desc_z106,"Dia4Ejer_5_42");
        wordsList.add(word);
    }

    /**
     * Called only when no subscription flag is set. The request is built with
     * addTestDevice(DEVICE_ID), and loading starts before the listener is attached. Both listener
     * callbacks are empty, so neither a finished load nor a closed ad changes the screen.
     */
    private void setUpBottomBanner() {
        //Create ad request
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        //Load ad
        mBottomBanner.loadAd(request);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                //Leave it empty.
            }

        });
    }

    /**
     * When subscribed, the banner is GONE but not null, so it is still resumed here even though no
     * ad was requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner whenever the fragment pauses, under the same null check that skips it
        // before onCreateView has assigned it.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the AdView when the view hierarchy is torn down. The field still refers to it
        // afterwards, and a new view created later gets a new banner from onCreateView.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
