/*
 * Holds typed references to the views of the selection screen layout: an empty-state button and
 * message, a loading bar, a RecyclerView for items, and a nested SearchToolbarBinding for the
 * toolbar. The short inflate delegates to the full one, which builds the tree and passes its root
 * to bind. bind resolves each child by id and throws on the first one absent. The result is
 * immutable, and the root is also exposed as containerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class SelectionActivityBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout noItemLayout;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    /**
     * This is a nested binding rather than a plain view: bind hands the toolbar view it finds by
     * id to SearchToolbarBinding.bind.
     */
    @NonNull
    public final SearchToolbarBinding toolbar;

    @NonNull
    public final CustomTextView noItemText;

    private SelectionActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull Button actionButton, @NonNull LinearLayout noItemLayout,
            @NonNull RelativeLayout containerLayout,
            @NonNull ContentLoadingProgressBar loadingProgressBar,
            @NonNull RecyclerView itemsRecyclerView, @NonNull SearchToolbarBinding toolbar,
            @NonNull CustomTextView noItemText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.noItemLayout = noItemLayout;
        this.containerLayout = containerLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.itemsRecyclerView = itemsRecyclerView;
        this.toolbar = toolbar;
        this.noItemText = noItemText;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are taken from one and nothing is attached, so the
        // caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the next step so that bind always receives the inflated root,
        // never the parent.
        View root = inflater.inflate(R.layout.activity_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A null lookup breaks out of this block to the throw, with id left at the failing lookup,
        // so the exception names exactly that view. For example, it names tvNoItem if everything
        // before it was found.
        missingId: {
            id = R.id.btnNoItemAction;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.layoutNoItem;
            LinearLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (noItemLayout == null) {
                break missingId;
            }

            // The root doubles as the container, and the cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.loadingProgressBar;
            ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.rvItems;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is kept as a plain View because its children are resolved by the nested
            // binding, not by this class.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs before tvNoItem is looked up, so it happens even when tvNoItem
            // turns out to be missing.
            SearchToolbarBinding toolbarBinding = SearchToolbarBinding.bind(toolbar);

            id = R.id.tvNoItem;
            CustomTextView noItemText = ViewBindings.findChildViewById(rootView, id);
            if (noItemText == null) {
                break missingId;
            }

            return new SelectionActivityBinding((RelativeLayout) rootView, actionButton,
                    noItemLayout, containerLayout, loadingProgressBar, itemsRecyclerView,
                    toolbarBinding, noItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
