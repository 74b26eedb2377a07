/*
 * Shows one supplement text (suplemento3_1) and, unless the stored monthly subscription flag is
 * true, loads a bottom banner ad beneath it. onCreateView fills the text, keeps the banner in a
 * field, and then either hides it or starts an ad load. onResume, onPause and onDestroyView then
 * pass the lifecycle on to that banner. Flags are booleans in a preferences file reached through
 * getContext(), so these reads and writes need an attached fragment.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.C_Suplemento;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

public class FragmentSuplementoC_A extends Fragment {

    public interface OnFragmentInteractionListener {
    }
    /**
     * Null until onCreateView assigns it, which is why each lifecycle override checks for null
     * first.
     */
    private AdView mBottomBanner;
    /**
     * Shared preferences file name; the other supplement fragments use the same name, so they all
     * read the same flags.
     */
    public static final String PREF_FILE = "MyPref";

    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Works only while the fragment is attached, because getContext() returns null otherwise.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    // Get Shared preference editor object
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        // A key that was never saved reads as false, so an unsaved subscription means ads are
        // shown.
        return pref.getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread; its success result is ignored here.
        editor.commit();
    }
    /**
     * The framework recreates fragments through this constructor, so it must stay public and take
     * no arguments.
     */
    public FragmentSuplementoC_A() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView textView = view.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento3_1);
        mBottomBanner =  view.findViewById(R.id.av_bottom_banner);

        // Hide the banner for subscribers, otherwise load an ad
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Reached only when the monthly flag is true, and then no ad request is made; a false
            // or missing flag takes the else branch, which loads an ad.
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {setUpBottomBanner();}

        return view;
    }
    private void setUpBottomBanner() {
        // Registers DEVICE_ID as a test device on the request before it is loaded into the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing here.
        mBottomBanner.setAdListener(new AdListener(){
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
        // Releases the banner's resources when its view is torn down.
        if (mBottomBanner != null) {
            // Called whether the banner was hidden or loaded, since only null is checked.
            mBottomBanner.destroy();
        }
    }
}
