/*
 * Presents one supplement text in a shared layout and, unless a stored monthly subscription flag
 * is true, loads a bottom banner ad below it. onCreateView reads boolean flags from the "MyPref"
 * preferences via the helper methods, then either hides the banner or calls setUpBottomBanner. The
 * banner stays in a field so the resume, pause and destroy-view callbacks can forward to it once
 * the view exists.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.N_Suplemento;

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

public class FragmentSuplementoN_C extends Fragment {

    private AdView mBottomBanner;

    /**
     * The framework recreates fragments with a public no-argument constructor, so this one has to
     * remain.
     */
    public FragmentSuplementoN_C() {
    }

    // Preference related data declaration
    public static final String PREF_FILE = "MyPref";

    // Test device id used for ad requests
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Needs an attached fragment, as getContext() is null otherwise.
     */
    private SharedPreferences getPreferenceObject() {
        // The application context and MODE_PRIVATE give every fragment that opens "MyPref" the
        // same store.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    // Getting the User Subscription Items from Preferences
    public boolean getSubscribeItemValueFromPref(String key) {
        // An unsaved key reads as false, so with no stored flags the user counts as unsubscribed.
        return getPreferenceObject().getBoolean(key, false);
    }

    // Saving User Items to Preference
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit performs the write synchronously on the calling thread.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View convertView = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView textView = convertView.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento14_3);

        mBottomBanner = convertView.findViewById(R.id.av_bottom_banner);
        // The monthly key decides on its own: true leaves the banner GONE, and the nested checks
        // just set GONE again; false or absent skips the other two keys and requests an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(AdView.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(AdView.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(AdView.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        return convertView;
    }

    private void setUpBottomBanner() {
        AdRequest request = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        // loadAd starts the request; the listener set afterwards has empty callbacks, so load and
        // close events change nothing.
        mBottomBanner.loadAd(request);
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }

        });
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onResume() {
        super.onResume();
        // mBottomBanner is null until onCreateView assigns it, so the check covers a fragment with
        // no view yet.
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
        // Releases the ad when the view is torn down; another onCreateView would look up a new
        // AdView and store it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
