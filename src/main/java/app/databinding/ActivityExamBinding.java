/*
 * Holds typed references to every view of the exam screen, so callers reach them without their own
 * findViewById calls. inflate builds the tree from R.layout.activity_exam and passes its root to
 * bind; bind can also be called directly on a tree that already exists. bind resolves each
 * required id in a fixed order, stops at the first one it cannot find and throws with that id's
 * resource name. A binding object therefore exists only when all of its views were found, and it
 * keeps no state beyond these final references, with the toolbar exposed as its own nested
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomButton;
import com.symetra.rtoexam.widget.CustomTextView;
import com.symetra.rtoexam.widget.ImageRadioButton;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so a
 * binding refers to one inflated tree for its whole life.
 */
public final class ActivityExamBinding {
  /**
   * Root of the bound tree; bind also stores this same object in rootLayout, so getRoot() and
   * rootLayout always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final CustomButton btnStart;

  @NonNull
  public final CardView cvInstructions;

  @NonNull
  public final CardView cvQuestions;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet they are looked up like any
   * other view and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * The four answer choices are separate fields, not a list, so code that walks the options has to
   * name irbOption1 to irbOption4 itself.
   */
  @NonNull
  public final ImageRadioButton irbOption1;

  @NonNull
  public final ImageRadioButton irbOption2;

  @NonNull
  public final ImageRadioButton irbOption3;

  @NonNull
  public final ImageRadioButton irbOption4;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final ImageView ivQueSign;

  /**
   * All three banner containers are required lookups; removing any one of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final RelativeLayout layoutBannerAd;

  @NonNull
  public final RelativeLayout layoutBannerAdMob;

  @NonNull
  public final LinearLayout layoutBannerFB;

  @NonNull
  public final FlexboxLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutExam;

  @NonNull
  public final RelativeLayout layoutExamFooter;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutResult;

  /**
   * Not found by id: bind casts the root itself into this field, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View middleOf1And2;

  @NonNull
  public final ScrollView svInstructions;

  @NonNull
  public final ScrollView svQuestions;

  /**
   * A nested binding rather than a raw view: bind finds the toolbar's root by id and hands it to
   * QuestionToolbarBinding.bind, so its children are reached through toolbar's own fields.
   */
  @NonNull
  public final QuestionToolbarBinding toolbar;

  /**
   * Despite the tv prefix, tvHome, tvScoreCard and tvTryAgain are CustomButton instances.
   */
  @NonNull
  public final CustomButton tvHome;

  @NonNull
  public final CustomTextView tvInstructions;

  @NonNull
  public final CustomTextView tvInstructionsMessage;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvResultMessage;

  @NonNull
  public final CustomTextView tvResultTitle;

  /**
   * tvRightCount and tvWrongCount are plain TextView, unlike the other tv fields, which are
   * CustomTextView.
   */
  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final CustomButton tvScoreCard;

  @NonNull
  public final CustomButton tvTryAgain;

  @NonNull
  public final TextView tvWrongCount;

  @NonNull
  public final View viewAnchor;

