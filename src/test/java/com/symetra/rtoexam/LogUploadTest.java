/*
 * Checks that building Home uploads the logged city searches, school searches and school actions
 * to the test server, and that afterwards nothing is left pending in the local database. setUp
 * starts the server and picks a language before any screen is built, and tearDown stops the
 * server, so the requests read here come from this test's own server.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.api.ReplyWait;
import app.db.RtoDatabaseHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Chooses state 1 and language 3, the values the other tests see sent back as languageId
        // "3" and as s=1 and l=3.
        TestSupport.chooseLanguage(1, 3);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void homeUploadsTheUnsyncedLogsAndMarksThemSynced() throws Exception {
        // What the city picker, the school list and a school's page log.
        RtoDatabaseHelper database = new RtoDatabaseHelper(RuntimeEnvironment.getApplication());
        // The second argument comes back as cityId (2) and the third as areaId (11) in the
        // uploaded JSON, as asserted below.
        database.logSearch(1, 2, 0, "City", "Vado");
        database.logSearch(1, 1, 11, "School", "Navrang");
        database.logSchoolAction(101, "Contact1", "9825000101");

        // setup() runs create, start and resume, and Home sends the pending logs from there
        // without blocking.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls until all three pending lists are empty. Reading the server's requests before this
        // could find none yet.
        ReplyWait.until(() -> database.getPendingSearchLogsJson().isEmpty()
                && database.getUnsyncedSchoolSearchesJson().isEmpty() && database.getPendingActionLogsJson().isEmpty());

        // Both kinds of search go out in one request, as two JSON array strings in the form fields
        // citySearchLog and schoolSearchLog.
        Map<String, String> searches = server.received("save_driving_school_search_log").get(0);
        JsonArray cities = JsonParser.parseString(searches.get("citySearchLog")).getAsJsonArray();
        assertEquals("Vado", cities.get(0).getAsJsonObject().get("searchText").getAsString());
        assertEquals(2, cities.get(0).getAsJsonObject().get("cityId").getAsInt());
        JsonArray schools = JsonParser.parseString(searches.get("schoolSearchLog")).getAsJsonArray();
        assertEquals("Navrang", schools.get(0).getAsJsonObject().get("searchText").getAsString());
        assertEquals(11, schools.get(0).getAsJsonObject().get("areaId").getAsInt());
        JsonArray actions = JsonParser.parseString(server.received("save_driving_school_action_log").get(0).get("actionLog")).getAsJsonArray();
        assertEquals(101, actions.get(0).getAsJsonObject().get("schoolId").getAsInt());
        assertEquals("Contact1", actions.get(0).getAsJsonObject().get("type").getAsString());
        // Only the shape of the timestamp is checked, year-month-day hour:minute:second, since its
        // value depends on when the action was logged.
        assertTrue(actions.get(0).getAsJsonObject().get("logDate").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
