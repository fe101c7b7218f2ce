/*
 * Exercises the Settings screen opened from Home. It covers changing state and language, the dark
 * mode choice, the disclaimer dialog, in-app web pages and outside links, the offline message,
 * rows that start other screens, share or market intents, and the remove-ads row left unpaid.
 * setUp empties AppCompat's static delegate set by reflection, then starts the server, picks state
 * 1 and language 3, and builds Home. tearDown resets the process-wide default night mode.
 * openSettings keeps the Intent Home started so tests can rebuild Settings or pass its result
 * back.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

import com.symetra.rtoexam.model.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AppUtils;
import app.ads.RtoPreferences;
import app.api.ReplyWait;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    /**
     * The controller is kept rather than the activity, because a recreate swaps the instance and
     * home.get() then returns the new one.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Set by openSettings. It is used to return Settings' result to Home and to build Settings
     * again.
     */
    private Intent settingsIntent;

    @Before
    public void setUp() throws Exception {
        // A change of night mode recreates every activity whose AppCompat delegate is in a static set.
        // Activities that earlier tests left open stay in it, with windows that Robolectric has reset.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        server = TestSupport.startServer();
        // English in Gujarat
        TestSupport.chooseLanguage(1, 3);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The default night mode is static and outlives the test, so it is reset to follow-system
        // for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        TestSupport.stopServer(server);
    }

    /** Home's settings tile, then the screen it starts. */
    private SettingsActivity openSettings() {
        home.get().homeBinding.layoutMoreInfo.layoutItem.performClick();
        settingsIntent = shadowOf(home.get()).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
    }

    private static void clickRow(ListView list, int position) {
        // performItemClick needs a row view. getView with a null convertView builds a new one, and
        // the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void languageChangePreparesTheNewBankAndRecreatesHome() throws Exception {
        SettingsActivity settings = openSettings();
        QuestionRepository repository = new QuestionRepository(app);
        // Language 4 has no installed question bank yet, so the change must install one.
        assertFalse(repository.isDatabaseInstalled(4));

        // Maharashtra, then its first language, Marathi (id 4)
        settings.binding.layoutState.performClick();
        ListView states = ShadowDialog.getLatestDialog().findViewById(R.id.lvItems);
        int position = 0;
        // Scans until the row named Maharashtra. The list must contain it, or getItem runs past
        // the end.
        while (!((State) states.getAdapter().getItem(position)).getStateName().equals("Maharashtra")) {
            position++;
        }
        clickRow(states, position);
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        // The language row's own view is clicked here, rather than the list item click used for
        // states.
        languages.getAdapter().getView(0, null, languages).performClick();
        // Settings finishes once the new state and language are applied.
        ReplyWait.until(settings::isFinishing);

        RtoPreferences prefs = new RtoPreferences(app);
        assertEquals(2, prefs.getStateId());
        assertEquals(4, prefs.getLanguageId());
        // Fifteen random questions from language 4 show that its bank is installed.
        assertEquals(15, repository.getRandomQuestions(4, 15).size());

        Activity before = home.get();
        // Returns Settings' result code and Intent to Home, as onActivityResult would on a device.
        shadowOf(before).receiveResult(settingsIntent, shadowOf(settings).getResultCode(),
                shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Home was recreated, so the controller now holds a different instance.
        assertNotSame(before, home.get());
        // The recreated Home runs under the Marathi locale, "mr".
        assertEquals("mr", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void darkModeChoiceIsStoredAndApplied() {
        SettingsActivity settings = openSettings();
        settings.binding.layoutDarkMode.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dark_mode), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        // Auto, On, Off
        clickRow(dialog.findViewById(R.id.lvList), 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("On", new RtoPreferences(app).getAppUiMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Only the night bits of uiMode are compared, using UI_MODE_NIGHT_MASK.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                home.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Settings now shows a dark window with light text.
        SettingsActivity night = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        TypedValue window = new TypedValue();
        night.getTheme().resolveAttribute(android.R.attr.windowBackground, window, true);
        // A luminance under 0.1 counts as a dark background, and text over 0.6 counts as light.
        assertTrue(Color.luminance(window.data) < 0.1f);
        assertTrue(Color.luminance(((TextView) night.findViewById(R.id.tvDisclaimer)).getCurrentTextColor()) > 0.6f);

        // The next start applies the stored choice again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void disclaimerShowsAndCloses() {
        SettingsActivity settings = openSettings();
        settings.binding.layoutDisclaimer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.disclaimer_message),
                ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString());

        // The positive button dismisses the dialog.
        dialog.findViewById(R.id.tvDialogPositive).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webPageLoadsItsUrlWithItsTitleAndSendsOtherLinksOut() {
        SettingsActivity settings = openSettings();
        settings.binding.layoutProcess.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.process_of_driving_licence), page.binding.toolbarBinding.titleText.getText().toString());
        WebView webView = page.binding.webView;
        // The URL carries the state and language from setUp as s=1 and l=3, the app's version
        // name, and isDarkMode=false because night mode is off here.
        assertEquals("https://www.appsite.example/process?type=Android&s=1&l=3&version="
                        + AppUtils.getVersionName(app) + "&isDarkMode=false",
                shadowOf(webView).getLastLoadedUrl());

        // A tel: link is handed to the dialer as ACTION_DIAL.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:1800123");
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        // Any other link leaves the WebView and is started as an Intent carrying the same URL.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.outside.example/a");
        assertEquals("https://www.outside.example/a", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineTheWebRowsShowTheNoInternetMessage() {
        SettingsActivity settings = openSettings();
        // With no active network info the device counts as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        settings.binding.layoutForm.performClick();

        // Offline, no activity starts, and a snackbar shows the message instead.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_internet_message), TestSupport.snackbarText(settings));
    }

    @Test
    public void enquiryContactShareRateAndOtherAppsFireTheirIntents() {
        SettingsActivity settings = openSettings();
        View[] rows = {settings.binding.layoutSchoolEnquiry, settings.binding.layoutContactUs,
                settings.binding.layoutShareApp, settings.binding.layoutRateApp, settings.binding.layoutMathMaster};
        Intent[] started = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // getNextStartedActivity removes the Intent it returns, so each row's Intent is taken
            // right after its click.
            started[i] = shadowOf(settings).getNextStartedActivity();
        }

        assertEquals(SchoolEnquiryActivity.class.getName(), started[0].getComponent().getClassName());
        // Building each started screen with its Intent checks that it starts without throwing.
        Robolectric.buildActivity(SchoolEnquiryActivity.class, started[0]).setup();
        assertEquals(ContactUsActivity.class.getName(), started[1].getComponent().getClassName());
        Robolectric.buildActivity(ContactUsActivity.class, started[1]).setup();
        // Sharing is wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, started[2].getAction());
        // Rating opens the market page for this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), started[3].getDataString());
        assertEquals("market://details?id=com.mathmaster", started[4].getDataString());
    }

    @Test
    public void removeAdsStaysUnpaidWithTheStandIn() {
        SettingsActivity settings = openSettings();
        // Runs main-thread work scheduled within the next three seconds before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        settings.binding.layoutRemoveAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No remove-ads purchase is recorded in the database.
        assertFalse(new RtoDatabaseHelper(app).isAllowed("rto_exam.iap.remove_ads"));
        assertEquals(View.VISIBLE, settings.binding.layoutRemoveAds.getVisibility());
        // The row stays visible, and its price text stays empty.
        assertTrue(settings.binding.tvRemoveAdsPrice.getText().toString().isEmpty());
    }
}
