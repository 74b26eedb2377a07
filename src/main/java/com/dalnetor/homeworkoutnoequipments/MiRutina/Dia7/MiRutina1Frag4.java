/*
 * Shows a single-column list of 32 fixed exercises and opens WordActivity when one is tapped. The
 * tap handler hands the chosen exercise over by writing its fields into the "spWords" preferences,
 * not by Intent extras. Subscription flags stored in "MyPref" decide whether the bottom banner ad
 * is hidden or loaded. The pause, resume and destroy-view callbacks forward to that banner.
 * onCreateView must run before the rest, because it sets the banner, the preferences and the list
 * that the other methods use.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener, so a tap on a row calls itemClicked with that row's
 * position.
 */
public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {

    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice when the banner's ad request is built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private Context mContext;

    RecyclerAdapter1 mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    /**
     * Replaced by a new list on each onCreateView, so recreating the view does not duplicate the
     * 32 entries.
     */
    private List<Word> wordsList;

    /**
     * Holds subscription flags keyed by product id, in a separate file from the "spWords" exercise
     * hand-off.
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * Goes through getContext(), which is null while the fragment is detached, so call this only
     * while the fragment is attached, as onCreateView is.
     */
    private SharedPreferences getPreferenceObject() {
        return this.getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh editor, so a change is stored only when commit or apply is called
     * on that same editor.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = this.getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * An id that was never saved reads as unsubscribed, so a fresh install shows the banner.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        return getPreferenceObject().getBoolean(itemId, false);  // false is default
    }

    /**
     * commit writes synchronously and returns a success flag, so calling this on the main thread
     * blocks until the write completes.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        getPreferenceEditObject().putBoolean(itemId, value).commit();

    }

    /**
     * Checks subscriptions first, then builds the list, so the banner's state is fixed before the
     * rows appear.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = vista.findViewById(R.id.av_bottom_banner);
        // Any active subscription hides the banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE removes the banner from layout, but mBottomBanner stays non-null, so the
            // lifecycle methods still reach this AdView even though no ad was requested.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            // AdView
            setUpBottomBanner();

        }

        // Needs getActivity() to be non-null, which holds during onCreateView.
        mSharedPreferences= getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);
        wordsList=new ArrayList<>();

        mRecyclerView= vista.findViewById(R.id.reciclador);
        mRecyclerAdapter=new RecyclerAdapter1(getContext(),wordsList);

        RecyclerView.LayoutManager mLayoutManager;

        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        mLayoutManager= new GridLayoutManager(getContext(),1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after the adapter is attached, so the first layout pass can see all 32 entries.
        prepareWordsList();

        return vista;


    }


    /**
     * position is used directly as an index into wordsList, so it must be 0 to 31. Any other value
     * throws IndexOutOfBoundsException.
     */
    public void itemClicked(View view, int position) {

        Word word = wordsList.get(position);

        int resId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String youtubeVideoId = word.getVideo();

        // Pass the selected exercise to WordActivity through preferences
        mEditor = mSharedPreferences.edit();
        // Any reader of "spWords" must use these exact key names. For example, tapping position 3
        // stores the fields of the fourth entry, the one built with "Dia7Ejer_4_4".
        mEditor.putInt("word", resId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", youtubeVideoId);

        // commit stores the values before startActivity runs, so the next screen reads this
        // selection and not a previous one.
        mEditor.commit();
        // The Intent carries no extras, so the selected exercise reaches WordActivity only through
        // the "spWords" values committed above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }

    /**
     * Order fixes position: the entry whose last argument ends in _n sits at index n-1. All
     * entries share R.string.musculo_5 and a gif name that matches their z-string id. Adding or
     * removing an entry changes the valid range for itemClicked.
     */
    private void prepareWordsList(){

        Word mWord= new Word("Y7G1Vp_f314", R.string.z04,R.string.musculo_5,"z04.gif", R.string.Desc_z04, "Dia7Ejer_4_1");
        wordsList.add(mWord);

        mWord= new Word("nRtDrd__ibI",R.string.z05,R.string.musculo_5,"z05.gif", R.string.Desc_z05, "Dia7Ejer_4_2");
        wordsList.add(mWord);

        mWord= new Word("setxD5B4_Sk",R.string.z06,R.string.musculo_5,"z06.gif", R.string.Desc_z06,"Dia7Ejer_4_3");
        wordsList.add(mWord);

        mWord= new Word("OzBfHyk3uvc",R.string.z08,R.string.musculo_5,"z08.gif", R.string.Desc_z08,"Dia7Ejer_4_4");
        wordsList.add(mWord);

        mWord= new Word("L-LGD9r77wg",R.string.z09,R.string.musculo_5,"z09.gif", R.string.Desc_z09,"Dia7Ejer_4_5");
        wordsList.add(mWord);

        mWord= new Word("dCf5YExPDwE",R.string.z10,R.string.musculo_5,"z10.gif", R.string.Desc_z10,"Dia7Ejer_4_6");
        wordsList.add(mWord);

        mWord= new Word("voRLqCVuFsA",R.string.z12,R.string.musculo_5,"z12.gif", R.string.Desc_z12,"Dia7Ejer_4_7");
        wordsList.add(mWord);

        mWord= new Word("GdptS7IsEnQ",R.string.z13,R.string.musculo_5,"z13.gif", R.string.Desc_z13,"Dia7Ejer_4_8");
        wordsList.add(mWord);

        mWord= new Word("mb20Un3wPSY",R.string.z14,R.string.musculo_5,"z14.gif", R.string.Desc_z14,"Dia7Ejer_4_9");
        wordsList.add(mWord);

        mWord= new Word("Nevs3w-r_bs",R.string.z16,R.string.musculo_5,"z16.gif", R.string.Desc_z16,"Dia7Ejer_4_10");
        wordsList.add(mWord);

        mWord= new Word("cGd6TOb4q1I",R.string.z20,R.string.musculo_5,"z20.gif", R.string.Desc_z20,"Dia7Ejer_4_11");
        wordsList.add(mWord);

        mWord= new Word("Dimhm8K_8T0",R.string.z24,R.string.musculo_5,"z24.gif", R.string.Desc_z24,"Dia7Ejer_4_12");
        wordsList.add(mWord);

        mWord= new Word("5aByLdI89G0",R.string.z25,R.string.musculo_5,"z25.gif", R.string.Desc_z25,"Dia7Ejer_4_13");
        wordsList.add(mWord);

        mWord= new Word("G0eYxz1su6s",R.string.z26,R.string.musculo_5,"z26.gif", R.string.Desc_z26,"Dia7Ejer_4_14");
        wordsList.add(mWord);

        mWord= new Word("kR7dpUDUtXc",R.string.z27,R.string.musculo_5,"z27.gif", R.string.Desc_z27,"Dia7Ejer_4_15");
        wordsList.add(mWord);

        mWord= new Word("YQVcMTwQ0Jw",R.string.z29,R.string.musculo_5,"z29.gif", R.string.Desc_z29,"Dia7Ejer_4_16");
        wordsList.add(mWord);

        mWord= new Word("uFcrpTqOOzQ",R.string.z30,R.string.musculo_5,"z30.gif", R.string.Desc_z30,"Dia7Ejer_4_17");
        wordsList.add(mWord);

        mWord= new Word("DXePV3AtvkU",R.string.z31,R.string.musculo_5,"z31.gif", R.string.Desc_z31,"Dia7Ejer_4_18");
        wordsList.add(mWord);

        mWord= new Word("BOc-AiqYbpA",R.string.z35,R.string.musculo_5,"z35.gif", R.string.Desc_z35,"Dia7Ejer_4_19");
        wordsList.add(mWord);

        mWord= new Word("eeswH9_hBGk",R.string.z36,R.string.musculo_5,"z36.gif", R.string.Desc_z36,"Dia7Ejer_4_20");
        wordsList.add(mWord);

        mWord= new Word("GzjEFH4ioqY",R.string.z39,R.string.musculo_5,"z39.gif", R.string.Desc_z39,"Dia7Ejer_4_21");
        wordsList.add(mWord);


        mWord= new Word("Gd_n6VHpwJQ",R.string.z45,R.string.musculo_5,"z45.gif", R.string.Desc_z45,"Dia7Ejer_4_22");
        wordsList.add(mWord);

        mWord= new Word("udBYUk9Hyro",R.string.z46,R.string.musculo_5,"z46.gif", R.string.Desc_z46,"Dia7Ejer_4_23");
        wordsList.add(mWord);

        mWord= new Word("D7rwphgy1kY",R.string.z47,R.string.musculo_5,"z47.gif", R.string.Desc_z47,"Dia7Ejer_4_24");
        wordsList.add(mWord);

        mWord= new Word("OSR8Vqetjc8",R.string.z58,R.string.musculo_5,"z58.gif", R.string.Desc_z58,"Dia7Ejer_4_25");
        wordsList.add(mWord);

        mWord= new Word("DAgKBDxyKpc",R.string.z66,R.string.musculo_5,"z66.gif", R.string.Desc_z66,"Dia7Ejer_4_26");
        wordsList.add(mWord);

        mWord= new Word("mW9Pqq1JOgg",R.string.z67,R.string.musculo_5,"z67.gif", R.string.Desc_z67,"Dia7Ejer_4_27");
        wordsList.add(mWord);

        mWord= new Word("ZOJA0dN1yUw",R.string.z68,R.string.musculo_5,"z68.gif", R.string.Desc_z68,"Dia7Ejer_4_28");
        wordsList.add(mWord);

        mWord= new Word("KgbXYG50FC0",R.string.z69,R.string.musculo_5,"z69.gif", R.string.Desc_z69,"Dia7Ejer_4_29");
        wordsList.add(mWord);

        mWord= new Word("P4JLDGwpY1w",R.string.z78,R.string.musculo_5,"z78.gif", R.string.Desc_z78,"Dia7Ejer_4_30");
        wordsList.add(mWord);

        mWord= new Word("RGWa4Ae7KJc",R.string.z81,R.string.musculo_5,"z81.gif", R.string.Desc_z81,"Dia7Ejer_4_31");
        wordsList.add(mWord);

        mWord= new Word("4uAg63GuC1I",R.string.z82,R.string.musculo_5,"z82.gif", R.string.Desc_z82,"Dia7Ejer_4_32");
        wordsList.add(mWord);

    }




    /**
     * Builds the ad request with DEVICE_ID registered as a test device, then starts the load.
     */
    private void setUpBottomBanner() {
        AdRequest mBottomBannerAdRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(mBottomBannerAdRequest);
        // The listener is attached after loadAd, and both of its callbacks are empty, so loading
        // or closing the ad triggers nothing here.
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
        // mBottomBanner is null only if onCreateView has not yet run, so the check keeps a resume
        // without a view from throwing.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pauses the banner while the fragment is not in the foreground.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomBanner != null) {
            // Destroys the AdView along with its view; a later onCreateView finds and sets up a
            // fresh one from the new layout.
            mBottomBanner.destroy();
        }
    }

}
