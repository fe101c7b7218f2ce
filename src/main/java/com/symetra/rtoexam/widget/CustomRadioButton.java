/*
 * Radio button with no behaviour beyond AppCompatRadioButton; its only constructor is protected
 * and takes no arguments.
 */
package com.symetra.rtoexam.widget;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class CustomRadioButton extends AppCompatRadioButton {

    protected CustomRadioButton() {
        super(null, null);
    }
}
