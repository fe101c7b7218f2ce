/*
 * Holds the views of one language list item layout: a check icon, the item container, the language
 * name text and a divider. Inflate builds the layout under an optional parent and passes its root
 * to bind. Bind finds the four children by ID and builds the holder only when all exist, otherwise
 * throwing with the first missing ID's resource name. Several fields carry names that differ from
 * the IDs they are read from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class DialogLangListItemBinding {
    /**
     * Layout root returned by getRoot; bind casts the root it is given to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final CustomTextView languageName;

    @NonNull
    public final View divider;

    private DialogLangListItemBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView checkIcon, @NonNull LinearLayout layoutItem, @NonNull CustomTextView languageName, @NonNull View divider) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.layoutItem = layoutItem;
        this.languageName = languageName;
        this.divider = divider;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLangListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this three-argument inflate is offered, so callers pass a parent or null
        // explicitly; inflating with false returns the item's own root, and the manual addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_lang_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLangListItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so a break leaves it naming the absent view.
        int id;
        missingId:
        {
            // checkIcon is read from R.id.ivSelected; likewise languageName comes from
            // R.id.tvItemText and divider from R.id.viewSeparator, so search the layout by these
            // IDs, not the field names.
            id = R.id.ivSelected;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.tvItemText;
            CustomTextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new DialogLangListItemBinding((RelativeLayout) rootView, checkIcon, layoutItem,
                    languageName, divider);
        }
        // Example: without a view of ID tvItemText, id holds R.id.tvItemText and the message ends
        // with id/tvItemText, not with languageName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
