package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

public final class ToolbarCountBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvRightCount;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    @NonNull
    public final TextView tvWrongCount;

    private ToolbarCountBinding(
            @NonNull Toolbar rootView, @NonNull Toolbar toolbar, @NonNull TextView tvRightCount, @NonNull CustomTextView tvToolbarTitle, @NonNull TextView tvWrongCount) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvRightCount = tvRightCount;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvWrongCount = tvWrongCount;
    }

    @NonNull
    public static ToolbarCountBinding bind(@NonNull View rootView) {
        Toolbar toolbar = (Toolbar) rootView;

        int id;
        missingId:
        {
            id = R.id.tvRightCount;
            TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCount == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvWrongCount;
            TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongCount == null) {
                break missingId;
            }

            return new ToolbarCountBinding((Toolbar) rootView, toolbar, tvRightCount,
                    tvToolbarTitle, tvWrongCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
