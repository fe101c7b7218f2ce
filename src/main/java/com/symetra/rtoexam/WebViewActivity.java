/*
 * Displays a web page whose url, title and screen id come from the launching Intent or, after
 * recreation, from the saved state, with an optional banner ad below it. onCreate reads those
 * values and configures and loads the WebView only when a network is available. It routes tel,
 * mailto, downloads and outside links to other apps. screenId selects which banner preferences
 * decide whether an AdMob banner is shown, and loadAdWithRetry reloads that banner after failures
 * up to a preference-defined count. onSaveInstanceState writes the three values back under the
 * same keys onCreate reads.
 */
package com.symetra.rtoexam;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.WebViewActivityBinding;
import app.db.RtoDatabaseHelper;
import app.ads.AdViewHelper;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.ads.RtoPreferences;

import java.net.URLDecoder;

public class WebViewActivity extends BaseActivity {


    WebViewActivityBinding binding;
    String url = "", title = "";
    RtoPreferences prefs;              // Object of the RTO Preferences class
    RtoDatabaseHelper database;        // Object of the RTO Database Helper class
    /**
     * 0 matches none of the screen cases in onCreate, so a launch without a screen id shows no
     * banner.
     */
    int screenId = 0;
    AdView adView;
    NetworkChecker connectivity;    // Object for Network Access

    /**
     * Finds this process's name by matching its pid among the running app processes; it returns
     * null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /*********************************************************************************
     * Method to Initialize the AdMob banner, retrying on failure
     *****************************************************************/
    private void loadAdWithRetry(final int adType, int attempt) {

        // Both banner containers are hidden when database.isAllowed passes for the purchase key or
        // no network is available, and no request is made.
        if (database.isAllowed("rto_exam.iap.remove_ads") || !connectivity.isNetworkAvailable()) {
            binding.bannerAdMobLayout.setVisibility(View.GONE);
            binding.bannerFbLayout.setVisibility(View.GONE);
            return;
        }
        binding.bannerAdMobLayout.setVisibility(View.VISIBLE);
        // Each attempt builds a fresh AdMob view with the unit id from preferences, attaches it
        // through AdViewHelper, then loads it.
        com.google.android.gms.ads.AdView adViewAdMob = new com.google.android.gms.ads.AdView(this);
        adViewAdMob.setAdUnitId(prefs.getBannerAdsId());

        adViewAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // attempt starts at 1 from onCreate. With a limit of 3, failures on attempts 1 and
                // 2 start attempts 2 and 3, and a failure on attempt 3 stops retrying.
                if (attempt < prefs.getAdCountBannerAmTryFailure()) {
                    loadAdWithRetry(adType, attempt + 1);
                }
            }
        });
        AdViewHelper.attachBanner(this, binding.bannerAdMobLayout, adViewAdMob);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewAdMob.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        try {
            // Goes back through WebView history unless the current page is about:blank, which
            // onReceivedError loads, so back from the error page leaves the activity. getUrl can
            // be null before any page loads; the resulting exception is caught, and the activity
            // then closes normally.
            if (binding.webView.canGoBack() && !binding.webView.getUrl().equals("about:blank")) {
                binding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception exception) {
            Logger.logInfo("Error in webVew");
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CrashReporter.Companion.setScreen("WebView Activity");
        // Creating Objects
        database = new RtoDatabaseHelper(this);
        prefs = new RtoPreferences(this);
        connectivity = new NetworkChecker(this);


        // giving WebView a separate data directory in other processes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process = getProcessName(this);
            if (!this.getPackageName().equals(process)) {
                WebView.setDataDirectorySuffix(process);
            }
        }


        AppUtils.setBackNavigationIcon(this, binding.toolbarBinding.toolbar);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> finish());

        // Reading the url, title and screen id from the saved state or the Intent
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("url")) {
                url = savedInstanceState.getString("url");
            }
            if (savedInstanceState.containsKey("title")) {
                title = savedInstanceState.getString("title");
            }
            if (savedInstanceState.containsKey("screenId")) {
                screenId = savedInstanceState.getInt("screenId");
            }

        } else {

            if (getIntent().hasExtra("url")) {
                url = getIntent().getStringExtra("url");
            }
            if (getIntent().hasExtra("title")) {
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().hasExtra("screenId")) {
                screenId = getIntent().getIntExtra("screenId", 0);
            }
        }

        binding.toolbarBinding.titleText.setText(title);

        // The settings are applied and the page is loaded only with a network; otherwise the
        // progress bar is hidden and a no-internet snackbar is shown.
        if (connectivity.isNetworkAvailable()) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.getSettings().setUseWideViewPort(true);

            binding.webView.loadUrl(url);

            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Adding Progress bar
                    binding.loadingProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    binding.loadingProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request,
                                            WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // An error on the main page replaces the content with about:blank, which
                    // onBackPressed treats as the end of history.
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank");
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent;
                    // tel links open the dialer with the number already filled in rather than
                    // placing a call.
                    if (url.startsWith("tel:")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (url.startsWith("mailto:")) {
                        intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                        // substring(7) drops the seven characters of "mailto:" and URL-decodes the
                        // rest; for example "mailto:a%2Bb" yields "a+b". The result is passed as
                        // the recipient to a chooser limited to email apps.
                        String emailAddress = URLDecoder.decode(url.substring(7));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.email)));
                        return true;
                    }
                    // Only links under the app's own site prefix stay in the WebView. Any other
                    // link is handed to an outside app, and returning true stops the WebView from
                    // loading it; if no app can open it, the exception is printed and nothing else
                    // happens.
                    if (url.startsWith("http://www.testsite.example/")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        try {
                            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            });

            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    // Downloads are not saved by the WebView; their url is passed to whichever app
                    // handles a view intent.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else { // Network error

            // If there's no connectivity
            binding.loadingProgressBar.setVisibility(View.GONE);
            // A new preferences object supplies the language id that AppUtils receives for this
            // snackbar.
            AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.no_internet_message), new RtoPreferences(this).getLanguageId());
        }

        //checking whether we want to show banner ads or not
        int adType = 1;
        boolean isBannerAdEnable = false;
        // Screens 1, 2 and 3 read the forms, dlp and RTO-list banner preferences. A banner is
        // enabled only when the flag equals 1, and adType keeps its default of 1 for any other
        // screen.
        switch (screenId) {
            case 1: {
                isBannerAdEnable = prefs.getBannerAdForms() == 1;
                adType = prefs.getBannerTypeForms();
                break;
            }
            case 2: {
                isBannerAdEnable = prefs.getBannerAdDlp() == 1;
                adType = prefs.getBannerTypeDlp();
                break;
            }
            case 3: {
                isBannerAdEnable = prefs.getBannerAdRtoList() == 1;
                adType = prefs.getBannerTypeRtoList();
                break;
            }
            default: //doing nothing for default as we have already defined default values
        }

        if (isBannerAdEnable) {
            loadAdWithRetry(adType, 1);
        } else {
            // banner ads are disabled for this screen
            binding.bannerAdMobLayout.setVisibility(View.GONE);
            binding.bannerFbLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) { // Destroy the Facebook Ads View
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page title is included so crash reports can tell which page was open.
        CrashReporter.Companion.setScreen("WebView Activity | " + title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same keys are read back in onCreate, so a recreated activity reloads the same page
        // with the same banner settings.
        outState.putString("url", url);
        outState.putString("title", title);
        outState.putInt("screenId", screenId);
        super.onSaveInstanceState(outState);
    }

}
