/*
 * Exercises QuestionRepository on its copied question database: prepareQuestionBank2 runs first,
 * then the random exam list and the sign and no-sign lists are read back as plain text. A second
 * test sets a bookmark, re-copies the bank and checks that the bookmark is still the only one.
 * Both tests use language id 3 on the Robolectric application.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.PracticeActivity.PracticeFilter;
import com.symetra.rtoexam.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

// The app's own Application class is not built yet on this branch.
@RunWith(RobolectricTestRunner.class)
public class QuestionRepositoryTest {

    // English in Gujarat, the default language: RTOEnglish.db, rows of languageId 7
    private static final int LANGUAGE_ID = 3;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own repository.
     */
    private final QuestionRepository repository = new QuestionRepository(RuntimeEnvironment.getApplication());

    @Test
    public void preparedQuestionBankIsReadBackDecrypted() {
        repository.prepareQuestionBank2(LANGUAGE_ID);

        // Asks for 15 random questions; each must end in ':' or '?' and carry exactly three
        // options.
        ArrayList<Question> exam = repository.getRandomQuestions(LANGUAGE_ID, 15);
        assertEquals(15, exam.size());
        for (Question question : exam) {
            assertTrue(question.getQuestion().endsWith(":") || question.getQuestion().endsWith("?"));
            assertEquals(3, question.getOptionList().size());
        }

        ArrayList<Question> signs = repository.getAllSignQuestions2(LANGUAGE_ID, false);
        assertEquals("Stop", signs.get(0).getAnswer());
        ArrayList<Question> texts = repository.getAllNoSignQuestions2(LANGUAGE_ID, false);
        // A reading question's answer lists the wrong options as "- " lines and passes the correct
        // one to ans_sort_: here the last option, the licence and registration certificate, fills
        // that format.
        assertTrue(texts.stream().anyMatch(question -> question.getAnswer().equals(
                "- Pollution under control certificate\n- Insurance certificate\n" + RuntimeEnvironment.getApplication()
                        .getString(R.string.ans_sort_, "Driving licence and registration certificate"))));

        // A reading question whose correct option is not the last one still shows that option as the answer.
        repository.getLanguageDatabase(LANGUAGE_ID, RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE rto_question SET correctAnswer = 1 WHERE questionType = 'NS_Reading'");
        // With correctAnswer set to 1, the option that was listed first, the pollution
        // certificate, now fills ans_sort_, and the other two stay as "- " lines in their order.
        texts = repository.getAllNoSignQuestions2(LANGUAGE_ID, false);
        assertTrue(texts.stream().anyMatch(question -> question.getAnswer().equals(
                "- Insurance certificate\n- Driving licence and registration certificate\n" + RuntimeEnvironment.getApplication()
                        .getString(R.string.ans_sort_, "Pollution under control certificate"))));
    }

    @Test
    public void bookmarkSurvivesRecopy() {
        repository.prepareQuestionBank2(LANGUAGE_ID);
        // Index 4 is just one question out of the All filter; its id is kept to compare after the
        // re-copy.
        int questionId = repository.getAllQuestions2(LANGUAGE_ID, PracticeFilter.All).get(4).getQuesId();
        repository.setBookmarked(questionId, true);

        // The second prepare copies the bank again over the first copy.
        repository.prepareQuestionBank2(LANGUAGE_ID);

        ArrayList<Question> bookmarked = repository.getAllQuestions2(LANGUAGE_ID, PracticeFilter.Bookmarked);
        assertEquals(1, bookmarked.size());
        assertEquals(questionId, bookmarked.get(0).getQuesId());

        // English of another state shares the file: re-copying it for that language keeps the bookmark.
        repository.prepareQuestionBank2(12);
        // Still exactly one bookmarked question, so this further re-copy neither drops nor
        // duplicates it.
        assertEquals(1, repository.getAllQuestions2(LANGUAGE_ID, PracticeFilter.Bookmarked).size());
    }
}
