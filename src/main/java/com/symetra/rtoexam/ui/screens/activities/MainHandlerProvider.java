/*
 * Supplies the lazy initializer for SplashActivity's handler. Each invoke builds a new Handler on
 * the main Looper, and the Lazy wrapper calls it once, so all posted splash work runs on the UI
 * thread.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainHandlerProvider extends Lambda implements Function0 {
    public static final com.symetra.rtoexam.ui.screens.activities.MainHandlerProvider INSTANCE = new com.symetra.rtoexam.ui.screens.activities.MainHandlerProvider();

    MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
