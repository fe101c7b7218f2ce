/*
 * Inflates or wraps a dialog layout that takes a page number entry, resolving its input field,
 * title, two button texts, button row and spacer into final fields. Both inflate overloads feed
 * bind, which checks the six children in a fixed order. bind returns a complete instance or throws
 * naming the first missing id.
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

public final class LayoutDialogGotoBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view among these bindings' fields. bind only checks that edtPageNumber
   * exists as a CustomEditText and does nothing with its contents.
   */
  @NonNull
  public final com.symetra.rtoexam.widget.CustomEditText pageNumberInput;

  @NonNull
  public final Space extraSpace;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView negativeButton;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView positiveButton;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView titleText;

  private LayoutDialogGotoBinding(@NonNull RelativeLayout rootView,
      @NonNull com.symetra.rtoexam.widget.CustomEditText pageNumberInput,
      @NonNull Space extraSpace, @NonNull LinearLayout buttonLayout,
      @NonNull com.symetra.rtoexam.widget.CustomTextView negativeButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView positiveButton,
      @NonNull com.symetra.rtoexam.widget.CustomTextView titleText) {
    this.rootView = rootView;
    this.pageNumberInput = pageNumberInput;
    this.extraSpace = extraSpace;
    this.buttonLayout = buttonLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. Without a parent, the inflater has no container to
   * derive the root's layout parameters from.
   */
  @NonNull
  public static LayoutDialogGotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false, so the new root is returned. When attachToParent is true,
    // addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_goto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // edtPageNumber is checked first. A layout lacking it fails immediately with id set to
      // R.id.edtPageNumber, and no other child is looked up.
      id = R.id.edtPageNumber;
      com.symetra.rtoexam.widget.CustomEditText pageNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberInput == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout only after all six children are found, so a wrong root
      // type fails here with ClassCastException.
      return new LayoutDialogGotoBinding((RelativeLayout) rootView, pageNumberInput, extraSpace,
          buttonLayout, negativeButton, positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
