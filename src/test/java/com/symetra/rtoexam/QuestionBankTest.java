/*
 * Exercises the question bank screen, whose pager holds two fragments, each listing questions in a
 * RecyclerView. Tapping a row bookmarks its question. A bookmark made on the practice screen then
 * appears alone on the second page under the bookmark filter, while the first page shows its
 * no-bookmark message. The helpers reach each page's fragment through the pager adapter and idle
 * the main looper before reading a row, because the list lays out there.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetra.rtoexam.model.Question;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ReplyWait;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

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

    /** Taps the Question bank tile on Home and starts the screen it asks for, with both pages listed. */
    private static QuestionBankActivity openQuestionBank() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layoutQuestionBank).performClick();
        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both lists must have adapters before either page's questions can be read.
        ReplyWait.until(() -> list(bank, 0).getAdapter() != null && list(bank, 1).getAdapter() != null);
        return bank;
    }

    private static QuestionFragment page(QuestionBankActivity bank, int tab) {
        return (QuestionFragment) bank.pagerAdapter.getItem(tab);
    }

    private static RecyclerView list(QuestionBankActivity bank, int tab) {
        return page(bank, tab).binding.rvQuestions;
    }

    private static View row(QuestionBankActivity bank, int tab, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a row not yet laid out. The idle above
        // runs that layout.
        return list(bank, tab).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapOnAQuestionBookmarksIt() throws Exception {
        QuestionBankActivity bank = openQuestionBank();
        Question first = page(bank, 0).questions.get(0);
        View row = row(bank, 0, 0);
        // Each row shows its question's answer text.
        assertEquals(first.getAnswer(), ((TextView) row.findViewById(R.id.tvAnswer)).getText().toString());

        // A tap on the row itself sets the bookmark, with no separate button.
        row.performClick();

        assertTrue(first.isBookmarked());
        // The first question returned for language 3 with true is the tapped one, which shows the
        // bookmark reached the database and not only the model.
        assertEquals(first.getQuesId(), bank.questionDb.getAllNoSignQuestions2(3, true).get(0).getQuesId());
    }

    @Test
    public void bookmarkMadeInPracticeShowsUnderTheBookmarkFilter() throws Exception {
        PracticeActivity practice = PracticeTest.openPractice();
        Question bookmarked = practice.filteredQuestions.get(0);
        // The bookmark icon on the first practice page bookmarks that question.
        PracticeTest.page(practice, 0).findViewById(R.id.ivBookmark).performClick();
        practice.finish();

        QuestionBankActivity bank = openQuestionBank();
        // The toolbar's filter view opens the popup holding the bookmark choice.
        bank.questionBankBinding.toolbar.tvBookmarkFilter.performClick();
        bank.filterPopup.getContentView().findViewById(R.id.tvBookmarks).performClick();
        // Waits until the second page holds exactly the one bookmarked question and the first page
        // shows its empty layout.
        ReplyWait.until(() -> page(bank, 1).questions.size() == 1
                && page(bank, 0).binding.layoutNoQuestion.getVisibility() == View.VISIBLE);

        assertEquals(bookmarked.getQuesId(), page(bank, 1).questions.get(0).getQuesId());
        // The bookmarked question's row shows a sign image.
        assertNotNull(((ImageView) row(bank, 1, 0).findViewById(R.id.ivQueSign)).getDrawable());
        assertEquals(bank.getString(R.string.no_question_bookmarked_message),
                page(bank, 0).binding.tvNoQuestion.getText().toString());
    }
}
