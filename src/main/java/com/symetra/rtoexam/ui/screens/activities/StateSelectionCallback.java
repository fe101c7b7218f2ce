/*
 * Handles the outcome of the state dialog opened by SplashActivity.loadStates(). A pick stores the
 * state id in both of the activity's id fields, shows the state name on the state button, reveals
 * or resets the language button and then opens the language dialog for that state. A dismissal
 * clears the activity's statesLoaded flag, so the state dialog can be opened again.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.State;

import dialogs.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import utils.AppUtils;

public final class StateSelectionCallback implements DialogHelper.StateSelectionListener {
    final SplashActivity splashActivity;

    StateSelectionCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onStateSelected(@NotNull State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.splashActivity.setStateId(state.getStateId());
        this.splashActivity.setSavedStateId(this.splashActivity.getStateId());
        this.splashActivity.getBinding().stateButton.setText(state.getStateName());
        // On the first pick the language button is still hidden, so it is shown with a fade. On
        // later picks the button is reset to the select-language text and typeface, so
        // validateAndContinue again asks for a language after the state changes.
        if (this.splashActivity.getBinding().languageButton.getVisibility() != View.VISIBLE) {
            this.splashActivity.getBinding().languageButton.setVisibility(View.VISIBLE);
            this.splashActivity.getBinding().languageButton
                    .startAnimation(AnimationUtils.loadAnimation(this.splashActivity, R.anim.anim_fade_in));
        } else {
            this.splashActivity.getBinding().languageButton.setTypeface(
                    AppUtils.utils.getTypeface(this.splashActivity, 3));
            this.splashActivity.getBinding().languageButton.setText(R.string.select_language);
        }
        SplashActivity.openLanguageDialog(this.splashActivity, state.getStateId());
    }

    @Override
    public void onStateDialogDismissed() {
        SplashActivity.setStatesLoaded(this.splashActivity, false);
    }
}
