/*
 * Maps the go-to dialog layout's views to fields: an editable page-number field, title, positive
 * and negative texts, the button row and a spacer. Both inflate overloads build the layout and
 * delegate to bind, which callers may also use on a root they already hold. Bind looks up the six
 * children in order, starting with the page-number field, and builds the holder only if every one
 * exists; otherwise it throws a NullPointerException with the name of the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomEditText;
import com.symetra.rtoexam.widget.CustomTextView;

public final class DialogGotoBinding {
    /**
     * Layout root exposed by getRoot; bind's cast requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomEditText edtPageNumber;

    @NonNull
    public final Space extraSpace;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final CustomTextView tvDialogNegative;

    @NonNull
    public final CustomTextView tvDialogPositive;

    @NonNull
    public final CustomTextView tvDialogTitle;

    private DialogGotoBinding(
            @NonNull RelativeLayout rootView, @NonNull CustomEditText edtPageNumber, @NonNull Space extraSpace, @NonNull LinearLayout llButton, @NonNull CustomTextView tvDialogNegative, @NonNull CustomTextView tvDialogPositive, @NonNull CustomTextView tvDialogTitle) {
        this.rootView = rootView;
        this.edtPageNumber = edtPageNumber;
        this.extraSpace = extraSpace;
        this.llButton = llButton;
        this.tvDialogNegative = tvDialogNegative;
        this.tvDialogPositive = tvDialogPositive;
        this.tvDialogTitle = tvDialogTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root so bind works on it; if
        // attachToParent is true the root is then added to parent, which must be non-null for that
        // call.
        View root = inflater.inflate(R.layout.layout_dialog_goto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGotoBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so that, after a break, it points at the missing view.
        int id;
        missingId:
        {
            // The page-number field is checked first, so when it is absent its ID is reported even
            // if other views are missing too.
            id = R.id.edtPageNumber;
            CustomEditText edtPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtPageNumber == null) {
                break missingId;
            }

            id = R.id.extraSpace;
            Space extraSpace = ViewBindings.findChildViewById(rootView, id);
            if (extraSpace == null) {
                break missingId;
            }

            id = R.id.llButton;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.tvDialogNegative;
            CustomTextView tvDialogNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNegative == null) {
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

            // Reached only when all six views were found.
            return new DialogGotoBinding((RelativeLayout) rootView, edtPageNumber, extraSpace,
                    llButton, tvDialogNegative, tvDialogPositive, tvDialogTitle);
        }
        // Example: a layout lacking llButton leaves id at R.id.llButton, and the message ends with
        // id/llButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
