/*
 * Wraps an already inflated toolbar and resolves its bookmark filter text and title into final
 * fields. bind either returns a complete instance or throws naming the first id it could not find.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class BookmarkFilterToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView. bind casts the root itself rather than looking up a child, so the
   * view passed in must be a Toolbar, or bind throws ClassCastException before any lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView bookmarkFilterText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView toolbarTitle;

  private BookmarkFilterToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull com.symetra.rtoexam.widget.CustomTextView bookmarkFilterText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bookmarkFilterText = bookmarkFilterText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static BookmarkFilterToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      Toolbar toolbar = (Toolbar) rootView;

      // Here tvBookmarkFilter must be a CustomTextView. A tree whose view under that id is of
      // another class fails the assignment with ClassCastException.
      id = R.id.tvBookmarkFilter;
      com.symetra.rtoexam.widget.CustomTextView bookmarkFilterText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFilterText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      com.symetra.rtoexam.widget.CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new BookmarkFilterToolbarBinding((Toolbar) rootView, toolbar, bookmarkFilterText,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
