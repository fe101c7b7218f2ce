/*
 * Runs the app's home screen. Five menu tiles open the question bank, practice, exam,
 * driving-school and settings screens, and the toolbar opens a state and language picker, sharing
 * and settings. Nearly all state lives in RtoPreferences, which this activity both reads and
 * writes: a daily remote config fills ad switches, ad counters and the list of states that show
 * driving schools, and most tile clicks advance a shared interstitial counter that decides when a
 * full-screen ad is preloaded and shown. Picking a state, then a language, saves the choice and
 * restarts the activity with a "recreate" extra. Child screens report back through
 * onActivityResult, which may recreate the screen and always schedules the rating check.
 */
package com.symetra.rtoexam;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symetra.rtoexam.adapter.LanguageAdapter;
import com.symetra.rtoexam.adapter.StateAdapter;
import com.symetra.rtoexam.model.Language;
import com.symetra.rtoexam.model.SelectionModel;
import com.symetra.rtoexam.model.State;

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUpdater;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.ads.RateAppDialog;
import app.ads.RtoPreferences;

import app.api.ActionLogSaver;
import app.api.ApiBaseUrl;
import app.api.DrivingSchoolApi;
import app.api.SearchLogSaver;

import app.databinding.ActivityHomeBinding;
import app.databinding.DialogAlertBinding;
import app.databinding.DialogDisclaimerBinding;
import app.databinding.DialogLangSelectorBinding;
import app.databinding.StateSelectorBinding;
import ui.binding.StateLangSelectorBinding;

