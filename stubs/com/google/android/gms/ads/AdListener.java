/*
 * Stand-in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener): the
 * callbacks the app overrides. The stand-in ads never load, so they are never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
