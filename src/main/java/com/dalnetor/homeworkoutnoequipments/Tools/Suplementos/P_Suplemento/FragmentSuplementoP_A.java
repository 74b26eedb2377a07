/*
 * Shows one supplement text, R.string.suplemento16_1, in the fragmento_proteina layout and decides
 * from a boolean flag in the "MyPref" shared preferences whether to hide the bottom banner or load
 * an ad into it. onCreateView reads the flag through getSubscribeItemValueFromPref and then either
 * hides the AdView or calls setUpBottomBanner. onResume, onPause and onDestroyView then resume,
 * pause and destroy the same AdView kept in mBottomBanner. Every read and write goes through the
 * application context, so these flags live in one app-wide preference file.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.P_Suplemento;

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

public class FragmentSuplementoP_A extends Fragment {

    /**
     * Assigned in onCreateView and then used by setUpBottomBanner and the lifecycle callbacks; it
     * stays null if the layout has no av_bottom_banner view.
     */
    private AdView mBottomBanner;
    public static final String PREF_FILE = "MyPref"; //File name of preference
    /**
     * Passed to AdRequest.Builder.addTestDevice, so requests from the device with this id are
     * marked as test requests.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * getContext() needs the fragment to be attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the same file as getPreferenceObject and returns a new editor on each call, so nothing
     * is stored until that editor is committed or applied.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never saved reads as false, so the user counts as not subscribed and the
     * banner is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String skuId) {
        return getPreferenceObject().getBoolean(skuId, false);
    }

    /**
     * commit() writes the change synchronously on the calling thread before returning.
     */
    public void saveSubscribeItemValueToPref(String skuId, boolean value) {
        getPreferenceEditObject().putBoolean(skuId, value).commit();
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * keep that form.
     */
    public FragmentSuplementoP_A() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView mTextView = view.findViewById(R.id.Texto);

        mTextView.setText(R.string.suplemento16_1);

        //Here set up the banner
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Only the monthlyId flag picks the branch: true hides the banner with GONE, so it takes
        // no layout space, and false loads an ad. The biyearly and yearly checks run only after
        // monthly is true and set the same GONE state.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId) == true) {
            //Show no banner here
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId) == true) {
                //Show no banner here
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId) == true) {
                    //Show no banner here
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }

        return view;
    }

    //This function used to setup the bottom banner
    private void setUpBottomBanner() {
        // The request is built and loading starts at once; the listener attached afterwards has
        // empty callbacks, so a load or close triggers nothing more.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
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
        // Guards against a layout without av_bottom_banner, where findViewById returned null.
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
            // Releases the ad when the view hierarchy goes away; the field still points at the
            // destroyed view until the next onCreateView reassigns it.
            mBottomBanner.destroy();
        }
    }

    /**
     * Has no methods, and nothing in this class calls through it.
     */
    public interface OnFragmentInteractionListener {
    }

}
