/*
 * Holds the rate dialog's views from layout_dialog_rate: a RelativeLayout root with a close icon
 * and the Later and Rate Now buttons. inflate() builds the tree and passes it to bind(). bind()
 * looks up each required child and throws if any is absent, so every public field is non-null once
 * an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class DialogRateBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final CustomTextView btnLater;

    @NonNull
    public final CustomTextView btnRateNow;

    private DialogRateBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView btnClose, @NonNull CustomTextView btnLater, @NonNull CustomTextView btnRateNow) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLater = btnLater;
        this.btnRateNow = btnRateNow;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so after a break it names the first one
        // missing. The lookups run close, later, rate now, and only the first gap is reported.
        int id;
        missingId:
        {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnLater;
            CustomTextView btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnRateNow;
            CustomTextView btnRateNow = ViewBindings.findChildViewById(rootView, id);
            if (btnRateNow == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new DialogRateBinding((RelativeLayout) rootView, btnClose, btnLater, btnRateNow);
        }
        // getResourceName turns the missing id into its full package:id/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
