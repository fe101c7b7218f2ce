/*
 * Wraps an already inflated toolbar view and resolves its question counter, time and title text
 * views. It has no inflate method, so the caller supplies the tree. bind returns a populated
 * instance or throws naming the first absent id.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.symetra.rtoexam.R;

public final class PracticeToolbarBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * Holds the same object as rootView. bind casts the root itself to MaterialToolbar rather than
   * looking it up, so passing any other view type throws ClassCastException before any child
   * lookup.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView questionCounter;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private PracticeToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView questionCounter,
      @NonNull TextView timeText, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.questionCounter = questionCounter;
    this.timeText = timeText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PracticeToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      id = R.id.tvQuestionCounter;
      TextView questionCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionCounter == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Here tvToolbarTitle must be an AppCompatTextView or a subtype. findChildViewById returns
      // whatever view carries the id and the assignment casts it, so a different class fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.tvToolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new PracticeToolbarBinding((MaterialToolbar) rootView, toolbar, questionCounter,
          timeText, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
