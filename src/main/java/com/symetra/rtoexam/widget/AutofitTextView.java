/*
 * Text view subclass whose setLines, setMaxLines and setTextSize overrides only pass through to
 * AppCompatTextView.
 */
package com.symetra.rtoexam.widget;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AutofitTextView extends AppCompatTextView {

    protected AutofitTextView() {
        super(null);
    }

    private void setSizeToFit(boolean sizeToFit) {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    public final float getMaxTextSize() {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    public final float getMinTextSize() {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    public final float getPrecision() {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public void setLines(int lines) {
        // Delegates unchanged to the base view.
        super.setLines(lines);
    }

    public void setMaxLines(int maxlines) {
        // Delegates unchanged to the base view, without extra handling.
        super.setMaxLines(maxlines);
    }

    public final void setMaxTextSize(float maxTextSize) {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    public final void setMinTextSize(int minTextSize) {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    public final void setPrecision(float precision) {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public void setTextSize(int unit, float size) {
        // unit is a TypedValue complex unit; the size is applied by the base class unchanged.
        super.setTextSize(unit, size);
    }
}
