/*
 * Binds the single template view inside a card-rooted native ad item layout, through inflate for
 * creating the item under a parent and bind for wrapping an existing root. Both paths end in bind,
 * which throws with the resource name if the template view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.symetra.rtoexam.R;

public final class NativeAdQbAdmobItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TemplateView myTemplate;

  private NativeAdQbAdmobItemBinding(@NonNull CardView rootView,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.myTemplate = myTemplate;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdQbAdmobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no overload without a parent, so callers always supply the parent used for layout
    // params, but the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_ad_qb_admob_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdQbAdmobItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      return new NativeAdQbAdmobItemBinding((CardView) rootView, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
