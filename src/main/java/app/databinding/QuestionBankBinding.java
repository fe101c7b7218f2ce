/*
 * Exposes the question bank screen's views through final fields: an AppBarLayout, a TabLayout, a
 * ViewPager, banner holders, a loading bar, a tooltip, and a toolbar wrapped in
 * BookmarkFilterToolbarBinding. inflate creates the tree and hands its root to bind. bind resolves
 * each child in a fixed order and builds the binding only if every one is found. Because the
 * constructor is private and fed only from bind, every field refers to a view present in the bound
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class QuestionBankBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final RelativeLayout layoutBannerAd;

  public final RelativeLayout layoutBannerAdMob;

  public final LinearLayout layoutBannerFB;

  public final ContentLoadingProgressBar loadingProgressBar;

  public final TabLayout tabLayout;

  public final BookmarkFilterToolbarBinding toolbar;

  public final CustomTextView tvTooltipBF;

  public final ViewPager viewPager;

  private QuestionBankBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
      RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob,
      LinearLayout layoutBannerFB, ContentLoadingProgressBar loadingProgressBar,
      TabLayout tabLayout, BookmarkFilterToolbarBinding toolbar,
      CustomTextView tvTooltipBF, ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.loadingProgressBar = loadingProgressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTooltipBF = tvTooltipBF;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a container or set
   * it as content itself.
   */
  public static QuestionBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionBankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent manually below, so bind always gets the inflated
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionBankBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup runs only after the previous one succeeded, so the first null stops the
      // search; a view of another class under an id throws ClassCastException instead.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because the field stores the nested binding and not this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before tvTooltipBF and
      // viewPager are checked.
      BookmarkFilterToolbarBinding binding_toolbar = BookmarkFilterToolbarBinding.bind(toolbar);

      id = R.id.tvTooltipBF;
      CustomTextView tvTooltipBF = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipBF == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the androidx.viewpager ViewPager, so the layout must declare that class under this
      // id; a ViewPager2 here would fail the cast.
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameters; the two RelativeLayout
      // banner holders are adjacent and share a type, so a swap would compile while binding the
      // wrong views.
      return new QuestionBankBinding((RelativeLayout) rootView, appBarLayout, layoutBannerAd,
          layoutBannerAdMob, layoutBannerFB, loadingProgressBar, tabLayout, binding_toolbar,
          tvTooltipBF, viewPager);
    }
    // For example, if tabLayout is missing but all earlier views exist, id holds R.id.tabLayout,
    // and the message ends with a resource name finishing in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
