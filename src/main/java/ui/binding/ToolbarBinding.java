/*
 * Wraps a Toolbar view and its two text views. It has no inflate method, so it is only built from
 * an existing view, as ActivityWebViewBinding does with its toolbar. bind requires both text IDs
 * and throws, naming the first one missing.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same Toolbar object as rootView; bind passes the root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final CustomTextView tvTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView infoText, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public Toolbar getRootView() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The cast comes before any ID check, so passing a view that is not a Toolbar throws
    // ClassCastException rather than the missing-ID exception.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.tvInfoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView again though toolbar already holds it, so both constructor arguments end up
      // as one object.
      return new ToolbarBinding((Toolbar) rootView, toolbar, infoText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
