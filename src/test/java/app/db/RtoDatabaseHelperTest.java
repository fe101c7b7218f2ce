/*
 * Checks that a new RtoDatabaseHelper starts seeded with 36 states, the languages of each state
 * and the exam settings per language, and that isAllowed stays false until setPurchased stores the
 * product.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symetra.rtoexam.model.Exam;
import com.symetra.rtoexam.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RtoDatabaseHelperTest {

    private final RtoDatabaseHelper db = new RtoDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void firstRunSeedsStatesLanguagesAndExamSettings() {
        assertEquals(36, db.getStates().size());
        assertEquals("Rajasthan", db.getStateNameForLanguage(42));

        ArrayList<Language> gujarat = db.getLanguages(1);
        assertEquals(3, gujarat.size());
        assertEquals(1, gujarat.get(0).getLanguageId());
        assertEquals("English", gujarat.get(2).getLanguageName());

        // Language 3 belongs to state 1; 720000 ms is twelve minutes for 15 questions, of which 11
        // must be right.
        Exam exam = db.getExam(3);
        assertEquals(1, exam.getStateId());
        assertEquals(720000L, exam.getTotalTimeInMillis());
        assertEquals(15, exam.getTotalQuestionsCount());
        assertEquals(11, exam.getMinCorrectCount());
    }

    @Test
    public void purchaseCheckIsFalseOnFreshInstallAndTrueOnceStored() {
        // No purchase row exists yet, so isAllowed reports false.
        assertFalse(db.isAllowed("rto_exam.iap.remove_ads"));
        db.setPurchased("rto_exam.iap.remove_ads", true);
        assertTrue(db.isAllowed("rto_exam.iap.remove_ads"));
    }
}
