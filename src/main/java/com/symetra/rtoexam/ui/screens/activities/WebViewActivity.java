/*
 * Shows a web page inside the app and sends phone, email, outside links and downloads to other
 * apps. onCreate inflates the binding, then initialize wires the view model and connection
 * detector, reads url, title and screenId, sets the toolbar title, sets up the WebView and runs
 * the view model steps for that screenId. setupWebView loads the page only when online; offline it
 * hides the spinner and shows a snackbar instead. onSaveInstanceState writes the same three keys
 * that restoreArguments reads, so a recreated activity reopens the same page.
 */
package com.symetra.rtoexam.ui.screens.activities;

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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.symetra.rtoexam.R;

import ui.binding.ActivityWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import s8.h_2;

import app.util.AppInfo;
import app.util.ConnectionDetector;
import app.util.CrashLogger;
import app.util.Logger;

import app.viewmodel.WebViewViewModel;

public final class WebViewActivity extends BaseActivity {
    /**
     * These three fields are set once in onCreate/initialize and read through getters that throw
     * if they are still unset.
     */
    public WebViewViewModel webViewViewModel;
    public ConnectionDetector connectionDetector;
    public ActivityWebViewBinding binding;
    /**
     * url and title default to empty and screenId to 0, which matches no branch in runScreenSteps.
     */
    private String url = "";
    private String title = "";
    private int screenId;

    /**
     * For screenId 1, 2 or 3, calls that screen's prepare step and then its load step on the view
     * model; any other id does nothing.
     */
    private final void runScreenSteps() {
        int id = this.screenId;
        if (id == 1) {
            WebViewViewModel webViewViewModel = getWebViewViewModel();
            webViewViewModel.prepareScreenOne();
            webViewViewModel.loadScreenOne();
        } else if (id == 2) {
            WebViewViewModel webViewViewModel = getWebViewViewModel();
            webViewViewModel.prepareScreenTwo();
            webViewViewModel.loadScreenTwo();
        } else if (id == 3) {
            WebViewViewModel webViewViewModel = getWebViewViewModel();
            webViewViewModel.prepareScreenThree();
            webViewViewModel.loadScreenThree();
        }
    }

