/*
 * Binds a Toolbar root to its bookmark filter, page counter and title texts. bind resolves them in
 * that order and throws a NullPointerException naming the first absent id. It casts the root to
 * Toolbar only after all three are found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class PageCounterToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CustomTextView bookmarkFilterText;

  /**
   * Declared as TextView, so the child found under tvPageCounter must be a TextView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView pageCounterText;

  @NonNull
  public final CustomTextView toolbarTitleText;

  private PageCounterToolbarBinding(@NonNull Toolbar rootView,
      @NonNull CustomTextView bookmarkFilterText, @NonNull TextView pageCounterText,
      @NonNull CustomTextView toolbarTitleText) {
    this.rootView = rootView;
    this.bookmarkFilterText = bookmarkFilterText;
    this.pageCounterText = pageCounterText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCounterToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tvBookmarkFilter;
      CustomTextView bookmarkFilterText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFilterText == null) {
        break missingId;
      }

      id = R.id.tvPageCounter;
      TextView pageCounterText = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      return new PageCounterToolbarBinding((Toolbar) rootView, bookmarkFilterText, pageCounterText,
          toolbarTitleText);
    }
    // Reached only through a break, with id left at the failed lookup; the resource name is read
    // from the root's resources so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
