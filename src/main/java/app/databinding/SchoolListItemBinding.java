/*
 * Wraps the views of the school list item layout so callers reach each child through a typed field
 * instead of repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds every required child by id and passes them all to the private constructor.
 * Every field is final and set once there, so a binding never changes after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class SchoolListItemBinding {
    /**
     * This is the same object as containerLayout, because bind casts the inflated root to
     * LinearLayout for both. A layout whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bookmarkIcon;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final CustomTextView addressText;

    @NonNull
    public final CustomTextView nameText;

    @NonNull
    public final CustomTextView phoneText;

    private SchoolListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookmarkIcon,
            @NonNull LinearLayout layoutAddress, @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout layoutPhone, @NonNull CustomTextView addressText,
            @NonNull CustomTextView nameText, @NonNull CustomTextView phoneText) {
        this.rootView = rootView;
        this.bookmarkIcon = bookmarkIcon;
        this.layoutAddress = layoutAddress;
        this.containerLayout = containerLayout;
        this.layoutPhone = layoutPhone;
        this.addressText = addressText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root itself, though a non-null
        // parent still supplies the layout parameters. Attaching by hand below means bind always
        // gets the item root rather than the parent.
        View root = inflater.inflate(R.layout.layout_school_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // When a lookup returns null, break jumps past the return to the throw with id still
        // holding that lookup. For example, if ivBookmark is found but layoutAddress is not, the
        // message names layoutAddress.
        missingId: {
            id = R.id.ivBookmark;
            ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIcon == null) {
                break missingId;
            }

            id = R.id.layoutAddress;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            // The container is the root itself, not a looked-up child, so it can never be the
            // missing view.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.layoutPhone;
            LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            CustomTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tvName;
            CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            CustomTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            return new SchoolListItemBinding((LinearLayout) rootView, bookmarkIcon, layoutAddress,
                    containerLayout, layoutPhone, addressText, nameText, phoneText);
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
