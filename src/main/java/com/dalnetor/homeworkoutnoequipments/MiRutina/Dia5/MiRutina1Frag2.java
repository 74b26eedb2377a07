/*
 * Lists seven exercises in a one-column RecyclerView and opens WordActivity for the tapped one.
 * onCreateView checks three boolean subscription flags in "MyPref" to either hide the bottom
 * AdView or load an ad. It then attaches the adapter, registers this fragment as its click
 * listener and fills wordsList. itemClicked stores the tapped entry's six fields in "spWords" with
 * a synchronous commit and only then starts WordActivity. The banner's resume, pause and destroy
 * calls follow the fragment's lifecycle.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
 * Row taps from RecyclerAdapter1 reach itemClicked because onCreateView registers this instance as
 * the listener.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    private List<Word> wordsList;

    public static final String PREF_FILE = "MyPref";

    private SharedPreferences getPreferenceObject() {
        // The subscription flags are read from the file named in
        // PREF_FILE.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An absent key reads as false, so no stored flag means no subscription for that plan.
     */
    public boolean getSubscribeItemValueFromPref(String SubscribeMode) {
        return getPreferenceObject().getBoolean(SubscribeMode, false);
    }
    public void saveSubscribeItemValueToPref(String SubscribeMode, boolean value) {
        // Writes through a new Editor from getPreferenceEditObject and commits synchronously.
        getPreferenceEditObject().putBoolean(SubscribeMode, value).commit();
    }

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Subscribers of any plan see no banner
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // No ad is requested on this path, yet the lifecycle methods below still call the
            // hidden AdView, since the field is set.
            mBottomBanner.setVisibility(View.GONE);
        }else{
            setUpBottomBanner();
        }

        // A separate file from PREF_FILE; itemClicked overwrites its six keys each time, so it
        // holds only the last tapped exercise.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is made on each onCreateView, so a recreated view starts empty before
        // prepareWordsList fills it again.
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position must be within 0 to 6 for this seven-entry list, or get throws; position 3
        // gives the fourth entry, the one built with R.string.z59.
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

        // The synchronous commit stores the values before WordActivity is started on the next
        // line.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));


    }

    private void prepareWordsList(){

        // Each entry uses R.string.musculo_2 and a last argument of "Dia5Ejer_2_" plus its 1-based
        // place, from _1 here to _7 for the last entry.
        Word word = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_2, "z18.gif", R.string.Desc_z18,"Dia5Ejer_2_1");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_2, "z34.gif", R.string.Desc_z34,"Dia5Ejer_2_2");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_2, "z56.gif", R.string.Desc_z56,"Dia5Ejer_2_3");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_2, "z59.gif", R.string.Desc_z59,"Dia5Ejer_2_4");
        wordsList.add(word);

        word = new Word("ZcEpO65_OdU", R.string.z86, R.string.musculo_2, "z86.gif", R.string.Desc_z86,"Dia5Ejer_2_5");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100, R.string.musculo_2, "z100.gif", R.string.Desc_z100,"Dia5Ejer_2_6");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_2, "z101.gif", R.string.Desc_z101,"Dia5Ejer_2_7");
        wordsList.add(word);
    }
    private void setUpBottomBanner() {
        // DEVICE_ID is registered as a test device on this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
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

    @Override
    public void onResume() {
        super.onResume();
        // The field is set only in onCreateView, so the check skips a fragment without a view.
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
            // The banner is released when its view is destroyed.
            mBottomBanner.destroy();
        }
    }
}
