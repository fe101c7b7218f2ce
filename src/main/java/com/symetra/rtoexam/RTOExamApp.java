/*
 * Application entry point that keeps the application context in a static field, then initialises
 * the Mobile Ads and Audience Network SDKs, registers a test device and starts crash reporting.
 */
package com.symetra.rtoexam;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import app.ads.CrashReporter;

public class RTOExamApp extends MultiDexApplication {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        CrashReporter.Companion.initCrashKeys(appContext);
    }
}
