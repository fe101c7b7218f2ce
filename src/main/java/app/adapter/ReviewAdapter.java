/*
 * Lists exam questions for review, one card per Question, showing the question, the user's answer,
 * the correct answer when needed and a status icon. onBindViewHolder picks one of three layouts by
 * getStatus(): 1 shows the user's answer in green with a right mark, 2 shows the user's answer,
 * the right answer and a wrong mark, and 3 shows a not-answered line with the right answer.
 * Answers are found in the option list by 1-based number, and options of type Sign are drawn as
 * drawables named by the option. Taps on the bookmark icon or the card report the position and the
 * flipped bookmark state through OnBookmarkListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Question;

import app.databinding.ReviewExamListItemBinding;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    private Context             context;
    private int                 sectionType;
    private OnBookmarkListener  bookmarkListener;

    /**
     * Receives the adapter position and the bookmark state that was asked for.
     */
    public interface OnBookmarkListener {
        void onBookmarkChanged(int position, boolean isBookMarked);
    }

    public ReviewAdapter(Context context, int sectionType, ArrayList<Question> questions, OnBookmarkListener bookmarkListener) {
        this.context          = context;
        this.sectionType      = sectionType;
        this.questions        = questions;
        this.bookmarkListener = bookmarkListener;
    }

    /**
     * Each branch sets the visibility of both the text and the image form it uses, because a
     * recycled holder may still show the other form from its previous question.
     */
    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        // The question text is placed into the que_sort_ format string.
        holder.binding.tvQuestion.setText(context.getString(R.string.que_sort_, questions.get(holder.getAdapterPosition()).getQuestion()));

        // An image name that is null, empty, or NULL in any letter case hides the sign image.
        if (questions.get(holder.getAdapterPosition()).getQuestionImageUrl() != null && !questions.get(holder.getAdapterPosition()).getQuestionImageUrl().equals("") && !questions.get(holder.getAdapterPosition()).getQuestionImageUrl().equalsIgnoreCase("NULL")) {
            holder.binding.ivQueSign.setVisibility(View.VISIBLE);
            holder.binding.ivQueSign.setImageResource(context.getResources().getIdentifier(questions.get(holder.getAdapterPosition()).getQuestionImageUrl(), "drawable", context.getPackageName()));

        } else {
            holder.binding.ivQueSign.setVisibility(View.GONE);
        }

        // Status 1: the user's answer is shown in green and the correct-answer block is hidden.
        if (questions.get(holder.getAdapterPosition()).getStatus() == 1) {

            // getMyAnsNo is 1-based, so an answer number of 3 reads option index 2; the number
            // must lie between 1 and the option count.
            if (questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getMyAnsNo() - 1).getOptionType().equalsIgnoreCase("Sign")) {
                holder.binding.tvYourAnswer     .setVisibility(View.GONE);
                holder.binding.layoutYourAnsImage .setVisibility(View.VISIBLE);
                holder.binding.ivYourAnsImage   .setImageResource(context.getResources().getIdentifier(questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getMyAnsNo() - 1).getOptionImageUrl(), "drawable", context.getPackageName()));
                // For an image answer the colour goes on the tvYourAnswerStr label, since the
                // answer itself is a picture.
                holder.binding.tvYourAnswerStr  .setTextColor(context.getResources().getColor(R.color.review_right_green));
            } else {
                holder.binding.tvYourAnswer     .setVisibility(View.VISIBLE);
                holder.binding.layoutYourAnsImage .setVisibility(View.GONE);
                holder.binding.tvYourAnswer     .setText(context.getString(R.string.your_ans_, questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getMyAnsNo() - 1).getOption()));
                holder.binding.tvYourAnswer     .setTextColor(context.getResources().getColor(R.color.review_right_green));
            }

            holder.binding.layoutRightAnswer     .setVisibility(View.GONE);
            holder.binding.ivStatus            .setImageResource(R.drawable.ic_right_green);

        } else if (questions.get(holder.getAdapterPosition()).getStatus() == 2) {

            // Status 2: the same image-or-text choice for the user's answer, but in the neutral
            // answer colour.
            if (questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getMyAnsNo() - 1).getOptionType().equalsIgnoreCase("Sign")) {
                holder.binding.tvYourAnswer     .setVisibility(View.GONE);
                holder.binding.layoutYourAnsImage .setVisibility(View.VISIBLE);
                holder.binding.ivYourAnsImage   .setImageResource(context.getResources().getIdentifier(questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getMyAnsNo() - 1).getOptionImageUrl(), "drawable", context.getPackageName()));
                holder.binding.tvYourAnswerStr  .setTextColor(context.getResources().getColor(R.color.ans_text_color));
            } else {
                holder.binding.tvYourAnswer     .setVisibility(View.VISIBLE);
                holder.binding.layoutYourAnsImage .setVisibility(View.GONE);
                holder.binding.tvYourAnswer     .setText(context.getString(R.string.your_ans_, questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getMyAnsNo() - 1).getOption()));
                holder.binding.tvYourAnswer     .setTextColor(context.getResources().getColor(R.color.ans_text_color));
            }

            // The correct answer block is shown as well, with its option chosen by
            // getCorrectAnswerNo, which is also 1-based.
            holder.binding.layoutRightAnswer.setVisibility(View.VISIBLE);

            if (questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getCorrectAnswerNo() - 1).getOptionType().equalsIgnoreCase("Sign")) {
                holder.binding.layoutRightAnsImage.setVisibility(View.VISIBLE);
                holder.binding.tvRightAnswer   .setVisibility(View.GONE);
                holder.binding.ivRightAnsImage .setImageResource(context.getResources().getIdentifier(questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getCorrectAnswerNo() - 1).getOptionImageUrl(), "drawable", context.getPackageName()));
            } else {
                holder.binding.layoutRightAnsImage.setVisibility(View.GONE);
                holder.binding.tvRightAnswer   .setVisibility(View.VISIBLE);
                holder.binding.tvRightAnswer   .setText(context.getString(R.string.right_ans_, questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getCorrectAnswerNo() - 1).getOption()));
            }

            holder.binding.ivStatus.setImageResource(R.drawable.ic_wrong);
        } else if (questions.get(holder.getAdapterPosition()).getStatus() == 3) {

            // Status 3: getMyAnsNo is never read, and the answer line shows the not_answered text
            // instead.
            holder.binding.tvYourAnswer     .setVisibility(View.VISIBLE);
            holder.binding.layoutYourAnsImage .setVisibility(View.GONE);
            holder.binding.tvYourAnswer     .setText(context.getString(R.string.your_ans_, context.getString(R.string.not_answered)));
            holder.binding.tvYourAnswer     .setTextColor(context.getResources().getColor(R.color.ans_text_color));
            holder.binding.layoutRightAnswer .setVisibility(View.VISIBLE);

            if (questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getCorrectAnswerNo() - 1).getOptionType().equalsIgnoreCase("Sign")) {
                holder.binding.layoutRightAnsImage.setVisibility(View.VISIBLE);
                holder.binding.tvRightAnswer   .setVisibility(View.GONE);
                holder.binding.ivRightAnsImage .setImageResource(context.getResources().getIdentifier(questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getCorrectAnswerNo() - 1).getOptionImageUrl(), "drawable", context.getPackageName()));
            } else {
                holder.binding.layoutRightAnsImage.setVisibility(View.GONE);
                holder.binding.tvRightAnswer   .setVisibility(View.VISIBLE);
                holder.binding.tvRightAnswer   .setText(context.getString(R.string.right_ans_, questions.get(holder.getAdapterPosition()).getOptionList().get(questions.get(holder.getAdapterPosition()).getCorrectAnswerNo() - 1).getOption()));
            }

            holder.binding.ivStatus.setImageResource(R.drawable.ic_not_answered);
        }

        // A status other than 1, 2 or 3 skips all three branches, so only the question text, the
        // sign image and this bookmark icon are refreshed, and the answer views keep what the
        // holder showed before.
        holder.binding.ivBookmark.setImageResource(questions.get(holder.getAdapterPosition()).isBookmarked() ? R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReviewExamListItemBinding binding = ReviewExamListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Card holder in which the bookmark icon and the question block both trigger the same toggle.
     */
    class ReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ReviewExamListItemBinding binding;

        ReviewViewHolder(ReviewExamListItemBinding binding) {

                                super(binding.getRootView());

                                this.binding = binding;
                                binding.ivBookmark   .setOnClickListener(this);
                                binding.layoutQuestion.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivBookmark:
                case R.id.layoutQuestion:
                    // getAdapterPosition() returns NO_POSITION (-1) when the holder has no
                    // position, so this check skips such taps.
                    if (getAdapterPosition() >= 0) {
                        // Sends the opposite of the stored state; the adapter does not change the
                        // question itself.
                        bookmarkListener.onBookmarkChanged(getAdapterPosition(), !questions.get(getAdapterPosition()).isBookmarked());
                    }
                    break;
            }
        }
    }
}
