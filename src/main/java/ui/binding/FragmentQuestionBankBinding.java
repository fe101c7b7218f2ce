/*
 * Inflates or wraps the question bank screen and resolves its list, plus the empty-state text and
 * its container, into final fields. inflate builds R.layout.fragment_question_bank and passes the
 * tree to bind. bind checks the three children in order and throws on the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class FragmentQuestionBankBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top view must be one. getRoot returns
   * it typed that way.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noQuestionLayout;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView noQuestionText;

  private FragmentQuestionBankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noQuestionLayout, @NonNull RecyclerView questionsList,
      @NonNull com.symetra.rtoexam.widget.CustomTextView noQuestionText) {
    this.rootView = rootView;
    this.noQuestionLayout = noQuestionLayout;
    this.questionsList = questionsList;
    this.noQuestionText = noQuestionText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent is applied by addView after inflating with false, so parent only shapes the
   * root's layout parameters. A true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutNoQuestion;
      LinearLayout noQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionLayout == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      // Suppose both earlier lookups succeed and tvNoQuestion is absent. The break leaves id at
      // R.id.tvNoQuestion, and the exception message names that view.
      id = R.id.tvNoQuestion;
      com.symetra.rtoexam.widget.CustomTextView noQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionText == null) {
        break missingId;
      }

      return new FragmentQuestionBankBinding((RelativeLayout) rootView, noQuestionLayout,
          questionsList, noQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
