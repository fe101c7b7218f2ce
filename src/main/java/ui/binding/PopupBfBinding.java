/*
 * Binds the views of layout_popup_bf to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up four CustomTextView children by id. Only after every lookup
 * succeeds does bind call the private constructor, so each public field of an instance is
 * non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class PopupBfBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView tvAll;

  @NonNull
  public final CustomTextView tvBookmarks;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvTrafficSigns;

  private PopupBfBinding(@NonNull ScrollView rootView, @NonNull CustomTextView tvAll,
      @NonNull CustomTextView tvBookmarks, @NonNull CustomTextView tvQuestion,
      @NonNull CustomTextView tvTrafficSigns) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvBookmarks = tvBookmarks;
    this.tvQuestion = tvQuestion;
    this.tvTrafficSigns = tvTrafficSigns;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // and still return the inflated root. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBfBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its resource name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed. If tvQuestion and tvTrafficSigns are both absent, only tvQuestion is named.
    missingId: {
      id = R.id.tvAll;
      CustomTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBookmarks;
      CustomTextView tvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarks == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTrafficSigns;
      CustomTextView tvTrafficSigns = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficSigns == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ScrollView throws
      // ClassCastException instead of the missing-view message.
      return new PopupBfBinding((ScrollView) rootView, tvAll, tvBookmarks, tvQuestion,
          tvTrafficSigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
