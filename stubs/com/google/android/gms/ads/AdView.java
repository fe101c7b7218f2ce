/*
 * Stand-in for the Google Mobile Ads banner view in this project: a plain FrameLayout. A load never
 * fills; it reports "no fill" to the listener, asynchronously on the main looper, unless the view
 * was destroyed first.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill for ad unit " + adUnitId));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
