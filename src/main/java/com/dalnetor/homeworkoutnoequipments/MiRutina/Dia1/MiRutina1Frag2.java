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
 * The fragment lists the words and, on click, hands the chosen one to WordActivity through
 * SharedPreferences.
 */
public class MiRutina1Frag2 extends Fragment implements
        RecyclerAdapter1.ClickListener {
    private AdView mBottomBanner;
    RecyclerAdapter1 mRecyclerAdapter;
    //  1. List of words shown in the RecyclerView.
    private List<Word> wordsList;
    //  2. Declare a RecyclerView variable, then initialize it.
    private RecyclerView mRecyclerView;
    //  3. Preferences holding the selected word.
    private SharedPreferences mSharedPreferences;
    //  4. Define editor to edit the file, then initialize it.
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    //Set Shared Prefs
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Subscription flags live in "MyPref", a separate file from "spWords", which holds the
     * selected word. getContext() is null when detached, so call
     * this only while attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean flag) {
        // commit() blocks the calling thread until the write finishes.
        getPreferenceEditObject().putBoolean(key, flag).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // The banner loads an ad only when the monthly flag is false or was never stored, since
        // reads default to false. When the monthly flag is true, the banner is hidden whatever the
        // biyearly and yearly flags hold.
        if (!getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            setUpBottomBanner();
        } else {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }

        //  6. Import the sharedPreferences file that we have created. For fragments we'll use getActivity() instead of this.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //  1. Initialize wordsList.
        wordsList = new ArrayList<>();
        //  2. Initialize RecyclerView variable with its id from layout.
        mRecyclerView = view.findViewById(R.id.reciclador);
        //  8. Inisialise the adapter
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        //  9. Set this to true to fixed the size of RecyclerView to improve performance
        mRecyclerView.setHasFixedSize(true);
        //  10. it'll display any action when a certain view is clicked
        mRecyclerAdapter.setListener(this);
        //  11. DefaultItemAnimator to animate item changes in the list
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //  12. GridLayoutManager to define a number of columns in that list
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        //  13. Attach the adapter to the RecyclerView
        mRecyclerView.setAdapter(mRecyclerAdapter);
        //  6. Fill the list with the words.
        prepareWordsList();

        return view;
    }

    //  14. Stores the clicked word and opens WordActivity.
    @Override
    public void itemClicked(View view, int position) {
        //  3. Retrieve word from wordsList.
        Word word = wordsList.get(position);

        //  4. Retrieve the data from the word.
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        //  5. Initialize the sharedPreferences to define the keys.
        mEditor = mSharedPreferences.edit();

        //  6. Define the keys.
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);

        //  7. Commit changes to the sharedPreferences
        mEditor.commit();

        //  8. Intent to WordActivity, since there we'll use the data above to display the view.
        final Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    //  7. prepareWordsList ini adalah data dari recycleview kita.
    private void prepareWordsList() {
        // The order of the adds sets each item's on-screen position and the index itemClicked
        // receives.
        Word word = new Word("2lynchmmi9k", R.string.z18
                , R.string.musculo_2, "z18.gif", R.string.Desc_z18, "Dia1Ejer_2_1");
        wordsList.add(word);

        word = new Word("3HQdnyGzHEU", R.string.z34
                , R.string.musculo_2, "z34.gif", R.string.Desc_z34, "Dia1Ejer_2_2");
        wordsList.add(word);

        word = new Word("PefclAK8zFk", R.string.z56
                , R.string.musculo_2, "z56.gif", R.string.Desc_z56, "Dia1Ejer_2_3");
        wordsList.add(word);

        word = new Word("diViHOkOZyg", R.string.z59
                , R.string.musculo_2, "z59.gif", R.string.Desc_z59, "Dia1Ejer_2_4");
        wordsList.add(word);

        word = new Word("ZcEpO65_OdU", R.string.z86
                , R.string.musculo_2, "z86.gif", R.string.Desc_z86, "Dia1Ejer_2_5");
        wordsList.add(word);

        word = new Word("v_vhmbfQRcE", R.string.z100
                , R.string.musculo_2, "z100.gif", R.string.Desc_z100, "Dia1Ejer_2_6");
        wordsList.add(word);

        word = new Word("zZxMxLtjVgI", R.string.z101
                , R.string.musculo_2, "z101.gif", R.string.Desc_z101, "Dia1Ejer_2_7");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd, and both callbacks are empty.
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

        // This is null if onCreateView never ran. Pause and resume are forwarded even when the
        // banner is hidden.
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

        // destroy() runs in onDestroyView, so the banner of each created view is released with it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }
}
