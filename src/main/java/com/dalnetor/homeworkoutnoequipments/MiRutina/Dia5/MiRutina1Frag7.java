/*
 * Shows a one-column list of 25 exercises for one routine page and hands the tapped exercise to
 * WordActivity through shared preferences. onCreateView reads subscription flags from the "MyPref"
 * file to decide whether to load the bottom ad banner. It then wires a RecyclerAdapter1 to the
 * same wordsList instance that prepareWordsList fills, so the rows come from that list. A row tap
 * travels from the adapter's holder back to itemClicked, which writes the exercise's fields to the
 * "spWords" file and starts WordActivity. The lifecycle callbacks forward resume, pause and
 * destroy to the banner.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5.adapter.RecyclerAdapter1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's ClickListener in onCreateView, so row taps arrive in itemClicked
 * with an adapter position.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener{


    private RecyclerView mRecyclerView;
    /**
     * Holds wordsList by reference, so items added to that list after construction are the ones it
     * binds.
     */
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * A new list replaces the old one each time onCreateView runs, and itemClicked indexes it with
     * the adapter's position.
     */
    private List<Word> wordsList;
    /**
     * Points at the "spWords" file, not PREF_FILE, and is set in onCreateView, so itemClicked
     * relies on the view having been created.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    /**
     * Passed to AdRequest.Builder.addTestDevice when the banner is set up.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Name of the preferences file that holds the subscription flags read by
     * getSubscribeItemValueFromPref.
     */
    public static final String PREF_FILE = "MyPref";
    private Context mContext;

    /**
     * Goes through the application context, so the fragment must be attached: getContext() returns
     * null otherwise, and this call then throws NullPointerException.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE,
                Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE,
                Context.MODE_PRIVATE).edit();
    }

    /**
     * Returns false for a key that was never written, so a device with no stored purchase counts
     * as unsubscribed and is shown ads.
     */
    public boolean getSubscribeItemValueFromPref(String item) {
        return getPreferenceObject().getBoolean(item, false);
    }

    /**
     * commit() writes synchronously and returns only once the value is stored, unlike apply().
     */
    public void saveSubscribeItemValueToPref(String item, boolean inApp) {
        getPreferenceEditObject().putBoolean(item, inApp).commit();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides between hiding the banner and requesting an ad. When it is
        // true, the banner is GONE and nothing is loaded, and the biyearly and yearly checks run
        // only inside that branch, where they set the same GONE state. When it is false,
        // setUpBottomBanner runs whatever the other two flags hold.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else 
            setUpBottomBanner();
        
        // itemClicked writes the tapped exercise's fields into this file.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter keeps this same list instance, so the entries prepareWordsList adds below
        // are the rows it shows. Its constructor also casts the list to ArrayList, which the
        // ArrayList created here satisfies.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        /** Defining Layout Manager**/
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        // A span count of 1 makes the grid a single column, with one exercise per row.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter but before the view is returned and laid out, so the items are
        // already in the list at the first layout pass without a notify call.
        prepareWordsList();

        return rootView;
    }

    /** Stores the values of the clicked exercise and opens the single exercise page*/
    @Override
    public void itemClicked(View view, int position) {
        // position comes from getAdapterPosition in the adapter's holder and indexes this
        // fragment's list, which is the list the adapter was built with.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int partOfSpeech = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();

        // word and pos hold the string resource ids that the adapter passes to setText, and gif
        // holds the asset file name the adapter opens.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() rather than apply() finishes the write before startActivity runs below, so the
        // values are stored by the time WordActivity launches.
        mEditor.commit();


        // No extras are attached, so the exercise travels only through the "spWords" preferences
        // written above.
        Intent singleIntent = new Intent(getContext(), WordActivity.class);
        startActivity(singleIntent);
    }

    /** Method to prepare the words adding them manually currently*/
    private void prepareWordsList() {

        // Each entry's last constructor argument is this prefix plus its 1-based index, joined by
        // string concatenation. For example, rutina+1 gives "Dia5Ejer_7_1" and rutina+25 gives
        // "Dia5Ejer_7_25".
        String rutina = "Dia5Ejer_7_";
        // Every entry passes R.string.musculo_13 as the third argument. The gif asset name uses
        // the same z-number as the two string resources beside it, for example z02, "z02.gif" and
        // Desc_z02.
        Word word = new Word("sNKyT22Drak", R.string.z02, R.string.musculo_13, "z02.gif", R.string.Desc_z02, rutina+1);
        wordsList.add(word);

        
        Word word2 = new Word("x08sjIS7Q-Y", R.string.z03, R.string.musculo_13, "z03.gif", R.string.Desc_z03, rutina+2);
        wordsList.add(word2);
        Word word3 = new Word("OzBfHyk3uvc", R.string.z08, R.string.musculo_13, "z08.gif", R.string.Desc_z08, rutina+3);
        wordsList.add(word3);
        Word word4 = new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, rutina+4);
        wordsList.add(word4);
        Word word5 = new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_13, "z15.gif", R.string.Desc_z15, rutina+5);
        wordsList.add(word5);
        Word word6 = new Word("2lynchmmi9k", R.string.z18, R.string.musculo_13, "z18.gif", R.string.Desc_z18, rutina+6);
        wordsList.add(word6);
        Word word7 = new Word("8DfxDglAL5Y", R.string.z22, R.string.musculo_13, "z22.gif", R.string.Desc_z22, rutina+7);
        wordsList.add(word7);
        Word word8 = new Word("hovRGLJPQtU", R.string.z23, R.string.musculo_13, "z23.gif", R.string.Desc_z23, rutina+8);
        wordsList.add(word8);
        Word word9 = new Word("RpBphrBnkzM", R.string.z28, R.string.musculo_13, "z28.gif", R.string.Desc_z28, rutina+9);
        wordsList.add(word9);
        Word word10 = new Word("3HQdnyGzHEU", R.string.z34, R.string.musculo_13, "z34.gif", R.string.Desc_z34, rutina+10);
        wordsList.add(word10);
        Word word11 = new Word("rOmAC7jScvU", R.string.z37, R.string.musculo_13, "z37.gif", R.string.Desc_z37, rutina+11);
        wordsList.add(word11);
        Word word12 = new Word("Mg-fZKe2OuA", R.string.z40, R.string.musculo_13, "z40.gif", R.string.Desc_z40, rutina+12);
        wordsList.add(word12);
        Word word13 = new Word("P7nsub4t6AE", R.string.z49, R.string.musculo_13, "z49.gif", R.string.Desc_z49, rutina+13);
        wordsList.add(word13);
        Word word14 = new Word("ZCYXlIwMCVw", R.string.z50, R.string.musculo_13, "z50.gif", R.string.Desc_z50, rutina+14);
        wordsList.add(word14);
        Word word15 = new Word("8ZT4m47m0bU", R.string.z54, R.string.musculo_13, "z54.gif", R.string.Desc_z54, rutina+15);
        wordsList.add(word15);
        Word word16 = new Word("yadSyxuu0DA", R.string.z55, R.string.musculo_13, "z55.gif", R.string.Desc_z55, rutina+16);
        wordsList.add(word16);
        Word word17 = new Word("PefclAK8zFk", R.string.z56, R.string.musculo_13, "z56.gif", R.string.Desc_z56, rutina+17);
        wordsList.add(word17);
        Word word18 = new Word("diViHOkOZyg", R.string.z59, R.string.musculo_13, "z59.gif", R.string.Desc_z59, rutina+18);
        wordsList.add(word18);
        Word word19 = new Word("sFNgGBd9M7w", R.string.z75, R.string.musculo_13, "z75.gif", R.string.Desc_z75, rutina+19);
        wordsList.add(word19);
        Word word20 = new Word("ua4CCDebjy0", R.string.z80, R.string.musculo_13, "z80.gif", R.string.Desc_z80, rutina+20);
        wordsList.add(word20);
        Word word21 = new Word("rOk4p4_Rjdc", R.string.z88, R.string.musculo_13, "z88.gif", R.string.Desc_z88, rutina+21);
        wordsList.add(word21);
        Word word22 = new Word("io7QFa_4zgk", R.string.z89, R.string.musculo_13, "z89.gif", R.string.Desc_z89, rutina+22);
        wordsList.add(word22);
        Word word23 = new Word("z53Hkzkpvic", R.string.z91, R.string.musculo_13, "z91.gif", R.string.Desc_z91, rutina+23);
        wordsList.add(word23);
        Word word24 = new Word("zZxMxLtjVgI", R.string.z101, R.string.musculo_13, "z101.gif", R.string.Desc_z101, rutina+24);
        wordsList.add(word24);
        Word word25 = new Word("Yas0kF33MVE", R.string.z105, R.string.musculo_13, "z105.gif", R.string.Desc_z105, rutina+25);
        wordsList.add(word25);


    }

    /**
     * Called only when the monthly flag is false, and loads an ad into the banner found in
     * onCreateView.
     */
    private void setUpBottomBanner() {
        // Construct AdRequest instance to retrieve ads from the Mobile Ads SDK.
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice(DEVICE_ID).build();
        // Bind ads to our AdView
        mBottomBanner.loadAd(adRequest);
        // We can use an AdListener to capture specific events.
        mBottomBanner.setAdListener(new AdListener() {
            // Both callbacks are empty, so loading or closing an ad triggers nothing in this
            // fragment.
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
        // Forwards the lifecycle to the AdView. This also runs when the banner was hidden instead
        // of loaded.
        if (mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the AdView while the fragment is not in the foreground.
        if (mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner's resources when its view is destroyed. The banner is not used
        // after this point.
        if (mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
