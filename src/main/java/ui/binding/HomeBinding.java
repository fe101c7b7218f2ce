/*
 * Holds typed references to the views of the activity_home layout, so callers reach them through
 * final fields instead of repeated lookups. inflate builds the tree with the given LayoutInflater
 * and hands the root to bind. bind checks each required id in a fixed order through ViewBindings.findChildViewById and
 * wraps the included rows and toolbar in RewardItemBinding, MenuItemBinding and HomeToolbarBinding
 * before calling the private constructor. The first lookup that returns null ends binding with a
 * NullPointerException naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding {
    private final ConstraintLayout rootView;

    public final CustomTextView btnPay;

    public final ConstraintLayout ccBuyAndRemoveAds;

    public final ImageView ivCustomBanner;

    public final ImageView imageView;

    /**
     * Uses the reward-row binding rather than MenuItemBinding, so this row also exposes
     * ccRewardText.
     */
    public final RewardItemBinding layoutExam;

    /**
     * This row, layoutPractice, layoutQuestionBank and layoutSchools are all MenuItemBinding
     * instances, each bound to its own include, so the same inner field names refer to different
     * views in each.
     */
    public final MenuItemBinding layoutMoreInfo;

    public final MenuItemBinding layoutPractice;

    public final MenuItemBinding layoutQuestionBank;

    public final ConstraintLayout container;

    public final MenuItemBinding layoutSchools;

    public final ScrollView scrollView;

    public final HomeToolbarBinding toolbar;

    public final TextView textView;

    public final CustomTextView tvRemoveAds;

    /**
     * Private, so instances come only from bind after its null checks. ivCustomBanner comes before
     * imageView here although bind looks them up the other way round. Both are ImageView, so
     * swapped arguments would compile and silently cross the two fields.
     */
    private HomeBinding(ConstraintLayout rootView, CustomTextView btnPay,
            ConstraintLayout ccBuyAndRemoveAds, ImageView ivCustomBanner, ImageView imageView,
            RewardItemBinding layoutExam, MenuItemBinding layoutMoreInfo,
            MenuItemBinding layoutPractice, MenuItemBinding layoutQuestionBank,
            ConstraintLayout container, MenuItemBinding layoutSchools, ScrollView scrollView,
            HomeToolbarBinding toolbar, TextView textView, CustomTextView tvRemoveAds) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ccBuyAndRemoveAds = ccBuyAndRemoveAds;
        this.ivCustomBanner = ivCustomBanner;
        this.imageView = imageView;
        this.layoutExam = layoutExam;
        this.layoutMoreInfo = layoutMoreInfo;
        this.layoutPractice = layoutPractice;
        this.layoutQuestionBank = layoutQuestionBank;
        this.container = container;
        this.layoutSchools = layoutSchools;
        this.scrollView = scrollView;
        this.textView = textView;
        this.toolbar = toolbar;
        this.tvRemoveAds = tvRemoveAds;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false, so parent only supplies layout params, and adds the
     * root itself when attachToParent is true. A true flag with a null parent makes addView throw
     * NullPointerException.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        missingId: {
            id = R.id.btnPay;
            // The cast runs before the null check. Casting null is legal in Java, so an absent
            // view reaches the break, while a present view of the wrong class throws
            // ClassCastException instead of the missing-view message.
            CustomTextView btnPay = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.ccBuyAndRemoveAds;
            ConstraintLayout ccBuyAndRemoveAds = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ccBuyAndRemoveAds == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivCustomBanner;
            ImageView ivCustomBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCustomBanner == null) {
                break missingId;
            }

            id = R.id.layoutExam;
            View layoutExam = ViewBindings.findChildViewById(rootView, id);
            if (layoutExam == null) {
                break missingId;
            }
            // The nested bind checks the row's own children at once. If one is absent,
            // RewardItemBinding.bind throws its own NullPointerException naming that inner id, and
            // the lookups for the rest of this layout never run.
            RewardItemBinding binding_layoutExam = RewardItemBinding.bind(layoutExam);

            id = R.id.layoutMoreInfo;
            View layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreInfo == null) {
                break missingId;
            }
            MenuItemBinding binding_layoutMoreInfo = MenuItemBinding.bind(layoutMoreInfo);

            id = R.id.layoutPractice;
            View layoutPractice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPractice == null) {
                break missingId;
            }
            MenuItemBinding binding_layoutPractice = MenuItemBinding.bind(layoutPractice);

            id = R.id.layoutQuestionBank;
            View layoutQuestionBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestionBank == null) {
                break missingId;
            }
            MenuItemBinding binding_layoutQuestionBank = MenuItemBinding.bind(layoutQuestionBank);

            // The root itself is cast rather than looked up, after eight lookups have succeeded; a
            // root that is not a ConstraintLayout throws ClassCastException here, and container
            // and the stored root end up as the same object.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.layoutSchools;
            View layoutSchools = ViewBindings.findChildViewById(rootView, id);
            if (layoutSchools == null) {
                break missingId;
            }
            MenuItemBinding binding_layoutSchools = MenuItemBinding.bind(layoutSchools);

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

            id = R.id.tvRemoveAds;
            CustomTextView tvRemoveAds = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveAds == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; arguments follow the constructor's
            // parameter order, not the lookup order above.
            return new HomeBinding((ConstraintLayout) rootView, btnPay, ccBuyAndRemoveAds,
                    ivCustomBanner, imageView, binding_layoutExam, binding_layoutMoreInfo,
                    binding_layoutPractice, binding_layoutQuestionBank, container,
                    binding_layoutSchools, scrollView, binding_toolbar, textView, tvRemoveAds);
        }
        // Reached only through a break, with id still holding the failing lookup. getResourceName
        // returns the package:type/entry form, so a missing tvRemoveAds is reported with a name
        // ending in id/tvRemoveAds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
