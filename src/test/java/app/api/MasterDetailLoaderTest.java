/*
 * Checks that MasterDetailLoader, pointed at the local ApiServer through the ApiBaseUrl system
 * property, writes city, area, zip-code and payment-mode rows that RtoDatabaseHelper reads back,
 * and that a second load sends the serverDate from the first reply and applies only the changed
 * row. The callback stores either the JSON reply or the error string in one AtomicReference, and
 * ReplyWait idles the main looper until that reference is set.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.symetra.rtoexam.model.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.db.RtoDatabaseHelper;
import server.ApiServer;

// Compiles once app.db is in the build: delete its <testExclude> line in pom.xml then.
@RunWith(RobolectricTestRunner.class)
public class MasterDetailLoaderTest {

    @Test
    public void fillsTheCityTablesFromTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the Robolectric device a fixed ANDROID_ID before any load starts.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ApiServer server = ApiServer.start();
        // Set before any loader is built and cleared in the finally block, so no later test in the
        // same JVM reaches this server after it stops.
        System.setProperty(ApiBaseUrl.PROPERTY, server.url());
        try {
            AtomicReference<Object> result = new AtomicReference<>();
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onSuccess(JsonElement reply) {
                    result.set(reply);
                }

                @Override
                public void onFailure(String errorMessage) {
                    result.set(errorMessage);
                }
            };
            // The constructor alone starts the request, so no reference is kept; id 2 is the same
            // one later passed to getCities.
            new MasterDetailLoader(context, 2, callback);
            ReplyWait.until(() -> result.get() != null);
            // The cast holds only on success: a failure leaves a String here, the cast throws
            // ClassCastException and the test fails.
            String serverDate = ((JsonElement) result.get()).getAsJsonObject().get("serverDate").getAsString();

            RtoDatabaseHelper database = new RtoDatabaseHelper(context);
            // names() writes each city as "name (otherName)", so Nagpur, with an empty other name,
            // shows as "Nagpur ()".
            assertEquals("[Mumbai (Bombay), Nagpur (), Pune (Poona)]", names(database.getCities(2)));
            assertEquals("Andheri West", database.getAreaName(41));
            assertEquals("400058", database.getZipCode(141));
            assertEquals("UPI", database.getPaymentMode(2));

            // The next fetch sends the serverDate it was given and gets the rows changed since.
            server.update("city", 5, "otherName", "Punya");
            // Cleared so the second wait ends on the new reply rather than on the first one still
            // held.
            result.set(null);
            new MasterDetailLoader(context, 2, callback);
            ReplyWait.until(() -> result.get() != null);
            // received() gives each request's parameters in arrival order, so index 1 is the
            // second fetch.
            assertEquals(serverDate, server.received("get_driving_school_master_detail").get(1).get("serverDate"));
            // Only city 5 changed, so the reply carries one city row, and Pune's other name is
            // replaced in the stored row.
            assertEquals(1, ((JsonElement) result.get()).getAsJsonObject().getAsJsonArray("city").size());
            assertEquals("[Mumbai (Bombay), Nagpur (), Pune (Punya)]", names(database.getCities(2)));
        } finally {
            System.clearProperty(ApiBaseUrl.PROPERTY);
            server.stop();
        }
    }

    private static String names(ArrayList<City> cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getCityName() + " (" + city.getOtherName() + ")");
        }
        return names.toString();
    }
}
