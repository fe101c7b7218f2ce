/*
 * Binds one list row from layout_list_item: a RelativeLayout root, a CustomTextView and a
 * separator view. inflate takes a parent and attach flag, then bind checks the two child ids.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout container;

    public final CustomTextView tvItemText;

    public final View viewSeparator;

    private ListItemBinding(RelativeLayout rootView, RelativeLayout container,
            CustomTextView tvItemText, View viewSeparator) {
        this.rootView = rootView;
        this.container = container;
        this.tvItemText = tvItemText;
        this.viewSeparator = viewSeparator;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists here. attachToRoot stays false, and the root is
     * added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static ListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding bind(View rootView) {
        // Breaking out of the block reports the first missing child view.
        int id;
        missingId: {
            // The root cast comes before id is assigned. This compiles because no break precedes
            // an assignment to id, so any new check must set id before it can break. A root that
            // is not a RelativeLayout throws ClassCastException here, before any lookup.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tvItemText;
            CustomTextView tvItemText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemText == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            return new ListItemBinding((RelativeLayout) rootView, container, tvItemText,
                    viewSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
