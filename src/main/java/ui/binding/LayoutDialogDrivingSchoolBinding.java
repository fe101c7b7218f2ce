/*
 * Inflates or wraps a single-button dialog layout with a close icon, resolving its title row,
 * title, message, positive text, separator and spacer into final fields. Both inflate overloads
 * end in bind, which checks the seven children in a fixed order. bind either returns a complete
 * instance or throws naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class LayoutDialogDrivingSchoolBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space extraSpace;

  /**
   * Unlike the alert and disclaimer dialog bindings, there is no negative button here. ivClose is
   * required instead and is looked up second, right after the spacer.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView messageText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView positiveButton;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView titleText;

  /**
   * Typed as plain View, so any view class under viewSeparator satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View separatorView;

  private LayoutDialogDrivingSchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull Space extraSpace, @NonNull ImageView closeIcon,
      @NonNull LinearLayout titleLayout,
      @NonNull com.symetra.rtoexam.widget.CustomTextView messageText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView positiveButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView titleText,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.extraSpace = extraSpace;
    this.closeIcon = closeIcon;
    this.titleLayout = titleLayout;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.separatorView = separatorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. The root then has no container to derive layout
   * parameters from.
   */
  @NonNull
  public static LayoutDialogDrivingSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDrivingSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater always returns the new root. Adding it to parent
    // happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_driving_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDrivingSchoolBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.extraSpace;
      Space extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      com.symetra.rtoexam.widget.CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvDialogPositive;
      com.symetra.rtoexam.widget.CustomTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      com.symetra.rtoexam.widget.CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // viewSeparator is checked last. A layout missing only that view passes six lookups before
      // the break leaves id at R.id.viewSeparator for the message.
      id = R.id.viewSeparator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after every child is found, so a wrong root
      // type throws ClassCastException here.
      return new LayoutDialogDrivingSchoolBinding((RelativeLayout) rootView, extraSpace, closeIcon,
          titleLayout, messageText, positiveButton, titleText, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
