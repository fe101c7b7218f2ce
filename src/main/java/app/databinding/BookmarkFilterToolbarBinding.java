/*
 * Wraps a toolbar view and resolves its two text children by id so callers hold typed references.
 * bind casts the root to Toolbar, looks up the filter text and then the title text, and either
 * builds the binding or throws a NullPointerException naming the first id not found. The root is
 * stored as both rootView and toolbarView, one object under two names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class BookmarkFilterToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final CustomTextView tvBookmarkFilter;

  /**
   * Found under the tvToolbarTitle id, not an id named after the field.
   */
  @NonNull
  public final CustomTextView tvTitle;

  private BookmarkFilterToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull CustomTextView bookmarkFilterText, @NonNull CustomTextView toolbarTitleText) {
    this.rootView = rootView;
    this.toolbarView = toolbar;
    this.tvBookmarkFilter = bookmarkFilterText;
    this.tvTitle = toolbarTitleText;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkFilterToolbarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a Toolbar fails with
    // ClassCastException even when both children exist.
    Toolbar toolbar = (Toolbar) rootView;

    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tvBookmarkFilter;
      CustomTextView bookmarkFilterText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFilterText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      return new BookmarkFilterToolbarBinding((Toolbar) rootView, toolbar, bookmarkFilterText,
          toolbarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
