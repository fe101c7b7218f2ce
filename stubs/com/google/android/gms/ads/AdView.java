/*
 * Stand-in for the Google Mobile Ads banner view in this project: a plain FrameLayout. A load never
 * fills; it reports "no fill" to the listener, asynchronously on the main looper, unless the view
 * was destroyed first.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                // 3: no fill
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill for ad unit " + adUnitId));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
