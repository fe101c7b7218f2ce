/*
 * Sends a city enquiry from where a user finds it (Home's schools tile, then the city picker's
 * action button) and checks the fields that reach the local ApiServer and the check that blocks a
 * send without email or mobile. A handled reply clears the city field, so each test waits for that
 * before reading server.received. setUp starts the server and picks state 1, language 3.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
public class CityEnquiryTest {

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

    /** Home → driving schools → the city picker's "add city" button, as the user goes. */
    private static CityEnquiryActivity openFromCityPicker() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.homeBinding.layoutSchools.layoutItem.performClick();
        SelectionActivity picker = Robolectric.buildActivity(SelectionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The adapter is set only after the picker loads its cities, so the action button is
        // pressed on a loaded screen.
        ReplyWait.until(() -> picker.adapter != null);
        picker.binding.actionButton.performClick();
        // The form opens from the intent the picker started, with its extras.
        return Robolectric.buildActivity(CityEnquiryActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    @Test
    public void goodEnquiryReachesTheServer() throws Exception {
        CityEnquiryActivity enquiry = openFromCityPicker();
        enquiry.binding.cityEdit.setText("Bhuj");
        enquiry.binding.nameEdit.setText("Kiran Thakkar");
        enquiry.binding.emailEdit.setText("kiran@example.com");
        enquiry.binding.mobileEdit.setText("9825022222");
        enquiry.binding.messageEdit.setText("Schools in Bhuj, please");
        enquiry.binding.sendButton.performClick();
        // An empty city field marks the reply as handled.
        ReplyWait.until(() -> enquiry.binding.cityEdit.getText().length() == 0);

        Map<String, String> sent = server.received("city_enquiry").get(0);
        // The state id comes from chooseLanguage(1, 3) in setUp, not from any field on the form.
        assertEquals("1", sent.get("stateId"));
        assertEquals("Bhuj", sent.get("city"));
        assertEquals("Kiran Thakkar", sent.get("name"));
        assertEquals("kiran@example.com", sent.get("email"));
        assertEquals("9825022222", sent.get("mobile"));
        assertEquals("Schools in Bhuj, please", sent.get("message"));
        // The success snackbar confirms the reply reached the screen.
        assertEquals(enquiry.getString(R.string.succ_city_enquiry), TestSupport.snackbarText(enquiry));
    }

    @Test
    public void enquiryWithoutEmailOrMobileIsRefusedWithoutRequest() throws Exception {
        CityEnquiryActivity enquiry = openFromCityPicker();
        enquiry.binding.cityEdit.setText("Bhuj");
        enquiry.binding.nameEdit.setText("Kiran Thakkar");
        // Email empty and mobile a single space: blank input counts as missing, so both fields get
        // the error.
        enquiry.binding.emailEdit.setText("");
        enquiry.binding.mobileEdit.setText(" ");
        enquiry.binding.sendButton.performClick();
        // Runs anything queued on the main looper, so a request, had one been made, would have
        // been sent by now.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enquiry.getString(R.string.email_or_mobile_is_required), enquiry.binding.emailEdit.getError().toString());
        assertEquals(enquiry.getString(R.string.email_or_mobile_is_required), enquiry.binding.mobileEdit.getError().toString());

        // With a mobile number alone the form goes out: the one request the server gets is this one.
        enquiry.binding.mobileEdit.setText("9825022222");
        enquiry.binding.sendButton.performClick();
        ReplyWait.until(() -> enquiry.binding.cityEdit.getText().length() == 0);
        // Exactly one request, so the refused attempt sent nothing.
        assertEquals(1, server.received("city_enquiry").size());
    }
}
