package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class DetailToolbarBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvTitle;

    private DetailToolbarBinding(
            @NonNull Toolbar rootView, @NonNull ImageView ivBookmark, @NonNull Toolbar toolbar, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.ivBookmark = ivBookmark;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DetailToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivBookmark;
            ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
            if (ivBookmark == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DetailToolbarBinding((Toolbar) rootView, ivBookmark, toolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
