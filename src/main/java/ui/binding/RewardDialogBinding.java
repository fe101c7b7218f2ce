/*
 * Holds typed references to six views of the reward dialog layout plus its ConstraintLayout root,
 * so callers use fields rather than IDs. Both inflate overloads funnel into bind. bind calls ViewBindings.findChildViewById
 * for each ID in a fixed order and null-checks each result. It builds the immutable instance only
 * when every result is non-null; the first null aborts with a NullPointerException naming that
 * resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomButton;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class RewardDialogBinding {
  /**
   * Kept private and exposed only through getRoot. The cast in bind means the root passed there
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final CustomButton removeAdsButton;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CustomTextView messageText;

  private RewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button,
      @NonNull CustomButton removeAdsButton, @NonNull ImageView adIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView cancelText,
      @NonNull CustomTextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.removeAdsButton = removeAdsButton;
    this.adIcon = adIcon;
    this.progressBar = progressBar;
    this.cancelText = cancelText;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, so a non-null parent only supplies layout
   * parameters. Attaching is done by hand afterwards, which needs a non-null parent whenever
   * attachToParent is true; otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the ID that
    // failed. For example, a null result for tvCancel leaves id = R.id.tvCancel, and the message
    // names that resource.
    int id;
    missingId: {
      id = R.id.btnButton;
      CustomButton button = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      CustomButton removeAdsButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (removeAdsButton == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView messageText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new RewardDialogBinding((ConstraintLayout) rootView, button, removeAdsButton, adIcon,
          progressBar, cancelText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
