/*
 * Base for the app's screens. It routes every activity context through LocaleHelper so resources
 * follow the app's chosen locale. It also holds one optional progress dialog, which subclasses
 * register with setProgressDialog and then toggle with showDialog and dismissDialog.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import databinding.BaseBinding;
import utils.LocaleHelper;

public class BaseActivity extends AppCompatActivity {
   private Dialog progressDialog;
   private BaseBinding baseBinding;

   @Override
   protected void attachBaseContext(Context newBase) {
      super.attachBaseContext(LocaleHelper.Companion.wrapContext(newBase));
   }

   @Override
   public void applyOverrideConfiguration(Configuration overrideConfiguration) {
      if (overrideConfiguration != null) {
         // Overwrites the passed configuration in place with the locale-wrapped one, so the
         // configuration actually applied carries the app locale rather than whatever the caller
         // supplied.
         overrideConfiguration.setTo(LocaleHelper.Companion.wrapContext(this).getResources().getConfiguration());
      }

      super.applyOverrideConfiguration(overrideConfiguration);
   }

   public final void setProgressDialog(Dialog dialog) {
      this.progressDialog = dialog;
   }

   public final void showDialog() {
      // Does nothing when no dialog was set or it is already visible, so repeated calls never
      // stack dialogs.
      if (this.progressDialog != null) {
         Dialog dialog = this.progressDialog;
         if (!dialog.isShowing()) {
            dialog = this.progressDialog;
            dialog.show();
         }
      }

   }

   public final void dismissDialog() {
      // Any exception from dismissing is printed and swallowed, so callers never see it.
      try {
         if (this.progressDialog != null) {
            Dialog dialog = this.progressDialog;
            if (dialog.isShowing()) {
               dialog = this.progressDialog;
               dialog.dismiss();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBinding binding = BaseBinding.inflate(this.getLayoutInflater());
      this.baseBinding = binding;
      // Subclasses that call setContentView with their own layout replace this base layout.
      this.setContentView(this.baseBinding.getRoot());
   }
}
