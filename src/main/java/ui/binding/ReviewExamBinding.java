/*
 * Exposes the views of the exam review screen, including its two action buttons, the review
 * question list and a score toolbar held as a nested binding. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and then delegate to bind. bind
 * resolves the children in a fixed order, stops at the first one that is missing and reports it by
 * resource name. On success every field is non-null and the object never changes afterward.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class ReviewExamBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnHome;

  @NonNull
  public final RelativeLayout btnTryAgain;

  @NonNull
  public final CardView cvReviewExam;

  @NonNull
  public final RelativeLayout layoutBannerAd;

  @NonNull
  public final RelativeLayout layoutBannerAdMob;

  @NonNull
  public final LinearLayout layoutBannerFB;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutReviewExam;

  /**
   * Refers to the same view object as rootView, typed for direct use; it is not looked up by id,
   * so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView rvReviewQuestions;

  /**
   * Wraps the included toolbar layout; its fields are filled by ScoreToolbarBinding.bind, so the
   * included layout must satisfy that binding's own required views.
   */
  @NonNull
  public final ScoreToolbarBinding toolbar;

  private ReviewExamBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHome,
      @NonNull RelativeLayout btnTryAgain, @NonNull CardView cvReviewExam,
      @NonNull RelativeLayout layoutBannerAd, @NonNull RelativeLayout layoutBannerAdMob,
      @NonNull LinearLayout layoutBannerFB, @NonNull LinearLayout layoutButtons,
      @NonNull RelativeLayout layoutReviewExam, @NonNull RelativeLayout container,
      @NonNull RecyclerView rvReviewQuestions, @NonNull ScoreToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnTryAgain = btnTryAgain;
    this.cvReviewExam = cvReviewExam;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutButtons = layoutButtons;
    this.layoutReviewExam = layoutReviewExam;
    this.container = container;
    this.rvReviewQuestions = rvReviewQuestions;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater derive layout params from
    // it without adding the view, so the addView below attaches a view already given params for
    // that parent.
    View root = inflater.inflate(R.layout.activity_review_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup leaves the block with id set to the id that failed, so only the code
    // after the block runs and later views are not searched. For example, if btnTryAgain is
    // absent, id keeps that value and the message names that resource, even if other views are
    // missing too.
    missingId: {
      id = R.id.btnHome;
      RelativeLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      RelativeLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.cvReviewExam;
      CardView cvReviewExam = ViewBindings.findChildViewById(rootView, id);
      if (cvReviewExam == null) {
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
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutReviewExam;
      RelativeLayout layoutReviewExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewExam == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; if the root is not a RelativeLayout
      // this throws ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rvReviewQuestions;
      RecyclerView rvReviewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ScoreToolbarBinding binding_toolbar = ScoreToolbarBinding.bind(toolbar);

      return new ReviewExamBinding((RelativeLayout) rootView, btnHome, btnTryAgain, cvReviewExam,
          layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutButtons, layoutReviewExam,
          container, rvReviewQuestions, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
