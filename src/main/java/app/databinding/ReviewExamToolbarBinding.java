/*
 * Binds an already inflated review toolbar whose root view is the Toolbar itself. bind() fetches
 * the title and the right-count and wrong-count texts from it. bind() is the only way to create an
 * instance, and it throws when a required child is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class ReviewExamToolbarBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbarView;

    @NonNull
    public final TextView tvRightCount;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final TextView tvWrongCount;

    private ReviewExamToolbarBinding(
            @NonNull Toolbar rootView, @NonNull Toolbar toolbarView, @NonNull TextView tvRightCount, @NonNull CustomTextView tvTitle, @NonNull TextView tvWrongCount) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.tvRightCount = tvRightCount;
        this.tvTitle = tvTitle;
        this.tvWrongCount = tvWrongCount;
    }

    @NonNull
    public static ReviewExamToolbarBinding bind(@NonNull View rootView) {
        // The root is cast to Toolbar before any lookup, so a root of another type throws
        // ClassCastException at once; toolbarView and rootView end up as the same object.
        Toolbar toolbarView = (Toolbar) rootView;

        int id;
        missingId:
        {
            id = R.id.tvRightCount;
            TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCount == null) {
                break missingId;
            }

            // The title field is filled from the view with id tvToolbarTitle, not from an id
            // matching the field name.
            id = R.id.tvToolbarTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWrongCount;
            TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongCount == null) {
                break missingId;
            }

            return new ReviewExamToolbarBinding((Toolbar) rootView, toolbarView, tvRightCount,
                    tvTitle, tvWrongCount);
        }
        // Reached only through a break, with id naming the first missing child in the order right
        // count, title, wrong count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
