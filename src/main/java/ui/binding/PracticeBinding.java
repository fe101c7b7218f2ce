/*
 * Holds typed references to the required views of the activity_practice layout: two
 * AppCompatButtons, RelativeLayout and LinearLayout containers, TextView and CustomTextView
 * labels, a ContentLoadingProgressBar, a ViewPager2 and a nested PracticeToolbarBinding. inflate
 * builds the tree with the given LayoutInflater and passes the root to bind. bind checks 21 ids in
 * a fixed order, binds the toolbar include along the way, and only then calls the private
 * constructor. The first null lookup ends binding with a NullPointerException naming that id, so
 * each checked field in a built instance is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class PracticeBinding {
    /**
     * Same object as container; bind casts the root to RelativeLayout once for each.
     */
    private final RelativeLayout rootView;

    public final AppCompatButton btnNext;

    public final AppCompatButton btnPrevious;

    public final RelativeLayout container;

    public final ImageView ivNext;

    public final ImageView ivPrevious;

    public final ContentLoadingProgressBar loadingProgressBar;

    /**
     * layoutBannerAd and layoutBannerAdMob share the RelativeLayout type, so only argument
     * position keeps them apart in the constructor call.
     */
    public final RelativeLayout layoutBannerAd;

    public final RelativeLayout layoutBannerAdMob;

    public final LinearLayout layoutBannerFB;

    public final LinearLayout layoutCounters;

    public final RelativeLayout layoutNext;

    public final LinearLayout layoutNoQuestion;

    public final RelativeLayout layoutPracticeFooter;

    public final RelativeLayout layoutPrevious;

    /**
     * Built during bind from the toolbar include, before the lookups that follow it.
     */
    public final PracticeToolbarBinding toolbar;

    public final CustomTextView tvNoQuestion;

    /**
     * tvRightCount and tvWrongCount are plain TextView while the other labels are CustomTextView;
     * each cast in bind must match the class the layout actually uses.
     */
    public final TextView tvRightCount;

    public final CustomTextView tvTooltipBF;

    public final CustomTextView tvTooltipGTQ;

    public final TextView tvWrongCount;

    /**
     * The cast in bind requires the AndroidX ViewPager2 class itself; a layout using another pager
     * class fails with ClassCastException.
     */
    public final ViewPager2 viewPager;

    public final View viewSeparator;

    /**
     * Private, so only bind creates instances. Of the 23 parameters, seven are RelativeLayout and
     * three are LinearLayout, so the call in bind must follow this exact order; the compiler
     * cannot catch two same-typed arguments swapped. The order also differs from the field
     * declarations: container is declared right after the buttons but is the fourteenth parameter
     * here.
     */
    private PracticeBinding(RelativeLayout rootView, AppCompatButton btnNext,
            AppCompatButton btnPrevious, ImageView ivNext, ImageView ivPrevious,
            RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob,
            LinearLayout layoutBannerFB, LinearLayout layoutCounters, RelativeLayout layoutNext,
            LinearLayout layoutNoQuestion, RelativeLayout layoutPracticeFooter,
            RelativeLayout layoutPrevious, RelativeLayout container,
            ContentLoadingProgressBar loadingProgressBar, PracticeToolbarBinding toolbar,
            CustomTextView tvNoQuestion, TextView tvRightCount, CustomTextView tvTooltipBF,
            CustomTextView tvTooltipGTQ, TextView tvWrongCount, ViewPager2 viewPager,
            View viewSeparator) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.container = container;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.loadingProgressBar = loadingProgressBar;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutBannerAdMob = layoutBannerAdMob;
        this.layoutBannerFB = layoutBannerFB;
        this.layoutCounters = layoutCounters;
        this.layoutNext = layoutNext;
        this.layoutNoQuestion = layoutNoQuestion;
        this.layoutPracticeFooter = layoutPracticeFooter;
        this.layoutPrevious = layoutPrevious;
        this.toolbar = toolbar;
        this.tvNoQuestion = tvNoQuestion;
        this.tvRightCount = tvRightCount;
        this.tvTooltipBF = tvTooltipBF;
        this.tvTooltipGTQ = tvTooltipGTQ;
        this.tvWrongCount = tvWrongCount;
        this.viewPager = viewPager;
        this.viewSeparator = viewSeparator;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a parent.
     */
    public static PracticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so parent only supplies layout params. The root is added by
     * hand when attachToParent is true, which needs a non-null parent, and bind runs after that
     * add.
     */
    public static PracticeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PracticeBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        // id is assigned just before each lookup, so after a break it names the view that came
        // back null.
        missingId: {
            id = R.id.btnNext;
            // Casting null is legal, so an absent view reaches the break; a present view of the
            // wrong class throws ClassCastException instead.
            AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            AppCompatButton btnPrevious = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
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

            // The root is cast, not looked up, after twelve lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.loadingProgressBar;
            ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Anything PracticeToolbarBinding.bind throws passes straight out of this method, and
            // the seven lookups after it are then skipped.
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
            // viewSeparator is typed as plain View, so no cast applies and any widget class at
            // that id is accepted; only null fails.
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded; arguments follow the constructor's
            // parameter order rather than the lookup order.
            return new PracticeBinding((RelativeLayout) rootView, btnNext, btnPrevious, ivNext,
                    ivPrevious, layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutCounters,
                    layoutNext, layoutNoQuestion, layoutPracticeFooter, layoutPrevious, container,
                    loadingProgressBar, binding_toolbar, tvNoQuestion, tvRightCount, tvTooltipBF,
                    tvTooltipGTQ, tvWrongCount, viewPager, viewSeparator);
        }
        // getResourceName gives the package:type/entry form, so a missing viewPager is reported
        // with a name ending in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
