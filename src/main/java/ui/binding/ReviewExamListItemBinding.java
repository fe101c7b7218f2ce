/*
 * Holds direct references to every child view of one review-exam list row, so callers reach them
 * without repeated lookups. An instance can only come from inflate or bind. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up each child by ID
 * in a fixed order, casts it to its expected widget type and passes all of them to the private
 * constructor. If any lookup yields null, bind stops at that view and throws with the resource
 * name of its ID, so a returned binding always has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ReviewExamListItemBinding {
  /**
   * The row's outermost view; bind casts the given root to RelativeLayout, so a layout whose root
   * is another type fails with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView queSignIcon;

  @NonNull
  public final ImageView rightAnsImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView yourAnsImage;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final LinearLayout rightAnsImageLayout;

  @NonNull
  public final RelativeLayout rightAnswerLayout;

  @NonNull
  public final LinearLayout yourAnsImageLayout;

  @NonNull
  public final CustomTextView questionText;

  @NonNull
  public final CustomTextView rightAnswerText;

  @NonNull
  public final CustomTextView yourAnswerText;

  @NonNull
  public final CustomTextView yourAnswerStrText;

  /**
   * Private so that only bind creates instances, and bind reaches this call only after every
   * lookup returned a non-null view.
   */
  private ReviewExamListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView queSignIcon,
      @NonNull ImageView rightAnsImage, @NonNull ImageView statusIcon,
      @NonNull ImageView yourAnsImage, @NonNull RelativeLayout questionLayout,
      @NonNull LinearLayout rightAnsImageLayout, @NonNull RelativeLayout rightAnswerLayout,
      @NonNull LinearLayout yourAnsImageLayout, @NonNull CustomTextView questionText,
      @NonNull CustomTextView rightAnswerText, @NonNull CustomTextView yourAnswerText,
      @NonNull CustomTextView yourAnswerStrText) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.queSignIcon = queSignIcon;
    this.rightAnsImage = rightAnsImage;
    this.statusIcon = statusIcon;
    this.yourAnsImage = yourAnsImage;
    this.questionLayout = questionLayout;
    this.rightAnsImageLayout = rightAnsImageLayout;
    this.rightAnswerLayout = rightAnswerLayout;
    this.yourAnsImageLayout = yourAnsImageLayout;
    this.questionText = questionText;
    this.rightAnswerText = rightAnswerText;
    this.yourAnswerText = yourAnswerText;
    this.yourAnswerStrText = yourAnswerStrText;
  }

  /**
   * Returns the same object that was passed to bind, the top of the row's view tree.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it;
   * with false, parent only informs inflation and the row stays detached.
   */
  @NonNull
  public static ReviewExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_review_exam_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so freshly inflated views get the same ID checks as views bound from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ReviewExamListItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path after the block can name
    // whichever view was missing.
    int id;
    // Labeled block: each null lookup breaks out of it to the throw below, and the return inside
    // runs only when all thirteen views were found.
    missingId: {
      // Lookups run in this order, so if both ivStatus and tvQuestion were absent, the error would
      // name ivStatus, the first one reached.
      id = R.id.ivBookmark;
      // The cast happens before the null check, so a view with this ID but another widget type
      // throws ClassCastException here instead of the missing-ID exception.
      ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.ivQueSign;
      ImageView queSignIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (queSignIcon == null) {
        break missingId;
      }

      id = R.id.ivRightAnsImage;
      ImageView rightAnsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightAnsImage == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ivYourAnsImage;
      ImageView yourAnsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (yourAnsImage == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      RelativeLayout questionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.layoutRightAnsImage;
      LinearLayout rightAnsImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightAnsImageLayout == null) {
        break missingId;
      }

      id = R.id.layoutRightAnswer;
      RelativeLayout rightAnswerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerLayout == null) {
        break missingId;
      }

      id = R.id.layoutYourAnsImage;
      LinearLayout yourAnsImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yourAnsImageLayout == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView questionText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      CustomTextView rightAnswerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerText == null) {
        break missingId;
      }

      id = R.id.tvYourAnswer;
      CustomTextView yourAnswerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerText == null) {
        break missingId;
      }

      id = R.id.tvYourAnswerStr;
      CustomTextView yourAnswerStrText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerStrText == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout only here, after all children were found.
      return new ReviewExamListItemBinding((RelativeLayout) rootView, bookmarkIcon, queSignIcon,
          rightAnsImage, statusIcon, yourAnsImage, questionLayout, rightAnsImageLayout,
          rightAnswerLayout, yourAnsImageLayout, questionText, rightAnswerText, yourAnswerText,
          yourAnswerStrText);
    }
    // id still holds the ID whose lookup broke out, so getResourceName yields its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, but a layout lacking any
    // required ID crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
