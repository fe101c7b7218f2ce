/*
 * Gives typed access to one row of the state list: a selected icon, a name label and a separator,
 * over a RelativeLayout root. inflate feeds bind, which requires all three and throws a
 * NullPointerException naming the first one whose ViewBindings.findChildViewById result is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class StateListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final CustomTextView itemName;

  /**
   * Typed only as View, so bind stores the ViewBindings.findChildViewById result without a cast.
   */
  @NonNull
  public final View separatorView;

  private StateListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedIcon,
      @NonNull CustomTextView itemName, @NonNull View separatorView) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.itemName = itemName;
    this.separatorView = separatorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers must always pass a parent argument. It may be
   * null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_state_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateListItemBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so the throw below can name it, e.g. R.id.viewSeparator when only
    // the separator is missing.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CustomTextView itemName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new StateListItemBinding((RelativeLayout) rootView, selectedIcon, itemName,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
