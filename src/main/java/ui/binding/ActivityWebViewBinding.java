/*
 * Collects the views of the web view screen, including a nested toolbar binding, into one object.
 * bind finds the banner containers, progress bar, toolbar and WebView by ID. The toolbar's view is
 * handed to ToolbarBinding.bind, which checks its own required children. A missing view at either
 * level ends in a NullPointerException naming its ID. contentLayout is the root itself rather than
 * a looked-up child.
 */
package ui.binding;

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

public final class ActivityWebViewBinding {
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
   * A full ToolbarBinding rather than a view, so callers reach the title and info texts through
   * toolbar.toolbarTitleText and toolbar.infoText.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerAdLayout, @NonNull RelativeLayout bannerAdMobLayout,
      @NonNull LinearLayout bannerFbLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull ToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerAdLayout = bannerAdLayout;
    this.bannerAdMobLayout = bannerAdMobLayout;
    this.bannerFbLayout = bannerFbLayout;
    this.contentLayout = contentLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBannerAd;
      RelativeLayout bannerAdLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout bannerAdMobLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdMobLayout == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout bannerFbLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerFbLayout == null) {
        break missingId;
      }

      // contentLayout is the root view itself, so it and getRootView return the same object, and
      // no ID is checked for it.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View here because ToolbarBinding.bind does its own cast to Toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A missing child inside the toolbar throws from ToolbarBinding.bind with that child's ID,
      // not from the labeled block here, so the webView lookup is never reached in that case.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webView;
      // webView is looked up last, so an error naming it means every earlier view, including the
      // toolbar's children, was found.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, bannerAdLayout, bannerAdMobLayout,
          bannerFbLayout, contentLayout, loadingProgressBar, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
