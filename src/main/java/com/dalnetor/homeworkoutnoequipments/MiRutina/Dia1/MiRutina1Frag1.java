/*
 * Fragment that shows a one-column list of 21 exercises built in prepareWordsList. A bottom banner
 * ad is loaded only when the monthly subscription flag in "MyPref" is false. Tapping an exercise
 * copies its fields into the "spWords" preferences under fixed keys and then starts WordActivity.
 * The banner follows the fragment's lifecycle: it resumes in onResume, pauses in onPause and is
 * destroyed in onDestroyView.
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

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {

    RecyclerAdapter1 mRecyclerAdapter;
    private List<Word>wordsList;

    private RecyclerView mRecyclerView; // reference of RecyclerView
    private SharedPreferences mSharedPreferences; // to pass the word information to the WordActivity
    private SharedPreferences.Editor mEditor; // to pass the word information to the WordActivity

    /**
     * Registered as a test device in the banner request built by setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    private Context mContext;


    private AdView mBottomBanner; // reference for bottom banner


    /**
     * This is the same file name as AdaptadorMiRutina.PREF_FILE, so both read the same
     * subscription flags.
     */
    public static final String PREF_FILE = "MyPref"; // name of preference



    /**
     * getContext() returns a context only while the fragment is attached; it is attached when
     * onCreateView calls this.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String productID)
    {
        SharedPreferences pref = getPreferenceObject();
        // A product ID that was never stored returns false, so a missing flag counts as not
        // subscribed.
        return pref.getBoolean(productID,false);
    }

    public void saveSubscribeItemValueToPref(String skuId, boolean isBought)
    {
        SharedPreferences.Editor editor= getPreferenceEditObject();
        // commit writes synchronously before this method returns.
        editor.putBoolean(skuId,isBought).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);


        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // The banner depends on the monthly flag alone. When it is true, the banner is set to GONE
        // and no ad is requested. When it is false, including when it was never stored, the banner
        // is loaded.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)==true){
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)==true){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)==true){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();
        }


        // These preferences are in a file separate from "MyPref" and hold only the values of the
        // last tapped exercise.
        mSharedPreferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE); // getSharedPreferences(); --not working in fragment, getActivity() used

        // The list starts empty and is handed to the adapter. It is filled by prepareWordsList at
        // the end of onCreateView.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registering this fragment routes list taps to itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        //in fragment we don't override onCreate, so we can create words list there here itself
        // by writing "prepareWordsList" below
        prepareWordsList();
        return view;

    }

    @Override
    public void itemClicked(View view, int position) {

        // The position must index wordsList, from 0 to 20 once the list is filled; any other value
        // makes get throw IndexOutOfBoundsException.
        Word mWord = wordsList.get(position); // instance of word class
        int wordId = mWord.getWord();
        int partOfSpeech = mWord.getPartOfSpeech();
        String gif = mWord.getGif();
        int texto = mWord.getTexto();
        String editText = mWord.getEditText();
        String video = mWord.getVideo();

        // All six keys are overwritten on each tap, so the file always describes only the most
        // recently tapped exercise.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word",wordId); // "word" is the key under which the value is stored
        mEditor.putInt("pos",partOfSpeech);
        mEditor.putString("gif",gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video",video);

        // commit is synchronous, so the values are stored before startActivity below runs.
        mEditor.commit(); // mandatory to commit after adding the items

        startActivity(new Intent(getContext(), WordActivity.class)); // name of the activity is WordActivity

    }

    /**
     * Adds 21 entries in a fixed order, which becomes the row order and the positions passed to
     * itemClicked. Every entry uses R.string.musculo_1. Each gif file name matches its z-numbered
     * resource, for example "z11.gif" with R.string.z11. The last argument runs from
     * "Dia1Ejer_1_1" to "Dia1Ejer_1_21".
     */
    private void prepareWordsList(){

        Word ejercicio;

        ejercicio = new Word("FgA3zq0ygXE",R.string.z11,R.string.musculo_1,"z11.gif",R.string.Desc_z11,"Dia1Ejer_1_1");
        wordsList.add(ejercicio);

        ejercicio = new Word("SzlE8B9SV6U",R.string.z15,R.string.musculo_1,"z15.gif",R.string.Desc_z15,"Dia1Ejer_1_2");
        wordsList.add(ejercicio);

        ejercicio = new Word("mDIeogZ8SYQ",R.string.z17,R.string.musculo_1,"z17.gif",R.string.Desc_z17,"Dia1Ejer_1_3");
        wordsList.add(ejercicio);

        ejercicio = new Word("2lynchmmi9k",R.string.z18,R.string.musculo_1,"z18.gif",R.string.Desc_z18,"Dia1Ejer_1_4");
        wordsList.add(ejercicio);

        ejercicio = new Word("MXCiTkb6AOU",R.string.z21,R.string.musculo_1,"z21.gif",R.string.Desc_z21,"Dia1Ejer_1_5");
        wordsList.add(ejercicio);

        ejercicio = new Word("hovRGLJPQtU",R.string.z23,R.string.musculo_1,"z23.gif",R.string.Desc_z23,"Dia1Ejer_1_6");
        wordsList.add(ejercicio);

        ejercicio = new Word("3HQdnyGzHEU",R.string.z34,R.string.musculo_1,"z34.gif",R.string.Desc_z34,"Dia1Ejer_1_7");
        wordsList.add(ejercicio);

        ejercicio = new Word("rOmAC7jScvU",R.string.z37,R.string.musculo_1,"z37.gif",R.string.Desc_z37,"Dia1Ejer_1_8");
        wordsList.add(ejercicio);

        ejercicio = new Word("Mg-fZKe2OuA",R.string.z40,R.string.musculo_1,"z40.gif",R.string.Desc_z40,"Dia1Ejer_1_9");
        wordsList.add(ejercicio);

        ejercicio = new Word("ZCYXlIwMCVw",R.string.z50,R.string.musculo_1,"z50.gif",R.string.Desc_z50,"Dia1Ejer_1_10");
        wordsList.add(ejercicio);

        ejercicio = new Word("yadSyxuu0DA",R.string.z55,R.string.musculo_1,"z55.gif",R.string.Desc_z55,"Dia1Ejer_1_11");
        wordsList.add(ejercicio);

        ejercicio = new Word("PefclAK8zFk",R.string.z56,R.string.musculo_1,"z56.gif",R.string.Desc_z56,"Dia1Ejer_1_12");
        wordsList.add(ejercicio);

        ejercicio = new Word("diViHOkOZyg",R.string.z59,R.string.musculo_1,"z59.gif",R.string.Desc_z59,"Dia1Ejer_1_13");
        wordsList.add(ejercicio);

        ejercicio = new Word("sFNgGBd9M7w",R.string.z75,R.string.musculo_1,"z75.gif",R.string.Desc_z75,"Dia1Ejer_1_14");
        wordsList.add(ejercicio);

        ejercicio = new Word("ua4CCDebjy0",R.string.z80,R.string.musculo_1,"z80.gif",R.string.Desc_z80,"Dia1Ejer_1_15");
        wordsList.add(ejercicio);

        ejercicio = new Word("RGWa4Ae7KJc",R.string.z81,R.string.musculo_1,"z81.gif",R.string.Desc_z81,"Dia1Ejer_1_16");
        wordsList.add(ejercicio);

        ejercicio = new Word("C3TrNDt-qIY",R.string.z87,R.string.musculo_1,"z87.gif",R.string.Desc_z87,"Dia1Ejer_1_17");
        wordsList.add(ejercicio);

        ejercicio = new Word("rOk4p4_Rjdc",R.string.z88,R.string.musculo_1,"z88.gif",R.string.Desc_z88,"Dia1Ejer_1_18");
        wordsList.add(ejercicio);

        ejercicio = new Word("io7QFa_4zgk",R.string.z89,R.string.musculo_1,"z89.gif",R.string.Desc_z89,"Dia1Ejer_1_19");
        wordsList.add(ejercicio);

        ejercicio = new Word("z53Hkzkpvic",R.string.z91,R.string.musculo_1,"z91.gif",R.string.Desc_z91,"Dia1Ejer_1_20");
        wordsList.add(ejercicio);

        ejercicio = new Word("Yas0kF33MVE",R.string.z105,R.string.musculo_1,"z105.gif",R.string.Desc_z105,"Dia1Ejer_1_21");
        wordsList.add(ejercicio);

    }

    /**
     * This runs only for users whose monthly flag is false. The listener is set after loadAd is
     * called, and both of its callbacks are empty.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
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
        // The null check skips the banner call when onCreateView has not yet assigned it.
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
            // The banner is destroyed together with the view. A later onCreateView finds a new
            // banner view and assigns it again.
            mBottomBanner.destroy();
        }
    }

}
