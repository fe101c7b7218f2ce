/*
 * Exercises the practice screen opened from Home's Practice tile. It checks that answers are
 * coloured right or wrong and counted, that the screen reopens at the last position under the last
 * topic filter, and that the go-to dialog refuses page numbers out of range. openPractice and page
 * are package-visible because QuestionBankTest uses them too. openPractice waits for the pager
 * adapter because questions load without blocking, and page idles the main looper so the fragment
 * at a position has a view.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ReplyWait;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Option views in display order. getCorrectAnswerNo is 1-based, so answer n is at index n - 1.
     */
    private static final int[] OPTIONS = {R.id.irbOption1, R.id.irbOption2, R.id.irbOption3, R.id.irbOption4};

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.chooseLanguage(1, 3);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /** Taps the Practice tile on Home and starts the screen it asks for, with its questions loaded. */
    static PracticeActivity openPractice() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layoutPractice).performClick();
        // getNextStartedActivity returns the Intent that Home's click started, so the practice
        // screen receives the same extras it would on a device.
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The adapter stays null until the questions have loaded.
        ReplyWait.until(() -> practice.pagerAdapter != null);
        return practice;
    }

    /** Swipes to the page at this position and returns its view. */
    static View page(PracticeActivity practice, int position) {
        // false turns off smooth scrolling, so the page changes at once.
        practice.viewPager.setCurrentItem(position, false);
        // Runs queued main-thread work so the pager creates the fragment for the new page.
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem returns the fragment for that position. requireView throws if that
        // fragment has no view yet.
        return ((Fragment) practice.pagerAdapter.instantiateItem(practice.viewPager, position)).requireView();
    }

    private static int background(View option) {
        // The cast needs the option's background to be a plain ColorDrawable. Any other drawable
        // throws ClassCastException.
        return ((ColorDrawable) option.getBackground()).getColor();
    }

    @Test
    public void answersAreColouredRightOrWrongAndCounted() throws Exception {
        PracticeActivity practice = openPractice();
        int right = practice.getColor(R.color.right_ans_background_color);
        int wrong = practice.getColor(R.color.wrong_ans_background_color);

        View first = page(practice, 0);
        View correct = first.findViewById(OPTIONS[practice.filteredQuestions.get(0).getCorrectAnswerNo() - 1]);
        correct.performClick();
        assertEquals(right, background(correct));
        assertEquals("1", practice.tvRightCount.getText().toString());

        View second = page(practice, 1);
        int correctNo = practice.filteredQuestions.get(1).getCorrectAnswerNo();
        // correctNo % 3 never equals correctNo - 1: answers 1, 2, 3 and 4 give indexes 1, 2, 0 and
        // 1, each a different option from the right one.
        View chosen = second.findViewById(OPTIONS[correctNo % 3]); // the option after the right one
        chosen.performClick();
        assertEquals(wrong, background(chosen));
        // A wrong pick also colours the right option, so the user sees the answer.
        assertEquals(right, background(second.findViewById(OPTIONS[correctNo - 1])));
        assertEquals("1", practice.tvWrongCount.getText().toString());
        // The wrong answer leaves the right count at 1 from the first page.
        assertEquals("1", practice.tvRightCount.getText().toString());
    }

    @Test
    public void reopensAtTheLastQuestionUnderTheLastFilter() throws Exception {
        PracticeActivity practice = openPractice();
        int all = practice.questions.size();
        // Opens the filter popup. Choosing traffic signs reloads the questions, so the adapter is
        // awaited again below.
        practice.bookmarkFilterView.performClick();
        practice.filterPopup.getContentView().findViewById(R.id.tvTrafficSigns).performClick();
        ReplyWait.until(() -> practice.pagerAdapter != null);
        int signs = practice.questions.size();
        // A smaller set shows that the filter took effect.
        assertTrue(signs < all);
        // Position 5 is the sixth question. finish() leaves it as the last place under this
        // filter.
        page(practice, 5);
        practice.finish();

        PracticeActivity reopened = openPractice();
        // The reopened screen starts under the filter that was in use when it closed.
        assertEquals(signs, reopened.questions.size());
        // The positive button of the resume dialog jumps to the stored position.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, reopened.viewPager.getCurrentItem());
        // The counter is 1-based: position 5 shows "6/" followed by the count.
        assertEquals("6/" + signs, reopened.pageCounter.getText().toString());

        reopened.bookmarkFilterView.performClick();
        // Choosing the filter already in use keeps the current place rather than restarting at the
        // first question.
        reopened.filterPopup.getContentView().findViewById(R.id.tvTrafficSigns).performClick();
        ReplyWait.until(() -> reopened.pagerAdapter != null);
        assertEquals("the filter in use is kept, with the place", "6/" + signs, reopened.pageCounter.getText().toString());
    }

    @Test
    public void goToRefusesANumberOutOfRange() throws Exception {
        PracticeActivity practice = openPractice();
        int count = practice.questions.size();
        // Tapping the page counter opens the go-to dialog.
        practice.pageCounter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.edtPageNumber);

        // count + 1 is one past the last 1-based question number.
        number.setText(String.valueOf(count + 1));
        dialog.findViewById(R.id.tvDialogPositive).performClick();
        assertTrue(dialog.isShowing());
        // The error is shown as the field's hint, and the dialog stays open with the pager
        // unmoved.
        assertEquals(practice.getString(R.string.invalid_question_number), number.getHint().toString());
        assertEquals(0, practice.viewPager.getCurrentItem());

        // This number is larger than Integer.MAX_VALUE (2147483647), so it cannot be read as an
        // int and must still be refused, not crash.
        number.setText("99999999999");
        dialog.findViewById(R.id.tvDialogPositive).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(practice.getString(R.string.invalid_question_number), number.getHint().toString());

        // count is the last valid number and maps to pager index count - 1.
        number.setText(String.valueOf(count));
        dialog.findViewById(R.id.tvDialogPositive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(count - 1, practice.viewPager.getCurrentItem());
    }
}
