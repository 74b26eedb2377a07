/*
 * Shows one supplement text page with a bottom ad banner. onCreateView fills the shared layout,
 * stores the banner in mBottomBanner and reads three subscription flags from MyPref. Any true flag
 * hides the banner; otherwise setUpBottomBanner loads an ad. The lifecycle overrides forward
 * resume, pause and destroy to that field, so they only act after onCreateView has set it.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.R_Suplemento;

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

public class FragmentSuplementoR_B extends Fragment {

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    public static final String PREF_FILE = "MyPref";
    /**
     * The application context keeps one "MyPref" file shared across screens.
     * Call this only while attached, since getContext() is null otherwise.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
    }
    public boolean getSubscribeItemValueFromPref(String itemId) {
        SharedPreferences pref = getPreferenceObject();
        // A missing key reads as false, so until a purchase flag is saved the user counts as
        // unsubscribed and the banner is shown.
        return pref.getBoolean(itemId, false);
    }
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        // commit() blocks until the value is written and its boolean result is dropped; the item
        // id used here is the key that the flag checks read back.
        editor.putBoolean(itemId, value).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView Texto = v.findViewById(R.id.Texto);
        // The text view in the shared layout gets this page's string resource; everything else
        // matches the other supplement pages.
        Texto.setText(R.string.suplemento18_2);

        mBottomBanner = v.findViewById(R.id.av_bottom_banner);

        // Any active subscription hides the banner
        boolean AccessHistorial_monthly = getSubscribeItemValueFromPref(SubsActivity.monthlyId);
        // Monthly is checked first, then biyearly, then yearly, and the first true flag ends the
        // chain. For example, only yearly true still hides the banner after two false reads.
        // setUpBottomBanner runs only when all three are false.
        if(AccessHistorial_monthly){
            mBottomBanner.setVisibility(View.GONE);
        }
        else{
            boolean AccessHistorial_biyearly = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);
            if(AccessHistorial_biyearly){
                mBottomBanner.setVisibility(View.GONE);
            }
            else{
                boolean AccessHistorial_yearly = getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                if(AccessHistorial_yearly){
                    mBottomBanner.setVisibility(View.GONE);
                }
                else{
                    setUpBottomBanner();
                }
            }

        }

        return v;
    }

    public interface OnFragmentInteractionListener {
    }

    private void setUpBottomBanner() {
        // Requests built with addTestDevice get test ads when the device id matches DEVICE_ID.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // findViewById gives null when the layout has no av_bottom_banner. A hidden banner is not
        // null, so it is still resumed, paused and destroyed.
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
            // Destroyed with the view it belongs to; mBottomBanner still references it until
            // onCreateView assigns a new banner.
            mBottomBanner.destroy();
        }
    }
}
