/*
 * Gives typed access to the views of the sign question list item layout. The layout holds twelve
 * child views in two parallel sets, a main set and a Sub set, each with a bookmark icon, a layout,
 * a question number and an answer text. The main set has one sign image and the Sub set has three.
 * inflate builds the tree and passes its root to bind, which looks up all twelve by id before
 * calling the private constructor, so the binding is fixed once built.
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

public final class SignQuestionItemBinding {
    /**
     * This is the inflated root, cast to LinearLayout in bind. It is not looked up by id, so it
     * never appears in the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bookmarkIcon;

    /**
     * Every main-set view has a Sub counterpart resolved from its own id, so a layout lacking
     * either set fails to bind.
     */
    @NonNull
    public final ImageView bookmarkSubIcon;

    @NonNull
    public final ImageView questionSignIcon;

    /**
     * Each of the three sub sign images has its own required id. A missing second one reports
     * ivQueSignSub2 even when the first and third exist, because the lookups stop at the first
     * null.
     */
    @NonNull
    public final ImageView questionSignSub1Icon;

    @NonNull
    public final ImageView questionSignSub2Icon;

    @NonNull
    public final ImageView questionSignSub3Icon;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout subLayout;

    @NonNull
    public final CustomTextView answerText;

    @NonNull
    public final CustomTextView answerSubText;

    @NonNull
    public final CustomTextView questionNoText;

    @NonNull
    public final CustomTextView questionNoSubText;

    /**
     * Only bind calls this, after every lookup has succeeded, so all thirteen references are
     * non-null.
     */
    private SignQuestionItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bookmarkIcon, @NonNull ImageView bookmarkSubIcon,
            @NonNull ImageView questionSignIcon, @NonNull ImageView questionSignSub1Icon,
            @NonNull ImageView questionSignSub2Icon, @NonNull ImageView questionSignSub3Icon,
            @NonNull LinearLayout mainLayout, @NonNull LinearLayout subLayout,
            @NonNull CustomTextView answerText, @NonNull CustomTextView answerSubText,
            @NonNull CustomTextView questionNoText, @NonNull CustomTextView questionNoSubText) {
        this.rootView = rootView;
        this.bookmarkIcon = bookmarkIcon;
        this.bookmarkSubIcon = bookmarkSubIcon;
        this.questionSignIcon = questionSignIcon;
        this.questionSignSub1Icon = questionSignSub1Icon;
        this.questionSignSub2Icon = questionSignSub2Icon;
        this.questionSignSub3Icon = questionSignSub3Icon;
        this.mainLayout = mainLayout;
        this.subLayout = subLayout;
        this.answerText = answerText;
        this.answerSubText = answerSubText;
        this.questionNoText = questionNoText;
        this.questionNoSubText = questionNoSubText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SignQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while a non-null parent still lends its layout
        // parameters. The manual addView then attaches the item, and bind is still given the item
        // root.
        View root = inflater.inflate(R.layout.layout_sign_question_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignQuestionItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each null lookup breaks to the throw with id left at that lookup. For example, if the
        // six images and layoutMain are found but layoutSub is not, the message names layoutSub.
        missingId: {
            id = R.id.ivBookmark;
            ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIcon == null) {
                break missingId;
            }

            id = R.id.ivBookmarkSub;
            ImageView bookmarkSubIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkSubIcon == null) {
                break missingId;
            }

            id = R.id.ivQueSign;
            ImageView questionSignIcon = ViewBindings.findChildViewById(rootView, id);
            if (questionSignIcon == null) {
                break missingId;
            }

            id = R.id.ivQueSignSub1;
            ImageView questionSignSub1Icon = ViewBindings.findChildViewById(rootView, id);
            if (questionSignSub1Icon == null) {
                break missingId;
            }

            id = R.id.ivQueSignSub2;
            ImageView questionSignSub2Icon = ViewBindings.findChildViewById(rootView, id);
            if (questionSignSub2Icon == null) {
                break missingId;
            }

            id = R.id.ivQueSignSub3;
            ImageView questionSignSub3Icon = ViewBindings.findChildViewById(rootView, id);
            if (questionSignSub3Icon == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.layoutSub;
            LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
            if (subLayout == null) {
                break missingId;
            }

            id = R.id.tvAnswer;
            CustomTextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.tvAnswerSub;
            CustomTextView answerSubText = ViewBindings.findChildViewById(rootView, id);
            if (answerSubText == null) {
                break missingId;
            }

            id = R.id.tvQueNo;
            CustomTextView questionNoText = ViewBindings.findChildViewById(rootView, id);
            if (questionNoText == null) {
                break missingId;
            }

            id = R.id.tvQueNoSub;
            CustomTextView questionNoSubText = ViewBindings.findChildViewById(rootView, id);
            if (questionNoSubText == null) {
                break missingId;
            }

            // The unchecked root cast comes last, after all twelve lookups, so a root of another
            // type fails here with ClassCastException rather than the missing-view message.
            return new SignQuestionItemBinding((LinearLayout) rootView, bookmarkIcon,
                    bookmarkSubIcon, questionSignIcon, questionSignSub1Icon, questionSignSub2Icon,
                    questionSignSub3Icon, mainLayout, subLayout, answerText, answerSubText,
                    questionNoText, questionNoSubText);
        }
        // Converts the id of the failing lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
