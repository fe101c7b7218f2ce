/*
 * Stand-in for the Google Mobile Ads banner / native-ad listener in this project; callers override
 * the callbacks they need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
