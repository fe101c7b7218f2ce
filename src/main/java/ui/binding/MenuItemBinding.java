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

    public final LinearLayout container;

    public final ImageView ivImage;

    public final View separator;

    public final CustomTextView tvDescription;

    public final CustomTextView tvTitle;

    /**
     * Private, so only bind creates instances. tvDescription and tvTitle are both CustomTextView,
     * so the call must keep this order or the two labels swap silently.
     */
    private MenuItemBinding(LinearLayout rootView, LinearLayout container, ImageView ivImage,
            View separator, CustomTextView tvDescription, CustomTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.separator = separator;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * rootView must be a LinearLayout: it is cast once for container and again for the stored
     * root, so both fields hold the same object.
     */
    public static MenuItemBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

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

            return new MenuItemBinding((LinearLayout) rootView, container, ivImage, separator,
                    tvDescription, tvTitle);
        }
        // Even when reached through HomeBinding, the message names this row's inner id, not the
        // include that contains it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
