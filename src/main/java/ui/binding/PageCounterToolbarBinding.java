/*
 * Wraps an already inflated toolbar and resolves its bookmark filter text, page counter text and
 * title into final fields. bind checks those three children in order and either constructs the
 * binding or throws naming the first id it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class PageCounterToolbarBinding {
  /**
   * Comes from casting the view given to bind to Toolbar. The cast runs at construction, after all
   * three children were found, so a wrong root type fails only then.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView bookmarkFilterText;

  @NonNull
  public final TextView pageCounterText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView toolbarTitle;

  private PageCounterToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatTextView bookmarkFilterText, @NonNull TextView pageCounterText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView toolbarTitle) {
    this.rootView = rootView;
    this.bookmarkFilterText = bookmarkFilterText;
    this.pageCounterText = pageCounterText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PageCounterToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tvBookmarkFilter must resolve to an AppCompatTextView or a subtype. Any other class fails
      // the assignment with ClassCastException.
      id = R.id.tvBookmarkFilter;
      AppCompatTextView bookmarkFilterText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFilterText == null) {
        break missingId;
      }

      id = R.id.tvPageCounter;
      TextView pageCounterText = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      com.symetra.rtoexam.widget.CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new PageCounterToolbarBinding((Toolbar) rootView, bookmarkFilterText, pageCounterText,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
