/*
 * Stand-in for a Facebook Audience Network interstitial in this project: it is never loaded, so
 * there is never an ad to show.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Returns whether an ad was shown: never, as none is loaded. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
