/*
 * Shows one supplement text page and, unless the stored monthly subscription flag is true, a
 * banner ad at the bottom. onCreateView inflates the shared layout, sets the page text, then reads
 * flags from the "MyPref" preferences file to decide between hiding the banner and loading an ad
 * into it. The resume, pause and destroy callbacks forward the fragment lifecycle to that same
 * AdView, which is only assigned once onCreateView has run.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.U_Suplemento;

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

public class FragmentSuplementoU_A extends Fragment {
    public static final String PREF_FILE = "MyPref";
    /**
     * getContext() is non-null only while the fragment is attached, so these preference helpers
     * must be called only then.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Returns false for any key never saved, so the banner shows until a subscription flag has
     * been stored as true.
     */
    public boolean getSubscribeItemValueFromPref(String itemName) {
        SharedPreferences pref = getPreferenceObject();
        boolean myrtnValue;
        myrtnValue = pref.getBoolean(itemName, false);
        return myrtnValue;
    }
    /**
     * commit writes synchronously on the calling thread; its boolean result is ignored here.
     */
    public void saveSubscribeItemValueToPref(String itemName, boolean itemValue) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemName, itemValue).commit();
    }

    /**
     * Passed to addTestDevice so the matching device receives test ads instead of live ones.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    // BANNER AD
    private AdView mBottomBanner;

    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);

        // Cambiar texto en el TextView
        TextView Texto = rootView.findViewById(R.id.Texto);
        // Only this string resource differs between the sibling supplement pages that share this
        // layout.
        Texto.setText(R.string.suplemento21_1);


        // INICIO DE BANNER AD
        // Link the BannerAd control from the resource file.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);

        // Para verificar si ya el usuario paga por la aplicacion y evitar mostrale el anuncio nuevamente.
        if( getSubscribeItemValueFromPref(SubsActivity.monthlyId) ) {
            // Only the monthly flag picks the branch: with monthly true no ad is requested,
            // whatever the other flags hold; with monthly false the ad loads even if the biyearly
            // or yearly flag is true.
            mBottomBanner.setVisibility(View.GONE);
            if( getSubscribeItemValueFromPref(SubsActivity.biyearlyId) ) {
                mBottomBanner.setVisibility(View.GONE);
                if( getSubscribeItemValueFromPref(SubsActivity.yearlyId) ) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            // Cargar el Banner Ad
            setUpBottomBanner();
        }
        // FIN DE BANNER AD

        return rootView;
    }

    // BANNER AD
    private void setUpBottomBanner() {
        // Request a Banner Ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();

        // Load Bottom Ad.
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing here.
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
        // The field stays null until onCreateView runs, hence the null check in each lifecycle
        // hook.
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
        // Frees the ad once the view is gone; a later onCreateView assigns a new AdView from the
        // fresh layout.
        super.onDestroyView();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    // END BANNER AD
}
