/*
 * Displays the supplement text suplemento5_2 in the fragmento_proteina layout, with an ad banner
 * at the bottom whose fate depends on boolean subscription flags stored in "MyPref". onCreateView
 * reads those flags with getSubscribeItemValueFromPref. It then hides the banner or hands it to
 * setUpBottomBanner, which loads an ad. The resulting AdView, kept in mBottomBanner, is then
 * resumed, paused and destroyed in step with the fragment's own callbacks.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.E_Suplemento;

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

public class FragmentSuplementoE_B extends Fragment {

    /**
     * Must match the file name other code uses when saving subscription flags, or every flag reads
     * as false here.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * Null before the first onCreateView, hence the null checks in onResume, onPause and
     * onDestroyView.
     */
    private AdView mBottomBanner;

    public FragmentSuplementoE_B() {
        // Required empty public constructor
    }


    /**
     * Depends on getContext(), which is null while the fragment is not attached, so callers must
     * run between attach and detach.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    // get state of subscription from shared preference
    public boolean getSubscribeItemValueFromPref(String itemName) {
        // The default false means a missing flag behaves exactly like an unsubscribed one.
        return getPreferenceObject().getBoolean(itemName, false);
    }

    // save the state of subscription in shared preference
    public void saveSubscribeItemValueToPref(String itemName, boolean value) {
        // commit() blocks until the write finishes; the boolean it returns is ignored.
        getPreferenceEditObject().putBoolean(itemName, value).commit();
    }

    public interface OnFragmentInteractionListener {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView textView = rootView.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento5_2);

        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // The banner is hidden whenever monthlyId is true; the biyearlyId and yearlyId checks are
        // reached only in that case and hide it again. For example, monthly false with yearly true
        // still takes the else branch and loads an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        return rootView;
    }

    private void setUpBottomBanner() {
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
        // After destroy the field keeps the dead AdView until onCreateView assigns the new
        // layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
