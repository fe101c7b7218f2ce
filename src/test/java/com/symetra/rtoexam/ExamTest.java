/*
 * Robolectric tests that run the exam from the Home tile and check the instructions text, the
 * question counter, the timers, the result screen, the review list and the rate prompt, along with
 * the attempt counters stored per language. Before each test a local ApiServer is started and
 * state 1 with LANGUAGE_ID is chosen, and after each test the server is stopped. Each test calls
 * startExamFromHome first and then drives the exam through answerRest, back presses or main-looper
 * time. The tests then read the outcome from the activity's bindings, from attempts() for the
 * rto_attempts row and from rateDialog().
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.model.Question;
import com.symetra.rtoexam.widget.ImageRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;
import server.ApiServer;

/** The exam from the Home tile: instructions, timed questions, result, review and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    // English in Gujarat: 15 questions, 11 right to pass, 720 s in all, timed per question (48 s)
    private static final int LANGUAGE_ID = 3;

    /**
     * Assigned anew in setUp for every test and handed back to TestSupport.stopServer in tearDown,
     * so no test shares a running server with another.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The first argument is the state id, 1 here. wholeExamTimeRunsForTheRowsTotalTime updates
        // the rto_exam_details row for the same id.
        TestSupport.chooseLanguage(1, LANGUAGE_ID);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Builds Home with a full lifecycle, clicks its exam tile and feeds the intent Home started
     * into a new ExamActivity. It then presses Start, so every caller begins on the first
     * question.
     */
    private ExamActivity startExamFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.homeBinding.layoutExam.layoutItem.performClick();
        // getNextStartedActivity removes the intent from Home's queue, so each Home instance
        // yields it once.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        exam.examBinding.btnStart.performClick();
        return exam;
    }

    /** Picks the right option, or a wrong one, for each question left, pressing Next after each. */
    private static void answerRest(ExamActivity exam, boolean right) {
        ImageRadioButton[] options = {exam.examBinding.irbOption1, exam.examBinding.irbOption2, exam.examBinding.irbOption3};
        // Screen state 2 is the question screen. The loop stops once the activity leaves it, which
        // wholeExamTimeRunsForTheRowsTotalTime shows becomes 3 when the exam ends.
        while (exam.screenState == 2) {
            int correct = exam.questions.get(exam.currentIndex).getCorrectAnswerNo();
            // Correct answer numbers are 1-based. The right option is correct - 1, and the wrong
            // one is correct % 3, which maps 1→1, 2→2 and 3→0, so it is always the option after
            // the right one, wrapping to the first.
            options[right ? correct - 1 : correct % 3].performClick();
            exam.examBinding.btnNext.performClick();
        }
    }

    private static int[] attempts() {
        // The result of moveToFirst is not checked, so a row for LANGUAGE_ID must already exist.
        // aStoppedExamRecordsNothingWhenItsTimeRunsOut expects it to read 0, 0, 0 before any exam
        // ends.
        try (Cursor cursor = new RtoDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT attempts, successfulAttempts, failedAttempts FROM rto_attempts WHERE languageId = ?",
                new String[]{String.valueOf(LANGUAGE_ID)})) {
            cursor.moveToFirst();
            return new int[]{cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)};
        }
    }

    /**
     * Scans every dialog shown so far and keeps only one that is still showing and holds
     * btnRateNow, so the stop dialog and closed dialogs never match. It returns null when there is
     * no such dialog.
     */
    private static Dialog rateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnRateNow) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void examAnsweredAllRightPassesRecordsTheAttemptAndAsksForARating() {
        ExamActivity exam = startExamFromHome();
        // The three arguments are the question count, the pass mark and the seconds per question.
        // 48 is 720 s split over 15 questions.
        assertEquals(exam.getString(R.string.instructions_message, "15", "11", "48"),
                exam.examBinding.tvInstructionsMessage.getText().toString());
        assertEquals(15, exam.questions.size());
        assertEquals("1/15", exam.examBinding.toolbar.tvQuestionCounter.getText().toString());

        // No option is picked yet, so Next must leave the index at 0.
        exam.examBinding.btnNext.performClick();
        assertEquals("Next needs an answer", 0, exam.currentIndex);
        answerRest(exam, true);

        assertEquals(View.VISIBLE, exam.examBinding.layoutResult.getVisibility());
        assertEquals(exam.getString(R.string.result_passed_title), exam.examBinding.tvResultTitle.getText().toString());
        assertEquals("15", exam.examBinding.tvRightCount.getText().toString());
        // Counters are attempts, successes and failures: one attempt, counted as a pass.
        assertArrayEquals(new int[]{1, 1, 0}, attempts());
        // The rate dialog appears only after the main looper runs for a while, so the test idles
        // one second before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(rateDialog());
    }

    @Test
    public void examAnsweredAllWrongFailsAndTryAgainStartsANewOne() {
        ExamActivity exam = startExamFromHome();
        // Back on the question screen shows the stop-exam dialog. Its negative button must keep
        // the exam open so the rest can be answered.
        exam.onBackPressed();
        Dialog stop = ShadowDialog.getLatestDialog();
        assertEquals(exam.getString(R.string.stop_exam_dialog_title),
                ((TextView) stop.findViewById(R.id.tvDialogTitle)).getText().toString());
        stop.findViewById(R.id.tvDialogNegative).performClick();
        assertFalse(exam.isFinishing());

        answerRest(exam, false);

        assertEquals(exam.getString(R.string.result_failed_title), exam.examBinding.tvResultTitle.getText().toString());
        assertEquals("15", exam.examBinding.tvWrongCount.getText().toString());
        // One attempt counted as a failure, and no success.
        assertArrayEquals(new int[]{1, 0, 1}, attempts());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Unlike a pass, a failed exam shows no rate dialog after the same one-second wait.
        assertNull(rateDialog());

        // Try Again finishes this exam and starts a fresh ExamActivity.
        exam.examBinding.tvTryAgain.performClick();
        assertTrue(exam.isFinishing());
        assertEquals(ExamActivity.class.getName(),
                shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoppedExamRecordsNothingWhenItsTimeRunsOut() {
        ExamActivity exam = startExamFromHome();
        exam.onBackPressed();
        // The positive button confirms stopping, which finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        assertTrue(exam.isFinishing());

        // 15 × 49 = 735 s, past both fifteen 48 s question timers and the 720 s total. Any timer
        // left running would have fired, yet the counters must stay at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15 * 49));
        assertArrayEquals(new int[]{0, 0, 0}, attempts());
    }

    @Test
    public void timeoutScoresTheQuestionAsNotAnsweredAndMovesOn() {
        ExamActivity exam = startExamFromHome();

        // 49 s is one second past the 48 s limit for the first question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));

        // Status 3 marks the question as not answered. It is counted in the wrong total, the
        // counter moves to 2/15 and the exam layout stays on screen.
        assertEquals(3, exam.questions.get(0).getStatus());
        assertEquals("1", exam.examBinding.tvWrongCount.getText().toString());
        assertEquals("2/15", exam.examBinding.toolbar.tvQuestionCounter.getText().toString());
        assertEquals(View.VISIBLE, exam.examBinding.layoutExam.getVisibility());
    }

    @Test
    public void wholeExamTimeRunsForTheRowsTotalTime() {
        // Turning off per-question timing for state 1 makes the exam use one timer over the row's
        // whole time, shown as 720 s.
        new RtoDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE rto_exam_details SET isTimePerQue = 0 WHERE stateId = ?", new Object[]{1});
        ExamActivity exam = startExamFromHome();
        assertEquals(exam.getString(R.string.seconds_, "720"), exam.examBinding.toolbar.tvTimer.getText().toString());

        // After 700 s the exam is still on its questions. After 21 more, 721 s in all, the time
        // has run out and the result state 3 is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700));
        assertEquals(2, exam.screenState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(3, exam.screenState);
    }

    @Test
    public void reviewListsTheAnswersAndItsBookmarkReachesTheQuestionBank() {
        ExamActivity exam = startExamFromHome();
        answerRest(exam, false);
        // The question list is kept now so the review rows can be compared with what was asked.
        ArrayList<Question> asked = exam.questions;
        // The score card opens ReviewExamActivity, and its intent is taken from the exam's started
        // queue.
        exam.examBinding.tvScoreCard.performClick();
        ReviewExamActivity review = Robolectric.buildActivity(ReviewExamActivity.class,
                shadowOf(exam).getNextStartedActivity()).setup().get();

        assertEquals("0", review.reviewExamBinding.toolbar.tvRightCount.getText().toString());
        assertEquals("15", review.reviewExamBinding.toolbar.tvWrongCount.getText().toString());
        RecyclerView list = review.reviewExamBinding.reviewQuestionsList;
        assertEquals(15, list.getAdapter().getItemCount());
        // The list is laid out 100000 px tall so its rows get bound and
        // findViewHolderForAdapterPosition returns a holder for the chosen position.
        list.layout(0, 0, list.getWidth(), 100_000);
        int position = 0;
        // Skips questions that have any option of type "Sign" so that the row compared below shows
        // text options. If every question had a sign option, this would run past the end of the
        // list.
        while (asked.get(position).getOptionList().stream().anyMatch(option -> option.getOptionType().equals("Sign"))) {
            position++;
        }
        // The review adapter is assumed to keep the exam's question order, so position indexes
        // both.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        Question shown = asked.get(position);
        assertEquals(review.getString(R.string.que_sort_, shown.getQuestion()),
                ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(review.getString(R.string.right_ans_, shown.getOptionList().get(shown.getCorrectAnswerNo() - 1).getOption()),
                ((TextView) row.findViewById(R.id.tvRightAnswer)).getText().toString());
        // getMyAnsNo is 1-based like getCorrectAnswerNo. Here it holds the wrong option that
        // answerRest picked.
        assertEquals(review.getString(R.string.your_ans_, shown.getOptionList().get(shown.getMyAnsNo() - 1).getOption()),
                ((TextView) row.findViewById(R.id.tvYourAnswer)).getText().toString());

        // Clicking the question area bookmarks it.
        row.findViewById(R.id.layoutQuestion).performClick();

        QuestionRepository bank = new QuestionRepository(review);
        // Bookmarks are split between non-sign and sign questions, so both lists are merged before
        // checking for exactly one entry, the question clicked above.
        ArrayList<Question> bookmarked = bank.getAllNoSignQuestions2(LANGUAGE_ID, true);
        bookmarked.addAll(bank.getAllSignQuestions2(LANGUAGE_ID, true));
        assertEquals(1, bookmarked.size());
        assertEquals(shown.getQuesId(), bookmarked.get(0).getQuesId());

        // The home button finishes the review screen.
        review.reviewExamBinding.homeButton.performClick();
        assertTrue(review.isFinishing());
    }
}
