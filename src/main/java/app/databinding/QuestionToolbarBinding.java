/*
 * Binds a MaterialToolbar root to its question counter, timer and title texts. bind casts the root
 * first, then finds the three children in order and throws a NullPointerException naming the first
 * missing id. The root is stored as both rootView and toolbarView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class QuestionToolbarBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView tvQuestionCounter;

  /**
   * Found under the tvTime id rather than an id matching the field name.
   */
  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  private QuestionToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbarView, @NonNull TextView tvQuestionCounter,
      @NonNull TextView tvTimer, @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.tvQuestionCounter = tvQuestionCounter;
    this.tvTimer = tvTimer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionToolbarBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of the wrong type fails with ClassCastException
    // before any missing child is reported.
    MaterialToolbar toolbarView = (MaterialToolbar) rootView;

    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tvQuestionCounter;
      TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCounter == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new QuestionToolbarBinding((MaterialToolbar) rootView, toolbarView, tvQuestionCounter,
          tvTimer, tvToolbarTitle);
    }
    // id still holds the failed lookup; for example, a missing timer yields a message naming
    // tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
