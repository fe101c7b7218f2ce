package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomEditText;
import com.symetra.rtoexam.widget.CustomTextView;

public final class SearchToolbarBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final CustomEditText edtSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    private SearchToolbarBinding(
            @NonNull Toolbar rootView, @NonNull CustomEditText edtSearch, @NonNull ImageView ivClear, @NonNull Toolbar toolbar, @NonNull CustomTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivClear = ivClear;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.edtSearch;
            CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new SearchToolbarBinding((Toolbar) rootView, edtSearch, ivClear, toolbar,
                    tvToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
