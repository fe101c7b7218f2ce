/*
 * Wraps an already inflated home toolbar, resolving its logo, settings and share icons, inner
 * layout and title into final fields. There is no inflate here, so the caller supplies the tree.
 * bind checks each child in a fixed order and either builds the instance or throws naming the
 * first id it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class HomeToolbarBinding {
  /**
   * Set by casting the view passed to bind, so that view must be a ConstraintLayout. Otherwise
   * construction throws ClassCastException, after all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView toolbarTitle;

  private HomeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout toolbarLayout,
      @NonNull com.symetra.rtoexam.widget.CustomTextView toolbarTitle) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.ivShareHome;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // tvToolbarTitle is bound as a CustomTextView here. The view under that id must be of that
      // class, or the assignment throws ClassCastException instead of the missing-view message.
      id = R.id.tvToolbarTitle;
      com.symetra.rtoexam.widget.CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new HomeToolbarBinding((ConstraintLayout) rootView, logoIcon, settingIcon, shareIcon,
          toolbarLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
