/*
 * Drives the messaging service the way Android does: a new token is registered with the server and
 * stored, and Home then sends the language details under the id the server returned. A pushed
 * message carrying display text and an SQL statement then posts a notification. Its tap intent
 * opens Home, which shows the text as HTML, so the tags do not appear, and runs the statement on
 * the local database.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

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
import app.db.RtoDatabaseHelper;
import server.ApiServer;

/** The messaging service as Android creates it: the device's token, then a pushed message. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // English in Gujarat
        TestSupport.chooseLanguage(1, 3);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void tokenRegistersTheDeviceAndAMessageOpensHome() throws Exception {
        // create() runs the service's onCreate before any callback, as the system would.
        RtoMessagingService service = Robolectric.buildService(RtoMessagingService.class).create().get();
        RtoPreferences prefs = new RtoPreferences(app);

        // A new token registers the device; the server's id is kept, and Home then sends the language details.
        service.onNewToken("token-1");
        // Registration does not block, so the web user id stays empty until the server's reply has
        // been stored.
        ReplyWait.until(() -> !prefs.getWebUserId().isEmpty());
        Map<String, String> registered = server.received("setGCMToken").get(0);
        assertEquals("token-1", registered.get("gcmToken"));
        // The "3" is the language chosen in setUp.
        assertEquals("3", registered.get("languageId"));
        assertEquals("token-1", prefs.getGcmToken());
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The language details go out only once Home runs, so this waits for the flag that marks
        // them sent.
        ReplyWait.until(prefs::getIsLanguageDetailSent);
        // The update request carries the id that the registration reply stored.
        assertEquals(prefs.getWebUserId(), server.received("setGCMToken_update").get(0).get("id"));

        // A message and a query: a notification, whose tap opens Home, which shows the one and runs the other.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.example")
                .addData("message", "Exam slots open on <b>Sunday</b>.")
                .addData("sqlQuery", "UPDATE rto_state SET stateName = 'Maharashtra (MH)' WHERE stateId = 2")
                .build());
        // get(0) is the notification posted by the pushed message above.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // getSavedIntent recovers the Intent inside the notification's PendingIntent, so building
        // Home with it does what a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Exam slots open on Sunday.", ((TextView) message.findViewById(R.id.tvDialogMessage)).getText().toString());
        // A new helper reads the state name from the database, which shows that the pushed UPDATE
        // changed the stored row for stateId 2.
        assertEquals("Maharashtra (MH)", new RtoDatabaseHelper(home).getStateName(2));
        // Home has cleared the message-received flag after handling the message.
        assertFalse(prefs.getIsMessageReceived());
    }
}
