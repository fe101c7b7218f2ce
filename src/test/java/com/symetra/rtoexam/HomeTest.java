/*
 * Robolectric tests of the Home screen, run with a local ApiServer and with Maharashtra and
 * English chosen before each test. They check the toolbar title and tiles, the request code of
 * each screen Home starts for a result, the driving-school city-then-list flow, sharing, the
 * disclaimer and its privacy link, and the once-a-day ads config sync. They also cover uploading
 * stored search and action logs, and the rate dialog after enough returns. startHome builds Home
 * and advances the looper two seconds, and open clicks a view, checks the started screen and
 * returns its request code.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.symetra.rtoexam.model.SelectionModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.RtoPreferences;
import app.api.ReplyWait;
import app.db.RtoDatabaseHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final int MAHARASHTRA = 2, ENGLISH = 5;

    /**
     * Built over the application context, so it reads and writes the same stored values Home uses.
     */
    private final RtoPreferences prefs = new RtoPreferences(RuntimeEnvironment.getApplication());
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.chooseLanguage(MAHARASHTRA, ENGLISH);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private static HomeActivity startHome(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tiles' animation and the disclaimer's delay
        return home;
    }

    /** Starts the screen that Home asked for, with Home's intent, and returns that intent's request code. */
    private static int open(HomeActivity home, View view, Class<? extends Activity> screen) {
        view.performClick();
        // Removes the pending result intent. If the click started nothing for a result, this
        // returns null and the next line fails.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Building the started screen with Home's own intent and checking that it does not finish
        // right away shows it accepts the extras Home sends.
        assertFalse(Robolectric.buildActivity(screen, started.intent).setup().get().isFinishing());
        return started.requestCode;
    }

    @Test
    public void homeShowsItsMenuAndOpensEachScreenItStarts() throws Exception {
        HomeActivity home = startHome(null);
        assertEquals("Maharashtra (English)", home.homeBinding.toolbar.tvToolbarTitle.getText().toString());
        assertEquals(home.getString(R.string.question_bank), home.homeBinding.layoutQuestionBank.tvTitle.getText().toString());

        assertEquals(101, open(home, home.homeBinding.layoutQuestionBank.layoutItem, QuestionBankActivity.class));
        assertEquals(102, open(home, home.homeBinding.layoutPractice.layoutItem, PracticeActivity.class));
        assertEquals(103, open(home, home.homeBinding.layoutExam.layoutItem, ExamActivity.class));
        assertEquals(104, open(home, home.homeBinding.layoutMoreInfo.layoutItem, SettingsActivity.class));
        // Settings is reached from both the More Info tile and the toolbar icon, each with its own
        // request code, 104 and 107.
        assertEquals(107, open(home, home.homeBinding.toolbar.ivSetting, SettingsActivity.class));

        // driving schools: the city picker first, then the city's schools
        ReplyWait.until(() -> home.homeBinding.layoutSchools.layoutItem.isShown());
        assertEquals(105, open(home, home.homeBinding.layoutSchools.layoutItem, SelectionActivity.class));
        Intent picked = new Intent().putExtra("selectionModel", new SelectionModel(5, "Pune"));
        // Stands in for SelectionActivity returning city 5, Pune. Home must store the city id and
        // then start the school list with request code 106.
        shadowOf(home).receiveResult(new Intent(home, SelectionActivity.class), Activity.RESULT_OK, picked);
        assertEquals(5, prefs.getDsCityId());
        ShadowActivity.IntentForResult schools = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SchoolListActivity.class.getName(), schools.intent.getComponent().getClassName());
        assertEquals(106, schools.requestCode);
        assertFalse(Robolectric.buildActivity(SchoolListActivity.class, schools.intent).setup().get().isFinishing());

        // Sharing starts a chooser that wraps an ACTION_SEND whose text holds the app's store
        // details link.
        home.homeBinding.toolbar.ivShareHome.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.symetra.rtoexam"));

        // the privacy policy link in the first-run disclaimer
        TextView policyTerms = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPolicyTerms);
        Spanned links = (Spanned) policyTerms.getText();
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(policyTerms);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(4, privacy.getIntExtra("screenId", 0));
        assertFalse(Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get().isFinishing());
    }

    @Test
    public void adsConfigFromTheServerIsStored() throws Exception {
        // The stored sync time before Home starts. The wait below ends only once the sync has
        // written a new one.
        long neverSynced = prefs.getAdConfigSyncMillis();
        HomeActivity home = startHome(null);

        ReplyWait.until(() -> prefs.getAdConfigSyncMillis() != neverSynced);
        // The request Home sent carries the chosen state's id, 2, as a string.
        assertEquals(String.valueOf(MAHARASHTRA), server.received("getAdsConfig_new").get(0).get("stateId"));
        assertEquals("1,2", prefs.getDsStates());
        assertEquals(3, prefs.getAdIntervalInterstitialHome());
        assertEquals(2, prefs.getAdIntervalInterstitialSettings());
        assertEquals(0, prefs.getBannerAdHome());
        assertTrue(home.homeBinding.layoutSchools.layoutItem.isShown());

        // a day has not passed: the next start keeps the stored config
        startHome(null);
        // The same server recorded both starts, so the count of 1 shows the second start sent no
        // new request.
        assertEquals(1, server.received("getAdsConfig_new").size());
    }

    @Test
    public void disclaimerShowsOnce() {
        startHome(null);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(disclaimer.getContext().getString(R.string.disclaimer),
                ((TextView) disclaimer.findViewById(R.id.tvDialogTitle)).getText().toString());
        // The positive button closes the disclaimer.
        disclaimer.findViewById(R.id.tvDialogPositive).performClick();
        assertFalse(disclaimer.isShowing());

        // Clears the record of shown dialogs, so a null result below means the second start showed
        // no disclaimer.
        ShadowDialog.reset();
        startHome(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unsyncedSearchAndActionLogsAreUploadedAtStart() throws Exception {
        RtoDatabaseHelper database = new RtoDatabaseHelper(RuntimeEnvironment.getApplication());
        // A search log and a school action log are stored before Home starts. Home uploads them as
        // JSON text in the searchText and schoolId fields checked below.
        database.logSearch(MAHARASHTRA, 5, 0, "City", "Pune");
        database.logSchoolAction(101, "Call", "9825000101");

        startHome(null);

        ReplyWait.until(() -> !server.received("save_driving_school_search_log").isEmpty()
                && !server.received("save_driving_school_action_log").isEmpty());
        assertTrue(server.received("save_driving_school_search_log").get(0).get("citySearchLog").contains("\"searchText\":\"Pune\""));
        assertTrue(server.received("save_driving_school_action_log").get(0).get("actionLog").contains("\"schoolId\":101"));
    }

    @Test
    public void rateDialogShowsOnReturnOnceFiveScreensWereOpened() {
        // The count starts at 3 and each return from a started screen adds one: the first return
        // makes 4 with no dialog, and the second makes 5 and shows it. The disclaimer is turned
        // off so that the latest dialog can only be the rate dialog.
        prefs.setRateCount(3);
        prefs.setShowDisclaimer(false);
        HomeActivity home = startHome(null);
        home.homeBinding.layoutExam.layoutItem.performClick();
        // Hands the started exam intent back as a cancelled result, which stands for a return to
        // Home.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog()); // four so far

        home.homeBinding.layoutExam.layoutItem.performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        rate.findViewById(R.id.btnRateNow).performClick();
        // Runs the work posted by the click before reading the started store intent.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult store = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.symetra.rtoexam", store.intent.getDataString());
        // The store screen is started for a result with code 1001, and the rate count goes back to
        // 0.
        assertEquals(1001, store.requestCode);
        assertEquals(0, prefs.getRateCount());
    }
}
