/*
 * Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest), an outside ad
 * service that is not rebuilt here: it is built as the app builds it and is never sent.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
