/*
 * Runs when the logo's slide-up animation ends and reveals the first-run controls. It makes the
 * content layout and the Continue button visible, then fades both in. Only the content fade
 * carries FadeEndListener, so the state picker opens once that fade finishes.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.symetra.rtoexam.R;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    final SplashActivity splashActivity;

    SlideAnimatorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // The views are made visible before their animations start, because a hidden view would
        // not display the fade.
        this.splashActivity.getBinding().contentLayout.setVisibility(View.VISIBLE);
        this.splashActivity.getBinding().continueButton.setVisibility(View.VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(this.splashActivity, R.anim.anim_fade_in);
        // Only this fade gets the listener, so loadStates is triggered once and not once per
        // fading view.
        fadeIn.setAnimationListener(new FadeEndListener(this.splashActivity));
        this.splashActivity.getBinding().contentLayout.startAnimation(fadeIn);
        this.splashActivity.getBinding().continueButton
                .startAnimation(AnimationUtils.loadAnimation(this.splashActivity, R.anim.anim_fade_in));
    }
}
