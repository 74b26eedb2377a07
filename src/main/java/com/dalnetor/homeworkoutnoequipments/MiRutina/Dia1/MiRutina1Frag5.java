/*
 * Shows a single-column scrolling list of 42 exercise entries, with a bottom ad banner that is
 * hidden when a stored subscription flag is true. onCreateView inflates the layout and reads the
 * monthly flag from the app-wide MyPref preferences. It then either hides the banner or requests
 * an ad, attaches a RecyclerAdapter1 to wordsList and fills that list through prepareWordsList. A
 * tap arrives in itemClicked, which copies the tapped entry's fields into the spWords preferences
 * and only then opens WordActivity, so the selection reaches the next screen through that file
 * rather than the Intent. The banner's pause, resume and destroy calls follow the fragment
 * lifecycle.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1.Adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on its own adapter as the click listener, so taps on list rows come back to
 * itemClicked with the row's index.
 */
public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {

    private Context mContext;
    /**
     * Names the preferences file holding the subscription flags. It is opened through the
     * application context, so every component that uses this name reads the same values.
     */
    public static final String PREF_FILE = "MyPref";

    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice each time a banner ad request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Reassigned on every tap; each batch of edits is committed before the next activity starts.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Opened on the spWords file in onCreateView, which must have run before itemClicked can use
     * it; taps can only come from the view that method creates.
     */
    private SharedPreferences mSharedPreferences;

    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Backs the adapter and is the table itemClicked indexes into. It is created fresh in every
     * onCreateView, so entries never pile up when the view is recreated.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;

    /**
     * getContext() is null while the fragment is detached, so this
     * must only run while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Looks up the same MyPref file again and returns a new editor; nothing is written until the
     * caller commits or applies it.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return pref.edit();
    }

    /**
     * Returns false when the key was never stored, so a user with no saved flag is treated as not
     * subscribed and gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {

        SharedPreferences pref = getPreferenceObject();

        return pref.getBoolean(key, false);
    }

    /**
     * commit writes synchronously, so the flag is stored by the time this returns, at the cost of
     * blocking the calling thread for the write.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {

        SharedPreferences.Editor editor = getPreferenceEditObject();

        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Needs the fragment attached, since both preference lookups here go through getContext() and
     * getActivity().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //INSERTAR LAYOUT EN FRAGMENT
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Looked up before the subscription check because both branches act on this view.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // When the monthly flag is true, the banner is set to GONE, so it takes no layout space
        // and no ad request is made. When the flag is false or absent, the else branch loads an ad
        // instead.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)){

            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){

                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)){

                    mBottomBanner.setVisibility(View.GONE);
                }
            }

        } else {

            setUpBottomBanner();
        }



        // Getting reference to SharedPreferences from spWords.xml file
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //INSERTAR RECYCLERVIEW
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // Given the same wordsList object that itemClicked later indexes with the tapped position.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Declares that the RecyclerView's own size does not depend on the adapter's contents, so
        // it can skip re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //CANTIDAD DE COLUMNAS EN EL RECYCLERVIEW
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Attached after the single-column layout manager; prepareWordsList runs right after this,
        // so the adapter is attached while the list is still empty.
        mRecyclerView.setAdapter(mRecyclerAdapter);

        //LLAMAR A FUNCION PARA INSERTAR INFO
        prepareWordsList();


        return view;

    }

    /**
     * position is an index into wordsList; for example, a tap on the first row reads the entry
     * labelled Dia1Ejer_5_1. Its six values are written to spWords under fixed keys before
     * WordActivity is launched.
     */
    @Override
    public void itemClicked(View view, int position) {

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
        // commit rather than apply, so the write has finished before startActivity below runs.
        mEditor.commit();

        // No extras are attached; the chosen entry travels only through the spWords values just
        // written.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Appends 42 entries in display order, labelled Dia1Ejer_5_1 through Dia1Ejer_5_42. Each is
     * built from a string, three string resource ids, a gif file name and its label, and all of
     * them share R.string.musculo_6. Because it appends rather than replaces, it relies on
     * onCreateView creating a new list before each call.
     */
    private void prepareWordsList() {


        Word word = new Word("qcRAk5ydfu0", R.string.z01, R.string.musculo_6, "z01.gif",R.string.Desc_z01,"Dia1Ejer_5_1");
        wordsList.add(word);

        word = new Word("HPfyY8XATxo", R.string.z07, R.string.musculo_6, "z07.gif",R.string.Desc_z07,"Dia1Ejer_5_2");
        wordsList.add(word);

        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_6, "z15.gif",R.string.Desc_z15,"Dia1Ejer_5_3");
        wordsList.add(word);

        word = new Word("huQF5U68EGE", R.string.z19, R.string.musculo_6, "z19.gif",R.string.Desc_z19,"Dia1Ejer_5_4");
        wordsList.add(word);

        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_6, "z22.gif",R.string.Desc_z22,"Dia1Ejer_5_5");
        wordsList.add(word);

        word = new Word("PCZJbQdYpsI", R.string.z32, R.string.musculo_6, "z32.gif",R.string.Desc_z32,"Dia1Ejer_5_6");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_6, "z34.gif",R.string.Desc_z34,"Dia1Ejer_5_7");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z41, R.string.musculo_6, "z41.gif",R.string.Desc_z41,"Dia1Ejer_5_8");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z42, R.string.musculo_6, "z42.gif",R.string.Desc_z42,"Dia1Ejer_5_9");
        wordsList.add(word);

        word = new Word("4h8Kr1iYGqs", R.string.z43, R.string.musculo_6, "z43.gif",R.string.Desc_z43,"Dia1Ejer_5_10");
        wordsList.add(word);

        word = new Word("47MsLuknI1w", R.string.z44, R.string.musculo_6, "z44.gif",R.string.Desc_z44,"Dia1Ejer_5_11");
        wordsList.add(word);

        word = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_6, "z48.gif",R.string.Desc_z48,"Dia1Ejer_5_12");
        wordsList.add(word);

        word = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_6, "z49.gif",R.string.Desc_z49,"Dia1Ejer_5_13");
        wordsList.add(word);

        word = new Word("E0H8ps7zvb8", R.string.z52, R.string.musculo_6, "z52.gif",R.string.Desc_z52,"Dia1Ejer_5_14");
        wordsList.add(word);

        word = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_6, "z53.gif",R.string.Desc_z53,"Dia1Ejer_5_15");
        wordsList.add(word);

        word = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_6, "z54.gif",R.string.Desc_z54,"Dia1Ejer_5_16");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_6, "z56.gif",R.string.Desc_z56,"Dia1Ejer_5_17");
        wordsList.add(word);

        word = new Word("MqFVcLfKbnI", R.string.z57, R.string.musculo_6, "z57.gif",R.string.Desc_z57,"Dia1Ejer_5_18");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_6, "z59.gif",R.string.Desc_z59,"Dia1Ejer_5_19");
        wordsList.add(word);

        word = new Word("dfI5p6mjDFo", R.string.z60, R.string.musculo_6, "z60.gif",R.string.Desc_z60,"Dia1Ejer_5_20");
        wordsList.add(word);

        word = new Word("KM56YRZ-RJ8", R.string.z61, R.string.musculo_6, "z61.gif",R.string.Desc_z61,"Dia1Ejer_5_21");
        wordsList.add(word);

        word = new Word("W-whbDygCLM", R.string.z63, R.string.musculo_6, "z63.gif",R.string.Desc_z63,"Dia1Ejer_5_22");
        wordsList.add(word);

        word = new Word("kJTcAzsC1Go", R.string.z64, R.string.musculo_6, "z64.gif",R.string.Desc_z64,"Dia1Ejer_5_23");
        wordsList.add(word);

        word = new Word("CfPpScpPQVc", R.string.z73, R.string.musculo_6, "z73.gif",R.string.Desc_z73,"Dia1Ejer_5_24");
        wordsList.add(word);

        word = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_6, "z75.gif",R.string.Desc_z75,"Dia1Ejer_5_25");
        wordsList.add(word);

        word = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_6, "z79.gif",R.string.Desc_z79,"Dia1Ejer_5_26");
        wordsList.add(word);

        word = new Word("gRpViqO-H6M", R.string.z83, R.string.musculo_6, "z83.gif",R.string.Desc_z83,"Dia1Ejer_5_27");
        wordsList.add(word);

        word = new Word("-yK3pmNJ6eI", R.string.z92, R.string.musculo_6, "z92.gif",R.string.Desc_z92,"Dia1Ejer_5_28");
        wordsList.add(word);

        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_6, "z93.gif",R.string.Desc_z93,"Dia1Ejer_5_29");
        wordsList.add(word);

        word = new Word("CtCXpxIJpZs", R.string.z94, R.string.musculo_6, "z94.gif",R.string.Desc_z94,"Dia1Ejer_5_30");
        wordsList.add(word);

        word = new Word("GvXwMoOGGiE", R.string.z95, R.string.musculo_6, "z95.gif",R.string.Desc_z95,"Dia1Ejer_5_31");
        wordsList.add(word);

        word = new Word("R99ADR9aIxI", R.string.z96, R.string.musculo_6, "z96.gif",R.string.Desc_z96,"Dia1Ejer_5_32");
        wordsList.add(word);

        word = new Word("gcFTKTqT-1Y", R.string.z97, R.string.musculo_6, "z97.gif",R.string.Desc_z97,"Dia1Ejer_5_33");
        wordsList.add(word);

        word = new Word("sMMFQFeQhh8", R.string.z98, R.string.musculo_6, "z98.gif",R.string.Desc_z98,"Dia1Ejer_5_34");
        wordsList.add(word);

        word = new Word("eEH107-AsGI", R.string.z99, R.string.musculo_6, "z99.gif",R.string.Desc_z99,"Dia1Ejer_5_35");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_6, "z100.gif",R.string.Desc_z100,"Dia1Ejer_5_36");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_6, "z101.gif",R.string.Desc_z101,"Dia1Ejer_5_37");
        wordsList.add(word);

        word = new Word("qWGC6RQJqGk", R.string.z102, R.string.musculo_6, "z102.gif",R.string.Desc_z102,"Dia1Ejer_5_38");
        wordsList.add(word);

        word = new Word("DILcloQLjns", R.string.z103, R.string.musculo_6, "z103.gif",R.string.Desc_z103,"Dia1Ejer_5_39");
        wordsList.add(word);

        word = new Word("ee5gWZl_jPw", R.string.z104, R.string.musculo_6, "z104.gif",R.string.Desc_z104,"Dia1Ejer_5_40");
        wordsList.add(word);

        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_6, "z105.gif",R.string.Desc_z105,"Dia1Ejer_5_41");
        wordsList.add(word);

        word = new Word("iZVyrm-bR1Y", R.string.z106, R.string.musculo_6, "z106.gif",R.string.Desc_z106,"Dia1Ejer_5_42");
        wordsList.add(word);




    }
    /**
     * Builds a request with DEVICE_ID registered as a test device and starts loading it into the
     * banner. Both listener callbacks have empty bodies, so load and close events trigger no
     * action.
     */
    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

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


    /**
     * The null check covers the time before onCreateView has assigned the banner. Resume is
     * forwarded even when the banner was hidden for a subscriber.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner's ad work while the fragment is out of the foreground; the null check has
     * the same reason as in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the banner along with the view that holds it. The field is not cleared, so it
     * refers to the destroyed banner until the next onCreateView assigns a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
