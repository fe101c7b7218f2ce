/*
 * Holds typed references to the five children of a toolbar rooted in a ConstraintLayout: three
 * images, a RelativeLayout and a title text. bind looks up each child by id in field order. It
 * stops at the first one not found and reports it by resource name in a NullPointerException. Only
 * when all five are present does it cast the root and build the binding, and getRoot hands back
 * that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class HomeToolbarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShareHome;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  private HomeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShareHome,
      @NonNull RelativeLayout rlToolbar, @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.ivShareHome = ivShareHome;
    this.rlToolbar = rlToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivShareHome;
      ImageView ivShareHome = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHome == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast is deferred to here, so a missing child is reported before a root of the wrong
      // type could raise ClassCastException.
      return new HomeToolbarBinding((ConstraintLayout) rootView, ivLogo, ivSetting, ivShareHome,
          rlToolbar, tvToolbarTitle);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching; for example, if ivSetting is absent the message names that id, not ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
