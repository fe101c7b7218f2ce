/*
 * Inflates or wraps the disclaimer dialog layout and resolves its title, message, policy and terms
 * text, two button texts, button row and spacer into final fields. Both inflate overloads feed
 * bind, which checks the seven children in a fixed order. bind returns a complete instance or
 * throws naming the first missing id. The lookups match the alert dialog's binding plus
 * tvDialogPolicyTerms, so that view must exist here as well.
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

public final class LayoutDialogDisclaimerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space extraSpace;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView messageText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView negativeButton;

  /**
   * The only child this dialog needs beyond the alert dialog's set. It is looked up between the
   * negative and positive buttons, so its absence is reported only when the earlier four exist.
   */
  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView policyTermsText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView positiveButton;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView titleText;

  private LayoutDialogDisclaimerBinding(@NonNull RelativeLayout rootView, @NonNull Space extraSpace,
      @NonNull LinearLayout buttonLayout,
      @NonNull com.symetra.rtoexam.widget.CustomTextView messageText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView negativeButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView policyTermsText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView positiveButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView titleText) {
    this.rootView = rootView;
    this.extraSpace = extraSpace;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.policyTermsText = policyTermsText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. With no parent, the inflater has no container to
   * derive the root's layout parameters from.
   */
  @NonNull
  public static LayoutDialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDisclaimerBinding bind(@NonNull View rootView) {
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

      // Take a layout copied from the alert dialog without tvDialogPolicyTerms. The first four
      // lookups pass, id is left at R.id.tvDialogPolicyTerms, and the exception message names it.
      id = R.id.tvDialogPolicyTerms;
      com.symetra.rtoexam.widget.CustomTextView policyTermsText = ViewBindings.findChildViewById(rootView, id);
      if (policyTermsText == null) {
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

      // The root cast to RelativeLayout runs last, so a wrong root type surfaces as
      // ClassCastException only after all seven children were found.
      return new LayoutDialogDisclaimerBinding((RelativeLayout) rootView, extraSpace, buttonLayout,
          messageText, negativeButton, policyTermsText, positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
