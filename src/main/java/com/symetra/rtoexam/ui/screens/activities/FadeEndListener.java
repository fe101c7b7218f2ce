/*
 * Connects the end of the content fade-in to SplashActivity.loadStates(), which opens the state
 * picker. The start and repeat callbacks do nothing beyond checking their argument.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FadeEndListener implements Animation.AnimationListener {
    final SplashActivity splashActivity;

    FadeEndListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAnimationStart(@NotNull Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(@NotNull Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // loadStates ignores this call while an earlier state dialog is still pending, so a late
        // fade end cannot open a duplicate.
        this.splashActivity.loadStates();
    }

    @Override
    public void onAnimationRepeat(@NotNull Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
