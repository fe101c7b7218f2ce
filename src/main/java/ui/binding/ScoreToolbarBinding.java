/*
 * Wraps an already inflated toolbar and resolves its right count, wrong count and title text views
 * into final fields. bind checks those children in order and either returns the binding or throws
 * naming the first id it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class ScoreToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, taken by casting the root itself. A root that is not a Toolbar throws
   * ClassCastException before any child lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView rightCountText;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView toolbarTitle;

  @NonNull
  public final TextView wrongCountText;

  private ScoreToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView rightCountText,
      @NonNull com.symetra.rtoexam.widget.CustomTextView toolbarTitle,
      @NonNull TextView wrongCountText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rightCountText = rightCountText;
    this.toolbarTitle = toolbarTitle;
    this.wrongCountText = wrongCountText;
  }

  @NonNull
  public static ScoreToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      Toolbar toolbar = (Toolbar) rootView;

      // If tvRightCount is absent, id stays at R.id.tvRightCount and neither the title nor
      // tvWrongCount is checked. Only that first name appears in the message.
      id = R.id.tvRightCount;
      TextView rightCountText = ViewBindings.findChildViewById(rootView, id);
      if (rightCountText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      com.symetra.rtoexam.widget.CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvWrongCount;
      TextView wrongCountText = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountText == null) {
        break missingId;
      }

      return new ScoreToolbarBinding((Toolbar) rootView, toolbar, rightCountText, toolbarTitle,
          wrongCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
