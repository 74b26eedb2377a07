/*
 * Presents the supplement text suplemento6_1 inside fragmento_proteina and manages the layout's
 * bottom ad banner according to subscription flags in the "MyPref" preferences. During
 * onCreateView, getSubscribeItemValueFromPref reads each flag as a boolean. The flags decide
 * whether the banner is set to GONE or passed to setUpBottomBanner for an ad request. The banner
 * reference is then shared with onResume, onPause and onDestroyView, which forward the fragment's
 * lifecycle to it.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.F_Suplemento;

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

public class FragmentSuplementoF_A extends Fragment {
    /**
     * Other code must write subscription flags to this same preferences name for them to affect
     * the banner here.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * Assigned in onCreateView; the later callbacks guard against it still being null.
     */
    private AdView mBottomBanner;

    public FragmentSuplementoF_A() {
        // Required empty public constructor
    }


    /**
     * getContext() is null when the fragment is detached, so this must only be called while
     * attached.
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
        // Returns false for any key never written, which leaves the banner visible.
        return getPreferenceObject().getBoolean(itemName, false);
    }

    // save the state of subscription in shared preference
    public void saveSubscribeItemValueToPref(String itemName, boolean value) {
        // commit() performs the write synchronously, and its result is not checked.
        getPreferenceEditObject().putBoolean(itemName, value).commit();
    }

    public interface OnFragmentInteractionListener {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView textView = rootView.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento6_1);

        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Visibility hinges on monthlyId alone: true hides the banner regardless of the other
        // flags, while false requests an ad even if biyearlyId or yearlyId is set.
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
        // The superclass call comes first, then the banner is destroyed; the stale reference is
        // overwritten the next time onCreateView inflates a new banner.
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
