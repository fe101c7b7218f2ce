/*
 * Holds the views of one review row: four CustomTextViews (tvQuestion, tvRightAnswer,
 * tvYourAnswer, tvYourAnswerStr), five ImageViews and four container layouts, all under a
 * RelativeLayout root. inflate builds R.layout.layout_review_exam_list_item and hands the root to
 * bind. bind looks up all thirteen children and either returns a complete binding or throws.
 * Unlike the other bindings here, this class offers only the three-argument inflate, so callers
 * must always supply a parent and the attach flag. The root is read through getRootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class ReviewExamListItemBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRootView hands back this same object.
     */
    private final RelativeLayout rootView;

    public final ImageView ivBookmark;
    public final ImageView ivQueSign;
    public final ImageView ivRightAnsImage;
    public final ImageView ivStatus;
    public final ImageView ivYourAnsImage;
    public final RelativeLayout layoutQuestion;
    public final LinearLayout layoutRightAnsImage;
    public final RelativeLayout layoutRightAnswer;
    public final LinearLayout layoutYourAnsImage;
    public final CustomTextView tvQuestion;
    public final CustomTextView tvRightAnswer;
    public final CustomTextView tvYourAnswer;
    public final CustomTextView tvYourAnswerStr;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has returned
     * a non-null view. Each public field is therefore non-null.
     */
    private ReviewExamListItemBinding(RelativeLayout rootView, ImageView ivBookmark, ImageView ivQueSign, ImageView ivRightAnsImage, ImageView ivStatus, ImageView ivYourAnsImage, RelativeLayout layoutQuestion, LinearLayout layoutRightAnsImage, RelativeLayout layoutRightAnswer, LinearLayout layoutYourAnsImage, CustomTextView tvQuestion, CustomTextView tvRightAnswer, CustomTextView tvYourAnswer, CustomTextView tvYourAnswerStr) {
        this.rootView = rootView;
        this.ivBookmark = ivBookmark;
        this.ivQueSign = ivQueSign;
        this.ivRightAnsImage = ivRightAnsImage;
        this.ivStatus = ivStatus;
        this.ivYourAnsImage = ivYourAnsImage;
        this.layoutQuestion = layoutQuestion;
        this.layoutRightAnsImage = layoutRightAnsImage;
        this.layoutRightAnswer = layoutRightAnswer;
        this.layoutYourAnsImage = layoutYourAnsImage;
        this.tvQuestion = tvQuestion;
        this.tvRightAnswer = tvRightAnswer;
        this.tvYourAnswer = tvYourAnswer;
        this.tvYourAnswerStr = tvYourAnswerStr;
    }

    /**
     * Looks up the thirteen ids in field order and stops at the first null. id always holds the id
     * being searched for at that moment, which is what the error message reports. Example: if
     * ivStatus is absent, the check at that level fails while id is R.id.ivStatus. The remaining
     * eight lookups are skipped, and the exception reads "Missing required view with ID: "
     * followed by the package-qualified name from getResourceName, ending in "id/ivStatus". A view
     * found under the right id but of another widget type fails at its cast with
     * ClassCastException instead.
     */
    public static ReviewExamListItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivBookmark;
            ImageView ivBookmark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBookmark);
            if (ivBookmark != null) {
                id = R.id.ivQueSign;
                ImageView ivQueSign = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivQueSign);
                if (ivQueSign != null) {
                    id = R.id.ivRightAnsImage;
                    ImageView ivRightAnsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRightAnsImage);
                    if (ivRightAnsImage != null) {
                        id = R.id.ivStatus;
                        ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStatus);
                        if (ivStatus != null) {
                            id = R.id.ivYourAnsImage;
                            ImageView ivYourAnsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivYourAnsImage);
                            if (ivYourAnsImage != null) {
                                id = R.id.layoutQuestion;
                                RelativeLayout layoutQuestion = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutQuestion);
                                if (layoutQuestion != null) {
                                    id = R.id.layoutRightAnsImage;
                                    LinearLayout layoutRightAnsImage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutRightAnsImage);
                                    if (layoutRightAnsImage != null) {
                                        id = R.id.layoutRightAnswer;
                                        RelativeLayout layoutRightAnswer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutRightAnswer);
                                        if (layoutRightAnswer != null) {
                                            id = R.id.layoutYourAnsImage;
                                            LinearLayout layoutYourAnsImage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutYourAnsImage);
                                            if (layoutYourAnsImage != null) {
                                                id = R.id.tvQuestion;
                                                CustomTextView tvQuestion = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
                                                if (tvQuestion != null) {
                                                    id = R.id.tvRightAnswer;
                                                    CustomTextView tvRightAnswer = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvRightAnswer);
                                                    if (tvRightAnswer != null) {
                                                        id = R.id.tvYourAnswer;
                                                        CustomTextView tvYourAnswer = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvYourAnswer);
                                                        if (tvYourAnswer != null) {
                                                            id = R.id.tvYourAnswerStr;
                                                            CustomTextView tvYourAnswerStr = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvYourAnswerStr);
                                                            if (tvYourAnswerStr != null) {
                                                                // The root is cast to RelativeLayout only here,
                                                                // after all thirteen children were found.
                                                                return new ReviewExamListItemBinding((RelativeLayout) rootView, ivBookmark, ivQueSign, ivRightAnsImage, ivStatus, ivYourAnsImage, layoutQuestion, layoutRightAnsImage, layoutRightAnswer, layoutYourAnsImage, tvQuestion, tvRightAnswer, tvYourAnswer, tvYourAnswerStr);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Every path where all views exist returns
        // from inside the block, and nothing breaks out of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attach set to false even when attachToParent is true. The parent's layout
     * params are applied, and the view is then added by addView before bind runs on it. A null
     * parent with attachToParent true throws NullPointerException at addView.
     */
    public static ReviewExamListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_review_exam_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout the binding was created from.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }
}
