/*
 * Serves as a callback that takes a GeocodeState and does nothing, so a caller can ignore a result
 * while still passing a Function1.
 */
package com.symetra.rtoexam.ui.screens.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import data.GeocodeState;

final class NoOpExamCallback extends Lambda implements Function1 {
    /**
     * A single shared instance; it holds no state.
     */
    public static final NoOpExamCallback INSTANCE = new NoOpExamCallback();

    public final void accept(GeocodeState it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    NoOpExamCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        accept((GeocodeState) o);
        return Unit.INSTANCE;
    }
}
