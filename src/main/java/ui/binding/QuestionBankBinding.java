/*
 * Holds typed references to the views of the question bank screen layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by id and wraps the included toolbar in its own binding. It constructs the object
 * only once every view is found; otherwise it throws, naming the first missing id. The result
 * never changes afterward, and getRoot returns the inflated root for the caller to display or
 * attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class QuestionBankBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as RelativeLayout; bind
   * casts the passed view to that type, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout layoutBannerAd;

  @NonNull
  public final RelativeLayout layoutBannerAdMob;

  @NonNull
  public final LinearLayout layoutBannerFB;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a view: the toolbar comes from an included layout whose own
   * children are resolved by BookmarkFilterToolbarBinding.bind.
   */
  @NonNull
  public final BookmarkFilterToolbarBinding toolbar;

  @NonNull
  public final CustomTextView tvTooltipBF;

  @NonNull
  public final ViewPager viewPager;

  private QuestionBankBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout layoutBannerAd,
      @NonNull RelativeLayout layoutBannerAdMob, @NonNull LinearLayout layoutBannerFB,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull TabLayout tabLayout,
      @NonNull BookmarkFilterToolbarBinding toolbar, @NonNull CustomTextView tvTooltipBF,
      @NonNull ViewPager viewPager) {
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // always happens in the explicit addView below, so bind sees the same tree in both cases.
    View root = inflater.inflate(R.layout.activity_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block gives failures a single exit: any null lookup breaks out with id still
    // holding the id that failed, so the lookups after it are skipped and the error names only the
    // first missing view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Resolving the toolbar binding here can itself throw if the included layout lacks one of
      // its own required views, before the remaining ids are checked.
      BookmarkFilterToolbarBinding binding_toolbar = BookmarkFilterToolbarBinding.bind(toolbar);

      id = R.id.tvTooltipBF;
      CustomTextView tvTooltipBF = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipBF == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new QuestionBankBinding((RelativeLayout) rootView, appBarLayout, layoutBannerAd,
          layoutBannerAdMob, layoutBannerFB, loadingProgressBar, tabLayout, binding_toolbar,
          tvTooltipBF, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
