/*
 * Gives typed access to the driving-school dialog layout's views: a title row with a close icon, a
 * separator, the message, a single positive text and a spacer. Inflate creates the layout and
 * passes its root to bind; bind can also be called on an already built root. Each of the seven
 * children is looked up in turn, and the holder is created only when all are found; the first
 * missing ID breaks out and is turned into a NullPointerException naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class DialogDrivingSchoolBinding {
    /**
     * The layout root returned by getRoot; bind casts the root it receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Space extraSpace;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final CustomTextView tvDialogMessage;

    @NonNull
    public final CustomTextView tvDialogPositive;

    @NonNull
    public final CustomTextView tvDialogTitle;

    @NonNull
    public final View viewSeparator;

    private DialogDrivingSchoolBinding(
            @NonNull RelativeLayout rootView, @NonNull Space extraSpace, @NonNull ImageView ivClose, @NonNull LinearLayout layoutTitle, @NonNull CustomTextView tvDialogMessage, @NonNull CustomTextView tvDialogPositive, @NonNull CustomTextView tvDialogTitle, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.extraSpace = extraSpace;
        this.ivClose = ivClose;
        this.layoutTitle = layoutTitle;
        this.tvDialogMessage = tvDialogMessage;
        this.tvDialogPositive = tvDialogPositive;
        this.tvDialogTitle = tvDialogTitle;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDrivingSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDrivingSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root, not the parent, is what gets bound;
        // adding it to parent happens by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_driving_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDrivingSchoolBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the code after the labelled block can name
        // whichever view was absent.
        int id;
        missingId:
        {
            id = R.id.extraSpace;
            Space extraSpace = ViewBindings.findChildViewById(rootView, id);
            if (extraSpace == null) {
                break missingId;
            }

            id = R.id.ivClose;
            // The lookup is generic over the view type, so a view with this ID that is not an
            // ImageView throws ClassCastException on assignment instead of the missing-view error.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tvDialogMessage;
            CustomTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            id = R.id.tvDialogPositive;
            CustomTextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogPositive == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            CustomTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            // Looked up as a plain View, so any view type carrying this ID is accepted.
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Runs only after all seven lookups found a view.
            return new DialogDrivingSchoolBinding((RelativeLayout) rootView, extraSpace, ivClose,
                    layoutTitle, tvDialogMessage, tvDialogPositive, tvDialogTitle, viewSeparator);
        }
        // Example: if extraSpace and ivClose are both absent, the block stops at extraSpace, so
        // the message ends with id/extraSpace and ivClose is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
