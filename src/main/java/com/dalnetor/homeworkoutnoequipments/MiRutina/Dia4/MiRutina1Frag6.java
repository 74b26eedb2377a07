/*
 * Shows a fixed list of 12 exercise entries in a single-column RecyclerView and, when a row is
 * tapped, saves that entry's fields to the "spWords" preferences and opens WordActivity.
 * onCreateView checks three subscription flags in "MyPref" to either hide the bottom banner or
 * load an ad, then attaches the adapter and fills wordsList. Taps come back through
 * RecyclerAdapter1.ClickListener into itemClicked, which needs the list and preferences set up by
 * onCreateView. The banner follows the fragment's pause, resume and view destruction.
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

public class MiRutina1Frag6 extends Fragment
        implements RecyclerAdapter1.ClickListener {

    private SharedPreferences.Editor mEditor;
    /**
     * Host activity preferences named "spWords", set in onCreateView. Every tap overwrites the
     * same six keys here.
     */
    private SharedPreferences mSharedPreferences;
    //Context y lista de objetos Word
    private Context mContext;
    /**
     * Shared with the adapter by reference, so adapter positions index this list directly.
     */
    private List<Word> wordsList;

    //Declaración de variables para los distintos adapters que mostraremos en los RecyclerViews
    RecyclerAdapter1 mRecyclerAdapter;
    //RecyclerView
    private RecyclerView mRecyclerView;
    /**
     * The empty public constructor lets Android recreate this fragment by itself, so no arguments
     * can be passed here.
     */
    public MiRutina1Frag6() {
    }

    private AdView mBottomBanner;

    //device id for test ad request
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    //Preferences file for checking monthly oe yearly subscription
    public static final String PREF_FILE = "MyPref";

    //Checking monthly, biyearly and yearly subscription
    private SharedPreferences getPreferenceObject() {
        // Depends on getContext(), so it only works while the fragment is attached.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences.Editor editor = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        return editor;
    }

    //Getting item value from shared preferences
    public boolean getSubscribeItemValueFromPref(String key) {
        // A missing key defaults to false, meaning "not subscribed".
        return getPreferenceObject().getBoolean(key, false);
    }

    //Save item value to shared preferences
    public void saveSubscribeItemValueToPref(String key, boolean purchased) {
        getPreferenceEditObject().putBoolean(key, purchased).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //La variable rootView nos indica la ruta de nuestra activity main en el cual colocaremos los RecyclerView
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // A true value for any one of the three subscription keys hides the banner and skips the
        // ad request. Only all three being false leads to setUpBottomBanner.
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
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filling the list after setAdapter works without a notify call because the RecyclerView
        // has not laid out yet; rows are read once the returned view is laid out.
        prepareWordsList();



        return rootView;
    }
    /**
     * The position from the adapter is used as-is with wordsList.get, so position 11 is the last
     * of the 12 entries.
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

        // Writes the tapped entry's six fields under fixed keys, replacing whatever an earlier tap
        // stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word_id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif",gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);
        // The synchronous commit ensures the values are stored before the activity starts.
        mEditor.commit();

        //abrir actividad
        Intent intent = new Intent(getContext(), WordActivity.class);
        // WordActivity receives nothing through the Intent itself; the selection is passed only
        // through "spWords".
        startActivity(intent);
    }

    /**
     * Builds 12 entries, all using R.string.musculo_7, whose last argument runs from
     * "Dia4Ejer_6_1" to "Dia4Ejer_6_12" in list order. The row at position p therefore carries
     * suffix p + 1.
     */
    private void prepareWordsList() {

        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_7, "z02.gif",R.string.Desc_z02,"Dia4Ejer_6_1");
        wordsList.add(word);
        word = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_7, "z03.gif",R.string.Desc_z03,"Dia4Ejer_6_2");
        wordsList.add(word);
        word = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_7, "z08.gif",R.string.Desc_z08,"Dia4Ejer_6_3");
        wordsList.add(word);
        // This entry and several later ones reuse the first string, resource ids and gif of z15,
        // z22, z34, z93, z101 and z105 from other day-4 lists. Only the R.string.musculo_7 id and
        // the "Dia4Ejer_6_N" argument set them apart.
        word = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_7, "z15.gif",R.string.Desc_z15,"Dia4Ejer_6_4");
        wordsList.add(word);
        word = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_7, "z22.gif",R.string.Desc_z22,"Dia4Ejer_6_5");
        wordsList.add(word);
        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_7, "z34.gif",R.string.Desc_z34,"Dia4Ejer_6_6");
        wordsList.add(word);
        word = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_7, "z88.gif",R.string.Desc_z88,"Dia4Ejer_6_7");
        wordsList.add(word);
        word = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_7, "z89.gif",R.string.Desc_z89,"Dia4Ejer_6_8");
        wordsList.add(word);
        word = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_7, "z91.gif",R.string.Desc_z91,"Dia4Ejer_6_9");
        wordsList.add(word);
        word = new Word("Q2eWSg5oHZw", R.string.z93, R.string.musculo_7, "z93.gif",R.string.Desc_z93,"Dia4Ejer_6_10");
        wordsList.add(word);
        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_7, "z101.gif",R.string.Desc_z101,"Dia4Ejer_6_11");
        wordsList.add(word);
        word = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_7, "z105.gif",R.string.Desc_z105,"Dia4Ejer_6_12");
        wordsList.add(word);
    }

    /**
     * Runs only for users without a subscription. It loads with addTestDevice(DEVICE_ID) and then
     * attaches a listener whose two callbacks do nothing.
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

    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            // Resumes the banner with the fragment. The AdView is not null even when it was hidden
            // for subscribers.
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
            // Releases the AdView with the view; onCreateView finds and assigns a fresh one if the
            // view is created again.
            mBottomBanner.destroy();
        }
    }
}
