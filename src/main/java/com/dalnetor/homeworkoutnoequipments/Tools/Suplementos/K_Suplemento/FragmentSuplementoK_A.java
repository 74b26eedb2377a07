/*
 * Shows one supplement text and, for users with no subscription, a bottom banner ad. onCreateView
 * fills the generic layout's text view from a fixed string resource, then reads three subscription
 * flags from the private "MyPref" preferences. Any true flag hides the banner; otherwise an ad is
 * requested. The banner field then follows the fragment's resume, pause and view destruction.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.K_Suplemento;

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

public class FragmentSuplementoK_A extends Fragment {

    /**
     * Null until onCreateView runs, which the lifecycle null checks allow for.
     */
    private AdView mBottomBanner;

    //Device Id
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";


    //Shared Pref
    public static final String PREF_FILE = "MyPref";
    /**
     * Needs the fragment attached, since it goes through getContext().
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A key that was never written reads as false, so a user counts as not subscribed until true
     * is stored under it.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        SharedPreferences settings = getPreferenceObject();
        return settings.getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        SharedPreferences.Editor edit = getPreferenceEditObject();
        edit.putBoolean(key, value);
        edit.commit();
    }


    public FragmentSuplementoK_A() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView textView = v.findViewById(R.id.Texto);
        // Only this string resource sets the content.
        textView.setText(R.string.suplemento11_1);



        //BANNER ADS
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);

        // IF ITEM IS PURCHASED CHECK FOR OTHER PRODUCTS
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // The first true flag ends the chain. For example, monthly false and biyearly true
            // hides the banner after two reads, and yearly is never read. A hidden banner gets no
            // ad request.
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
            mBottomBanner.setVisibility(View.GONE);
        } else {
            //set up the ad
            setUpBottomBanner();
        }



        return v;
    }



    /**
     * Tagging the request with DEVICE_ID makes the ad library serve test ads to that device.
     */
    private void setUpBottomBanner() {
        //CREATE AD REQUEST
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();

        //LOAD THE AD
        mBottomBanner.loadAd(adRequest);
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
        if (mBottomBanner != null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroyView() {
        // Destroying with the view matches onCreateView, which looks up a new banner each time the
        // view is rebuilt.
        super.onDestroyView();
        if (mBottomBanner != null)
            mBottomBanner.destroy();
    }

    public interface OnFragmentInteractionListener {
    }

}
