/*
 * Binds an already-inflated reward row: the same ivImage, separator, tvDescription and tvTitle
 * that MenuItemBinding exposes, plus a ccRewardText label. HomeBinding.bind uses it for its
 * layoutExam include, and there is no inflate or getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class RewardItemBinding {
    private final LinearLayout rootView;

    public final CustomTextView ccRewardText;

    public final LinearLayout container;

    public final ImageView ivImage;

    public final View separator;

    public final CustomTextView tvDescription;

    public final CustomTextView tvTitle;

    /**
     * Private, so only bind creates instances. The parameters put ccRewardText and ivImage before
     * container, unlike the fields, and three of them are CustomTextView, so the call must follow
     * this exact order.
     */
    private RewardItemBinding(LinearLayout rootView, CustomTextView ccRewardText, ImageView ivImage,
            LinearLayout container, View separator, CustomTextView tvDescription,
            CustomTextView tvTitle) {
        this.rootView = rootView;
        this.ccRewardText = ccRewardText;
        this.container = container;
        this.ivImage = ivImage;
        this.separator = separator;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static RewardItemBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        missingId: {
            // ccRewardText is checked first, so a row missing both it and another child is
            // reported as missing ccRewardText.
            id = R.id.ccRewardText;
            CustomTextView ccRewardText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ccRewardText == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The root is cast after two lookups; a root that is not a LinearLayout throws
            // ClassCastException here, and container and the stored root are the same object.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            CustomTextView tvDescription = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RewardItemBinding((LinearLayout) rootView, ccRewardText, ivImage, container,
                    separator, tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
