/*
 * Walks the driving-school screens from Home's schools tile: the city picker and its search, the
 * school list loaded from the local ApiServer and stored in RtoDatabaseHelper, its day-long cache
 * with an offline fallback, search and its log, the nearby sort through location permission and a
 * shadowed Geocoder, and a school's detail screen with dialing and bookmarks. Robolectric does not
 * launch started activities by itself, so each step builds the next activity from
 * getNextStartedActivity() and returns results by hand with receiveResult. Each test starts the
 * server and picks state 2, language 5.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ads.RtoPreferences;
import app.api.ReplyWait;
import app.db.RtoDatabaseHelper;
import server.ApiServer;

/** The driving-school jobs, from Home's tile: pick a city, the school list, search, nearby and a school's detail. */
@RunWith(RobolectricTestRunner.class)
public class DrivingSchoolsTest {

    /**
     * The device's geocoding service: every Geocoder the app creates names the place a test sets
     * (Robolectric's own Geocoder shadow keeps its answer per instance, and the app makes its own).
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so every PlaceGeocoder instance returns the same address; placeDevice sets it
         * before a nearby tap, and it keeps its value between tests.
         */
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(place);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;
    /**
     * Kept in a field so openFromHome can tap the tile of the Home that openSchoolsOfPune built.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // State 2, whose cities the server lists as Mumbai, Nagpur and Pune.
        TestSupport.chooseLanguage(2, 5);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void aPickedCityShowsTheServersSchoolsDecrypted() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tile = home.findViewById(R.id.layoutSchools);
        // The tile stays hidden until the ads config reply arrives.
        ReplyWait.until(() -> tile.getVisibility() == View.VISIBLE); // ds_states "1,2" from the ads config
        tile.performClick();
        Intent toSelection = shadowOf(home).getNextStartedActivity();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, toSelection).setup().get();
        RecyclerView cities = selection.findViewById(R.id.rvItems);
        // A city shows as "name (otherName)", or the name alone when the other name is empty, as
        // for Nagpur.
        ReplyWait.until(() -> texts(cities, R.id.tvItemText).equals(List.of("Mumbai (Bombay)", "Nagpur", "Pune (Poona)")));

        TextView search = selection.findViewById(R.id.edtSearch);
        // "Thane" matches no city, so the picker shows its empty state.
        search.setText("Thane");
        ReplyWait.until(() -> selection.findViewById(R.id.layoutNoItem).getVisibility() == View.VISIBLE);
        // The empty state's button opens the city enquiry form.
        selection.findViewById(R.id.btnNoItemAction).performClick();
        assertEquals(CityEnquiryActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());

        // "poo" matches Pune only through its other name, Poona, and regardless of case, so the
        // search covers both names.
        search.setText("poo");
        ReplyWait.until(() -> texts(cities, R.id.tvItemText).equals(List.of("Pune (Poona)")));
        cities.getChildAt(0).performClick();
        // The picker's result is handed to Home, which answers it by starting the school list.
        shadowOf(home).receiveResult(toSelection, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        SchoolListActivity list = Robolectric.buildActivity(SchoolListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView schools = list.findViewById(R.id.rvSchools);
        ReplyWait.until(() -> texts(schools, R.id.tvName).size() == 2);
        assertEquals(List.of("Kothrud Driving School", "Shivajinagar Motor Training Centre"), texts(schools, R.id.tvName));
        assertEquals(List.of("9822000501", "9822000502"), texts(schools, R.id.tvPhone)); // a "-" second number is none
        assertEquals("Pune", ((TextView) list.findViewById(R.id.tvToolbarSubtitle)).getText().toString());
        // Pune is city 5, sent as cityId.
        assertEquals("5", server.received("get_driving_school_by_cities").get(0).get("cityId"));
        // Row 501 as stored in rto_driving_school.
        try (Cursor stored = new RtoDatabaseHelper(context).getReadableDatabase()
                .rawQuery("SELECT name FROM rto_driving_school WHERE id = ?", new String[]{"501"})) {
            assertTrue(stored.moveToFirst());
            // The stored name differs from the shown one, so the list turns the stored form back
            // into text.
            assertNotEquals("Kothrud Driving School", stored.getString(0));
        }
    }

    @Test
    public void aSecondOpenWithinTheDayReadsTheCache() throws Exception {
        // The first open fetches from the server and stores the rows.
        openSchoolsOfPune();
        RecyclerView schools = openFromHome().findViewById(R.id.rvSchools);
        ReplyWait.until(() -> texts(schools, R.id.tvName).size() == 2);
        // The second open within the day makes no new request.
        assertEquals(1, server.received("get_driving_school_by_cities").size());

        // A day later and offline: the code's snackbar over the stored rows, and no call.
        new RtoDatabaseHelper(context).getWritableDatabase().execSQL(
                "UPDATE rto_ds_api_call_log SET localMillis = localMillis - ?", new Object[]{86_400_000L});
        ShadowConnectivityManager network = shadowOf(context.getSystemService(ConnectivityManager.class));
        // The current network is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo online = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // The server renames school 501 while the app is offline, so the stored name still showing
        // proves no request was made.
        server.update("drivingSchools", 501, "name", "Kothrud Road Safety School");
        SchoolListActivity offline = openFromHome();
        RecyclerView stored = offline.findViewById(R.id.rvSchools);
        assertEquals(context.getString(R.string.no_internet_message), TestSupport.snackbarText(offline));
        ReplyWait.until(() -> texts(stored, R.id.tvName).size() == 2);
        // The old name: the rows come from the cache.
        assertEquals("Kothrud Driving School", texts(stored, R.id.tvName).get(0));
        assertEquals(1, server.received("get_driving_school_by_cities").size());

        // Online again: the stale cache asks for what changed since the last serverDate.
        String serverDate = new RtoDatabaseHelper(context).getDrivingSchoolServerDate(2, 5);
        // Restores the network for the next open.
        network.setActiveNetworkInfo(online);
        RecyclerView refreshed = openFromHome().findViewById(R.id.rvSchools);
        ReplyWait.until(() -> texts(refreshed, R.id.tvName).contains("Kothrud Road Safety School"));
        // The second request carries the serverDate stored for state 2, city 5.
        assertEquals(serverDate, server.received("get_driving_school_by_cities").get(1).get("serverDate"));
    }

    @Test
    public void searchNarrowsTheListAndLogsIt() throws Exception {
        // School 502's zip id list now starts with a blank entry before 152.
        server.update("drivingSchools", 502, "zipCodeId", ",152");
        SchoolListActivity list = openSchoolsOfPune();
        RecyclerView schools = list.findViewById(R.id.rvSchools);
        TextView search = list.findViewById(R.id.edtSearch);
        // The server's reply clears the search box, so the search starts once the list has loaded.
        ReplyWait.until(() -> texts(schools, R.id.tvName).size() == 2);
        // "shiv" matches Shivajinagar regardless of case.
        search.setText("shiv");
        ReplyWait.until(() -> texts(schools, R.id.tvName).equals(List.of("Shivajinagar Motor Training Centre")));

        // Clearing the box brings back both schools.
        list.findViewById(R.id.ivClear).performClick();
        ReplyWait.until(() -> texts(schools, R.id.tvName).size() == 2);
        // The "shiv" search is recorded among the searches not yet synced.
        assertTrue(new RtoDatabaseHelper(context).getUnsyncedSchoolSearchesJson().contains("\"searchText\":\"shiv\""));

        // A zip id list with a blank entry: the school is still found by its zip code.
        search.setText("411005");
        // School 502 is found through its zip ids despite the blank entry.
        ReplyWait.until(() -> texts(schools, R.id.tvName).equals(List.of("Shivajinagar Motor Training Centre")));

        // Nothing found: the empty state offers to add the school.
        search.setText("Deccan");
        // "Deccan" matches no school, so the empty state shows.
        ReplyWait.until(() -> list.findViewById(R.id.layoutNoSchool).getVisibility() == View.VISIBLE);
        // The empty state's button opens the school enquiry form.
        list.findViewById(R.id.btnNoSchoolAction).performClick();
        assertEquals(SchoolEnquiryActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void nearbySortsTheSchoolsByDistance() throws Exception {
        SchoolListActivity list = openSchoolsOfPune();
        RecyclerView schools = list.findViewById(R.id.rvSchools);
        ReplyWait.until(() -> texts(schools, R.id.tvName).size() == 2);

        // Refused: the code sends the user to the app's settings page.
        list.findViewById(R.id.ivNearby).performClick();
        // The nearby tap asks for location with request code 301.
        assertEquals(301, shadowOf(list).getLastRequestedPermission().requestCode);
        // Both permissions denied.
        list.onRequestPermissionsResult(301, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(list).getNextStartedActivity();
        // After the denial, the app opens its own details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Granted there, with a location in Shivajinagar: the nearest school comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A point in Pune, the city already shown, so the list stays on Pune and only its order
        // changes.
        placeDevice(18.5290, 73.8470, "Pune");
        // Coming back from the settings page, with the permissions now granted, the list sorts by
        // distance.
        shadowOf(list).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ReplyWait.until(() -> texts(schools, R.id.tvName).get(0).equals("Shivajinagar Motor Training Centre"));
        // The nearby icon ends fully opaque once the sort is on.
        assertEquals(1f, list.findViewById(R.id.ivNearby).getAlpha(), 0f);
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void nearbyInAnotherCitySwitchesToIt() throws Exception {
        SchoolListActivity list = openSchoolsOfPune();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A point in Mumbai while the list shows Pune.
        placeDevice(19.0210, 72.8430, "Mumbai");
        list.findViewById(R.id.ivNearby).performClick();

        RecyclerView schools = list.findViewById(R.id.rvSchools);
        // The list switches to Mumbai's schools, in order of distance from that point.
        ReplyWait.until(() -> texts(schools, R.id.tvName).equals(List.of("Dadar Learner's Driving Academy", "Andheri Auto Driving School")));
        assertEquals("Mumbai", ((TextView) list.findViewById(R.id.tvToolbarSubtitle)).getText().toString());
        // City 4, Mumbai, is stored as the chosen city.
        assertEquals(4, new RtoPreferences(context).getDsCityId());
        // The second request asks the server for city 4.
        assertEquals("4", server.received("get_driving_school_by_cities").get(1).get("cityId"));
    }

    @Test
    public void detailLogsADialAndTheBookmarkShowsInTheList() throws Exception {
        SchoolListActivity list = openSchoolsOfPune();
        RecyclerView schools = list.findViewById(R.id.rvSchools);
        ReplyWait.until(() -> texts(schools, R.id.tvName).size() == 2);
        // The second row is school 502.
        schools.getChildAt(1).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, toDetail).setup().get();

        assertEquals("Shivajinagar Motor Training Centre", ((TextView) detail.findViewById(R.id.tvToolbarTitle)).getText().toString());
        LinearLayout rows = detail.findViewById(R.id.layoutDetail);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString());
        }
        // Rows without data are left out; the check skips index 4.
        assertEquals(List.of("Contact person", "Phone number", "Address", "Services"), labels.subList(0, 4)); // no website, no email
        assertEquals(List.of("Modes of payment", "Established in"), labels.subList(5, 7));

        // The second number is "-" (none): the call button dials the first one straight away.
        detail.findViewById(R.id.layoutPhone).performClick();
        // 9822000502 is school 502's first number, as the list showed it.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9822000502", dial.getData().toString());
        // The dial is logged as a pending Contact1 action for school 502.
        assertTrue(new RtoDatabaseHelper(context).getPendingActionLogsJson().contains("{\"schoolId\":502,\"type\":\"Contact1\""));

        detail.findViewById(R.id.ivBookmark).performClick();
        // Returning from the detail screen makes the list show the bookmark it set.
        shadowOf(list).receiveResult(toDetail, Activity.RESULT_CANCELED, null);
        ReplyWait.until(() -> shadowOf(((ImageView) schools.getChildAt(1).findViewById(R.id.ivBookmark)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_bookmark_highlighted);
        // The bookmark filter popup's Bookmarks entry leaves only the bookmarked school.
        list.findViewById(R.id.tvBookmarkFilter).performClick();
        list.bookmarkFilterPopup.getContentView().findViewById(R.id.tvBookmarks).performClick();
        ReplyWait.until(() -> texts(schools, R.id.tvName).equals(List.of("Shivajinagar Motor Training Centre")));
    }

    /** Home's driving-school tile → the city picker → Pune, which Home answers with the school list. */
    private SchoolListActivity openSchoolsOfPune() throws Exception {
        // Stored in the field so openFromHome can reuse this Home.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layoutSchools).performClick();
        Intent toSelection = shadowOf(home).getNextStartedActivity();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, toSelection).setup().get();
        RecyclerView cities = selection.findViewById(R.id.rvItems);
        // Waits for all three cities before tapping one.
        ReplyWait.until(() -> texts(cities, R.id.tvItemText).size() == 3);
        // The third row is Pune.
        cities.getChildAt(2).performClick();
        shadowOf(home).receiveResult(toSelection, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        return Robolectric.buildActivity(SchoolListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Home's tile once a city is stored: the school list straight away. */
    private SchoolListActivity openFromHome() {
        // With a city stored, the tile opens the school list straight away.
        home.findViewById(R.id.layoutSchools).performClick();
        return Robolectric.buildActivity(SchoolListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** GPS on, the device at a point, and the geocoder naming that point's district in Maharashtra. */
    private void placeDevice(double latitude, double longitude, String district) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned on so the app can read its last known location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix carries the current time.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Read by every Geocoder the app creates, through PlaceGeocoder.
        PlaceGeocoder.place = new Address(Locale.ENGLISH);
        PlaceGeocoder.place.setAdminArea("Maharashtra");
        PlaceGeocoder.place.setSubAdminArea(district);
    }

    /** The text of one view in each row that the list shows. */
    private static List<String> texts(RecyclerView list, int viewId) {
        // Only the rows the RecyclerView holds as child views are read, not the whole adapter.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }
}
