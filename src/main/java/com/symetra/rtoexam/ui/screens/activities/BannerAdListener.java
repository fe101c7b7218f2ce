/*
 * Handles failed banner loads for ContactUsActivity by asking it to load again with the next
 * attempt number, until the view model's retry limit is reached. With attempt 1 and a limit of 3,
 * retries run as attempts 2 and 3, then stop.
 */
package com.symetra.rtoexam.ui.screens.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    final int attempt;
    final ContactUsActivity activity;

    BannerAdListener(int i, ContactUsActivity contactUsActivity) {
        this.attempt = i;
        this.activity = contactUsActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        if (this.attempt < this.activity.getContactUsViewModel().getMaxBannerRetries()) {
            ContactUsActivity.retryBannerAd(this.activity, this.attempt + 1);
        }
    }
}
