/*
 * Binds the language selector dialog layout: a title row with a close icon, a title text, a
 * separator and a ListView. The inflate overloads build the layout and hand its root to bind,
 * which also accepts a root built elsewhere. Bind looks up the five children in order and creates
 * the holder only when all are present; the first absent one stops the search and is reported by
 * resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class DialogLangSelectorBinding {
    /**
     * The layout root, returned by getRoot; bind requires a RelativeLayout root because of its
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ListView lvList;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View viewSeparator;

    private DialogLangSelectorBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout layoutTitle, @NonNull ListView lvList, @NonNull CustomTextView tvTitle, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutTitle = layoutTitle;
        this.lvList = lvList;
        this.tvTitle = tvTitle;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLangSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the selector's own root; attaching to parent is done
        // afterwards by hand and so needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_lang_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLangSelectorBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after a break it names the missing view.
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.lvList;
            // Must be a ListView; a view of another type under this ID fails with
            // ClassCastException on assignment rather than with the missing-view message.
            ListView lvList = ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Runs only when all five views were found.
            return new DialogLangSelectorBinding((RelativeLayout) rootView, ivClose, layoutTitle,
                    lvList, tvTitle, viewSeparator);
        }
        // Example: if only viewSeparator is absent, the first four lookups pass, id holds
        // R.id.viewSeparator, and the message ends with id/viewSeparator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
