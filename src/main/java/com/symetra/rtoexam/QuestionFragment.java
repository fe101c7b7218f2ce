/*
 * One page of the question bank: page 0 lists the questions without signs (QuizAdapter), page 1
 * the traffic-sign questions (QuestionAdapter), each with its answer, either all of them or only
 * the bookmarked ones. The list is read in the background, after the question bank is prepared
 * when it is incomplete. A tap on a row toggles its bookmark.
 */
package com.symetra.rtoexam;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.symetra.rtoexam.model.Question;

import app.adapter.QuestionAdapter;
import app.adapter.QuizAdapter;
import app.ads.AppUtils;
import app.ads.RtoPreferences;
import app.databinding.QuestionBankBinding2;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;

public class QuestionFragment extends Fragment implements QuizAdapter.OnBookmarkListener, QuestionAdapter.BookmarkListener {

    QuestionBankBinding2 binding;
    RtoPreferences prefs;
    /**
     * Used only for the purchase check that decides whether ad rows go into the list.
     */
    RtoDatabaseHelper billingHelper;
    QuestionRepository questionDb;
    /**
     * Replaced as a whole after each load. The adapter positions passed to the bookmark callbacks
     * index into this list, so it must be the same list the adapter shows.
     */
    ArrayList<Question> questions = new ArrayList<>();
    AsyncTask<Void, Void, Void> prepareQuestionsTask = null;

    private int tab;
    private boolean bookmarkOnly;

    public static QuestionFragment newInstance(int tab, boolean bookmarkOnly) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putInt("keyTab", tab);
        args.putBoolean("keyBookmarkOnly", bookmarkOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; bookmarkOnly can change later through setBookmarkOnly, but tab cannot.
        tab = requireArguments().getInt("keyTab");
        bookmarkOnly = requireArguments().getBoolean("keyBookmarkOnly");
        prefs = new RtoPreferences(requireContext());
        billingHelper = new RtoDatabaseHelper(requireContext());
        questionDb = new QuestionRepository(requireContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QuestionBankBinding2.inflate(inflater, container, false);
        // Every new view starts a fresh load, so returning to a page rereads the list and its
        // bookmarks.
        prepareQuestionsTask = new PrepareQuestionsTask().execute();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /** Shows all questions or only the bookmarked ones, reloading the list when the page is shown. */
    public void setBookmarkOnly(boolean bookmarkOnly) {
        // With no view, the flag is only stored and the next onCreateView loads with it; otherwise
        // the running load is cancelled and a new one starts.
        this.bookmarkOnly = bookmarkOnly;
        if (binding != null) {
            cancelPreparation();
            prepareQuestionsTask = new PrepareQuestionsTask().execute();
        }
    }

    public void cancelPreparation() {
        if (prepareQuestionsTask != null) {
            // A cancelled AsyncTask does not reach onPostExecute, so a stale load cannot overwrite
            // the newer list.
            prepareQuestionsTask.cancel(true);
        }
    }

    @Override
    public void onBookmarkChanged(int position, boolean bookMarked) {
        onBookmarkToggled(position, bookMarked);
    }

    @Override
    public void onBookmarkToggled(int position, boolean isBookmarked) {
        // Updates the database first, then the in-memory row, then redraws the whole list so the
        // bookmark icon follows.
        questionDb.setBookmarked(questions.get(position).getQuesId(), isBookmarked);
        questions.get(position).setBookmarked(isBookmarked);
        if (binding != null && binding.rvQuestions.getAdapter() != null) {
            binding.rvQuestions.getAdapter().notifyDataSetChanged();
        }
    }

    class PrepareQuestionsTask extends AsyncTask<Void, Void, Void> {

        ArrayList<Question> result = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread. A question bank that is incomplete for the current
            // language is prepared before the read below.
            int languageId = prefs.getLanguageId();
            if (!questionDb.hasCompleteQuestionBank(languageId)) {
                questionDb.prepareQuestionBank2(languageId);
            }
            // tab 0 reads the questions without signs; any other value reads the sign questions.
            result = tab == 0 ? questionDb.getAllNoSignQuestions2(languageId, bookmarkOnly)
                    : questionDb.getAllSignQuestions2(languageId, bookmarkOnly);

            // Ad rows are mixed in only when the remove-ads purchase is absent,
            // resolveNativeQbBanner(2) is 0, and the native type is 1 or 2. The two stored
            // intervals go to insertAdQuestionsAtInterval.
            if (!billingHelper.isAllowed("rto_exam.iap.remove_ads") && prefs.resolveNativeQbBanner(2) == 0
                    && (prefs.getNativeTypeQb() == 1 || prefs.getNativeTypeQb() == 2)) {
                result = AppUtils.insertAdQuestionsAtInterval(result, prefs.getNativeTypeQb(),
                        prefs.getAdIntervalNativeQbFirst(), prefs.getAdIntervalNativeQb());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The view may be gone by the time the load ends; the result is then dropped.
            if (binding == null) {
                return;
            }
            // The list is swapped on the main thread together with the new adapter, so bookmark
            // positions and displayed rows stay in step.
            questions = result;
            if (tab == 0) {
                binding.rvQuestions.setAdapter(new QuizAdapter(getContext(), tab, questions, QuestionFragment.this, binding.rvQuestions));
            } else {
                binding.rvQuestions.setAdapter(new QuestionAdapter(getContext(), tab, questions, QuestionFragment.this, binding.rvQuestions));
            }

            if (questions.size() > 0) {
                binding.layoutNoQuestion.setVisibility(View.GONE);
            } else {
                binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                // For example, bookmarkOnly true with nothing bookmarked shows
                // no_question_bookmarked_message, while an empty full list shows
                // no_question_found_message.
                binding.tvNoQuestion.setText(bookmarkOnly ? R.string.no_question_bookmarked_message : R.string.no_question_found_message);
            }
        }
    }
}
