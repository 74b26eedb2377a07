/*
 * Shows twenty-five routine entries in a single-column list and, on a tap, stores the chosen
 * entry's fields in the "spWords" preferences file before opening WordActivity. On view creation
 * it reads three subscription flags from "MyPref": any true flag hides the bottom banner, and
 * otherwise an ad request is built and loaded. The list is created empty and handed to the
 * adapter, then filled by prepareWordsList, so the adapter sees the entries through the shared
 * list object. The banner's resume, pause and destroy calls follow the fragment's lifecycle
 * callbacks, each guarded against a banner that was never looked up.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia2;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia2.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Holds the editor from the most recent tap; itemClicked opens a fresh one on each click.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Opened in onCreateView and written by itemClicked, so a tap relies on the view having been
     * created first.
     */
    private SharedPreferences mSharedPreferences;
    private Context mContext;
    /**
     * The same list object the adapter binds, so a position reported by the adapter indexes
     * straight into it.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public MiRutina1Frag7() {
    }

    /**
     * Reads from the application context. getContext() is null once the
     * fragment is detached, so call this only while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Gets the Preference Editor.
     *
     * @return Instance of {@link SharedPreferences.Editor}
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        // Each call opens a new editor, so edits from separate calls are not batched together.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    /**
     * Name of the preferences file that holds the subscription flags read in onCreateView.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * A key that was never written reads as false, so a fresh install counts as having no
     * subscription.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit writes synchronously and returns only once the value is stored; its boolean
        // result is not checked here.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * Null until onCreateView looks it up, which is why each lifecycle callback checks it first.
     */
    private AdView mBottomBanner;

    // Device ID to be used in the Testing Mode Ad Banners
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Looked up before the subscription check so that both branches can act on the same view.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the ad banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);

        } else {
            setUpBottomBanner();
        }

        // Taken from the host activity, so this needs the fragment to be attached when the view is
        // built.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; because it keeps the same reference,
        // entries added by prepareWordsList show up without a notify call.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of its parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filling after setAdapter is fine here because no layout pass runs before onCreateView
        // returns.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // Fields are copied out of the entry at the tapped position; the keys below are how they
        // are stored in "spWords".
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int wordPOS = word.getPartOfSpeech();
        String wordImg = word.getGif();
        int wordDefById = word.getTexto();
        String wordEditText = word.getEditText();
        String video = word.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", wordPOS);
        mEditor.putString("gif", wordImg);
        mEditor.putInt("texto", wordDefById);
        mEditor.putString("editText", wordEditText);
        mEditor.putString("video", video);
        // commit blocks until the values are written, so all six keys are in the file before the
        // activity is started.
        mEditor.commit();

        // The intent carries no extras; the chosen entry reaches the new screen only through
        // "spWords".
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Appends twenty-five entries in display order. Every entry shares the same second resource
     * id, and the last argument's suffix runs from _1 to _25. onCreateView builds a new list
     * before each call, so a recreated view does not get duplicate rows.
     */
    private void prepareWordsList() {

        // The gif name must match a file under assets, because the adapter opens it by exactly
        // this name.
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, "Dia2Ejer_7_1");
        wordsList.add(word);

        Word word1 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, "Dia2Ejer_7_2");
        wordsList.add(word1);

        Word word2 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, "Dia2Ejer_7_3");
        wordsList.add(word2);

        Word word3 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia2Ejer_7_4");
        wordsList.add(word3);

        Word word4 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, "Dia2Ejer_7_5");
        wordsList.add(word4);

        Word word5 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, "Dia2Ejer_7_6");
        wordsList.add(word5);

        Word word6 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, "Dia2Ejer_7_7");
        wordsList.add(word6);

        Word word7 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, "Dia2Ejer_7_8");
        wordsList.add(word7);

        Word word8 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, "Dia2Ejer_7_9");
        wordsList.add(word8);

        Word word9 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, "Dia2Ejer_7_10");
        wordsList.add(word9);

        Word word10 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, "Dia2Ejer_7_11");
        wordsList.add(word10);

        Word word11 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, "Dia2Ejer_7_12");
        wordsList.add(word11);

        Word word12 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, "Dia2Ejer_7_13");
        wordsList.add(word12);

        Word word13 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, "Dia2Ejer_7_14");
        wordsList.add(word13);

        Word word14 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, "Dia2Ejer_7_15");
        wordsList.add(word14);

        Word word15 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, "Dia2Ejer_7_16");
        wordsList.add(word15);

        Word word16 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, "Dia2Ejer_7_17");
        wordsList.add(word16);

        Word word17 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, "Dia2Ejer_7_18");
        wordsList.add(word17);

        Word word18 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, "Dia2Ejer_7_19");
        wordsList.add(word18);

        Word word19 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, "Dia2Ejer_7_20");
        wordsList.add(word19);

        Word word20 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, "Dia2Ejer_7_21");
        wordsList.add(word20);

        Word word21 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, "Dia2Ejer_7_22");
        wordsList.add(word21);

        Word word22 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, "Dia2Ejer_7_23");
        wordsList.add(word22);

        Word word23 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, "Dia2Ejer_7_24");
        wordsList.add(word23);

        // Last entry; the list ends at twenty-five, which is the count getItemCount reports.
        Word word24 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, "Dia2Ejer_7_25");
        wordsList.add(word24);


    }

    /**
     * Sets up and loads the bottom ad banner.
     */
    private void setUpBottomBanner() {
        // Registers DEVICE_ID as a test device, so a device reporting that ID receives test ads
        // instead of live ones.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // loadAd returns at once and the load completes in the background.
        mBottomBanner.loadAd(request);

        // Both callbacks are empty, so a finished or closed ad changes nothing in this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Do nothing
            }

            @Override
            public void onAdClosed() {
                // Do nothing
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is null if onCreateView never ran.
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
        // The banner is destroyed with the view, while the field keeps the old reference until the
        // next onCreateView replaces it.
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