    /**
     * Saved state wins over the launch intent, so a recreated activity keeps its values. Each
     * field changes only when its key is present. A key stored with a null string makes the field
     * null.
     */
    private final void restoreArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("url")) {
                this.url = savedInstanceState.getString("url");
            }
            if (savedInstanceState.containsKey("title")) {
                this.title = savedInstanceState.getString("title");
            }
            if (savedInstanceState.containsKey("screenId")) {
                this.screenId = savedInstanceState.getInt("screenId");
            }
        } else {
            if (getIntent().hasExtra("url")) {
                this.url = getIntent().getStringExtra("url");
            }
            if (getIntent().hasExtra("title")) {
                this.title = getIntent().getStringExtra("title");
            }
            if (getIntent().hasExtra("screenId")) {
                // The default of 0 applies only if the extra exists but is not an int.
                this.screenId = getIntent().getIntExtra("screenId", 0);
            }
        }
    }

    /**
     * Finds the name of the process running this code by matching this pid against the running app
     * processes. Returns null for a null context, a missing ActivityManager, a null process list
     * or no matching pid.
     */
    private final String getCurrentProcessName(Context context) {
        ActivityManager activityManager;
        if (context == null) {
            return null;
        }
        // "activity" is the ActivityManager service name.
        Object systemService = context.getSystemService("activity");
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    /**
     * Toolbar navigation simply closes the activity; it does not step back through WebView history
     * as the back key does.
     */
    private static final void onBackClicked(WebViewActivity activity, View view) {
        activity.finish();
    }

    private final void setupWebView() {
        String pageUrl;
        // When offline, no client or download listener is installed, so the WebView stays empty.
        if (getConnectionDetector().isConnected()) {
            final WebView webView = getBinding().webView;
            try {
                // JavaScript is on, pinch zoom is on without on-screen zoom buttons, and wide
                // viewport plus overview mode make pages fit the screen width.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDisplayZoomControls(false);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                webView.setScrollbarFadingEnabled(false);
                webView.getSettings().setUseWideViewPort(true);
                pageUrl = this.url;
                // A null url throws here. The catch below swallows it, so nothing loads, but the
                // client and download listener are still attached.
                Intrinsics.checkNotNull(pageUrl);
                webView.loadUrl(pageUrl);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            getBinding().webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 8 is View.GONE, hiding the spinner when a page finishes.
                    WebViewActivity.this.getBinding().loadingProgressBar.setVisibility(8);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                    super.onPageStarted(view, url, bitmap);
                    // 0 is View.VISIBLE, showing the spinner for each new page.
                    WebViewActivity.this.getBinding().loadingProgressBar.setVisibility(0);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(view, webResourceRequest, webResourceError);
                    if (view != null && webResourceRequest != null && webResourceRequest.isForMainFrame()) {
                        // Replaces the failed page with a blank one. onBackPressed treats
                        // about:blank as a cue to leave the activity rather than go back.
                        view.loadUrl("about:blank");
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent;
                    try {
                        Intrinsics.checkNotNull(url);
                        if (h_2.G(url, "tel:", false, 2, null)) {
                            Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                            WebViewActivity.this.startActivity(dialIntent);
                            return true;
                        } else if (h_2.G(url, "mailto:", false, 2, null)) {
                            Intent emailIntent = new Intent("android.intent.action.SENDTO");
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{URLDecoder.decode(url.substring(7), StandardCharsets.UTF_8.toString())});
                            WebViewActivity webViewActivity = WebViewActivity.this;
                            webViewActivity.startActivity(Intent.createChooser(emailIntent, webViewActivity.getResources().getString(R.string.email)));
                            return true;
                        } else if (h_2.G(url, "http://www.drivingtest.example/", false, 2, null)) {
                            return super.shouldOverrideUrlLoading(view, url);
                        } else {
                            try {
                                Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
                                intent = data;
                                WebViewActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    } catch (Exception e) {
                        // Covers a null url and decode failures; the WebView then falls back to
                        // its default handling.
                        e.printStackTrace();
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                    try {
                        Intent intent;
                        String uri = webResourceRequest.getUrl().toString();
                        if (h_2.G(uri, "tel:", false, 2, null)) {
                            Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(uri));
                            WebViewActivity.this.startActivity(dialIntent);
                            return true;
                        } else if (h_2.G(uri, "mailto:", false, 2, null)) {
                            Intent emailIntent = new Intent("android.intent.action.SENDTO");
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{URLDecoder.decode(uri.substring(7), StandardCharsets.UTF_8.toString())});
                            WebViewActivity webViewActivity = WebViewActivity.this;
                            webViewActivity.startActivity(Intent.createChooser(emailIntent, webViewActivity.getResources().getString(R.string.email)));
                            return true;
                        } else if (h_2.G(uri, "http://www.drivingtest.example/", false, 2, null)) {
                            return super.shouldOverrideUrlLoading(view, webResourceRequest);
                        } else {
                            try {
                                Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse(uri));
                                intent = data;
                                WebViewActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    } catch (UnsupportedEncodingException e) {
                        throw rethrowUnchecked(e);
                    }
                }

                // Rethrows a checked exception unchanged without declaring it
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                    // The cast to T is erased, so this throws the original exception without a
                    // throws clause. The RuntimeException return type only lets callers write
                    // "throw".
                    throw (T) thrown;
                }
            });
            getBinding().webView.setDownloadListener(new DownloadListener() {
                @Override
                public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    // Downloads are handed to whatever app opens the url; the other download
                    // details are passed along but not used.
                    WebViewActivity.openDownload(WebViewActivity.this, url, userAgent, contentDisposition, mimeType, contentLength);
                }
            });
            return;
        }
        // Offline path: the spinner is hidden and the snackbar uses the view model's action.
        getBinding().loadingProgressBar.setVisibility(8);
        AppInfo.Companion.showSnackbar(this, getBinding().contentLayout, getString(R.string.no_internet_message), getWebViewViewModel().getSnackbarAction());
    }

    private static final void openDownload(WebViewActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if setBinding has not run; the return null is
     * never reached. The two getters below follow the same pattern.
     */
    public final ActivityWebViewBinding getBinding() {
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        if (activityWebViewBinding != null) {
            return activityWebViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final ConnectionDetector getConnectionDetector() {
        ConnectionDetector connectionDetector = this.connectionDetector;
        if (connectionDetector != null) {
            return connectionDetector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionDetector");
        return null;
    }

    public final WebViewViewModel getWebViewViewModel() {
        WebViewViewModel webViewViewModel = this.webViewViewModel;
        if (webViewViewModel != null) {
            return webViewViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webViewViewModel");
        return null;
    }

    /**
     * Must run after the binding is set, because every getter below throws on an unset field.
     */
    public final void initialize(Bundle savedInstanceState) {
        setWebViewViewModel((WebViewViewModel) new ViewModelProvider(this).get(WebViewViewModel.class));
        setConnectionDetector(new ConnectionDetector(this));
        // WebView.setDataDirectorySuffix exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            String currentProcessName = getCurrentProcessName(this);
            String packageName = getPackageName();
            // A secondary process needs its own WebView data directory
            if (currentProcessName != null && !Intrinsics.areEqual(packageName, currentProcessName)) {
                WebView.setDataDirectorySuffix(currentProcessName);
            }
        }
        AppInfo.Companion companion = AppInfo.Companion;
        Toolbar toolbar = getBinding().toolbar.toolbar;
        companion.setupToolbar(this, toolbar);
        getBinding().toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity.onBackClicked(WebViewActivity.this, view);
            }
        });
        // Arguments must be read before the title is set and the WebView is set up, since both
        // read these fields.
        restoreArguments(savedInstanceState);
        getBinding().toolbar.titleText.setText(this.title);
        setupWebView();
        // Runs after setupWebView, so the screen steps start whether or not a page was loaded.
        runScreenSteps();
    }

    @Override
    public void onBackPressed() {
        try {
            if (getBinding().webView.canGoBack()) {
                if (Intrinsics.areEqual(getBinding().webView.getUrl(), "about:blank")) {
                    super.onBackPressed();
                } else {
                    getBinding().webView.goBack();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Logger.logError("Error in webVew");
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before initialize, whose getters require it.
        setBinding(ActivityWebViewBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        RelativeLayout root = getBinding().getRoot();
        applyInsetsTo(root);
        CrashLogger.Companion.log("WebView Activity");
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the title on every resume, not just on creation.
        CrashLogger.Companion.log("WebView Activity | " + this.title);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Keys match those read by restoreArguments.
        bundle.putString("url", this.url);
        bundle.putString("title", this.title);
        bundle.putInt("screenId", this.screenId);
        super.onSaveInstanceState(bundle);
    }

    public final void setBinding(ActivityWebViewBinding activityWebViewBinding) {
        this.binding = activityWebViewBinding;
    }

    public final void setConnectionDetector(ConnectionDetector connectionDetector) {
        this.connectionDetector = connectionDetector;
    }

    public final void setWebViewViewModel(WebViewViewModel webViewViewModel) {
        this.webViewViewModel = webViewViewModel;
    }
}
