/*
 * Inflates or wraps the alert dialog layout and resolves its title, message, positive and negative
 * button texts, button row and spacer into final fields. Both inflate overloads end in bind. bind
 * checks the six children in a fixed order and returns a full instance or throws naming the first
 * missing id, so a dialog never holds a partly bound layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class LayoutDialogAlertBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Space is required like any other child, so bind fails if the layout drops it, even though it
   * draws nothing.
   */
  @NonNull
  public final Space extraSpace;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView messageText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView negativeButton;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView positiveButton;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView titleText;

  private LayoutDialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull Space extraSpace,
      @NonNull LinearLayout buttonLayout,
      @NonNull com.symetra.rtoexam.widget.CustomTextView messageText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView negativeButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView positiveButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView titleText) {
    this.rootView = rootView;
    this.extraSpace = extraSpace;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, the inflater has no
   * container to build the root's layout parameters from, so the root comes back without them.
   */
  @NonNull
  public static LayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, so the inflater returns the new root
    // rather than parent. Attaching happens in the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.extraSpace;
      Space extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // If the layout had a spacer and button row but no tvDialogMessage, id stays at
      // R.id.tvDialogMessage. The buttons and title are then never looked up.
      id = R.id.tvDialogMessage;
      com.symetra.rtoexam.widget.CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvDialogNegative;
      com.symetra.rtoexam.widget.CustomTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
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

      return new LayoutDialogAlertBinding((RelativeLayout) rootView, extraSpace, buttonLayout,
          messageText, negativeButton, positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
