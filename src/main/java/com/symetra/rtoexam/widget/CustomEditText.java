/*
 * Edit text that applies the font of the user's language from RtoPreferences, using the same bold and
 * italic CustomControl attributes as CustomButton.
 */
package com.symetra.rtoexam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.symetra.rtoexam.R;

import app.ads.AppUtils;
import app.ads.RtoPreferences;

public final class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    private final void applyTypeface(Context context, AttributeSet attrs) {
        // Index 0 is the bold flag and index 1 the italic flag, each false when absent from the
        // layout.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomControl);
        Typeface loadTypeface = AppUtils.getFontTypeface(context, new RtoPreferences(context).getLanguageId());
        boolean bold = obtainStyledAttributes.getBoolean(0, false);
        boolean italic = obtainStyledAttributes.getBoolean(1, false);
        // 3, 1 and 2 are Typeface BOLD_ITALIC, BOLD and ITALIC. The plain setter is used when
        // neither flag is set.
        if (bold && italic) {
            setTypeface(loadTypeface, 3);
        } else if (bold) {
            setTypeface(loadTypeface, 1);
        } else if (italic) {
            setTypeface(loadTypeface, 2);
        } else {
            setTypeface(loadTypeface);
        }
        // The TypedArray is recycled once both flags are read, and must not be used afterwards.
        obtainStyledAttributes.recycle();
    }
}
