/*
 * Shows one supplement text page with a bottom banner ad that is requested only when no
 * subscription flag is stored. onCreateView inflates the layout, sets the text from suplemento7_1,
 * and reads three boolean flags from the private "MyPref" preferences through
 * getSubscribeItemValueFromPref. The first true flag hides the banner; if none is true,
 * setUpBottomBanner loads an ad. onResume, onPause and onDestroyView pass the fragment lifecycle
 * on to the banner.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.G_Suplemento;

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

public class FragmentSuplementoG_A extends Fragment {

    /**
     * Assigned in onCreateView and null before that, which is why each lifecycle hook checks it.
     */
    private AdView mBottomBanner;

    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    public FragmentSuplementoG_A() {
        // Required empty public constructor
    }


    /**
     * getContext() is null while the fragment is detached, so these helpers only work while it is
     * attached, as it is during onCreateView.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    // Here retrieving the data from shared preferences
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences pref = getPreferenceObject();
        // A key that was never written reads as false, so a fresh install counts as unsubscribed
        // and gets the banner.
        return pref.getBoolean(key, false);
    }

    // Here saving the data to shared preferences
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        // commit writes synchronously and returns only after the value is stored.
        editor.putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView TEXTO = rootView.findViewById(R.id.Texto);
        TEXTO.setText(R.string.suplemento7_1);

        // Banner Bottom
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // The checks stop at the first true flag. For example, with monthly unset and biyearly
        // true, the banner is hidden, the yearly flag is never read, and no ad is requested.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }


        return rootView;
    }

    public interface OnFragmentInteractionListener {
    }

    private void setUpBottomBanner() {
        // loadAd needs the banner looked up in onCreateView, so this must run after that lookup.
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
        // A hidden banner still receives resume, pause and destroy, because hiding it does not
        // clear the field.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called when leaving the fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the fragment's view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field keeps the destroyed view until the next onCreateView assigns a new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
