/*
 * Binds the views of a question list row without a sign image: a bookmark icon, a question-sign
 * icon, and the question and answer texts in the app's CustomTextView. inflate creates the row and
 * passes its root to bind. bind resolves each child in order and returns the binding only when all
 * of them are found. The row root is exposed both through getRootView and as layoutRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class NoSignQuestionListItemBinding {
  private final LinearLayout rootView;

  public final ImageView bookmarkIcon;

  public final ImageView questionSignIcon;

  public final LinearLayout layoutRoot;

  public final CustomTextView answerText;

  public final CustomTextView questionText;

  private NoSignQuestionListItemBinding(LinearLayout rootView,
      ImageView bookmarkIcon, ImageView questionSignIcon,
      LinearLayout layoutRoot, CustomTextView answerText,
      CustomTextView questionText) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.questionSignIcon = questionSignIcon;
    this.layoutRoot = layoutRoot;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static NoSignQuestionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the returned binding always wraps
    // the row, even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_sign_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoSignQuestionListItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ivBookmark;
      ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.ivQueSign;
      ImageView questionSignIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (questionSignIcon == null) {
        break missingId;
      }

      // The root comes from a cast rather than a search, because findChildViewById only looks
      // below rootView; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tvAnswer;
      CustomTextView answerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView questionText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new NoSignQuestionListItemBinding((LinearLayout) rootView, bookmarkIcon,
          questionSignIcon, layoutRoot, answerText, questionText);
    }
    // Reached only through a break, so id names the first lookup that came back null; for example,
    // a missing tvAnswer yields a message ending in id/tvAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
