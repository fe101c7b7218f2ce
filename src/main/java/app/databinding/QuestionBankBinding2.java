/*
 * Binds a question-list layout with a RelativeLayout root to a no-question container, a
 * RecyclerView and a no-question text. inflate uses the fragment_question_bank layout and then
 * calls bind. bind finds the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class QuestionBankBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoQuestion;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final CustomTextView tvNoQuestion;

  private QuestionBankBinding2(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoQuestion, @NonNull RecyclerView rvQuestions,
      @NonNull CustomTextView tvNoQuestion) {
    this.rootView = rootView;
    this.layoutNoQuestion = layoutNoQuestion;
    this.rvQuestions = rvQuestions;
    this.tvNoQuestion = tvNoQuestion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // With three lookups there are exactly three failure cases; for example, if layoutNoQuestion
    // is found but rvQuestions is not, id holds the rvQuestions id and tvNoQuestion is never
    // searched.
    missingId: {
      id = R.id.layoutNoQuestion;
      LinearLayout layoutNoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoQuestion == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvNoQuestion;
      CustomTextView tvNoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuestion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the lookups, so the cast can only fail once every
      // child is present.
      return new QuestionBankBinding2((RelativeLayout) rootView, layoutNoQuestion, rvQuestions,
          tvNoQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
