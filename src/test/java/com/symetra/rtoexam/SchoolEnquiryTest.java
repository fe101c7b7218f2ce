/*
 * Exercises the driving school enquiry form, reached from Home through Settings. The state comes
 * back as a result from a picker activity, the filled form is posted to the test server as
 * driving_school_enquiry, and the contact fields reappear in a later form. A second test checks
 * that a missing address and a malformed email mark their fields and send nothing, and that the
 * mended form then goes out once. After a successful send the city field is cleared, and both
 * tests wait on that.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.symetra.rtoexam.model.SelectionModel;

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
public class SchoolEnquiryTest {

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

    /** Home → Settings → "driving school enquiry", as the user goes. */
    private static SchoolEnquiryActivity openFromSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This row on Home starts the Settings screen.
        home.homeBinding.layoutMoreInfo.layoutItem.performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.binding.layoutSchoolEnquiry.performClick();
        // Each screen is built from the Intent the previous one started, so extras pass along as
        // on a device.
        return Robolectric.buildActivity(SchoolEnquiryActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void goodEnquiryReachesTheServerAndKeepsTheContact() throws Exception {
        SchoolEnquiryActivity enquiry = openFromSettings();

        // The state comes from the state picker.
        enquiry.binding.edtState.performClick();
        // Tapping the state field starts the picker. The Intent is kept because receiveResult
        // needs it to match the request.
        Intent pick = shadowOf(enquiry).getNextStartedActivity();
        SelectionActivity picker = Robolectric.buildActivity(SelectionActivity.class, pick).setup().get();
        // Lets the picker's list lay out its rows, so position 1 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        picker.binding.itemsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        // Hands the picker's result back to the form as onActivityResult would on a device.
        shadowOf(enquiry).receiveResult(pick, Activity.RESULT_OK, picked);
        // The picked state travels under "selectionModel". Its name fills the field, and its id is
        // sent as stateId.
        SelectionModel state = picked.getParcelableExtra("selectionModel");
        assertEquals(state.getName(), enquiry.binding.edtState.getText().toString());

        enquiry.binding.edtCity.setText("Rajkot");
        enquiry.binding.edtSchoolName.setText("Kalawad Road Driving School");
        enquiry.binding.edtAddress.setText("7, Kalawad Road, Rajkot");
        enquiry.binding.edtName.setText("Jignesh Mehta");
        enquiry.binding.edtEmail.setText("jignesh@example.com");
        enquiry.binding.edtMobile.setText("9825011111");
        enquiry.binding.edtMessage.setText("Please list us");
        // The owner checkbox is sent as isOwner "1".
        enquiry.binding.cbOwner.setChecked(true);
        enquiry.binding.btnSend.performClick();
        // The city field clears only after the server has accepted the enquiry.
        ReplyWait.until(() -> enquiry.binding.edtCity.getText().length() == 0);

        Map<String, String> sent = server.received("driving_school_enquiry").get(0);
        assertEquals(String.valueOf(state.getId()), sent.get("stateId"));
        assertEquals("Rajkot", sent.get("city"));
        assertEquals("Kalawad Road Driving School", sent.get("schoolName"));
        assertEquals("7, Kalawad Road, Rajkot", sent.get("address"));
        assertEquals("Jignesh Mehta", sent.get("name"));
        assertEquals("jignesh@example.com", sent.get("email"));
        assertEquals("9825011111", sent.get("mobile"));
        assertEquals("Please list us", sent.get("message"));
        assertEquals("1", sent.get("isOwner"));
        assertEquals(enquiry.getString(R.string.succ_school_enquiry), TestSupport.snackbarText(enquiry));

        // The contact details are there the next time.
        SchoolEnquiryActivity next = Robolectric.buildActivity(SchoolEnquiryActivity.class).setup().get();
        assertEquals("Jignesh Mehta", next.binding.edtName.getText().toString());
        assertEquals("jignesh@example.com", next.binding.edtEmail.getText().toString());
        assertEquals("9825011111", next.binding.edtMobile.getText().toString());
    }

    @Test
    public void emptyRequiredFieldOrBadEmailIsRefusedWithoutRequest() throws Exception {
        SchoolEnquiryActivity enquiry = openFromSettings();
        enquiry.binding.edtCity.setText("Rajkot");
        enquiry.binding.edtSchoolName.setText("Kalawad Road Driving School");
        enquiry.binding.edtName.setText("Jignesh Mehta");
        enquiry.binding.edtMobile.setText("9825011111");
        // This email has no dot after the @ and is refused as invalid.
        enquiry.binding.edtEmail.setText("jignesh@example");
        enquiry.binding.btnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(enquiry.getString(R.string.address_is_required), enquiry.binding.edtAddress.getError().toString());
        assertEquals(enquiry.getString(R.string.invalid_email), enquiry.binding.edtEmail.getError().toString());
        // Each failing field gets its own error, while filled fields such as city get none.
        assertNull(enquiry.binding.edtCity.getError());

        // Mended, the form goes out: the one request the server gets is this one.
        enquiry.binding.edtAddress.setText("7, Kalawad Road, Rajkot");
        // An empty email passes, since the send below succeeds, so the email is checked only when
        // one is given.
        enquiry.binding.edtEmail.setText("");
        enquiry.binding.btnSend.performClick();
        ReplyWait.until(() -> enquiry.binding.edtCity.getText().length() == 0);
        // A count of 1 shows that the refused attempt above sent no request.
        assertEquals(1, server.received("driving_school_enquiry").size());
    }
}
