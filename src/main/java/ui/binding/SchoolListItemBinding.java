/*
 * Binds the views of one school list row: a bookmark icon, address and phone containers, and name,
 * address and phone texts. inflate creates the row from its layout resource and hands the root to
 * bind. bind looks up six children by ID and throws, naming the ID, on the first null. It then
 * builds the binding, using the root view itself as the item layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class SchoolListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final CustomTextView addressText;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView phoneText;

  private SchoolListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookmarkIcon,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout phoneLayout, @NonNull CustomTextView addressText,
      @NonNull CustomTextView nameText, @NonNull CustomTextView phoneText) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.addressLayout = addressLayout;
    this.itemLayout = itemLayout;
    this.phoneLayout = phoneLayout;
    this.addressText = addressText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the View returned here is always the row
    // root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_school_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBookmark;
      ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // No ID lookup for itemLayout, so this step can never break out of the block, but a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layoutPhone;
      LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextView addressText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView nameText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      CustomTextView phoneText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root ends up in two fields, rootView and itemLayout, both pointing to one view.
      return new SchoolListItemBinding((LinearLayout) rootView, bookmarkIcon, addressLayout,
          itemLayout, phoneLayout, addressText, nameText, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
