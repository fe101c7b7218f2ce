/*
 * Wraps the popup layout's ScrollView root and its four CustomTextView children so callers can use
 * fields instead of repeated lookups. inflate and inflateWithParent build the tree from
 * R.layout.layout_popup_bf and pass it to bind. bind either returns a filled binding or throws,
 * naming the first missing id. The fields are set once, in the private constructor, so each
 * binding stays tied to the one tree it was bound from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class PopupBfBinding {
    private final ScrollView rootView;

    public final CustomTextView tvAll;
    public final CustomTextView tvBookmarks;
    public final CustomTextView tvQuestion;
    public final CustomTextView tvTrafficSigns;

    private PopupBfBinding(ScrollView rootView, CustomTextView tvAll, CustomTextView tvBookmarks, CustomTextView tvQuestion, CustomTextView tvTrafficSigns) {
        this.rootView = rootView;
        this.tvAll = tvAll;
        this.tvBookmarks = tvBookmarks;
        this.tvQuestion = tvQuestion;
        this.tvTrafficSigns = tvTrafficSigns;
    }

    /**
     * Checks tvAll, tvBookmarks, tvQuestion and tvTrafficSigns in that order. id is updated just
     * before each lookup, so when one returns null, control falls out of the labeled block and the
     * exception names that id. The root is cast to ScrollView only after all four are found. A
     * root of another type therefore fails with ClassCastException, not the missing-view message.
     */
    public static PopupBfBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvAll;
            CustomTextView tvAll = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvAll);
            if (tvAll != null) {
                id = R.id.tvBookmarks;
                CustomTextView tvBookmarks = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvBookmarks);
                if (tvBookmarks != null) {
                    id = R.id.tvQuestion;
                    CustomTextView tvQuestion = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
                    if (tvQuestion != null) {
                        id = R.id.tvTrafficSigns;
                        CustomTextView tvTrafficSigns = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvTrafficSigns);
                        if (tvTrafficSigns != null) {
                            return new PopupBfBinding((ScrollView) rootView, tvAll, tvBookmarks, tvQuestion, tvTrafficSigns);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PopupBfBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach. A non-null parent only supplies layout params,
     * and addView runs before bind. Passing attachToParent true with a null parent fails at
     * addView.
     */
    public static PopupBfBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_popup_bf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
