/*
 * Holds typed references to the views of a sign-question list row, which has a main part and a sub
 * part, each with its own bookmark icon, question-number text and answer text. The row also has
 * four sign image views. inflate creates the row from its layout resource and passes the root to
 * bind. bind looks up all twelve children by ID in a fixed order and throws, naming the first
 * missing ID. The root itself is kept only as rootView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class SignQuestionListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView bookmarkSubIcon;

  @NonNull
  public final ImageView queSignIcon;

  /**
   * The three sub sign icons are separate fields looked up in order 1, 2, 3, so a layout with only
   * two of them fails on ivQueSignSub3.
   */
  @NonNull
  public final ImageView queSignSub1Icon;

  @NonNull
  public final ImageView queSignSub2Icon;

  @NonNull
  public final ImageView queSignSub3Icon;

  /**
   * mainLayout and subLayout are both found by ID, so neither is the root view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final CustomTextView answerText;

  @NonNull
  public final CustomTextView answerSubText;

  @NonNull
  public final CustomTextView queNoText;

  @NonNull
  public final CustomTextView queNoSubText;

  private SignQuestionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView bookmarkSubIcon,
      @NonNull ImageView queSignIcon, @NonNull ImageView queSignSub1Icon,
      @NonNull ImageView queSignSub2Icon, @NonNull ImageView queSignSub3Icon,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout subLayout,
      @NonNull CustomTextView answerText, @NonNull CustomTextView answerSubText,
      @NonNull CustomTextView queNoText, @NonNull CustomTextView queNoSubText) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkSubIcon = bookmarkSubIcon;
    this.queSignIcon = queSignIcon;
    this.queSignSub1Icon = queSignSub1Icon;
    this.queSignSub2Icon = queSignSub2Icon;
    this.queSignSub3Icon = queSignSub3Icon;
    this.mainLayout = mainLayout;
    this.subLayout = subLayout;
    this.answerText = answerText;
    this.answerSubText = answerSubText;
    this.queNoText = queNoText;
    this.queNoSubText = queNoSubText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SignQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the View returned is the row root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.layout_sign_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignQuestionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so any break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.ivBookmark;
      ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.ivBookmarkSub;
      ImageView bookmarkSubIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSubIcon == null) {
        break missingId;
      }

      id = R.id.ivQueSign;
      ImageView queSignIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (queSignIcon == null) {
        break missingId;
      }

      id = R.id.ivQueSignSub1;
      ImageView queSignSub1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (queSignSub1Icon == null) {
        break missingId;
      }

      id = R.id.ivQueSignSub2;
      ImageView queSignSub2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (queSignSub2Icon == null) {
        break missingId;
      }

      id = R.id.ivQueSignSub3;
      ImageView queSignSub3Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (queSignSub3Icon == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.layoutSub;
      LinearLayout subLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      CustomTextView answerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tvAnswerSub;
      CustomTextView answerSubText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (answerSubText == null) {
        break missingId;
      }

      id = R.id.tvQueNo;
      CustomTextView queNoText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (queNoText == null) {
        break missingId;
      }

      id = R.id.tvQueNoSub;
      CustomTextView queNoSubText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (queNoSubText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; several arguments
      // share a type, so swapping two, such as answerText and answerSubText, would still compile
      // but put each view in the other's field.
      return new SignQuestionListItemBinding((LinearLayout) rootView, bookmarkIcon, bookmarkSubIcon,
          queSignIcon, queSignSub1Icon, queSignSub2Icon, queSignSub3Icon, mainLayout, subLayout,
          answerText, answerSubText, queNoText, queNoSubText);
    }
    // Resolves the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
