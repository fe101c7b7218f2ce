/*
 * Stand-in for the Google Mobile Ads initialisation callback in this project (MobileAds.initialize).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
