/*
 * Shows one supplement text, the suplemento12_1 string, in the shared fragmento_proteina layout,
 * with a bottom banner ad that loads only when no subscription flag is set. onCreateView reads
 * three boolean flags from the app-private "MyPref" preferences under the ids held in
 * SubsActivity. If any flag is true the banner is hidden; otherwise an ad request is built and
 * loaded. The banner is kept in a field so the resume, pause and destroy callbacks can pass the
 * fragment lifecycle on to it.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.L_Suplemento;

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

public class FragmentSuplementoL_A extends Fragment {

    public static final String PREF_FILE = "MyPref";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    public FragmentSuplementoL_A() {
        // Required empty public constructor
    }


    /**
     * Goes through getContext(), which is null when the fragment is not attached, so these helpers
     * may only run while attached, as they do from onCreateView.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * A key that was never written yields false, so on a fresh install all three checks fail and
     * the ad is requested.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit() writes synchronously and blocks the calling thread until the value is stored.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView t = v.findViewById(R.id.Texto);
        t.setText(R.string.suplemento12_1);

        mBottomBanner = v.findViewById(R.id.av_bottom_banner);

        // hide ads for any active subscription
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            // GONE frees the banner's layout space and no request is made, yet the field is still
            // set, so onResume, onPause and onDestroyView still call the banner.
            mBottomBanner.setVisibility(View.GONE);
        } else {
            setUpBottomBanner();
        }
        return v;
    }

    private void setUpBottomBanner() {
        // Requests from the device whose id equals DEVICE_ID receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(DEVICE_ID)
            .build();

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
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    public interface OnFragmentInteractionListener {
    }

}
