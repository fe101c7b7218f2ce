/*
 * Stand-in for the Google Mobile Ads rewarded ad in this project: a load never fills; the callback
 * hears "no fill" asynchronously on the main looper, so no instance is ever handed out.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        // 3: no fill
        new Handler(Looper.getMainLooper()).post(() ->
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill for ad unit " + adUnitId)));
    }
}
