/*
 * Observes the Glide request for the splash background without changing its outcome. Both
 * callbacks only check their non-null parameters and return false, so Glide goes on with its
 * normal handling.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackgroundLoadListener implements RequestListener<Drawable> {
    BackgroundLoadListener() {
    }

    @Override
    public boolean onResourceReady(@NotNull Drawable resource, @NotNull Object model, Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Returning false leaves the drawable for Glide to set on the target. Returning true would
        // mark the event as consumed, and the image would not be set.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
        // Only target is checked, because the exception and model may be null when a load fails.
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }
}
