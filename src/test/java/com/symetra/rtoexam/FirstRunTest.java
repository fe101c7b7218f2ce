/*
 * Robolectric tests of the splash screen's first start and later starts. On a first start, the
 * state picker appears after the splash delay. Picking Maharashtra brings up a three-entry
 * language picker, and picking Marathi stores both choices, prepares that language's question bank
 * and starts Home, which then uses the "mr" locale. When the first-time flag is already cleared,
 * the splash opens Home after its delay without showing any dialog.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.symetra.rtoexam.model.Language;
import com.symetra.rtoexam.model.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.RtoPreferences;
import app.api.ReplyWait;
import app.db.QuestionRepository;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static final int MAHARASHTRA = 2, MARATHI = 4;

    @Test
    public void pickedStateAndLanguageAreStoredTheirBankPreparedAndHomeOpensInThatLocale() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds take the splash past its delay so the state picker dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ListView states = ShadowDialog.getLatestDialog().findViewById(R.id.lvItems);
        int row = 0;
        // Searches the adapter for Maharashtra's row instead of relying on a fixed position. It
        // throws if the state is not listed.
        while (((State) states.getAdapter().getItem(row)).getStateId() != MAHARASHTRA) {
            row++;
        }
        // A null view is passed, with the row used as both the position and the id.
        states.performItemClick(null, row, row);

        Dialog languagePicker = ShadowDialog.getLatestDialog();
        ListView languages = languagePicker.findViewById(R.id.lvList);
        assertEquals(3, languages.getAdapter().getCount()); // Marathi, Hindi, English
        assertEquals(MARATHI, ((Language) languages.getAdapter().getItem(0)).getLanguageId());
        QuestionRepository repository = new QuestionRepository(splash);
        // Before the pick the Marathi bank is absent, so the later true result comes from this
        // flow.
        assertFalse(repository.isDatabaseInstalled(MARATHI));
        // The language row is clicked through the view the adapter builds, not through
        // performItemClick on the list.
        languages.getAdapter().getView(0, null, languages).performClick();

        // Home's start is not queued by the time the click returns, so the test polls.
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below.
        ReplyWait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        RtoPreferences prefs = new RtoPreferences(splash);
        assertEquals(MAHARASHTRA, prefs.getStateId());
        assertEquals(MARATHI, prefs.getLanguageId());
        assertFalse(prefs.getFirstTime());
        assertTrue(repository.isDatabaseInstalled(MARATHI));
        assertFalse(repository.getAllQuestions2(MARATHI, PracticeActivity.PracticeFilter.All).isEmpty());

        // Only Home needs the local server here, so it is started after the splash flow and always
        // stopped in the finally block.
        ApiServer server = TestSupport.startServer();
        try {
            HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
            assertEquals("mr", homeScreen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            TestSupport.stopServer(server);
        }
    }

    @Test
    public void laterStartsGoStraightToHomeAfterTheSplashDelay() {
        // The flag is cleared before the splash is built, so it takes the later-start path.
        new RtoPreferences(RuntimeEnvironment.getApplication()).setFirstTime(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
