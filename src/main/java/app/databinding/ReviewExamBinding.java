/*
 * Exposes the review-exam screen's views through final fields: home and try-again controls, a
 * card, banner holders, a button row, the review layout, a RecyclerView of reviewed questions, and
 * a toolbar wrapped in ReviewExamToolbarBinding. inflate creates the tree and passes its root to
 * bind. bind checks each required view in a fixed order and returns the binding only when all are
 * present, otherwise throwing with the first missing id. Fields are final and set once, so one
 * instance always describes one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class ReviewExamBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout homeButton;

  public final RelativeLayout tryAgainButton;

  public final CardView reviewExamCard;

  public final RelativeLayout layoutBannerAd;

  public final RelativeLayout layoutBannerAdMob;

  public final LinearLayout layoutBannerFB;

  public final LinearLayout layoutButtons;

  public final RelativeLayout layoutReviewExam;

  public final RelativeLayout layoutRoot;

  public final RecyclerView reviewQuestionsList;

  public final ReviewExamToolbarBinding toolbar;

  /**
   * Private, and reached only after every lookup in bind has succeeded, so all fields are
   * non-null; rootView and layoutRoot are the same view.
   */
  private ReviewExamBinding(RelativeLayout rootView, RelativeLayout homeButton,
      RelativeLayout tryAgainButton, CardView reviewExamCard,
      RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob,
      LinearLayout layoutBannerFB, LinearLayout layoutButtons,
      RelativeLayout layoutReviewExam, RelativeLayout layoutRoot,
      RecyclerView reviewQuestionsList, ReviewExamToolbarBinding toolbar) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.tryAgainButton = tryAgainButton;
    this.reviewExamCard = reviewExamCard;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutButtons = layoutButtons;
    this.layoutReviewExam = layoutReviewExam;
    this.layoutRoot = layoutRoot;
    this.reviewQuestionsList = reviewQuestionsList;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout parameters from the
   * XML are not resolved against any container.
   */
  public static ReviewExamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReviewExamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always done manually below, so the returned binding wraps the inflated root
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_review_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewExamBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnHome;
      // The id btnHome refers to a RelativeLayout, not a Button; the cast requires the layout to
      // declare that class, or it throws ClassCastException.
      RelativeLayout homeButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      RelativeLayout tryAgainButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.cvReviewExam;
      CardView reviewExamCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (reviewExamCard == null) {
        break missingId;
      }

      id = R.id.layoutBannerAd;
      RelativeLayout layoutBannerAd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout layoutBannerAdMob = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdMob == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout layoutBannerFB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerFB == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutReviewExam;
      RelativeLayout layoutReviewExam = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewExam == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only beneath rootView and never returns
      // the root itself.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rvReviewQuestions;
      RecyclerView reviewQuestionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewQuestionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar last means every other view has already been checked, so the only
      // failure after this point comes from the nested bind itself.
      ReviewExamToolbarBinding binding_toolbar = ReviewExamToolbarBinding.bind(toolbar);

      // The arguments follow the constructor's parameter order; several adjacent parameters are
      // RelativeLayouts, so a swap would compile but bind the wrong views.
      return new ReviewExamBinding((RelativeLayout) rootView, homeButton, tryAgainButton,
          reviewExamCard, layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutButtons,
          layoutReviewExam, layoutRoot, reviewQuestionsList, binding_toolbar);
    }
    // For example, if rvReviewQuestions is missing but the earlier views exist, id holds
    // R.id.rvReviewQuestions, and the message ends with a resource name finishing in
    // id/rvReviewQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
