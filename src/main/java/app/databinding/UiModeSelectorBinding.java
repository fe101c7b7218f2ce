/*
 * Wraps a RelativeLayout-rooted list dialog with one bound ListView, optionsList, taken from the
 * view with id lvList. inflate() creates the tree and bind() checks that the list is present, so
 * every instance carries it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

/**
 * Binding for the dark-mode picker, which shares the list dialog layout of the language picker.
 */
public final class UiModeSelectorBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView optionsList;

    private UiModeSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ListView optionsList) {
        this.rootView = rootView;
        this.optionsList = optionsList;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only lvList is looked up in this layout; bind() ignores every other view in it.
        View root = inflater.inflate(R.layout.layout_dialog_lang_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiModeSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single required child, a missing lvList is the only way to reach the throw
            // below, whose message carries that id's resource name.
            id = R.id.lvList;
            ListView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws.
            return new UiModeSelectorBinding((RelativeLayout) rootView, optionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
