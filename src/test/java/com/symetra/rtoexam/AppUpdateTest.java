/*
 * Checks that once the server's config asks for a newer driving-school version than the app has,
 * the schools tile opens an update dialog instead of a screen, and the dialog's positive button
 * opens the app's store page.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.RtoPreferences;
import app.api.ReplyWait;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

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

    @Test
    public void versionOlderThanTheServerWantsGetsTheUpdateDialog() throws Exception {
        // The server's config wants version 32 for the driving schools; this app is 31.
        server.updateConfig("ds_min_version", 32);
        // Home fetches the config and stores the minimum version in RtoPreferences; the wait ends
        // once 32 is stored, so the tap below sees it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RtoPreferences preferences = new RtoPreferences(RuntimeEnvironment.getApplication());
        ReplyWait.until(() -> preferences.getDsMinVersion() == 32);

        home.homeBinding.layoutSchools.layoutItem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update_rto_exam), ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        // Null means the tap started no screen; only the dialog opened.
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog.findViewById(R.id.tvDialogPositive).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The store intent uses the market scheme with the app's package id.
        assertEquals("market://details?id=com.symetra.rtoexam", store.getDataString());
    }
}
