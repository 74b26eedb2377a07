/*
 * Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView), an outside
 * ad service that is not rebuilt here: it can be placed in layouts and takes the calls the app
 * makes, but loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
