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
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final CustomTextView tvItemText;

    @NonNull
    public final View viewSeparator;

    private DialogLangListItemBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView ivSelected, @NonNull LinearLayout layoutItem, @NonNull CustomTextView tvItemText, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.layoutItem = layoutItem;
        this.tvItemText = tvItemText;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLangListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_lang_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLangListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.tvItemText;
            CustomTextView tvItemText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemText == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            return new DialogLangListItemBinding((RelativeLayout) rootView, ivSelected, layoutItem,
                    tvItemText, viewSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
