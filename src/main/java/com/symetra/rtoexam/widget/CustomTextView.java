/*
 * Text view that applies the font of the user's language from RtoPreferences and the bold and italic flags
 * from its layout's CustomControl attributes when it is built.
 */
package com.symetra.rtoexam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.symetra.rtoexam.R;

import app.ads.AppUtils;
import app.ads.RtoPreferences;

public final class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface(context, attributeSet);
    }

    private final void applyTypeface(Context context, AttributeSet attributeSet) {
        // Index 0 gives bold and index 1 gives italic, defaulting to false, so a view without
        // these attributes gets the plain font.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomControl);
        Typeface loadTypeface = AppUtils.getFontTypeface(context, new RtoPreferences(context).getLanguageId());
        boolean bold = obtainStyledAttributes.getBoolean(0, false);
        boolean italic = obtainStyledAttributes.getBoolean(1, false);
        // The styles are Typeface constants: 3 is BOLD_ITALIC, 1 is BOLD and 2 is ITALIC.
        if (bold && italic) {
            setTypeface(loadTypeface, 3);
        } else if (bold) {
            setTypeface(loadTypeface, 1);
        } else if (italic) {
            setTypeface(loadTypeface, 2);
        } else {
            setTypeface(loadTypeface);
        }
        // Recycled after the last read, which the framework requires for obtained attribute
        // arrays.
        obtainStyledAttributes.recycle();
    }
}
