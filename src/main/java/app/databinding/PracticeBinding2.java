/*
 * Maps a practice-question layout rooted in a LinearLayout onto typed fields. These are a card,
 * four ImageRadioButton options, bookmark and sign images, the options and question containers,
 * and the question text. inflate uses the fragment_practice layout and delegates to bind. bind
 * resolves the ten children in order and throws a NullPointerException naming the first one
 * missing. Several fields are named differently from the ids they are found under, so search by id
 * when tracing a field back to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import com.symetra.rtoexam.widget.ImageRadioButton;

import androidx.viewbinding.ViewBindings;

public final class PracticeBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvQuestions;

  /**
   * option1 to option4 come from the ids irbOption1 to irbOption4 in that order, so option1 always
   * holds the irbOption1 child.
   */
  @NonNull
  public final ImageRadioButton option1;

  @NonNull
  public final ImageRadioButton option2;

  @NonNull
  public final ImageRadioButton option3;

  @NonNull
  public final ImageRadioButton option4;

  /**
   * bookmarkIcon, questionSignIcon, optionsLayout and questionText are found under ivBookmark,
   * ivQueSign, layoutOptions and tvQuestion respectively; renaming an id in the layout means
   * changing the lookup in bind, not the field.
   */
  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView questionSignIcon;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final CustomTextView questionText;

  private PracticeBinding2(@NonNull LinearLayout rootView, @NonNull CardView cvQuestions,
      @NonNull ImageRadioButton irbOption1, @NonNull ImageRadioButton irbOption2,
      @NonNull ImageRadioButton irbOption3, @NonNull ImageRadioButton irbOption4,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivQueSign,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutQuestion,
      @NonNull CustomTextView tvQuestion) {
    this.rootView = rootView;
    this.cvQuestions = cvQuestions;
    this.option1 = irbOption1;
    this.option2 = irbOption2;
    this.option3 = irbOption3;
    this.option4 = irbOption4;
    this.bookmarkIcon = ivBookmark;
    this.questionSignIcon = ivQueSign;
    this.optionsLayout = layoutOptions;
    this.layoutQuestion = layoutQuestion;
    this.questionText = tvQuestion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, letting the parent supply
    // layout parameters while the single addView below does the attaching; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each step sets id before searching, so after a break id names the failed child; for example,
    // if irbOption3 is missing, irbOption4 and later children are not searched and the message
    // names irbOption3.
    missingId: {
      id = R.id.cvQuestions;
      CardView cvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestions == null) {
        break missingId;
      }

      id = R.id.irbOption1;
      ImageRadioButton irbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (irbOption1 == null) {
        break missingId;
      }

      id = R.id.irbOption2;
      ImageRadioButton irbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (irbOption2 == null) {
        break missingId;
      }

      id = R.id.irbOption3;
      ImageRadioButton irbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (irbOption3 == null) {
        break missingId;
      }

      id = R.id.irbOption4;
      ImageRadioButton irbOption4 = ViewBindings.findChildViewById(rootView, id);
      if (irbOption4 == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivQueSign;
      ImageView ivQueSign = ViewBindings.findChildViewById(rootView, id);
      if (ivQueSign == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast happens last, after all ten children are found.
      return new PracticeBinding2((LinearLayout) rootView, cvQuestions, irbOption1, irbOption2,
          irbOption3, irbOption4, ivBookmark, ivQueSign, layoutOptions, layoutQuestion, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
