/*
 * Wraps an existing search toolbar view, exposing its search text field, clear icon, progress bar,
 * title text and the toolbar itself. Only bind is offered, so the caller must already hold the
 * inflated toolbar. Bind looks up the children by ID, takes the toolbar from the root itself, and
 * builds the holder only when each lookup succeeds; otherwise it throws with the first missing
 * ID's name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomEditText;
import com.symetra.rtoexam.widget.CustomTextView;

public final class SearchToolbarBinding {
    /**
     * The root toolbar; toolbarView refers to the same object.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final CustomEditText searchEditText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ProgressBar searchProgress;

    @NonNull
    public final Toolbar toolbarView;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    private SearchToolbarBinding(
            @NonNull Toolbar rootView, @NonNull CustomEditText searchEditText, @NonNull ImageView clearButton, @NonNull ProgressBar searchProgress, @NonNull Toolbar toolbarView, @NonNull CustomTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.clearButton = clearButton;
        this.searchProgress = searchProgress;
        this.toolbarView = toolbarView;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so a break names the view that was absent.
        int id;
        missingId:
        {
            // searchEditText is read from R.id.edtSearch, clearButton from R.id.ivClear and
            // searchProgress from R.id.pbSearch; the field names differ from the IDs.
            id = R.id.edtSearch;
            CustomEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.pbSearch;
            ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }

            // The toolbar is the root itself, so it is taken by cast instead of a lookup; a root
            // that is not a Toolbar throws ClassCastException here, before tvToolbarTitle is
            // checked.
            Toolbar toolbarView = (Toolbar) rootView;

            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new SearchToolbarBinding((Toolbar) rootView, searchEditText, clearButton,
                    searchProgress, toolbarView, tvToolbarTitle);
        }
        // Example: a root without a pbSearch view leaves id at R.id.pbSearch, and the message ends
        // with id/pbSearch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
