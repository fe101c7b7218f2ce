/*
 * Applies a stored locale to every activity built on it, then shows a base layout.
 * attachBaseContext runs first and wraps the incoming context. applyOverrideConfiguration later
 * copies that wrapped configuration over the override, so later configuration changes keep the
 * same locale.
 */
package com.symetra.rtoexam;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.LocaleContextWrapper;
import app.databinding.ActivityBaseBinding;

public class BaseActivity extends AppCompatActivity {

    ActivityBaseBinding binding;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override goes to the superclass unchanged.
        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(LocaleContextWrapper.wrapWithLocale(this).getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
