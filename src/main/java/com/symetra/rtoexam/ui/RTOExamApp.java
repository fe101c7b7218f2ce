/*
 * Sets up process-wide services once when the application process starts. It initializes the
 * Audience Network ad SDK and starts the analytics tracker with the application context. It also
 * keeps that context in a static field, which other code reads through Companion.getAppContext().
 */
package com.symetra.rtoexam.ui;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import utils.AnalyticsTracker;

public final class RTOExamApp extends MultiDexApplication {
   public static final Companion Companion = new Companion();
   private static Context appContext;

   @Override
   public void onCreate() {
      super.onCreate();
      AudienceNetworkAds.initialize(this);
      AdSettings.addTestDevice("52ab91c4-b193-4c23-90ea-a735d3374626");
      AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
      Context applicationContext = this.getApplicationContext();
      tracker.initialize(applicationContext);
      appContext = this.getApplicationContext();
   }

   public static final class Companion {
      public final Context getAppContext() {
         // Returns null if called before onCreate has stored the context.
         return RTOExamApp.appContext;
      }

      private Companion() {
      }
   }
}