  @NonNull
  public final View viewBubble;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. Many
   * arguments share a type, so a swapped pair would still compile and silently wire the wrong
   * view.
   */
  private ActivityExamBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnNext,
      @NonNull CustomButton btnStart, @NonNull CardView cvInstructions,
      @NonNull CardView cvQuestions, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageRadioButton irbOption1,
      @NonNull ImageRadioButton irbOption2, @NonNull ImageRadioButton irbOption3,
      @NonNull ImageRadioButton irbOption4, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivBubble, @NonNull ImageView ivCharacter, @NonNull ImageView ivQueSign,
      @NonNull RelativeLayout layoutBannerAd, @NonNull RelativeLayout layoutBannerAdMob,
      @NonNull LinearLayout layoutBannerFB, @NonNull FlexboxLayout layoutButtons,
      @NonNull RelativeLayout layoutExam, @NonNull RelativeLayout layoutExamFooter,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutQuestion,
      @NonNull ConstraintLayout layoutResult, @NonNull RelativeLayout rootLayout,
      @NonNull View middleOf1And2, @NonNull ScrollView svInstructions,
      @NonNull ScrollView svQuestions, @NonNull QuestionToolbarBinding toolbar,
      @NonNull CustomButton tvHome, @NonNull CustomTextView tvInstructions,
      @NonNull CustomTextView tvInstructionsMessage, @NonNull CustomTextView tvQuestion,
      @NonNull CustomTextView tvResultMessage, @NonNull CustomTextView tvResultTitle,
      @NonNull TextView tvRightCount, @NonNull CustomButton tvScoreCard,
      @NonNull CustomButton tvTryAgain, @NonNull TextView tvWrongCount, @NonNull View viewAnchor,
      @NonNull View viewBubble) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.cvInstructions = cvInstructions;
    this.cvQuestions = cvQuestions;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.irbOption1 = irbOption1;
    this.irbOption2 = irbOption2;
    this.irbOption3 = irbOption3;
    this.irbOption4 = irbOption4;
    this.ivBookmark = ivBookmark;
    this.ivBubble = ivBubble;
    this.ivCharacter = ivCharacter;
    this.ivQueSign = ivQueSign;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutButtons = layoutButtons;
    this.layoutExam = layoutExam;
    this.layoutExamFooter = layoutExamFooter;
    this.layoutOptions = layoutOptions;
    this.layoutQuestion = layoutQuestion;
    this.layoutResult = layoutResult;
    this.rootLayout = rootLayout;
    this.middleOf1And2 = middleOf1And2;
    this.svInstructions = svInstructions;
    this.svQuestions = svQuestions;
    this.toolbar = toolbar;
    this.tvHome = tvHome;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsMessage = tvInstructionsMessage;
    this.tvQuestion = tvQuestion;
    this.tvResultMessage = tvResultMessage;
    this.tvResultTitle = tvResultTitle;
    this.tvRightCount = tvRightCount;
    this.tvScoreCard = tvScoreCard;
    this.tvTryAgain = tvTryAgain;
    this.tvWrongCount = tvWrongCount;
    this.viewAnchor = viewAnchor;
    this.viewBubble = viewBubble;
  }

  /**
   * The binding itself is not a View; this root is what must be placed on screen or in a
   * container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and nothing is
   * attached, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at parent.addView,
   * so true needs a non-null parent.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater create LayoutParams of
    // the parent's type without adding the view; the add below then happens only when asked for.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root holding every listed id. A root of another type fails with
   * ClassCastException at the rootLayout cast, and a missing id fails with NullPointerException
   * naming that id.
   */
  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, where id still holds the id
    // that was not found; the only normal exit is the return at the end.
    missingId: {
      // Lookups stop at the first miss, so if both ivBubble and tvQuestion were absent, only
      // ivBubble would be reported.
      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnStart;
      CustomButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cvInstructions;
      CardView cvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cvInstructions == null) {
        break missingId;
      }

      id = R.id.cvQuestions;
      CardView cvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestions == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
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

      id = R.id.ivBubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ivCharacter;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.ivQueSign;
      ImageView ivQueSign = ViewBindings.findChildViewById(rootView, id);
      if (ivQueSign == null) {
        break missingId;
      }

      id = R.id.layoutBannerAd;
      RelativeLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout layoutBannerAdMob = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdMob == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout layoutBannerFB = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerFB == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      FlexboxLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutExam;
      RelativeLayout layoutExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutExam == null) {
        break missingId;
      }

      id = R.id.layoutExamFooter;
      RelativeLayout layoutExamFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamFooter == null) {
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

      id = R.id.layoutResult;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step never breaks out; a root that is
      // not a RelativeLayout throws ClassCastException here instead of the named-id error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.middleOf1And2;
      View middleOf1And2 = ViewBindings.findChildViewById(rootView, id);
      if (middleOf1And2 == null) {
        break missingId;
      }

      id = R.id.svInstructions;
      ScrollView svInstructions = ViewBindings.findChildViewById(rootView, id);
      if (svInstructions == null) {
        break missingId;
      }

      id = R.id.svQuestions;
      ScrollView svQuestions = ViewBindings.findChildViewById(rootView, id);
      if (svQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because the field stores the nested binding built from it, not the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      QuestionToolbarBinding binding__toolbar = QuestionToolbarBinding.bind(toolbar);

      id = R.id.tvHome;
      CustomButton tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      CustomTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvInstructionsMessage;
      CustomTextView tvInstructionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsMessage == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvResultMessage;
      CustomTextView tvResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMessage == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      CustomTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvRightCount;
      TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.tvScoreCard;
      CustomButton tvScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCard == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      CustomButton tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.tvWrongCount;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.viewAnchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = R.id.viewBubble;
      View viewBubble = ViewBindings.findChildViewById(rootView, id);
      if (viewBubble == null) {
        break missingId;
      }

      return new ActivityExamBinding((RelativeLayout) rootView, btnNext, btnStart, cvInstructions,
          cvQuestions, guideline1, guideline2, guideline3, irbOption1, irbOption2, irbOption3,
          irbOption4, ivBookmark, ivBubble, ivCharacter, ivQueSign, layoutBannerAd,
          layoutBannerAdMob, layoutBannerFB, layoutButtons, layoutExam, layoutExamFooter,
          layoutOptions, layoutQuestion, layoutResult, rootLayout, middleOf1And2, svInstructions,
          svQuestions, binding__toolbar, tvHome, tvInstructions, tvInstructionsMessage, tvQuestion,
          tvResultMessage, tvResultTitle, tvRightCount, tvScoreCard, tvTryAgain, tvWrongCount,
          viewAnchor, viewBubble);
    }
    // getResourceName gives the id in full package:type/entry form for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither inflate nor bind declares it and a missing view shows up
    // only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
