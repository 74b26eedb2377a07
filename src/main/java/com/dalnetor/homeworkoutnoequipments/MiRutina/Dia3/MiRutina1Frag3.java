/*
 * Shows a fixed, single-column list of 41 exercise entries for one routine day, and on a tap
 * passes the chosen entry to WordActivity through a shared preferences file. onCreateView reads
 * subscription flags from the "MyPref" file to decide whether to hide the bottom banner or request
 * an ad. It then builds the RecyclerView with this fragment as its click listener and fills the
 * list. itemClicked looks up the tapped Word by adapter position, writes its fields to the
 * "spWords" file and starts the activity. The lifecycle overrides pass resume, pause and destroy
 * on to the banner view.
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

/**
 * Implements RecyclerAdapter1.ClickListener so the adapter can report taps back here; onCreateView
 * registers this fragment through setListener.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter1.ClickListener{

    /**
     * Created fresh in every onCreateView and filled by prepareWordsList. itemClicked indexes it
     * by adapter position, so its order is the display order.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Opened on the "spWords" file in onCreateView and null until then, so itemClicked depends on
     * the view having been created first.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on every click, so each click writes through its own editor taken from
     * mSharedPreferences.
     */
    private SharedPreferences.Editor mEditor;

    //ADs
    private Context mContext;
    /**
     * Stays null until onCreateView runs, which is why onResume, onPause and onDestroyView check
     * it before use.
     */
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice when setUpBottomBanner builds the ad request.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Name of the preferences file that holds the subscription flags. It is separate from the
     * "spWords" file that receives the tapped entry.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * Goes through the application context, so getContext() must be non-null and this may only be
     * called while the fragment is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    /**
     * Opens a new editor on each call. Its edits are stored only when the caller commits or
     * applies them.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =  getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Returns false when the key was never stored, so a missing flag counts as not subscribed. For
     * example, an absent monthly key gives false and onCreateView sets up the banner.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key,false);
    }
    /**
     * commit() writes synchronously on the calling thread and returns whether the write succeeded;
     * that result is not used here.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina,
                container, false);

        //ads
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // the banner is only set up when the monthly subscription is not active
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // The banner is already hidden once the monthly flag is true. The biyearly and yearly
            // keys are read only inside this branch and set the same GONE state, so with monthly
            // false the banner is requested whatever those keys hold.
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else setUpBottomBanner();

        // Opened through the host activity; this is the file that itemClicked writes the tapped
        // entry into.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every view creation, so rebuilding the view from the back stack does not
        // add the entries twice.
        wordsList = new ArrayList<>();

        //access recyclerview
        mRecyclerView = view.findViewById(R.id.reciclador);
        //set adapter
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        //recyclerView
        mRecyclerView.setHasFixedSize(true);
        // Routes row taps to itemClicked together with the row's adapter position.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid lays its rows out like a vertical
        // list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs last in onCreateView, after both the list and the adapter exist.
        prepareWordsList();

        return view;
    }

    //click items
    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the adapter and indexes wordsList directly. Tapping the third
        // row gives position 2 and selects words3. A position outside 0 to 40 would throw
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        //words
        final int id = word.getWord(); //id string
        final int pos = word.getPartOfSpeech();
        final String gif = word.getGif();
        final int textDescripcion = word.getTexto(); //id descripcion
        final String editText = word.getEditText();
        final String video = word.getVideo();

        // Each field of the tapped Word goes under a fixed key. Int fields use putInt and strings
        // use putString, so a reader must use the matching getter with the same key name.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", id);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", textDescripcion);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() writes synchronously, so the values are stored before startActivity runs.
        mEditor.commit();

        // The Intent carries no extras; the tapped entry reaches the next screen only through the
        // "spWords" file.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    //words items
    private void prepareWordsList(){
        // The order of the add calls fixes each row's position. For example, the 23rd entry has
        // position 22 even though its last constructor argument ends in 41.
        Word words = new Word("Y7G1Vp_f314", R.string.z04, R.string.musculo_12, "z04.gif",  R.string.Desc_z04, "Dia3Ejer_3_1");
        wordsList.add(words);
        Word words2 = new Word("nRtDrd__ibI", R.string.z05, R.string.musculo_12, "z05.gif",  R.string.Desc_z05, "Dia3Ejer_3_2");
        wordsList.add(words2);
        Word words3 = new Word("setxD5B4_Sk", R.string.z06, R.string.musculo_12, "z06.gif",  R.string.Desc_z06, "Dia3Ejer_3_3");
        wordsList.add(words3);
        Word words4 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_12, "z08.gif",  R.string.Desc_z08, "Dia3Ejer_3_4");
        wordsList.add(words4);
        Word words5 = new Word("L-LGD9r77wg", R.string.z09, R.string.musculo_12, "z09.gif",  R.string.Desc_z09, "Dia3Ejer_3_5");
        wordsList.add(words5);
        Word words6 = new Word("dCf5YExPDwE", R.string.z10, R.string.musculo_12, "z10.gif",  R.string.Desc_z10, "Dia3Ejer_3_6");
        wordsList.add(words6);
        Word words7 = new Word("voRLqCVuFsA", R.string.z12, R.string.musculo_12, "z12.gif",  R.string.Desc_z12, "Dia3Ejer_3_7");
        wordsList.add(words7);
        Word words8 = new Word("GdptS7IsEnQ", R.string.z13, R.string.musculo_12, "z13.gif",  R.string.Desc_z13, "Dia3Ejer_3_8");
        wordsList.add(words8);
        Word words9 = new Word("mb20Un3wPSY", R.string.z14, R.string.musculo_12, "z14.gif",  R.string.Desc_z14, "Dia3Ejer_3_9");
        wordsList.add(words9);
        Word words10 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_12, "z15.gif",  R.string.Desc_z15, "Dia3Ejer_3_10");
        wordsList.add(words10);
        Word words11 = new Word("Nevs3w-r_bs", R.string.z16, R.string.musculo_12, "z16.gif",  R.string.Desc_z16, "Dia3Ejer_3_11");
        wordsList.add(words11);
        Word words12 = new Word("cGd6TOb4q1I", R.string.z20, R.string.musculo_12, "z20.gif",  R.string.Desc_z20, "Dia3Ejer_3_12");
        wordsList.add(words12);
        Word words13 = new Word("R4repvKqAmw", R.string.z33, R.string.musculo_12, "z33.gif",  R.string.Desc_z33, "Dia3Ejer_3_13");
        wordsList.add(words13);
        Word words14 = new Word("GzjEFH4ioqY", R.string.z39, R.string.musculo_12, "z39.gif",  R.string.Desc_z39, "Dia3Ejer_3_14");
        wordsList.add(words14);
        Word words15 = new Word("Gd_n6VHpwJQ", R.string.z45, R.string.musculo_12, "z45.gif",  R.string.Desc_z45, "Dia3Ejer_3_15");
        wordsList.add(words15);
        Word words16 = new Word("udBYUk9Hyro", R.string.z46, R.string.musculo_12, "z46.gif",  R.string.Desc_z46, "Dia3Ejer_3_16");
        wordsList.add(words16);
        Word words17 = new Word("D7rwphgy1kY", R.string.z47, R.string.musculo_12, "z47.gif",  R.string.Desc_z47, "Dia3Ejer_3_17");
        wordsList.add(words17);
        Word words18 = new Word("8BLeDR1QCwc", R.string.z48, R.string.musculo_12, "z48.gif",  R.string.Desc_z48, "Dia3Ejer_3_18");
        wordsList.add(words18);
        Word words19 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_12, "z49.gif",  R.string.Desc_z49, "Dia3Ejer_3_19");
        wordsList.add(words19);
        Word words20 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_12, "z50.gif",  R.string.Desc_z50, "Dia3Ejer_3_20");
        wordsList.add(words20);
        Word words21 = new Word("_GCwqq-gKc4", R.string.z51, R.string.musculo_12, "z51.gif",  R.string.Desc_z51, "Dia3Ejer_3_21");
        wordsList.add(words21);
        Word words22 = new Word("aKRixbyS1wE", R.string.z53, R.string.musculo_12, "z53.gif",  R.string.Desc_z53, "Dia3Ejer_3_22");
        wordsList.add(words22);
        Word words23 = new Word("8bOE-awwvdc", R.string.z62, R.string.musculo_12, "z62.gif",  R.string.Desc_z62, "Dia3Ejer_3_41");
        wordsList.add(words23);
        Word words24 = new Word("BCW8kgr8D9c", R.string.z65, R.string.musculo_12, "z65.gif",  R.string.Desc_z65, "Dia3Ejer_3_23");
        wordsList.add(words24);
        Word words25 = new Word("DAgKBDxyKpc", R.string.z66, R.string.musculo_12, "z66.gif",  R.string.Desc_z66, "Dia3Ejer_3_24");
        wordsList.add(words25);
        Word words26 = new Word("mW9Pqq1JOgg", R.string.z67, R.string.musculo_12, "z67.gif",  R.string.Desc_z67, "Dia3Ejer_3_25");
        wordsList.add(words26);
        Word words27 = new Word("ZOJA0dN1yUw", R.string.z68, R.string.musculo_12, "z68.gif",  R.string.Desc_z68, "Dia3Ejer_3_26");
        wordsList.add(words27);
        Word words28 = new Word("KgbXYG50FC0", R.string.z69, R.string.musculo_12, "z69.gif",  R.string.Desc_z69, "Dia3Ejer_3_27");
        wordsList.add(words28);
        Word words29 = new Word("loYlX3awwt0", R.string.z70, R.string.musculo_12, "z70.gif",  R.string.Desc_z70, "Dia3Ejer_3_28");
        wordsList.add(words29);
        Word words30 = new Word("oJr-W97tVWc", R.string.z71, R.string.musculo_12, "z71.gif",  R.string.Desc_z71, "Dia3Ejer_3_29");
        wordsList.add(words30);
        Word words31 = new Word("WG-n88Uwyls", R.string.z72, R.string.musculo_12, "z72.gif",  R.string.Desc_z72, "Dia3Ejer_3_30");
        wordsList.add(words31);
        Word words32 = new Word("RbeZLKiAk50", R.string.z74, R.string.musculo_12, "z74.gif",  R.string.Desc_z74, "Dia3Ejer_3_31");
        wordsList.add(words32);
        Word words33 = new Word("5P_54Ds7-D4", R.string.z76, R.string.musculo_12, "z76.gif",  R.string.Desc_z76, "Dia3Ejer_3_32");
        wordsList.add(words33);
        Word words34 = new Word("1uZfCPPS5Hk", R.string.z77, R.string.musculo_12, "z77.gif",  R.string.Desc_z77, "Dia3Ejer_3_33");
        wordsList.add(words34);
        Word words35 = new Word("P4JLDGwpY1w", R.string.z78, R.string.musculo_12, "z78.gif",  R.string.Desc_z78, "Dia3Ejer_3_34");
        wordsList.add(words35);
        Word words36 = new Word("p4_2zLcvmLY", R.string.z79, R.string.musculo_12, "z79.gif",  R.string.Desc_z79, "Dia3Ejer_3_35");
        wordsList.add(words36);
        Word words37 = new Word("4uAg63GuC1I", R.string.z82, R.string.musculo_12, "z82.gif",  R.string.Desc_z82, "Dia3Ejer_3_36");
        wordsList.add(words37);
        Word words38 = new Word("e84sxfF4Uv0", R.string.z84, R.string.musculo_12, "z84.gif",  R.string.Desc_z84, "Dia3Ejer_3_37");
        wordsList.add(words38);
        Word words39 = new Word("zVGzY3E61rs", R.string.z85, R.string.musculo_12, "z85.gif",  R.string.Desc_z85, "Dia3Ejer_3_38");
        wordsList.add(words39);
        Word words40 = new Word("C3TrNDt-qIY", R.string.z87, R.string.musculo_12, "z87.gif",  R.string.Desc_z87, "Dia3Ejer_3_39");
        wordsList.add(words40);
        Word words41 = new Word("1N6IO0p89mQ", R.string.z90, R.string.musculo_12, "z90.gif",  R.string.Desc_z90, "Dia3Ejer_3_40");
        // The list ends with 41 entries, so valid click positions run from 0 to 40.
        wordsList.add(words41);



    }

    //AD BANNER
    private void setUpBottomBanner() {
        // addTestDevice registers DEVICE_ID on this request before build() creates it for loadAd.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both callbacks are empty, so ad events change
        // nothing in this fragment.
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
        // The banner is null before onCreateView has run. It is resumed here even when it was
        // hidden with GONE.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner each time the fragment pauses keeps the AdView's activity in step
        // with the fragment's lifecycle.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy() runs in onDestroyView, so each view's banner is released with that view. After
        // that call the AdView must not be used again.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
