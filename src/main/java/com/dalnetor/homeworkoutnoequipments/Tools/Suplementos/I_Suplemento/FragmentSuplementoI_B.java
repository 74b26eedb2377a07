/*
 * Fills the supplement text layout with a second string resource and decides whether to show the
 * bottom ad. The flags for the monthly, biyearly and yearly plans are read from the "MyPref"
 * preferences, and a missing flag counts as false. A true flag for any plan hides the banner. When
 * no flag is set, setUpBottomBanner builds a request marked with the test device and loads it. The
 * onResume, onPause and onDestroyView overrides act on the banner only after onCreateView has
 * assigned it.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.I_Suplemento;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSuplementoI_B extends Fragment {
    /**
     * Must match the file name used wherever the subscription flags are saved, or the flags stored
     * there are never seen here.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";


    /**
     * Assigned only in onCreateView; the null checks below cover callbacks that run before any
     * view exists.
     */
    private AdView mBottomBanner;

    /**
     * Uses getContext(), so it requires an attached fragment; a detached one would have no context
     * to open the file with.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }



    /**
     * Returns false for an absent key, which keeps the banner path for users with no stored
     * purchase.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // Writes the flag through the same "MyPref" file that getSubscribeItemValueFromPref reads.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    /**
     * Needed because the system re-instantiates fragments reflectively with no arguments when
     * restoring state.
     */
    public FragmentSuplementoI_B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView tx = view.findViewById(R.id.Texto);
        tx.setText(R.string.suplemento9_2);

        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Subscribers of any plan get no banner
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // Hides the view without loading anything, so subscribers send no ad request.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }

        return view;
    }

    private void setUpBottomBanner(){
        // The builder marks DEVICE_ID as a test device before the request is built.
        AdRequest adBottomRequest = new AdRequest.Builder().
                addTestDevice(DEVICE_ID).build();

        mBottomBanner.loadAd(adBottomRequest);

        // The listener overrides two callbacks with empty bodies, so ad events trigger no further
        // work.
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
        if (mBottomBanner != null) {
            // Tied to onDestroyView because a later onCreateView inflates a new view and finds a
            // new banner.
            mBottomBanner.destroy();
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
