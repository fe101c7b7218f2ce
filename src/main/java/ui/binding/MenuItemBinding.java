/*
 * Binds an already-inflated menu row, exposing its ImageView, two CustomTextView labels and
 * separator through final fields. There is no inflate or getRoot, and HomeBinding.bind creates one
 * instance per included row.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutItem;

    public final ImageView ivIcon;

    public final View viewColor;

    public final CustomTextView tvDescription;

    public final CustomTextView tvTitle;

    /**
     * Private, so only bind creates instances. tvDescription and tvTitle are both CustomTextView,
     * so the call must keep this order or the two labels swap silently.
     */
    private MenuItemBinding(LinearLayout rootView, LinearLayout layoutItem, ImageView ivIcon,
            View viewColor, CustomTextView tvDescription, CustomTextView tvTitle) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.ivIcon = ivIcon;
        this.viewColor = viewColor;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * rootView must be a LinearLayout: it is cast once for layoutItem and again for the stored
     * root, so both fields hold the same object.
     */
    public static MenuItemBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.separator;
            View viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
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

            return new MenuItemBinding((LinearLayout) rootView, layoutItem, ivIcon, viewColor,
                    tvDescription, tvTitle);
        }
        // Even when reached through HomeBinding, the message names this row's inner id, not the
        // include that contains it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
