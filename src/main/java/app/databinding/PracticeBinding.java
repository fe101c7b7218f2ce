/*
 * Exposes every view of the practice screen layout through final fields, including navigation
 * buttons and arrows, banner holders, counters, tooltips, a no-question panel, a loading bar and a
 * ViewPager2. The toolbar is wrapped in its own PracticeToolbarBinding, so its children are
 * reached through toolbar. inflate creates the tree and passes the root to bind. bind resolves
 * each child in a fixed order and builds the object only when all are present, throwing with the
 * first missing id otherwise. Instances cannot be made any other way, so every field holds a view
 * that was found in the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomButton;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

import ui.binding.PracticeToolbarBinding;

public final class PracticeBinding {
  private final RelativeLayout rootView;

  public final CustomButton btnNext;

  public final CustomButton btnPrevious;

  public final ImageView ivNext;

  public final ImageView ivPrevious;

  public final RelativeLayout layoutBannerAd;

  public final RelativeLayout layoutBannerAdMob;

  public final LinearLayout layoutBannerFB;

  public final LinearLayout layoutCounters;

  public final RelativeLayout layoutNext;

  public final LinearLayout layoutNoQuestion;

  public final RelativeLayout layoutPracticeFooter;

  public final RelativeLayout layoutPrevious;

  public final RelativeLayout layoutRoot;

  public final ContentLoadingProgressBar loadingProgressBar;

  public final PracticeToolbarBinding toolbar;

  public final CustomTextView tvNoQuestion;

  public final TextView tvRightCount;

  public final CustomTextView tvTooltipBF;

  public final CustomTextView tvTooltipGTQ;

  public final TextView tvWrongCount;

  public final ViewPager2 viewPager;

  public final View viewSeparator;

  /**
   * Private, and called only from bind after every lookup has passed, so no public field is ever
   * null; rootView and layoutRoot refer to the same RelativeLayout.
   */
  private PracticeBinding(RelativeLayout rootView, CustomButton btnNext,
      CustomButton btnPrevious, ImageView ivNext, ImageView ivPrevious,
      RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob,
      LinearLayout layoutBannerFB, LinearLayout layoutCounters,
      RelativeLayout layoutNext, LinearLayout layoutNoQuestion,
      RelativeLayout layoutPracticeFooter, RelativeLayout layoutPrevious,
      RelativeLayout layoutRoot, ContentLoadingProgressBar loadingProgressBar,
      PracticeToolbarBinding toolbar, CustomTextView tvNoQuestion,
      TextView tvRightCount, CustomTextView tvTooltipBF,
      CustomTextView tvTooltipGTQ, TextView tvWrongCount,
      ViewPager2 viewPager, View viewSeparator) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutCounters = layoutCounters;
    this.layoutNext = layoutNext;
    this.layoutNoQuestion = layoutNoQuestion;
    this.layoutPracticeFooter = layoutPracticeFooter;
    this.layoutPrevious = layoutPrevious;
    this.layoutRoot = layoutRoot;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
    this.tvNoQuestion = tvNoQuestion;
    this.tvRightCount = tvRightCount;
    this.tvTooltipBF = tvTooltipBF;
    this.tvTooltipGTQ = tvTooltipGTQ;
    this.tvWrongCount = tvWrongCount;
    this.viewPager = viewPager;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the top RelativeLayout, the view an activity or parent would install as the screen
   * content.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; without a parent, the root's own layout parameters from
   * the XML are not applied.
   */
  public static PracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PracticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, and the root is added by hand below, so the
    // returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PracticeBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Lookups run top to bottom and stop at the first null; a wrong view class under an id
      // throws ClassCastException from the cast instead of the missing-view exception.
      CustomButton btnNext = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      CustomButton btnPrevious = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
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

      id = R.id.layoutCounters;
      LinearLayout layoutCounters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCounters == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutNoQuestion;
      LinearLayout layoutNoQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoQuestion == null) {
        break missingId;
      }

      id = R.id.layoutPracticeFooter;
      RelativeLayout layoutPracticeFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeFooter == null) {
        break missingId;
      }

      id = R.id.layoutPrevious;
      RelativeLayout layoutPrevious = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrevious == null) {
        break missingId;
      }

      // The root is assigned by cast, not searched for, because findChildViewById looks only at
      // the children of rootView and their subtrees.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is not stored directly; only its nested binding is.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree gets its own binding, and any exception that call raises leaves this
      // method before the remaining ids are checked.
      PracticeToolbarBinding binding_toolbar = PracticeToolbarBinding.bind(toolbar);

      id = R.id.tvNoQuestion;
      CustomTextView tvNoQuestion = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuestion == null) {
        break missingId;
      }

      id = R.id.tvRightCount;
      TextView tvRightCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.tvTooltipBF;
      CustomTextView tvTooltipBF = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipBF == null) {
        break missingId;
      }

      id = R.id.tvTooltipGTQ;
      CustomTextView tvTooltipGTQ = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipGTQ == null) {
        break missingId;
      }

      id = R.id.tvWrongCount;
      TextView tvWrongCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // A plain View needs no cast, so this lookup can fail only by returning null.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because neighbouring parameters
      // share types, such as the several RelativeLayouts, a swap would still compile while binding
      // the wrong views.
      return new PracticeBinding((RelativeLayout) rootView, btnNext, btnPrevious, ivNext,
          ivPrevious, layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutCounters, layoutNext,
          layoutNoQuestion, layoutPracticeFooter, layoutPrevious, layoutRoot, loadingProgressBar,
          binding_toolbar, tvNoQuestion, tvRightCount, tvTooltipBF, tvTooltipGTQ, tvWrongCount,
          viewPager, viewSeparator);
    }
    // For example, if tvTooltipGTQ is missing but all earlier views exist, id holds
    // R.id.tvTooltipGTQ, and the message reads "Missing required view with ID: " followed by a
    // resource name ending in id/tvTooltipGTQ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
