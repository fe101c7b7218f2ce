/*
 * Binds one list row from R.layout.layout_list_item, whose root is itself the item container
 * holding a text view and a separator. inflate builds the row and bind checks both children,
 * throwing with the missing id's name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class ListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases rootView: bind assigns the cast root here, so layoutItem and getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final CustomTextView tvItemText;

  @NonNull
  public final View viewSeparator;

  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutItem,
      @NonNull CustomTextView tvItemText, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvItemText = tvItemText;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies LayoutParams; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // A cast, not a lookup, so it cannot break out; a root of another type throws
      // ClassCastException before any child is checked.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tvItemText;
      CustomTextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ListItemBinding((RelativeLayout) rootView, layoutItem, tvItemText, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
