/*
 * Covers the contact form reached through Home and Settings: a complete message reaches the local
 * server with the chosen state's id and leaves name and city filled in on the next visit; a form
 * missing email or message is refused before any request; and the social and mail icons start the
 * matching intents. Each test starts the server and picks state 1, language 3 first, and a cleared
 * message field marks a reply as handled.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.api.ReplyWait;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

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

    /** Home → Settings → "contact us", as the user goes. */
    private static ContactUsActivity openFromSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's more-info tile opens Settings.
        home.homeBinding.layoutMoreInfo.layoutItem.performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.binding.layoutContactUs.performClick();
        // Built from the intent Settings started, as on a device.
        return Robolectric.buildActivity(ContactUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void goodMessageReachesTheServer() throws Exception {
        ContactUsActivity contact = openFromSettings();
        contact.binding.nameEdit.setText("Meera Iyer");
        contact.binding.emailEdit.setText("meera@example.com");
        contact.binding.phoneEdit.setText("9820033333");
        contact.binding.cityEdit.setText("Surat");
        contact.binding.messageEdit.setText("Please add more sign questions");
        contact.binding.sendButton.performClick();
        // The message field is emptied once the reply is handled, which ends the wait.
        ReplyWait.until(() -> contact.binding.messageEdit.getText().length() == 0);

        Map<String, String> sent = server.received("contact").get(0);
        assertEquals("Meera Iyer", sent.get("name"));
        assertEquals("meera@example.com", sent.get("email"));
        assertEquals("9820033333", sent.get("mobile"));
        assertEquals("Surat", sent.get("city"));
        assertEquals("Please add more sign questions", sent.get("message"));
        // State id "1" from chooseLanguage(1, 3) in setUp, not from the form.
        assertEquals("1", sent.get("stateId"));
        // Compared against a literal string rather than a resource.
        assertEquals("Thank you for contacting us. We will get back to you soon.", TestSupport.snackbarText(contact));

        // The details are there the next time.
        ContactUsActivity next = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("Meera Iyer", next.binding.nameEdit.getText().toString());
        assertEquals("Surat", next.binding.cityEdit.getText().toString());
    }

    @Test
    public void missingEmailOrMessageIsRefusedWithoutRequest() throws Exception {
        ContactUsActivity contact = openFromSettings();
        contact.binding.nameEdit.setText("Meera Iyer");
        contact.binding.cityEdit.setText("Surat");
        // Only name and city are filled: email and message get their required errors, name gets
        // none.
        contact.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(contact.getString(R.string.email_is_required), contact.binding.emailEdit.getError().toString());
        assertEquals(contact.getString(R.string.message_is_required), contact.binding.messageEdit.getError().toString());
        assertNull(contact.binding.nameEdit.getError());

        contact.binding.emailEdit.setText("meera@example.com");
        contact.binding.messageEdit.setText("Hello");
        contact.binding.sendButton.performClick();
        ReplyWait.until(() -> contact.binding.messageEdit.getText().length() == 0);
        // Two taps, one request: the refused tap sent nothing.
        assertEquals(1, server.received("contact").size());
    }

    @Test
    public void facebookAndMailLinksOpenTheirApps() {
        ContactUsActivity contact = openFromSettings();
        contact.binding.facebookIcon.performClick();
        // The social icon starts an ACTION_VIEW intent on the page's https address.
        Intent page = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/quizapp", page.getDataString());

        // A mail app is installed.
        ResolveInfo mailApp = new ResolveInfo();
        // Registers an app that answers ACTION_SENDTO on a mailto: URI, so the mail icon has a
        // handler to start.
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.applicationInfo = new ApplicationInfo();
        // The package name is set on both ActivityInfo and its ApplicationInfo.
        mailApp.activityInfo.packageName = mailApp.activityInfo.applicationInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(contact.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        contact.binding.mailIcon.performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The first recipient is the contact address.
        assertEquals("contact@quizapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The body is contact_email_default_text filled with Gujarat and English, the names of
        // state 1 and language 3 chosen in setUp.
        assertEquals(contact.getString(R.string.contact_email_default_text, "Gujarat", "English"), mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
