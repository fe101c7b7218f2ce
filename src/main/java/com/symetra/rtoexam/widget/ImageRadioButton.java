/*
 * An answer option of the exam and practice screens: a radio button that shows either the option's
 * text or its sign image, with the option-number icon as its left drawable. A tap anywhere on it
 * checks the radio button; the check-change listener hears every change of the checked state, and
 * the click listener hears each tap.
 */
package com.symetra.rtoexam.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class ImageRadioButton extends LinearLayout {

    public interface OnIRBCheckChangeListener {
        void onCheckChanged(CompoundButton buttonView, boolean isChecked);
    }

    public interface OnIRBClickListener {
        void onClick(ImageRadioButton button);
    }

    private final AppCompatRadioButton radioButton;
    private final ImageView imageView;
    private OnIRBCheckChangeListener checkChangeListener;
    private OnIRBClickListener clickListener;

    public ImageRadioButton(Context context) {
        this(context, null);
    }

    public ImageRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        radioButton = new AppCompatRadioButton(context);
        // The option-number icons stand in for the radio circle.
        radioButton.setButtonDrawable(null);
        radioButton.setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(radioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int imageSize = (int) (64 * getResources().getDisplayMetrics().density);
        addView(imageView, new LayoutParams(imageSize, imageSize));
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkChangeListener != null) {
                checkChangeListener.onCheckChanged(buttonView, isChecked);
            }
        });
        radioButton.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(ImageRadioButton.this);
            }
        });
        setOnClickListener(view -> radioButton.performClick());
    }

    public void setOnIRBCheckChangeListener(OnIRBCheckChangeListener listener) {
        checkChangeListener = listener;
    }

    public void setOnIRBClickListener(OnIRBClickListener listener) {
        clickListener = listener;
    }

    public void setIRBChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public boolean isIRBChecked() {
        return radioButton.isChecked();
    }

    /** Shows the option's text in place of any sign image. */
    public void setIRBText(String text) {
        radioButton.setText(text);
        imageView.setVisibility(GONE);
    }

    /** Shows the sign image with this drawable id in place of any text. */
    public void setIRBImage(int resId) {
        radioButton.setText("");
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    public void setIRBTextColor(int color) {
        radioButton.setTextColor(color);
    }

    public void setIRBBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setIRBBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void setIRBCompoundDrawables(int left, int top, int right, int bottom) {
        radioButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setIRBLeftDrawables(int left, int top, int right, int bottom) {
        setIRBCompoundDrawables(left, top, right, bottom);
    }
}
