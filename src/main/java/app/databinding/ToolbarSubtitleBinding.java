/*
 * Wraps an existing toolbar view with a title, a subtitle row and text, a bookmark icon and a
 * bookmark filter text. Only bind is provided, so the caller supplies a root it has already
 * inflated. Bind finds the children by ID, uses the root itself as the toolbar, and creates the
 * holder only when every lookup succeeds; the first absent view is reported by resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class ToolbarSubtitleBinding {
    /**
     * The root toolbar; the public toolbar field holds the same object.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final LinearLayout layoutSubtitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvBookmarkFilter;

    @NonNull
    public final CustomTextView tvSubtitle;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    private ToolbarSubtitleBinding(
            @NonNull Toolbar rootView, @NonNull ImageView ivBookmark, @NonNull LinearLayout layoutSubtitle, @NonNull Toolbar toolbar, @NonNull CustomTextView tvBookmarkFilter, @NonNull CustomTextView tvSubtitle, @NonNull CustomTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivBookmark = ivBookmark;
        this.layoutSubtitle = layoutSubtitle;
        this.toolbar = toolbar;
        this.tvBookmarkFilter = tvBookmarkFilter;
        this.tvSubtitle = tvSubtitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static ToolbarSubtitleBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so that after a break it identifies the missing view.
        int id;
        missingId:
        {
            id = R.id.ivBookmark;
            ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
            if (ivBookmark == null) {
                break missingId;
            }

            id = R.id.layoutSubtitle;
            LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubtitle == null) {
                break missingId;
            }

            // The toolbar is the root, so it comes from a cast rather than a lookup; a non-Toolbar
            // root throws ClassCastException here, before the last three lookups run.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tvBookmarkFilter;
            CustomTextView tvBookmarkFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvBookmarkFilter == null) {
                break missingId;
            }

            // tvSubtitle is read from R.id.tvToolbarSubtitle, whose name differs from the field's.
            id = R.id.tvToolbarSubtitle;
            CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view.
            return new ToolbarSubtitleBinding((Toolbar) rootView, ivBookmark, layoutSubtitle,
                    toolbar, tvBookmarkFilter, tvSubtitle, tvToolbarTitle);
        }
        // Example: when tvBookmarkFilter is absent, id holds R.id.tvBookmarkFilter and the message
        // ends with id/tvBookmarkFilter; the subtitle and title lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