import app.db.RtoDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementing LanguageSelectListener lets the LanguageAdapter built in showLanguageDialog call
 * back into onLanguageSelected on this activity.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, LanguageAdapter.LanguageSelectListener {

    /**
     * Stops showStateDialog from building a second dialog while one is open; the dialog's cancel
     * and dismiss listeners set it back to false.
     */
    boolean stateDialogOpen = false;
    ReviewInfo reviewInfo = null;
    /**
     * Each reference is reassigned whenever its dialog is rebuilt, so the click listeners inside a
     * dialog reach the most recent instance.
     */
    Dialog stateDialog, languageDialog, infoDialog, messageDialog;
    /**
     * Replaced with a fresh adapter whenever the search box is cleared; onStateSelected reads its
     * filtered list, so a tapped position maps to the row the user actually sees.
     */
    StateAdapter stateAdapter;

    RtoDatabaseHelper appDatabase;
    RtoPreferences preferences;
    NetworkChecker networkChecker;
    private AnalyticsLogger analyticsLogger;
    /**
     * Null until a load succeeds, and set back to null after showing or after a failed load, so a
     * non-null value means a loaded ad that has not been shown yet.
     */
    InterstitialAd interstitialAd;
    /**
     * Built in onCreate from the update type stored by the remote config; onResume and onDestroy
     * forward to it.
     */
    AppUpdater bannerManager;
    /**
     * Its showIfEligible runs through updateRunnable, and updateRateWindow runs when request code
     * 1001 returns.
     */
    RateAppDialog updateManager;
    /**
     * Created only in onActivityResult, so it stays null, and onDestroy skips it, until a child
     * screen returns.
     */
    Handler handler;
    private Runnable updateRunnable;
    ActivityHomeBinding homeBinding;
    /**
     * One reused holder for the last intent launched from this screen.
     */
    Intent pendingIntent;
    /**
     * True when the activity was started or restored with a true "recreate" extra; back press then
     * finishes instead of taking the default path.
     */
    boolean recreateOnResume;
    private int transparentColor;

    /**
     * Routes every tile and toolbar tap to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        homeBinding.layoutQuestionBank.layoutItem.setOnClickListener(this);
        homeBinding.layoutPractice.layoutItem.setOnClickListener(this);
        homeBinding.layoutExam.layoutItem.setOnClickListener(this);
        homeBinding.layoutSchools.layoutItem.setOnClickListener(this);
        homeBinding.layoutMoreInfo.layoutItem.setOnClickListener(this);
        homeBinding.toolbar.ivShareHome.setOnClickListener(this);
        homeBinding.toolbar.ivSetting.setOnClickListener(this);
        homeBinding.toolbar.ivLogo.setOnClickListener(this);
        homeBinding.toolbar.tvToolbarTitle.setOnClickListener(this);
    }

    /**
     * Downloads the remote config and copies each key that is present into preferences; a key
     * missing from the response leaves its stored value unchanged. onCreate calls this at most
     * once per day. The request is queued asynchronously, so the tile visibility set in the
     * callback can arrive after onCreate has already set it from the older stored list.
     */
    private void fetchAdsConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("deviceType", "Android");
        map.put("deviceId", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("version", AppUtils.getVersionName(this));
        map.put("internalVersion", AppUtils.getVersionCode(this) + "");
        map.put("appid", "1");
        map.put("id", preferences.getWebUserId());
        map.put("stateId", preferences.getStateId() + "");
        map.put("languageId", preferences.getLanguageId() + "");

        // Builds a new Retrofit client on each call with a Gson converter, so the body arrives as
        // a JsonElement.
        DrivingSchoolApi dbService = new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.exam-app.example/new_api/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(DrivingSchoolApi.class);
        AppUtils.logMap("getAdsConfig_new", map);
        Call<JsonElement> adsCall = dbService.getAdsConfig(map);
        adsCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // A missing body skips all parsing, but the finally block still refreshes the
                    // driving-school tile from whatever list is stored.
                    if (response.body() != null) {
                        // Every value below is read from the nested "config" object; if it is
                        // absent, this chain throws and the catch only logs, so nothing from this
                        // response is saved.
                        JsonObject responseObject = response.body().getAsJsonObject().get("config").getAsJsonObject();
                        // These three update keys also require a non-null value. The ad keys below
                        // check only that the key is present, so a JSON null there throws in
                        // getAsInt and ends parsing in the catch.
                        if (responseObject.has("force_app_update") && !responseObject.get("force_app_update").isJsonNull())
                            preferences.setUpdateType(responseObject.get("force_app_update").getAsInt());
                        if (responseObject.has("forceUpdateDays") && !responseObject.get("forceUpdateDays").isJsonNull())
                            preferences.setForceUpdateDays(responseObject.get("forceUpdateDays").getAsInt());
                        if (responseObject.has("latestVersionCode") && !responseObject.get("latestVersionCode").isJsonNull())
                            preferences.setLastestVerCode(responseObject.get("latestVersionCode").getAsInt());

                        // Home screen keys: the interstitial type, the banner switch that
                        // updateBannerAd needs to equal 1, and the click interval that
                        // showInterstitialIfDue compares the home counter against.
                        if (responseObject.has("big_ad_type_home"))
                            preferences.setInterstitialTypeHome(responseObject.get("big_ad_type_home").getAsInt());
                        if (responseObject.has("home_small"))
                            preferences.setBannerAdHome(responseObject.get("home_small").getAsInt());
                        if (responseObject.has("big_ad_counter_home"))
                            preferences.setAdIntervalInterstitialHome(responseObject.get("big_ad_counter_home").getAsInt());

                        // Question-bank banner and native ad types, followed by its banner switch
                        // and the first and repeating native ad intervals.
                        if (responseObject.has("qb_small_type"))
                            preferences.setBannerTypeQb(responseObject.get("qb_small_type").getAsInt());
                        if (responseObject.has("qb_native_type"))
                            preferences.setNativeTypeQb(responseObject.get("qb_native_type").getAsInt());

                        if (responseObject.has("qb_small"))
                            preferences.setBannerNativeAdQb(responseObject.get("qb_small").getAsInt());
                        if (responseObject.has("qb_native_counter_first"))
                            preferences.setAdIntervalNativeQbFirst(responseObject.get("qb_native_counter_first").getAsInt());
                        if (responseObject.has("qb_native_counter"))
                            preferences.setAdIntervalNativeQb(responseObject.get("qb_native_counter").getAsInt());

                        // Practice-screen ad types, banner switch and native and interstitial
                        // intervals; the exam keys follow the same naming.
                        if (responseObject.has("practice_small_type"))
                            preferences.setBannerTypePractice(responseObject.get("practice_small_type").getAsInt());
                        if (responseObject.has("practice_native_type"))
                            preferences.setNativeTypePractice(responseObject.get("practice_native_type").getAsInt());

                        if (responseObject.has("big_ad_type_practice"))
                            preferences.setInterstitialTypePractice(responseObject.get("big_ad_type_practice").getAsInt());

                        if (responseObject.has("practice_small"))
                            preferences.setBannerNativeAdPractice(responseObject.get("practice_small").getAsInt());
                        if (responseObject.has("practice_native_counter"))
                            preferences.setAdIntervalNativePractice(responseObject.get("practice_native_counter").getAsInt());
                        if (responseObject.has("big_ad_counter_practice"))
                            preferences.setAdIntervalInterstitialPractice(responseObject.get("big_ad_counter_practice").getAsInt());
                        if (responseObject.has("big_ad_type_exam"))
                            preferences.setInterstitialTypeExam(responseObject.get("big_ad_type_exam").getAsInt());
                        if (responseObject.has("exam_small_type"))
                            preferences.setBannerTypeExam(responseObject.get("exam_small_type").getAsInt());
                        if (responseObject.has("exam_small"))
                            preferences.setBannerAdExam(responseObject.get("exam_small").getAsInt());

                        // Settings-screen keys; big_ad_counter_settings becomes the settings
                        // interval that showInterstitialIfDue adjusts the settings counter
                        // against.
                        if (responseObject.has("big_ad_type_settings"))
                            preferences.setInterstitialTypeSettings(responseObject.get("big_ad_type_settings").getAsInt());
                        if (responseObject.has("settings_small_type"))
                            preferences.setBannerTypeSettings(responseObject.get("settings_small_type").getAsInt());
                        if (responseObject.has("settings_small"))
                            preferences.setBannerAdSettings(responseObject.get("settings_small").getAsInt());
                        if (responseObject.has("big_ad_counter_settings"))
                            preferences.setAdIntervalInterstitialSettings(responseObject.get("big_ad_counter_settings").getAsInt());

                        // Banner types for further screens; their on/off switches are read a few
                        // lines below.
                        if (responseObject.has("forms_small_type"))
                            preferences.setBannerTypeForms(responseObject.get("forms_small_type").getAsInt());
                        if (responseObject.has("dlp_small_type"))
                            preferences.setBannerTypeDlp(responseObject.get("dlp_small_type").getAsInt());
                        if (responseObject.has("rto_list_small_type"))
                            preferences.setBannerTypeRtoList(responseObject.get("rto_list_small_type").getAsInt());

                        //banner IDs
                        if (responseObject.has("full_screen_ads"))
                            preferences.setInterstitialAdsId(responseObject.get("full_screen_ads").getAsString().trim());
                        // Ad unit ids are trimmed of surrounding whitespace before saving;
                        // full_screen_ads just above supplies the id that loadInterstitialAd
                        // requests.
                        if (responseObject.has("native_practice"))
                            preferences.setNativeAdPracticeAdsId(responseObject.get("native_practice").getAsString().trim());
                        if (responseObject.has("native_question_bank"))
                            preferences.setNativeAdQbAdsId(responseObject.get("native_question_bank").getAsString().trim());
                        if (responseObject.has("small_banner"))
                            preferences.setBannerAdsId(responseObject.get("small_banner").getAsString().trim());

                        if (responseObject.has("forms_small"))
                            preferences.setBannerAdForms(responseObject.get("forms_small").getAsInt());
                        if (responseObject.has("dlp_small"))
                            preferences.setBannerAdDlp(responseObject.get("dlp_small").getAsInt());
                        if (responseObject.has("rto_list_small"))
                            preferences.setBannerAdRtoList(responseObject.get("rto_list_small").getAsInt());

                        // Contact and driving-school list and detail screens use the same
                        // type-plus-switch pair as the screens above.
                        if (responseObject.has("contact_small_type"))
                            preferences.setBannerTypeContact(responseObject.get("contact_small_type").getAsInt());
                        if (responseObject.has("contact_small"))
                            preferences.setBannerAdContact(responseObject.get("contact_small").getAsInt());
                        if (responseObject.has("ds_list_small_type"))
                            preferences.setBannerTypeDsList(responseObject.get("ds_list_small_type").getAsInt());
                        if (responseObject.has("ds_list_small"))
                            preferences.setBannerAdDsList(responseObject.get("ds_list_small").getAsInt());
                        if (responseObject.has("ds_detail_small_type"))
                            preferences.setBannerTypeDsDetail(responseObject.get("ds_detail_small_type").getAsInt());
                        if (responseObject.has("ds_detail_small"))
                            preferences.setBannerAdDsDetail(responseObject.get("ds_detail_small").getAsInt());

                        // Two further banner counters are copied as plain integers.
                        if (responseObject.has("small_ad_am_counter_try_smart"))
                            preferences.setAdCountBannerAmTrySmart(responseObject.get("small_ad_am_counter_try_smart").getAsInt());
                        if (responseObject.has("small_ad_am_counter_try_failure"))
                            preferences.setAdCountBannerAmTryFailure(responseObject.get("small_ad_am_counter_try_failure").getAsInt());

                        // A comma-separated list of state ids. When the key is absent or null, "0"
                        // is stored so that the later split and parse still yield a single number.
                        if (responseObject.has("ds_states") && !responseObject.get("ds_states").isJsonNull())
                            preferences.setDsStates(responseObject.get("ds_states").getAsString());
                        else
                            preferences.setDsStates("0");

                        // onClick compares this against the installed version code before the
                        // driving-school screens may open.
                        if (responseObject.has("ds_min_version")) {
                            preferences.setDsMinVersion(responseObject.get("ds_min_version").getAsInt());
                        }
                        // Stamped only when parsing reaches this line, so a failed parse keeps the
                        // old time and the next launch fetches again once more than a day has
                        // passed since it.
                        preferences.setAdConfigSyncMillis(System.currentTimeMillis());
                    }
                } catch (Exception ex) {
                    Logger.logWarning("Error in Ad config: " + ex.getMessage());
                } finally {
                    // Skipped once the activity is finishing, because the callback can arrive
                    // after the user has left the screen.
                    if (!isFinishing()) {
                        boolean found = false;
                        // The same membership check as in onCreate: the tile is visible only when
                        // the current state id appears in the list. Example: a stored "3, 7"
                        // splits into "3" and " 7", which trim and parse to 3 and 7, so state 7
                        // shows the tile and state 5 hides it.
                        String[] stateList1 = preferences.getDsStates().split(",");
                        for (String st : stateList1) {
                            if (preferences.getStateId() == Integer.parseInt(st.trim())) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            homeBinding.layoutSchools.layoutItem.setVisibility(View.VISIBLE);
                        } else {
                            homeBinding.layoutSchools.layoutItem.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * True only when isAllowed does not report the remove-ads key and a loaded ad is waiting.
     */
    private boolean canShowInterstitial() {
        return !appDatabase.isAllowed("rto_exam.iap.remove_ads") && interstitialAd != null;
    }

    private void openMathMasterBanner(View view) {
        try {
            if (networkChecker.isNetworkAvailable()) {
                analyticsLogger.logEvent("Custom Banner Ad", "Banner Math Master", "Redirected to Play Store");
                pendingIntent = new Intent(Intent.ACTION_VIEW);
                pendingIntent.setData(Uri.parse("market://details?id=com.mathmaster"));
                startActivity(pendingIntent);
            } else {
                AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.no_internet_message), preferences.getLanguageId());
            }
        } catch (Exception e) {
            AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.play_store_error), preferences.getLanguageId());
        }
    }

    /**
     * Same pattern as openMathMasterBanner, with its own analytics label and app id.
     */
    private void openAtoZBanner(View view) {
        try {
            if (networkChecker.isNetworkAvailable()) {
                analyticsLogger.logEvent("Custom Banner Ad", "Banner A to Z Converter", "Redirected to Play Store");
                pendingIntent = new Intent(Intent.ACTION_VIEW);
                pendingIntent.setData(Uri.parse("market://details?id=com.atoz.unitconverter"));
                startActivity(pendingIntent);
            } else {
                AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.no_internet_message), preferences.getLanguageId());
            }
        } catch (Exception e) {
            AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.play_store_error), preferences.getLanguageId());
        }
    }

    /**
     * Same pattern again, for the third custom banner in the rotation.
     */
    private void openQuotedBanner(View view) {
        try {
            if (networkChecker.isNetworkAvailable()) {
                analyticsLogger.logEvent("Custom Banner Ad", "Banner Quoted", "Redirected to Play Store");
                pendingIntent = new Intent(Intent.ACTION_VIEW);
                pendingIntent.setData(Uri.parse("market://details?id=com.quoted"));
                startActivity(pendingIntent);
            } else {
                AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.no_internet_message), preferences.getLanguageId());
            }
        } catch (Exception e) {
            AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.play_store_error), preferences.getLanguageId());
        }
    }

    /**
     * Method-reference handler for the close icon; dismissing fires the dismiss listener, which
     * clears stateDialogOpen.
     */
    private void dismissStateDialog(View v) {
        stateDialog.dismiss();
    }

    /**
     * The position comes from the list view, so it indexes the adapter's filtered list, which
     * matches what is on screen after a search. The language dialog for that state opens before
     * the state dialog closes.
     */
    private void onStateSelected(AdapterView<?> parent, View view, int position, long id) {
        showLanguageDialog(((State) stateAdapter.getFilteredStates().get(position)).getStateId());
        stateDialog.dismiss();
    }

    /**
     * Fills the five tiles with icon, title, colour strip and description, while the toolbar title
     * loads in the background through loadLanguageHeader. A missing resource is caught and
     * printed, which leaves the later tiles unset.
     */
    private void bindHomeItems() {
        try {
            loadLanguageHeader();

            homeBinding.layoutQuestionBank.ivIcon.setImageResource(R.drawable.ic_question_bank);
            homeBinding.layoutPractice.ivIcon.setImageResource(R.drawable.ic_practice);
            homeBinding.layoutExam.ivIcon.setImageResource(R.drawable.ic_exam);
            homeBinding.layoutSchools.ivIcon.setImageResource(R.drawable.ic_driving_schools);
            homeBinding.layoutMoreInfo.ivIcon.setImageResource(R.drawable.ic_more_info);

            homeBinding.layoutQuestionBank.tvTitle.setText(R.string.question_bank);
            homeBinding.layoutPractice.tvTitle.setText(R.string.practice);
            homeBinding.layoutExam.tvTitle.setText(R.string.exam);
            homeBinding.layoutSchools.tvTitle.setText(R.string.driving_schools);
            homeBinding.layoutMoreInfo.tvTitle.setText(R.string.settings_and_help);

            homeBinding.layoutQuestionBank.viewColor.setBackgroundColor(this.getResources().getColor(R.color.home_item1_color));
            homeBinding.layoutPractice.viewColor.setBackgroundColor(this.getResources().getColor(R.color.home_item2_color));
            homeBinding.layoutExam.viewColor.setBackgroundColor(this.getResources().getColor(R.color.home_item3_color));
            homeBinding.layoutSchools.viewColor.setBackgroundColor(this.getResources().getColor(R.color.home_item4_color));
            homeBinding.layoutMoreInfo.viewColor.setBackgroundColor(this.getResources().getColor(R.color.home_item5_color));
            homeBinding.layoutQuestionBank.tvDescription.setText(R.string.question_bank_description);
            homeBinding.layoutPractice.tvDescription.setText(R.string.practice_description);
            homeBinding.layoutExam.tvDescription.setText(R.string.exam_description);
            homeBinding.layoutSchools.tvDescription.setText(R.string.driving_schools_description);
            homeBinding.layoutMoreInfo.tvDescription.setText(R.string.more_info_description);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous load only when ads are not removed and a network is present. The
     * result arrives in the callback, so interstitialAd can still be null right after this
     * returns.
     */
    private void loadInterstitialAd() {
        if (!appDatabase.isAllowed("rto_exam.iap.remove_ads") && networkChecker.isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, preferences.getInterstitialAdsId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitial) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    interstitialAd = interstitial;
                    Logger.logError("onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Logger.logError(loadAdError.getMessage());
                    // Clearing the reference keeps canShowInterstitial false, so the next
                    // qualifying click tries a new load.
                    interstitialAd = null;
                }
            });
        }
    }

    /**
     * Reports the device, app version and current state and language to the server. A "res" of
     * "true" marks the detail as sent, so onCreate stops resending it. Any other reply, or an
     * empty body, clears the flag. A network failure only logs and leaves the flag as it was.
     */
    private void sendLanguageDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("deviceType", "Android");
        map.put("deviceId", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("version", AppUtils.getVersionName(this));
        map.put("internalVersion", AppUtils.getVersionCode(this) + "");
        map.put("appid", "1");
        map.put("id", preferences.getWebUserId());
        map.put("stateId", preferences.getStateId() + "");
        map.put("languageId", preferences.getLanguageId() + "");
        map.put("deviceInfo", "Manufacturer: " + Build.MANUFACTURER +
                ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT);

        DrivingSchoolApi dbService = new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.exam-app.example/new_api/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(DrivingSchoolApi.class);
        Call<JsonElement> adsCall = dbService.sendLanguageDetail(map);
        adsCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null) {
                    JsonObject responseObject = response.body().getAsJsonObject();
                    if (responseObject.get("res").getAsString().equalsIgnoreCase("true")) {
                        preferences.setIsLanguageDetailSent(true);
                    } else {
                        preferences.setIsLanguageDetailSent(false);
                    }
                } else {
                    preferences.setIsLanguageDetailSent(false);
                    Logger.logInfo("Error in sending language detail: response null");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Logger.logInfo("Error: " + t.getMessage());
            }
        });
    }

    /**
     * Moves the two database lookups off the main thread; LanguageLoadTask then writes the toolbar
     * title.
     */
    private void loadLanguageHeader() {
        new LanguageLoadTask().execute();
    }

    /**
     * Rotates three animated custom banners, one step per resume. A stored 11 shows the first
     * banner and stores 12, 12 shows the second and stores 13, and 13 shows the third and stores
     * 11, so three resumes starting from 11 cycle once through all of them. Any other stored
     * value, removed ads, a banner switch other than 1, or a screen density below 2 hides the
     * view. Each branch returns early, so the final hide runs only when no banner was set.
     */
    private void updateBannerAd() {
        if (!appDatabase.isAllowed("rto_exam.iap.remove_ads") && preferences.getBannerAdHome() == 1 && this.getResources().getDisplayMetrics().density >= 2) {
            if (preferences.getCustomBannerHome() == 11) {
                homeBinding.ivCustomBanner.setVisibility(View.VISIBLE);
                homeBinding.ivCustomBanner.setBackgroundResource(R.drawable.draw_anim_banner_math_master);
                // Get the background, which has been compiled to an AnimationDrawable object.
                AnimationDrawable frameAnimation = (AnimationDrawable) homeBinding.ivCustomBanner.getBackground();
                // Start the animation.
                frameAnimation.start();
                // The click handler is set together with the banner just drawn, so a tap always
                // opens the matching store page.
                homeBinding.ivCustomBanner.setOnClickListener(this::openMathMasterBanner);
                preferences.setCustomBannerHome(12);
                return;
            } else if (preferences.getCustomBannerHome() == 12) {
                homeBinding.ivCustomBanner.setVisibility(View.VISIBLE);
                homeBinding.ivCustomBanner.setBackgroundResource(R.drawable.draw_anim_banner_a_to_z);
                // Get the background, which has been compiled to an AnimationDrawable object.
                AnimationDrawable frameAnimation = (AnimationDrawable) homeBinding.ivCustomBanner.getBackground();
                // Start the animation.
                frameAnimation.start();
                homeBinding.ivCustomBanner.setOnClickListener(this::openAtoZBanner);
                preferences.setCustomBannerHome(13);
                return;
            } else if (preferences.getCustomBannerHome() == 13) {
                homeBinding.ivCustomBanner.setVisibility(View.VISIBLE);
                homeBinding.ivCustomBanner.setBackgroundResource(R.drawable.draw_anim_banner_quoted);
                // Get the background, which has been compiled to an AnimationDrawable object.
                AnimationDrawable frameAnimation = (AnimationDrawable) homeBinding.ivCustomBanner.getBackground();
                // Start the animation.
                frameAnimation.start();
                homeBinding.ivCustomBanner.setOnClickListener(this::openQuotedBanner);
                preferences.setCustomBannerHome(11);
                return;
            }
        }
        homeBinding.ivCustomBanner.setVisibility(View.GONE);
    }

    /**
     * Shows the ready interstitial once the home click counter has reached the configured
     * interval. It resets the counter to 0 and drops the ad, so the same ad cannot show twice. An
     * interval of 0 turns this off. Example: with interval 3, a counter of 3 shows the ad and a
     * counter of 2 does nothing.
     */
    private void showInterstitialIfDue(boolean showOnLast) {
        if (!appDatabase.isAllowed("rto_exam.iap.remove_ads") && preferences.getAdIntervalInterstitialHome() != 0) {
            if (preferences.getAdCountInterstitialHome() >= preferences.getAdIntervalInterstitialHome()) {
                if (canShowInterstitial()) {
                    preferences.setAdCountInterstitialHome(0);
                    // On clicks that lead to settings, a settings counter that is non-zero and at
                    // least one below its interval is pulled back to interval minus 2. Example: a
                    // settings interval of 5 with counter 4 becomes 3, so it is no longer within
                    // one step of its interval right after this ad.
                    if (showOnLast && preferences.getAdCountInterstitialSettings() >= (preferences.getAdIntervalInterstitialSettings() - 1) && preferences.getAdCountInterstitialSettings() != 0) {
                        preferences.setAdCountInterstitialSettings(preferences.getAdIntervalInterstitialSettings() - 2);
                    }
                    interstitialAd.show(HomeActivity.this);
                    // The shown ad cannot be reused, so the reference is dropped and a new load is
                    // needed for the next one.
                    interstitialAd = null;
                }
            }
        }
    }

    /**
     * Shows the stored state and language names, with buttons that open the state picker or the
     * language picker for the stored state. Each button dismisses this dialog after opening the
     * next one. Back cancels it; outside taps do not.
     */
    void showInfoDialog() {

        infoDialog = new Dialog(HomeActivity.this, R.style.CustomDialogTheme);
        StateLangSelectorBinding binding = StateLangSelectorBinding.inflate(getLayoutInflater());
        infoDialog.setContentView(binding.getRoot());
        binding.tvStateName.setText(appDatabase.getStateNameForLanguage(preferences.getLanguageId()));
        binding.tvLanguageName.setText(appDatabase.getLanguageName(preferences.getLanguageId()));
        binding.btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateDialog();
                infoDialog.dismiss();
            }
        });
        binding.btnLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog(preferences.getStateId());
                infoDialog.dismiss();
            }
        });
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(true);
        infoDialog.show();
    }

    /**
     * Offered when the driving-school tile needs a newer app version. The positive button opens
     * this app's own store page, with snackbars for no network or a failed launch, and both
     * buttons log the choice.
     */
    void showUpdateDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.CustomDialogTheme);
        DialogAlertBinding binding = DialogAlertBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.tvDialogTitle.setText(R.string.update_rto_exam);
        binding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDialogMessage.setText(R.string.update_rto_exam_message);
        binding.tvDialogPositive.setText(R.string.update_now);
        binding.tvDialogNegative.setText(R.string.cancel);

        binding.tvDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    if (networkChecker.isNetworkAvailable()) {
                        analyticsLogger.logEvent("Version Update", "Agreed", "Clicked in app");
                        pendingIntent = new Intent(Intent.ACTION_VIEW);
                        pendingIntent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                        startActivity(pendingIntent);
                    } else {
                        AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.no_internet_message), preferences.getLanguageId());
                    }
                } catch (Exception e) {
                    AppUtils.showLongSnackbar(HomeActivity.this, homeBinding.layoutHome, getString(R.string.play_store_error), preferences.getLanguageId());
                }
            }
        });
        binding.tvDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                analyticsLogger.logEvent("Version Update", "Denied", "Clicked in app");
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Pops the tiles in by scaling each from zero around a point at its horizontal centre and 20%
     * down. Each animation starts 200 ms after the previous one and lasts 800 ms. The first
     * disables clicks on every tile and the fourth re-enables them when it ends, about 1600 ms in.
     */
    void animateHomeItems() {
        Animation animation1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
        animation1.setStartOffset(200);
        animation1.setDuration(800);

        Animation animation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
        animation2.setStartOffset(400);
        animation2.setDuration(800);

        Animation animation3 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
        animation3.setStartOffset(600);
        animation3.setDuration(800);

        Animation animation4 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
        animation4.setStartOffset(800);
        animation4.setDuration(800);

        Animation animation5 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
        animation5.setStartOffset(1000);
        animation5.setDuration(800);

        animation1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                homeBinding.layoutQuestionBank.layoutItem.setClickable(false);
                homeBinding.layoutPractice.layoutItem.setClickable(false);
                homeBinding.layoutExam.layoutItem.setClickable(false);
                homeBinding.layoutSchools.layoutItem.setClickable(false);
                homeBinding.layoutMoreInfo.layoutItem.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        animation4.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                homeBinding.layoutQuestionBank.layoutItem.setClickable(true);
                homeBinding.layoutPractice.layoutItem.setClickable(true);
                homeBinding.layoutExam.layoutItem.setClickable(true);
                homeBinding.layoutSchools.layoutItem.setClickable(true);
                homeBinding.layoutMoreInfo.layoutItem.setClickable(true);
            }
        });
        homeBinding.layoutQuestionBank.layoutItem.startAnimation(animation1);
        homeBinding.layoutPractice.layoutItem.startAnimation(animation2);
        homeBinding.layoutExam.layoutItem.startAnimation(animation3);
        // The fourth animation carries the listener that restores clicks, so when the school tile
        // is hidden it moves to the settings tile. Without that, it would never run and every tile
        // would stay unclickable.
        if (homeBinding.layoutSchools.layoutItem.getVisibility() == View.VISIBLE) {
            homeBinding.layoutSchools.layoutItem.startAnimation(animation4);
            homeBinding.layoutMoreInfo.layoutItem.startAnimation(animation5);
        } else {
            homeBinding.layoutMoreInfo.layoutItem.startAnimation(animation4);
        }
    }

    /**
     * Called by LanguageAdapter when a language row is tapped. Saves the state and language,
     * updates the crash-report context, clears the language-detail flag so onCreate resends it,
     * and resets the practice position. It then logs the choice and restarts the activity from its
     * own intent with "recreate" true, which onCreate reads into recreateOnResume.
     */
    @Override
    public void onLanguageSelected(int position, int stateId, ArrayList<Language> languages) {
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
        }
        // Read before it is overwritten, so a change of state can be detected below.
        int currentStateId = preferences.getStateId();
        preferences.setStateId(stateId);
        preferences.setLanguageId(languages.get(position).getLanguageId());

        CrashReporter.Companion.setLanguage(AppUtils.getLanguageName(languages.get(position).getLanguageId()));
        CrashReporter.Companion.setState(appDatabase.getStateNameForLanguage(languages.get(position).getLanguageId()));
        //Set value for language detail
        preferences.setIsLanguageDetailSent(false);
        // Practice restarts at question 1 with no filter under the new choice.
        preferences.setPracticeLastQueNumber(1);
        preferences.setPracticeLastQueType(PracticeActivity.PracticeFilter.All);

        // The saved city belongs to the old state, so it is cleared to 0, which sends the next
        // school tap through city selection.
        if (stateId != currentStateId) {
            preferences.setDsCityId(0);
        }
        int languageId = languages.get(position).getLanguageId();
        // Example: language id 2 makes the logged description end with " : 2".
        String langCode = " : " + languageId;
        String langName = AppUtils.getLanguageName(languageId);
        String stateName = appDatabase.getStateNameForLanguage(languageId);

        String actionDescription = stateName + " >> " + langName + langCode;
        analyticsLogger.logEvent("Home", "Language", actionDescription);
        // The current intent is reused, so its earlier extras travel along with the new "recreate"
        // flag. Finishing and then starting again with a zero transition swaps the screen without
        // animation.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("recreate", true);
        setResult(RESULT_OK, resultIntent);
        finish();
        startActivity(resultIntent);
        HomeActivity.this.overridePendingTransition(0, 0);
    }

    /**
     * Handles returns from child screens by request code. 104 and 107, the two settings entries,
     * recreate the screen when they return OK with "recreate" true. 105 saves the chosen city and
     * opens the school list as 106. 777 reports a non-OK result, and 1001 refreshes the rating
     * window. Every path ends by scheduling the rating check 600 ms later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new Handler is made on each result; onDestroy removes the pending runnable from the
        // latest one.
        handler = new Handler();
        if (requestCode == 104) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("recreate") && data.getBooleanExtra("recreate", true)) {
                this.recreate();
            }
        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("selectionModel")) {
                // The chosen item's id becomes the driving-school city, so later school taps go
                // straight to the list.
                SelectionModel model = data.getParcelableExtra("selectionModel");
                preferences.setDsCityId(model.getId());
                pendingIntent = new Intent(HomeActivity.this, SchoolListActivity.class);
                pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(pendingIntent, 106);
            }
        } else if (requestCode == 107) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("recreate") && data.getBooleanExtra("recreate", true)) {
                this.recreate();
            }
        } else if (requestCode == 777) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed", Toast.LENGTH_LONG).show();
                // When the stored update type is 1, finishAffinity closes every activity in this
                // task.
                if (preferences.getUpdateType() == 1) {
                    finishAffinity(); // Force full exit when app is force-updated
                }
            }
        } else if (requestCode == 1001) {
            updateManager.updateRateWindow();
        }

        handler.postDelayed(updateRunnable, 600);
    }

    /**
     * With recreateOnResume set, back finishes this activity directly instead of running the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        if (recreateOnResume) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches taps by view id. The question bank, practice, settings and school tiles and the
     * toolbar settings icon add one to the home interstitial counter, launch their screen, then
     * show a ready ad when due or, with no ad ready, start a load once the counter is within one
     * of the interval. Example: with interval 4, the counter reaching 3 starts a load, so an ad is
     * likely ready on the fourth click. Exam skips the ad counter and only adds to the rating
     * counter.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.layoutQuestionBank) {
            preferences.setRateCount(preferences.getRateCount() + 1);
            preferences.setAdCountInterstitialHome(preferences.getAdCountInterstitialHome() + 1);
            pendingIntent = new Intent(HomeActivity.this, QuestionBankActivity.class);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(pendingIntent, 101);
            if (canShowInterstitial()) {
                showInterstitialIfDue(false);
            } else if (preferences.getAdIntervalInterstitialHome() != 0) {
                // The minus 1 starts loading one click early; loadInterstitialAd still checks
                // removed ads and network itself.
                if (preferences.getAdCountInterstitialHome() >= (preferences.getAdIntervalInterstitialHome() - 1)) {
                    loadInterstitialAd();
                }
            }
        } else if (v.getId() == R.id.layoutPractice) {
            preferences.setRateCount(preferences.getRateCount() + 1);
            preferences.setAdCountInterstitialHome(preferences.getAdCountInterstitialHome() + 1);
            pendingIntent = new Intent(HomeActivity.this, PracticeActivity.class);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(pendingIntent, 102);
            if (canShowInterstitial()) {
                showInterstitialIfDue(false);
            } else if (preferences.getAdIntervalInterstitialHome() != 0) {
                if (preferences.getAdCountInterstitialHome() >= (preferences.getAdIntervalInterstitialHome() - 1)) {
                    loadInterstitialAd();
                }
            }
        } else if (v.getId() == R.id.layoutExam) {
            preferences.setRateCount(preferences.getRateCount() + 1);
            pendingIntent = new Intent(HomeActivity.this, ExamActivity.class);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(pendingIntent, 103);
        } else if (v.getId() == R.id.layoutMoreInfo) {
            preferences.setAdCountInterstitialHome(preferences.getAdCountInterstitialHome() + 1);
            pendingIntent = new Intent(HomeActivity.this, SettingsActivity.class);
            // Settings starts with "recreate" false; if it returns OK with the flag set to true,
            // onActivityResult recreates this screen under code 104.
            pendingIntent.putExtra("recreate", false);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(pendingIntent, 104);
            if (canShowInterstitial()) {
                // True passes showOnLast, so the settings counter is adjusted when the ad shows.
                showInterstitialIfDue(true);
            } else if (preferences.getAdIntervalInterstitialHome() != 0) {
                if (preferences.getAdCountInterstitialHome() >= (preferences.getAdIntervalInterstitialHome() - 1)) {
                    loadInterstitialAd();
                }
            }
        } else if (v.getId() == R.id.layoutSchools) {
            // Driving schools need an installed version code at least equal to the remote minimum;
            // otherwise the update dialog appears and no counter changes.
            if (AppUtils.getVersionCode(this) >= preferences.getDsMinVersion()) {
                preferences.setAdCountInterstitialHome(preferences.getAdCountInterstitialHome() + 1);
                // City id 0 means no city has been chosen yet. SelectionActivity picks one, with
                // selection type 2 and the state id as parent, and returns it under code 105;
                // otherwise the school list opens directly.
                if (preferences.getDsCityId() == 0) {
                    pendingIntent = new Intent(HomeActivity.this, SelectionActivity.class);
                    pendingIntent.putExtra("selectionType", 2);
                    pendingIntent.putExtra("parentId", preferences.getStateId());
                    startActivityForResult(pendingIntent, 105);
                } else {
                    pendingIntent = new Intent(HomeActivity.this, SchoolListActivity.class);
                    pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivityForResult(pendingIntent, 106);
                }
                if (canShowInterstitial()) {
                    showInterstitialIfDue(false);
                } else if (preferences.getAdIntervalInterstitialHome() != 0) {
                    if (preferences.getAdCountInterstitialHome() >= (preferences.getAdIntervalInterstitialHome() - 1)) {
                        loadInterstitialAd();
                    }
                }
            } else {
                showUpdateDialog();
            }
        } else if (v.getId() == R.id.ivLogo || v.getId() == R.id.tvToolbarTitle) {
            showInfoDialog();
        } else if (v.getId() == R.id.ivSetting) {
            preferences.setAdCountInterstitialHome(preferences.getAdCountInterstitialHome() + 1);
            pendingIntent = new Intent(HomeActivity.this, SettingsActivity.class);
            pendingIntent.putExtra("recreate", false);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(pendingIntent, 107);
            if (canShowInterstitial()) {
                showInterstitialIfDue(true);
            } else if (preferences.getAdIntervalInterstitialHome() != 0) {
                if (preferences.getAdCountInterstitialHome() >= (preferences.getAdIntervalInterstitialHome() - 1)) {
                    loadInterstitialAd();
                }
            }
        } else if (v.getId() == R.id.ivShareHome) {
            analyticsLogger.logEvent("share", "Share App", "Send");
            // The share text joins the app's message with two store links, the first built from
            // this package name.
            String fullMessage = getString(R.string.share_app_message) + "\n" + getString(R.string.google_play)
                    + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()
                    + "\n\n" + getString(R.string.app_store) + "https://apps.apple.com/in/app/rto-driving-licence-test-india/id1535426974";
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, fullMessage);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_rto_exam)));
        }
    }

    /**
     * Runs in this order: inflate the layout, create the helpers, fill the tiles, schedule the
     * disclaimer, set school visibility from the stored states, animate, handle a pushed message,
     * then start background network work. School visibility must be set before animateHomeItems,
     * which uses it to choose which tile carries the animation that restores clicks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        security.runtime.SecurityHelper.install(this);
        super.onCreate(savedInstanceState);
        homeBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(homeBinding.getRoot());

        CrashReporter.Companion.setScreen("Home Activity");

        appDatabase = new RtoDatabaseHelper(this);
        preferences = new RtoPreferences(this);
        networkChecker = new NetworkChecker(this);
        analyticsLogger = new AnalyticsLogger(this);
        updateManager = new RateAppDialog(this);

        // Runs the rating prompt check; onActivityResult posts it after each child screen returns.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                updateManager.showIfEligible();
            }
        };

        // The stored update type is converted by AdViewHelper.toAppUpdateType before the updater
        // is built.
        bannerManager = new AppUpdater(this, AdViewHelper.toAppUpdateType(preferences.getUpdateType()));
        transparentColor = Color.parseColor("#00000000");
        // set icons, titles and colors of the home items
        bindHomeItems();
        //bind click events to the items
        bindClickListeners();

        // Delayed 500 ms and checked against isFinishing, so the dialog is never shown on an
        // activity that has already started to close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preferences.getShowDisclaimer() && !isFinishing()) {
                    showDisclaimerDialog();
                }
            }
        }, 500);

        // driving schools are shown only for the states listed in the config
        boolean found = false;
        String[] stateList = preferences.getDsStates().split(",");
        for (String st : stateList) {
            if (preferences.getStateId() == Integer.parseInt(st.trim())) {
                found = true;
                break;
            }
        }
        if (found) {
            homeBinding.layoutSchools.layoutItem.setVisibility(View.VISIBLE);
        } else {
            homeBinding.layoutSchools.layoutItem.setVisibility(View.GONE);
        }

        animateHomeItems();
        try {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                // A message is handled only while the received flag is set; showMessageDialog
                // clears it when its dialog is dismissed.
                if (preferences.getIsMessageReceived()) {
                    if (intent.hasExtra("message")) {
                        String content = intent.getStringExtra("message");
                        showMessageDialog(content);
                    }
                    if (intent.hasExtra("sqlQuery")) {
                        String query = intent.getStringExtra("sqlQuery");
                        appDatabase.pushQuery(query);
                        preferences.setIsMessageReceived(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //check if language details are sent to the server
        if (!preferences.getIsLanguageDetailSent() && !preferences.getWebUserId().equals("")) {
            if (networkChecker.isNetworkAvailable()) {
                sendLanguageDetails();
            }
        }
        // 86400000 ms is 24 hours, so the config is fetched at most once a day and only with a
        // network. Example: after a sync at time T, a launch at T plus 23 hours skips the fetch
        // and one at T plus 25 hours fetches.
        if ((preferences.getAdConfigSyncMillis() + 86400000L) < System.currentTimeMillis()) {
            if ((networkChecker.isNetworkAvailable())) {
                fetchAdsConfig();
            }
        }
        try {

            // Pending log uploads are gathered on a background thread by DataSyncTask.
            if (networkChecker.isNetworkAvailable()) {
                DataSyncTask syncTask = new DataSyncTask();
                syncTask.execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Preloads an ad at launch when the counter already sits within one of the interval, so
        // the next qualifying click can show it.
        if ((preferences.getAdIntervalInterstitialHome() != 0)) {
            if ((preferences.getAdCountInterstitialHome() >= (preferences.getAdIntervalInterstitialHome() - 1))) {
                loadInterstitialAd();
            }
        }
        // Saved state takes priority over the intent, so the flag survives rotation and
        // recreation; onSaveInstanceState writes it back.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("recreate")) {
                recreateOnResume = savedInstanceState.getBoolean("recreate", true);
            }
        } else if (getIntent().hasExtra("recreate")) {
            recreateOnResume = getIntent().getBooleanExtra("recreate", true);
        }
    }

    /**
     * Removes the pending rating check so it cannot run after the activity is gone, then forwards
     * destruction to the updater helper.
     */
    @Override
    protected void onDestroy() {
        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
        }
        super.onDestroy();
        bannerManager.onDestroy();
    }

    /**
     * Runs on every return to this screen, which advances the custom banner rotation each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Home Activity");
        updateBannerAd();
        bannerManager.onResume();
    }

    /**
     * Stores recreateOnResume so that onCreate can restore it from savedInstanceState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("recreate", recreateOnResume);
        super.onSaveInstanceState(outState);
    }

    /**
     * A consent dialog that back and outside taps cannot cancel. Agreeing clears the
     * show-disclaimer flag. Disagreeing keeps the flag and finishes the activity, so the dialog
     * returns on the next launch. The cancel listener does the same as disagreeing.
     */
    void showDisclaimerDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.CustomDialogTheme);
        DialogDisclaimerBinding binding = DialogDisclaimerBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.tvDialogTitle.setText(R.string.disclaimer);
        binding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDialogMessage.setText(R.string.disclaimer_message);
        binding.tvDialogPolicyTerms.setVisibility(View.VISIBLE);
        String viewMessage = getString(R.string.privacy_terms_message, getString(R.string.i_agree));
        String termsAndConditions = getString(R.string.terms_and_conditions);
        String privacyPolicy = getString(R.string.privacy_policy);

        // The span offsets depend on this layout. Example: a 10-character prefix and a
        // 14-character policy title put the policy span at 11 to 25. The " & " adds three more
        // characters, so the terms span starts at 10 + 14 + 4 = 28 and ends at length minus 1 to
        // leave out the final period.
        String consentMessage = viewMessage + " " + privacyPolicy + " & " + termsAndConditions + ".";

        SpannableString spanText = new SpannableString(consentMessage);
        // The colour span and the clickable span share one range, so the same text is both
        // coloured and tappable.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColorLink)),
                viewMessage.length() + 1,
                viewMessage.length() + privacyPolicy.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isNetworkAvailable()) {
                    analyticsLogger.logEvent("Home", "Privacy Policy", "View");
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("title", getString(R.string.privacy_policy));
                    // The URL passes the current state, language and app version as query
                    // parameters; WebViewActivity receives the title, the URL and screen id 4.
                    intent.putExtra("url", "http://www.exam-app.example/privacy-policy?type=Android&s=" + preferences.getStateId() + "&l=" + preferences.getLanguageId() + "&version=" + AppUtils.getVersionName(HomeActivity.this));
                    intent.putExtra("screenId", 4);
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.appColorLink));
                ds.setUnderlineText(false);
            }
        }, viewMessage.length() + 1, viewMessage.length() + privacyPolicy.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColorLink)),

                viewMessage.length() + privacyPolicy.length() + 4,
                spanText.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isNetworkAvailable()) {
                    analyticsLogger.logEvent("Home", "Terms and Conditions", "Send");
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("title", getString(R.string.terms_and_conditions));
                    // Same URL pattern as the privacy link, with screen id 5.
                    intent.putExtra("url", "http://www.exam-app.example/terms-conditions?type=Android&s=" + preferences.getStateId() + "&l=" + preferences.getLanguageId() + "&version=" + AppUtils.getVersionName(HomeActivity.this));
                    intent.putExtra("screenId", 5);
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.appColorLink));
                ds.setUnderlineText(false);
            }
        }, viewMessage.length() + privacyPolicy.length() + 4, spanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvDialogPolicyTerms.setText(spanText);
        // LinkMovementMethod is what makes taps reach the ClickableSpans; the transparent
        // highlight hides the press flash.
        binding.tvDialogPolicyTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDialogPolicyTerms.setHighlightColor(Color.TRANSPARENT);
        binding.tvDialogPositive.setText(R.string.i_agree);
        binding.tvDialogNegative.setText(R.string.i_disagree);
        binding.tvDialogPositive.setBackgroundResource(R.drawable.draw_dialog_back_action_button_primary);
        binding.tvDialogPositive.setTextColor(getResources().getColor(R.color.colorTextBlack));

        binding.tvDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //disclaimer has been agreed by users
                preferences.setShowDisclaimer(false);
                dialog.dismiss();
            }
        });
        binding.tvDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setShowDisclaimer(true);
                finish();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                preferences.setShowDisclaimer(true);
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Lists the languages of the given state id through LanguageAdapter, which reports a tap to
     * onLanguageSelected on this activity; that handler dismisses this dialog.
     */
    void showLanguageDialog(int stateId) {
        languageDialog = new Dialog(HomeActivity.this, R.style.CustomDialogTheme);
        DialogLangSelectorBinding binding = DialogLangSelectorBinding.inflate(getLayoutInflater());
        languageDialog.setContentView(binding.getRoot());

        languageDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageDialog.dismiss();
            }
        });

        binding.lvList.setAdapter(new LanguageAdapter(this, stateId, this));
        languageDialog.setCanceledOnTouchOutside(false);
        languageDialog.setCancelable(true);

        languageDialog.show();
    }

    /**
     * Shows a pushed HTML message once. Null or empty text, or a received flag that is already
     * cleared, returns early. Dismissal by any route clears the flag, so the message does not
     * appear again on a later launch.
     */
    void showMessageDialog(String message) {
        if (message == null || message.equals("")) {
            return;
        }
        if (!preferences.getIsMessageReceived()) {
            return;
        }
        messageDialog = new Dialog(HomeActivity.this, R.style.CustomDialogTheme);
        DialogAlertBinding binding = DialogAlertBinding.inflate(getLayoutInflater());
        messageDialog.setContentView(binding.getRoot());

        binding.tvDialogNegative.setVisibility(View.GONE);

        binding.tvDialogTitle.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tvDialogMessage.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tvDialogPositive.setTypeface(AppUtils.getFontTypeface(this, 3));

        binding.tvDialogTitle.setText(R.string.app_name);
        binding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        // Html.fromHtml renders basic markup in the message text.
        binding.tvDialogMessage.setText(Html.fromHtml(message));
        binding.tvDialogPositive.setText(R.string.ok);

        binding.tvDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageDialog.dismiss();
            }
        });

        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                preferences.setIsMessageReceived(false);
            }
        });

        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(true);

        messageDialog.show();
    }

    /**
     * Builds a searchable state list with the stored state marked as selected and scrolled into
     * view; tapping a row goes to onStateSelected.
     */
    void showStateDialog() {
        if (!stateDialogOpen) {
            stateDialogOpen = true;
            StateSelectorBinding binding = StateSelectorBinding.inflate(getLayoutInflater());
            stateDialog = new Dialog(HomeActivity.this, R.style.CustomDialogTheme);
            stateDialog.setContentView(binding.getRoot());
            binding.searchEdit.setTypeface(AppUtils.getFontTypeface(this, 3));

            binding.closeIcon.setOnClickListener(this::dismissStateDialog);

            // Marks the rows whose id matches the stored state; if several rows share that id,
            // each is marked and position keeps the last one.
            ArrayList<State> states = appDatabase.getStates();
            int currentStateId = preferences.getStateId();
            int position = -1;
            if (states.size() > 0) {
                for (int i = 0; i < states.size(); i++) {
                    if (states.get(i).getStateId() == currentStateId) {
                        states.get(i).setSelected(true);
                        position = i;
                    } else {
                        states.get(i).setSelected(false);
                    }
                }
            }
            if (position != -1) {
                // post the scroll to the message queue so it runs after the list is laid out
                int finalPosition = position;
                // Posting defers the scroll until after this method has attached the adapter and
                // the list has been laid out.
                binding.itemList.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.itemList.smoothScrollToPosition(finalPosition);
                    }
                });

            }
            if (states.size() > 0) {
                stateAdapter = new StateAdapter(HomeActivity.this, states);
                binding.itemList.setAdapter(stateAdapter);
            }

            binding.searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Typing narrows the adapter's filtered list; clearing the box builds a fresh
                    // adapter from the full list, which keeps its selection marks.
                    if (charSequence.length() > 0) {
                        if (stateAdapter != null) {
                            stateAdapter.getFilter().filter(charSequence);
                        }
                    } else {
                        stateAdapter = new StateAdapter(HomeActivity.this, states);
                        binding.itemList.setAdapter(stateAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            binding.itemList.setOnItemClickListener(this::onStateSelected);
            // Both listeners reset the guard, so the dialog can open again after back or the close
            // icon.
            stateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stateDialogOpen = false;
                }
            });
            stateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    stateDialogOpen = false;
                }
            });
            stateDialog.setCanceledOnTouchOutside(false);
            stateDialog.setCancelable(true);

            stateDialog.show();
        }
    }

    /**
     * Looks up the toolbar title on a background thread; onPostExecute runs on the main thread and
     * formats it with state_lang_display_format. Despite its name, languageName holds the state
     * name for the stored language id.
     */
    class LanguageLoadTask extends AsyncTask<Void, Void, Void> {

        String languageName;
        String languageSubtitle;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            languageName = appDatabase.getStateNameForLanguage(preferences.getLanguageId());
            languageSubtitle = appDatabase.getLanguageName(preferences.getLanguageId());
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            homeBinding.toolbar.tvToolbarTitle.setText(getString(R.string.state_lang_display_format, languageName, languageSubtitle));
        }
    }

    /**
     * Reads pending search, school-search and action logs from the database on a background thread
     * and passes any non-empty JSON to SearchLogSaver or ActionLogSaver; empty strings mean there
     * is nothing to send.
     */
    class DataSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            String searchLogString = appDatabase.getPendingSearchLogsJson();
            String unsyncedSchoolSearches = appDatabase.getUnsyncedSchoolSearchesJson();
            if (!searchLogString.isEmpty() || !unsyncedSchoolSearches.isEmpty()) {
                SearchLogSaver saveSearchLogs = new SearchLogSaver(HomeActivity.this, searchLogString, unsyncedSchoolSearches);
            }
            String actionLogJson = appDatabase.getPendingActionLogsJson();
            if (!actionLogJson.isEmpty()) {
                ActionLogSaver actionLogSaver = new ActionLogSaver(HomeActivity.this, actionLogJson);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

        }
    }
}
