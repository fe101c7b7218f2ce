/*
 * Inflates or wraps the practice question screen's layout and resolves its eleven required child
 * views into final fields, so callers reach them without further lookups. inflate builds the view
 * tree from R.layout.fragment_practice and hands it to bind. bind looks up each child in a fixed
 * order and either returns a fully populated instance or throws on the first absent id. Fields are
 * set once in the private constructor and never reassigned, so a binding always reflects the tree
 * it was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class FragmentPracticeBinding {
  /**
   * The tree's top view, kept private and exposed through getRoot. bind casts whatever view it
   * receives to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardQuestions;

  /**
   * The four answer choices are separate fields rather than a group. Each must exist under its own
   * id, irbOption1 to irbOption4, or bind fails.
   */
  @NonNull
  public final com.symetra.rtoexam.widget.ImageRadioButton optionOneButton;

  @NonNull
  public final com.symetra.rtoexam.widget.ImageRadioButton optionTwoButton;

  @NonNull
  public final com.symetra.rtoexam.widget.ImageRadioButton optionThreeButton;

  @NonNull
  public final com.symetra.rtoexam.widget.ImageRadioButton optionFourButton;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView questionSignIcon;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final com.symetra.rtoexam.widget.CustomTextView questionText;

  private FragmentPracticeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardQuestions,
      @NonNull com.symetra.rtoexam.widget.ImageRadioButton optionOneButton,
      @NonNull com.symetra.rtoexam.widget.ImageRadioButton optionTwoButton,
      @NonNull com.symetra.rtoexam.widget.ImageRadioButton optionThreeButton,
      @NonNull com.symetra.rtoexam.widget.ImageRadioButton optionFourButton,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView questionSignIcon,
      @NonNull ScrollView contentScroll, @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout questionLayout,
      @NonNull com.symetra.rtoexam.widget.CustomTextView questionText) {
    this.rootView = rootView;
    this.cardQuestions = cardQuestions;
    this.optionOneButton = optionOneButton;
    this.optionTwoButton = optionTwoButton;
    this.optionThreeButton = optionThreeButton;
    this.optionFourButton = optionFourButton;
    this.bookmarkIcon = bookmarkIcon;
    this.questionSignIcon = questionSignIcon;
    this.contentScroll = contentScroll;
    this.optionsLayout = optionsLayout;
    this.questionLayout = questionLayout;
    this.questionText = questionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching forced to false, so parent only supplies layout parameters for the
   * root, then adds the root itself when asked. A true flag therefore needs a non-null parent.
   * Either way the result goes through bind, so a layout missing a required view fails here rather
   * than later.
   */
  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup that finds nothing breaks out of this block with id still set to that lookup's
    // id. Code after the block runs only on failure, since success returns from inside it.
    // findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.cvQuestions;
      CardView cardQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cardQuestions == null) {
        break missingId;
      }

      id = R.id.irbOption1;
      com.symetra.rtoexam.widget.ImageRadioButton optionOneButton = ViewBindings.findChildViewById(rootView, id);
      if (optionOneButton == null) {
        break missingId;
      }

      id = R.id.irbOption2;
      com.symetra.rtoexam.widget.ImageRadioButton optionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoButton == null) {
        break missingId;
      }

      id = R.id.irbOption3;
      com.symetra.rtoexam.widget.ImageRadioButton optionThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeButton == null) {
        break missingId;
      }

      id = R.id.irbOption4;
      com.symetra.rtoexam.widget.ImageRadioButton optionFourButton = ViewBindings.findChildViewById(rootView, id);
      if (optionFourButton == null) {
        break missingId;
      }

      // Suppose a layout has everything but ivBookmark. The five lookups above succeed and the
      // break leaves id at R.id.ivBookmark, so the message names that id. Views after it are not
      // checked, so only the first absent one is ever reported.
      id = R.id.ivBookmark;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.ivQueSign;
      ImageView questionSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionSignIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      com.symetra.rtoexam.widget.CustomTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A different root type throws
      // ClassCastException here, after all children were found.
      return new FragmentPracticeBinding((LinearLayout) rootView, cardQuestions, optionOneButton,
          optionTwoButton, optionThreeButton, optionFourButton, bookmarkIcon, questionSignIcon,
          contentScroll, optionsLayout, questionLayout, questionText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // local name shares the label's spelling without clashing, because labels and variables are
    // separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
