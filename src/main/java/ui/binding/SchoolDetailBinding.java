/*
 * Gives typed access to the school detail screen: banner ad holders, the detail and footer
 * sections, the layoutPhone and layoutWhatsApp rows, a scroll view, and a toolbar bound through
 * its own binding class. inflate with no parent delegates to the three-argument form, which
 * inflates detached, adds the root to the parent on request, and hands it to bind. bind walks the
 * ids in a fixed order and constructs the binding only after all of them resolve, so a returned
 * object never holds a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.databinding.ToolbarSubtitleBinding;

import com.symetra.rtoexam.R;

public final class SchoolDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBannerAd;

  @NonNull
  public final RelativeLayout layoutBannerAdMob;

  @NonNull
  public final LinearLayout layoutBannerFB;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutPhone;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by id lookup, so it exists
   * whenever bind succeeds.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout layoutWhatsApp;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarSubtitleBinding toolbar;

  private SchoolDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBannerAd, @NonNull RelativeLayout layoutBannerAdMob,
      @NonNull LinearLayout layoutBannerFB, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutFooter, @NonNull RelativeLayout layoutPhone,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout layoutWhatsApp,
      @NonNull ScrollView scrollView, @NonNull ToolbarSubtitleBinding toolbar) {
    this.rootView = rootView;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutDetail = layoutDetail;
    this.layoutFooter = layoutFooter;
    this.layoutPhone = layoutPhone;
    this.rootContainer = rootContainer;
    this.layoutWhatsApp = layoutWhatsApp;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no container supplies layout params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Order matters for the error: the first null lookup breaks out with id still set, so with
    // both layoutFooter and scrollView missing, the message names the resource for layoutFooter.
    missingId: {
      id = R.id.layoutBannerAd;
      RelativeLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout layoutBannerAdMob = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdMob == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout layoutBannerFB = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerFB == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type fails here with
      // ClassCastException even when later views such as scrollView are missing.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.layoutWhatsApp;
      RelativeLayout layoutWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsApp == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error for the toolbar layout's children,
      // which bypasses the message built below.
      ToolbarSubtitleBinding binding_toolbar = ToolbarSubtitleBinding.bind(toolbar);

      return new SchoolDetailBinding((RelativeLayout) rootView, layoutBannerAd, layoutBannerAdMob,
          layoutBannerFB, layoutDetail, layoutFooter, layoutPhone, rootContainer, layoutWhatsApp,
          scrollView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that catch it cannot tell this from
    // other null dereferences by type alone; only the message identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
