/*
 * Holds typed references to the required views of the activity_purchase layout: plain Views,
 * ImageViews, TextViews, two MaterialCardViews, a LinearLayout and a second ConstraintLayout
 * besides the root. inflate builds the tree with the given LayoutInflater and passes the root to
 * bind, which checks 23 ids in a fixed order and then calls the private constructor. Unlike
 * HomeBinding and PracticeBinding there are no nested binding objects; every field is a single
 * view. The first null lookup ends binding with a NullPointerException naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.symetra.rtoexam.R;
import androidx.viewbinding.ViewBindings;

public final class PurchaseBinding {
    /**
     * Same object as container; bind casts the root to ConstraintLayout for both.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, like the dots and successBackground, so bind applies no cast to them
     * and any widget class at these ids is accepted.
     */
    public final View backgroundCircle1;

    public final View backgroundCircle2;

    /**
     * The four celebration and three floatingElement views are all ImageView, so only argument
     * position keeps them apart in the constructor call.
     */
    public final ImageView celebration1;

    public final ImageView celebration2;

    public final ImageView celebration3;

    public final ImageView celebration4;

    public final View dot1;

    public final View dot2;

    public final View dot3;

    public final ImageView floatingElement1;

    public final ImageView floatingElement2;

    public final ImageView floatingElement3;

    /**
     * The root itself; successContainer is a separate ConstraintLayout field found by its own id.
     */
    public final ConstraintLayout container;

    /**
     * MaterialCardView comes from the Material Components library; the casts in bind require that
     * class or a subclass at premiumBadge and successCheckmarkCard.
     */
    public final MaterialCardView premiumBadge;

    public final LinearLayout progressContainer;

    public final ImageView progressIcon;

    public final TextView progressSubtext;

    public final TextView progressText;

    public final View successBackground;

    public final ImageView successCheckmark;

    public final MaterialCardView successCheckmarkCard;

    public final ConstraintLayout successContainer;

    public final TextView successMessage;

    public final TextView successTitle;

    /**
     * Private, so only bind creates instances. It takes 25 parameters, including nine ImageViews,
     * six plain Views and four TextViews, so the call in bind must follow this exact order. A swap
     * between same-typed arguments compiles and silently crosses two fields.
     */
    private PurchaseBinding(ConstraintLayout rootView, View backgroundCircle1, View backgroundCircle2,
            ImageView celebration1, ImageView celebration2, ImageView celebration3,
            ImageView celebration4, View dot1, View dot2, View dot3, ImageView floatingElement1,
            ImageView floatingElement2, ImageView floatingElement3, ConstraintLayout container,
            MaterialCardView premiumBadge, LinearLayout progressContainer, ImageView progressIcon,
            TextView progressSubtext, TextView progressText, View successBackground,
            ImageView successCheckmark, MaterialCardView successCheckmarkCard,
            ConstraintLayout successContainer, TextView successMessage, TextView successTitle) {
        this.rootView = rootView;
        this.backgroundCircle1 = backgroundCircle1;
        this.backgroundCircle2 = backgroundCircle2;
        this.celebration1 = celebration1;
        this.celebration2 = celebration2;
        this.celebration3 = celebration3;
        this.celebration4 = celebration4;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.floatingElement1 = floatingElement1;
        this.floatingElement2 = floatingElement2;
        this.floatingElement3 = floatingElement3;
        this.container = container;
        this.premiumBadge = premiumBadge;
        this.progressContainer = progressContainer;
        this.progressIcon = progressIcon;
        this.progressSubtext = progressSubtext;
        this.progressText = progressText;
        this.successBackground = successBackground;
        this.successCheckmark = successCheckmark;
        this.successCheckmarkCard = successCheckmarkCard;
        this.successContainer = successContainer;
        this.successMessage = successMessage;
        this.successTitle = successTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a parent.
     */
    public static PurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so parent only supplies layout params. The root is added by
     * hand when attachToParent is true, which needs a non-null parent, and bind runs after that
     * add.
     */
    public static PurchaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        // id holds the id of the lookup in progress, so after a break it names the view that came
        // back null.
        missingId: {
            id = R.id.backgroundCircle1;
            View backgroundCircle1 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCircle1 == null) {
                break missingId;
            }

            id = R.id.backgroundCircle2;
            View backgroundCircle2 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCircle2 == null) {
                break missingId;
            }

            id = R.id.celebration1;
            // The cast runs before the null check. Casting null is legal, so an absent view
            // reaches the break, while a present view of the wrong class throws ClassCastException
            // instead.
            ImageView celebration1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (celebration1 == null) {
                break missingId;
            }

            id = R.id.celebration2;
            ImageView celebration2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (celebration2 == null) {
                break missingId;
            }

            id = R.id.celebration3;
            ImageView celebration3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (celebration3 == null) {
                break missingId;
            }

            id = R.id.celebration4;
            ImageView celebration4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (celebration4 == null) {
                break missingId;
            }

            id = R.id.dot1;
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot3;
            View dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }

            id = R.id.floatingElement1;
            ImageView floatingElement1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatingElement1 == null) {
                break missingId;
            }

            id = R.id.floatingElement2;
            ImageView floatingElement2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatingElement2 == null) {
                break missingId;
            }

            id = R.id.floatingElement3;
            ImageView floatingElement3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatingElement3 == null) {
                break missingId;
            }

            // The root is cast, not looked up, after twelve lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.premiumBadge;
            MaterialCardView premiumBadge = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (premiumBadge == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progressIcon;
            ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.progressSubtext;
            TextView progressSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressSubtext == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.successBackground;
            View successBackground = ViewBindings.findChildViewById(rootView, id);
            if (successBackground == null) {
                break missingId;
            }

            id = R.id.successCheckmark;
            ImageView successCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (successCheckmark == null) {
                break missingId;
            }

            id = R.id.successCheckmarkCard;
            MaterialCardView successCheckmarkCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (successCheckmarkCard == null) {
                break missingId;
            }

            id = R.id.successContainer;
            // successContainer must also be a ConstraintLayout, but it is a separately found view,
            // not the root.
            ConstraintLayout successContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.successMessage;
            TextView successMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (successMessage == null) {
                break missingId;
            }

            id = R.id.successTitle;
            TextView successTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (successTitle == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; arguments follow the constructor's
            // parameter order, which here matches the lookup order.
            return new PurchaseBinding((ConstraintLayout) rootView, backgroundCircle1,
                    backgroundCircle2, celebration1, celebration2, celebration3, celebration4, dot1,
                    dot2, dot3, floatingElement1, floatingElement2, floatingElement3, container,
                    premiumBadge, progressContainer, progressIcon, progressSubtext, progressText,
                    successBackground, successCheckmark, successCheckmarkCard, successContainer,
                    successMessage, successTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing successTitle is reported
        // with a name ending in id/successTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Because bind stops at the first failure, a layout missing several of these ids reports
        // only the earliest one in the order above; fixing it reveals the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
