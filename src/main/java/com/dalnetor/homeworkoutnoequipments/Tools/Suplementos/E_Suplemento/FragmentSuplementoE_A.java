/*
 * Shows one supplement text (string suplemento5_1) in the shared fragmento_proteina layout, with a
 * bottom ad banner shown or hidden by subscription flags kept in the "MyPref" preferences file.
 * onCreateView reads the flags through getSubscribeItemValueFromPref, then either hides the banner
 * or calls setUpBottomBanner to request an ad. After that, the fragment lifecycle drives the
 * banner held in mBottomBanner: it is resumed in onResume, paused in onPause and destroyed in
 * onDestroyView.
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

public class FragmentSuplementoE_A extends Fragment {

    /**
     * Subscription flags saved by other code are only seen here if that code writes to a
     * preferences file with this same name.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * Stays null until onCreateView runs, which is why each lifecycle callback below checks it
     * first.
     */
    private AdView mBottomBanner;

    public FragmentSuplementoE_A() {
        // Required empty public constructor
    }


    /**
     * getContext() returns null while the fragment is detached, so this and every helper built on
     * it must only run while attached, as in onCreateView.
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
        // A key that was never saved reads as false, so the user counts as unsubscribed and the
        // banner is shown.
        return getPreferenceObject().getBoolean(itemName, false);
    }

    // save the state of subscription in shared preference
    public void saveSubscribeItemValueToPref(String itemName, boolean value) {
        // commit() writes synchronously on the calling thread, and its success result is
        // discarded.
        getPreferenceEditObject().putBoolean(itemName, value).commit();
    }

    public interface OnFragmentInteractionListener {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView textView = rootView.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento5_1);

        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Only the monthlyId flag decides the outcome. If it is true, the banner is hidden
        // whatever the other two flags hold. If it is false, an ad is loaded even when biyearlyId
        // or yearlyId is true.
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
        // The field still points at the destroyed banner afterwards; a later onCreateView replaces
        // it with the newly inflated one before onResume runs again.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
