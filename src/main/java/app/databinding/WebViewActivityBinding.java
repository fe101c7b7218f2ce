/*
 * Binds the web-view screen layout under a RelativeLayout root: three banner containers, a loading
 * progress bar, a nested toolbar binding and a WebView. bind finds the children in order, hands
 * the toolbar child to ToolbarBinding.bind and keeps the result. It throws a NullPointerException
 * naming the first id it cannot find. contentLayout is not a child lookup but the root itself, so
 * contentLayout and getRoot() return one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class WebViewActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdLayout;

  @NonNull
  public final RelativeLayout bannerAdMobLayout;

  @NonNull
  public final LinearLayout bannerFbLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  /**
   * Holds a binding, not a view; reach the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final WebView webView;

  private WebViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerAdLayout, @NonNull RelativeLayout bannerAdMobLayout,
      @NonNull LinearLayout bannerFbLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull ToolbarBinding toolbarBinding,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerAdLayout = bannerAdLayout;
    this.bannerAdMobLayout = bannerAdMobLayout;
    this.bannerFbLayout = bannerFbLayout;
    this.contentLayout = contentLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.layoutBannerAd;
      RelativeLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout bannerAdMobLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdMobLayout == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout bannerFbLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerFbLayout == null) {
        break missingId;
      }

      // No lookup happens for this field; the root is cast and reused. The cast sits between the
      // banner lookups and the progress bar lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException only after the three banners are found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because it is passed on to ToolbarBinding.bind rather than stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so any exception from the nested bind surfaces even when
      // the WebView is also missing.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.webView;
      // This is the last lookup; if it fails, id names the webView id, while everything before it,
      // including the nested toolbar binding, was already resolved.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewActivityBinding((RelativeLayout) rootView, bannerAdLayout, bannerAdMobLayout,
          bannerFbLayout, contentLayout, loadingProgressBar, toolbarBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
