/*
 * Holds the state-picker dialog's views from layout_dialog_state_selector: a LinearLayout root
 * with a close icon, a list of items and a search box. inflate() builds the tree and hands it to
 * bind(). bind() checks each required child in turn and throws, naming the first one absent, so
 * the public fields are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class StateSelectorBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ListView itemList;

    @NonNull
    public final EditText searchEdit;

    private StateSelectorBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull ListView itemList, @NonNull EditText searchEdit) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.itemList = itemList;
        this.searchEdit = searchEdit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; when attachToParent is true it is added at the next
        // step, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_state_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The field names differ from the layout ids: closeIcon comes from ivClose, itemList
            // from lvItems and searchEdit from edtSearch.
            id = R.id.ivClose;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.lvItems;
            ListView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            // This line is reached only when all three children were found; the root must be a
            // LinearLayout or the cast throws.
            return new StateSelectorBinding((LinearLayout) rootView, closeIcon, itemList, searchEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
