/*
 * Button that applies the font of the user's language from RtoPreferences, plus bold and italic flags from
 * the CustomControl attributes in its layout XML.
 */
package com.symetra.rtoexam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.symetra.rtoexam.R;

import app.ads.AppUtils;
import app.ads.RtoPreferences;

public final class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface(context, attributeSet);
    }

    private final void applyTypeface(Context context, AttributeSet attributeSet) {
        // Index 0 of the CustomControl styleable is read as bold and index 1 as italic, both
        // defaulting to false.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomControl);
        Typeface loadTypeface = AppUtils.getFontTypeface(context, new RtoPreferences(context).getLanguageId());
        boolean bold = obtainStyledAttributes.getBoolean(0, false);
        boolean italic = obtainStyledAttributes.getBoolean(1, false);
        // The style values are Typeface constants: 3 is BOLD_ITALIC, 1 is BOLD and 2 is ITALIC.
        // With neither flag set, the font is applied with no style.
        if (bold && italic) {
            setTypeface(loadTypeface, 3);
        } else if (bold) {
            setTypeface(loadTypeface, 1);
        } else if (italic) {
            setTypeface(loadTypeface, 2);
        } else {
            setTypeface(loadTypeface);
        }
        // Recycling returns the TypedArray to the framework pool; it must not be read after this.
        obtainStyledAttributes.recycle();
    }
}
