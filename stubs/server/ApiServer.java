/*
 * Stand-in for the app's web API (the ".../new_api/<endpoint>" hosts in the code, which can't be
 * reached here): a small working HTTP server on 127.0.0.1, written from the app's own calls
 * (app.api.DrivingSchoolApi and its callers). It takes their form-encoded POSTs and answers in the
 * JSON shapes that the callers parse, from its own small data: the cities, areas, zip codes and
 * driving schools of Gujarat (state 1) and Maharashtra (state 2), and the payment modes. Each row
 * keeps its modification time, so a fetch that sends the serverDate of an earlier reply gets only
 * the rows changed since. A device that registers its messaging token (setGCMToken) gets a user
 * id of its own. It checks the fields the app sends and answers {"res":"false",
 * "message":...} ("content" for the contact form) when one is missing or wrong, and it keeps every
 * request it receives, per endpoint (received(endpoint)).
 * School names, phones and addresses go out as plain text: the app encrypts them when it saves them.
 *
 * Runs and tests start it on a free port and set the system property rtoexam.api.url
 * (app.api.ApiBaseUrl) to url(). By hand:
 *   mvn -B -q compile exec:java -Dexec.mainClass=server.ApiServer -Dexec.args=8089
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * handle reads each form-encoded body into a field map and records it. Under the server's lock, it
 * passes the map to answer, whose checks throw BadRequest, which becomes a "res":"false" reply.
 * Table fetches pass through rows, which filters on a key field and on each row's modified time
 * against the parsed serverDate. update and updateConfig let tests change data between requests,
 * and both take the same lock as handle.
 */
public class ApiServer {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] COMMON_FIELDS = {"apikey", "deviceType", "deviceId", "version", "internalVersion", "appid", "languageId"};

    /** A row of one of the tables, with the time (in seconds) it was last changed. */
    private static class Row {
        final JsonObject json;
        long modified;

        Row(JsonObject json, long modified) {
            this.json = json;
            this.modified = modified;
        }

        int getInt(String field) {
            return json.get(field).getAsInt();
        }
    }

    /** Thrown when a request lacks a field or holds a wrong one; its message goes into the reply. */
    private static class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, List<Row>> tables = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private final Map<String, Integer> configChanges = new LinkedHashMap<>();
    /** The user ids given to devices that registered their messaging token, by token. */
    private final Map<String, Integer> userIds = new LinkedHashMap<>();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/new_api/", this::handle);
        seed();
    }

    /** Starts a server on a free port. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(0);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.http.start();
        System.out.println("The app's web API is served at " + server.url() + "; point " + app.api.ApiBaseUrl.PROPERTY + " there.");
    }

    /** The base URL that the app's Retrofit builders take. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/new_api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The requests (form fields) received so far at the endpoint, oldest first. */
    public synchronized List<Map<String, String>> received(String endpoint) {
        return new ArrayList<>(received.getOrDefault(endpoint, new ArrayList<>()));
    }

    /** Changes a field of a row (table: city, area, zipCode, paymentMode, drivingSchools), which then counts as changed now. */
    public synchronized void update(String table, int id, String field, Object value) {
        for (Row row : tables.get(table)) {
            if (row.getInt("id") == id) {
                row.json.add(field, gson.toJsonTree(value));
                row.modified = now();
            }
        }
    }

    /** Changes a number of the ads config (getAdsConfig_new), such as ds_min_version. */
    public synchronized void updateConfig(String key, int value) {
        configChanges.put(key, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/new_api/".length());
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply;
        int status = 200;
        // The lock covers recording the request and building the reply, so a test's update or
        // received call never sees a half-handled request. Writing the response bytes happens
        // outside the lock.
        synchronized (this) {
            // The form is recorded before any check, so received() also lists rejected requests
            // and those that are not POST.
            received.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(form);
            try {
                reply = "POST".equals(exchange.getRequestMethod()) ? answer(endpoint, form) : null;
                if (reply == null) {
                    status = 404;
                    reply = failure("message", "No such endpoint: " + exchange.getRequestMethod() + " " + endpoint);
                }
            } catch (BadRequest e) {
                // A failed check still goes out with HTTP status 200. Only an unknown endpoint or
                // a method other than POST gets 404.
                reply = failure(endpoint.equals("contact") ? "content" : "message", e.getMessage());
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to a request at an endpoint, or null when there is no such endpoint. */
    private JsonObject answer(String endpoint, Map<String, String> form) throws BadRequest {
        switch (endpoint) {
            case "getAdsConfig_new":
                common(form);
                present(form, "id");
                number(form, "stateId");
                JsonObject reply = success("message", "");
                reply.add("config", adsConfig());
                return reply;
            case "get_driving_school_master_detail": {
                common(form);
                int stateId = number(form, "stateId");
                long since = since(form);
                Set<Integer> cityIds = new LinkedHashSet<>();
                for (Row city : tables.get("city")) {
                    if (city.getInt("stateId") == stateId) {
                        cityIds.add(city.getInt("id"));
                    }
                }
                reply = success("message", "");
                reply.addProperty("serverDate", format(now()));
                reply.add("city", rows("city", "stateId", Set.of(stateId), since));
                reply.add("area", rows("area", "cityId", cityIds, since));
                reply.add("zipCode", rows("zipCode", "cityId", cityIds, since));
                reply.add("paymentMode", rows("paymentMode", null, null, since));
                return reply;
            }
            case "get_driving_school_by_cities": {
                common(form);
                present(form, "id");
                int cityId = number(form, "cityId");
                long since = since(form);
                if (tables.get("city").stream().noneMatch(city -> city.getInt("id") == cityId)) {
                    throw new BadRequest("Unknown city " + cityId);
                }
                reply = success("message", "");
                reply.addProperty("serverDate", format(now()));
                reply.add("drivingSchools", rows("drivingSchools", "cityId", Set.of(cityId), since));
                return reply;
            }
            case "save_driving_school_search_log":
                common(form);
                logs(form, "citySearchLog", "stateId", "cityId", "searchText", "userId", "deviceInfo", "logDate");
                logs(form, "schoolSearchLog", "cityId", "areaId", "searchText", "userId", "deviceInfo", "logDate");
                return success("message", "");
            case "save_driving_school_action_log":
                common(form);
                logs(form, "actionLog", "schoolId", "type", "otherText", "userId", "deviceInfo", "logDate");
                return success("message", "");
            case "city_enquiry":
                enquiry(form);
                required(form, "city", "name");
                if (form.get("email").trim().isEmpty() && form.get("mobile").trim().isEmpty()) {
                    throw new BadRequest("Email or mobile is required");
                }
                email(form, false);
                return success("message", "Thank you, we will add your city soon.");
            case "driving_school_enquiry":
                enquiry(form);
                required(form, "city", "schoolName", "address", "name", "mobile");
                email(form, false);
                present(form, "isOwner");
                if (!form.get("isOwner").equals("0") && !form.get("isOwner").equals("1")) {
                    throw new BadRequest("isOwner must be 0 or 1");
                }
                return success("message", "Thank you, we will add the school soon.");
            case "contact":
                common(form);
                present(form, "gcmToken", "mobile", "deviceInfo");
                number(form, "stateId");
                required(form, "name", "city", "message");
                email(form, true);
                return success("content", "Thank you for contacting us. We will get back to you soon.");
            case "setGCMToken":
                common(form);
                present(form, "id", "deviceInfo");
                number(form, "stateId");
                required(form, "gcmToken");
                reply = success("message", "");
                // A new token gets 1001 plus the number of tokens already registered, so the first
                // gets 1001 and the second 1002. A token sent again keeps the id it was first
                // given.
                reply.addProperty("id", String.valueOf(userIds.computeIfAbsent(form.get("gcmToken"), token -> 1001 + userIds.size())));
                return reply;
            case "setGCMToken_update":
                common(form);
                present(form, "id", "deviceInfo");
                number(form, "stateId");
                return success("message", "");
            default:
                return null;
        }
    }

    private void common(Map<String, String> form) throws BadRequest {
        required(form, COMMON_FIELDS);
        number(form, "internalVersion");
        number(form, "appid");
        number(form, "languageId");
    }

    /** The fields that both enquiry forms send. */
    private void enquiry(Map<String, String> form) throws BadRequest {
        common(form);
        present(form, "gcmToken", "userId", "deviceInfo", "email", "mobile", "message");
        if (number(form, "stateId") <= 0) {
            throw new BadRequest("Select a state");
        }
    }

    private static void present(Map<String, String> form, String... fields) throws BadRequest {
        for (String field : fields) {
            if (!form.containsKey(field)) {
                throw new BadRequest(field + " is missing");
            }
        }
    }

    private static void required(Map<String, String> form, String... fields) throws BadRequest {
        present(form, fields);
        for (String field : fields) {
            if (form.get(field).trim().isEmpty()) {
                throw new BadRequest(field + " is required");
            }
        }
    }

    private static int number(Map<String, String> form, String field) throws BadRequest {
        present(form, field);
        try {
            return Integer.parseInt(form.get(field));
        } catch (NumberFormatException e) {
            throw new BadRequest(field + " must be a number");
        }
    }

    private static void email(Map<String, String> form, boolean required) throws BadRequest {
        if (required) {
            required(form, "email");
        }
        String email = form.get("email").trim();
        if (!email.isEmpty() && !email.matches("[\\w.+-]+@([\\w-]+\\.)+[A-Za-z]{2,}")) {
            throw new BadRequest("Email address is invalid");
        }
    }

    /** Checks that a log field, when sent, is a JSON array of objects that hold the given keys. */
    private static void logs(Map<String, String> form, String field, String... keys) throws BadRequest {
        if (!form.containsKey(field)) {
            return;
        }
        try {
            JsonElement logs = JsonParser.parseString(form.get(field));
            if (!logs.isJsonArray()) {
                throw new BadRequest(field + " must be a JSON array");
            }
            for (JsonElement log : logs.getAsJsonArray()) {
                for (String key : keys) {
                    if (!log.isJsonObject() || !log.getAsJsonObject().has(key)) {
                        throw new BadRequest(field + ": " + key + " is missing");
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new BadRequest(field + " is not valid JSON");
        }
    }

    /** The time that the request's serverDate names, in seconds, or 0 (everything) when it is empty. */
    private static long since(Map<String, String> form) throws BadRequest {
        present(form, "serverDate");
        String serverDate = form.get("serverDate");
        if (serverDate.isEmpty()) {
            return 0;
        }
        try {
            // Neither this parser nor format() sets a time zone, so both use the JVM's default
            // zone. A serverDate taken from a reply therefore maps back to the same second.
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(serverDate).getTime() / 1000;
        } catch (ParseException e) {
            throw new BadRequest("serverDate is invalid");
        }
    }

    /** The rows of a table whose key field is one of the values (any row when key is null), changed at or after since. */
    private JsonArray rows(String table, String key, Set<Integer> values, long since) {
        JsonArray array = new JsonArray();
        for (Row row : tables.get(table)) {
            // The comparison uses >=, so a row changed in the very second named by serverDate is
            // sent again. An empty serverDate gives since 0, which takes every seeded row, all
            // dated 1704067200.
            if ((key == null || values.contains(row.getInt(key))) && row.modified >= since) {
                array.add(row.json.deepCopy());
            }
        }
        return array;
    }

    private static JsonObject success(String key, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("res", "true");
        reply.addProperty(key, text);
        return reply;
    }

    private static JsonObject failure(String key, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("res", "false");
        reply.addProperty(key, text);
        return reply;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(long seconds) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(seconds * 1000);
    }

    /** The ad settings: banners and native ads on, interstitials every few screens, schools in the states that have some. */
    private JsonObject adsConfig() {
        JsonObject config = new JsonObject();
        Object[] settings = {
                "force_app_update", 0, "forceUpdateDays", 5, "latestVersionCode", 31,
                "big_ad_type_home", 1, "home_small", 0, "big_ad_counter_home", 3,
                "qb_small_type", 1, "qb_native_type", 1, "qb_small", 1, "qb_native_counter_first", 4, "qb_native_counter", 7,
                "practice_small_type", 1, "practice_native_type", 1, "big_ad_type_practice", 1, "practice_small", 1,
                "practice_native_counter", 7, "big_ad_counter_practice", 0,
                "big_ad_type_exam", 1, "exam_small_type", 1, "exam_small", 1,
                "big_ad_type_settings", 1, "settings_small_type", 1, "settings_small", 1, "big_ad_counter_settings", 2,
                "forms_small_type", 1, "dlp_small_type", 1, "rto_list_small_type", 1,
                "forms_small", 1, "dlp_small", 1, "rto_list_small", 1, "contact_small_type", 1, "contact_small", 1,
                "ds_list_small_type", 1, "ds_list_small", 1, "ds_detail_small_type", 1, "ds_detail_small", 1,
                "small_ad_am_counter_try_smart", 1, "small_ad_am_counter_try_failure", 2, "ds_min_version", 31};
        for (int i = 0; i < settings.length; i += 2) {
            // Only the keys listed above are sent, so an updateConfig key that is not among them
            // has no effect on the reply.
            config.addProperty((String) settings[i], configChanges.getOrDefault((String) settings[i], (Integer) settings[i + 1]));
        }
        // With the seeded schools, which sit in cities 1, 2, 3 (state 1) and 4, 5 (state 2), this
        // gives "1,2", in the order the schools were added.
        Set<String> states = new LinkedHashSet<>();
        for (Row school : tables.get("drivingSchools")) {
            for (Row city : tables.get("city")) {
                if (city.getInt("id") == school.getInt("cityId")) {
                    states.add(city.json.get("stateId").getAsString());
                }
            }
        }
        config.addProperty("ds_states", String.join(",", states));
        return config;
    }

    // ── The data ────────────────────────────────────────────────────────

    private void add(String table, Object... fieldsAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            json.add((String) fieldsAndValues[i], gson.toJsonTree(fieldsAndValues[i + 1]));
        }
        long seeded = 1704067200L; // 2024-01-01 00:00:00 UTC, when this data was written
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(new Row(json, seeded));
    }

    private void city(int id, int stateId, String cityName, String otherName, double latitude, double longitude) {
        add("city", "id", id, "stateId", stateId, "cityName", cityName, "otherName", otherName,
                "latitude", latitude, "longitude", longitude, "status", "Enable");
    }

    /** An area with its one zip code, whose id is the area's plus 100. */
    private void area(int id, int cityId, String areaName, String zipCode, double latitude, double longitude) {
        add("area", "id", id, "cityId", cityId, "areaName", areaName, "otherName", "",
                "latitude", latitude, "longitude", longitude, "status", "Enable");
        add("zipCode", "id", id + 100, "cityId", cityId, "areaId", id, "zipCode", zipCode,
                "latitude", latitude, "longitude", longitude, "status", "Enable");
    }

    private void school(int id, int cityId, int areaId, String name, String contactName, String phone1, String phone2,
                        String address, double latitude, double longitude, String closeDays, String paymentMode,
                        String services, String website, String establishedYear) {
        add("drivingSchools", "id", id, "groupId", 0, "cityId", cityId, "areaId", areaId, "zipCodeId", String.valueOf(areaId + 100),
                "name", name, "type", "Driving School", "photo", "", "coverPhoto", "", "contactName", contactName,
                "contactNumber1", phone1, "contactNumber2", phone2, "whatsAppNumber", phone1, "address", address,
                "latitude", latitude, "longitude", longitude, "openTime", "08:00:00", "closeTime", "19:30:00",
                "closeDays", closeDays, "website", website, "email", website.isEmpty() ? "" : "info@" + website,
                "establishedYear", establishedYear, "services", services, "paymentMode", paymentMode, "tag", "",
                "isFeatured", 0, "rowNumber", id % 100, "schoolValue", 0, "isBookmarked", false, "distance", -1,
                "status", "Enable", "viewType", 0);
    }

    private void seed() {
        add("paymentMode", "id", 1, "paymentMode", "Cash", "status", "Enable");
        add("paymentMode", "id", 2, "paymentMode", "UPI", "status", "Enable");
        add("paymentMode", "id", 3, "paymentMode", "Debit / Credit Card", "status", "Enable");
        add("paymentMode", "id", 4, "paymentMode", "Net Banking", "status", "Enable");

        city(1, 1, "Ahmedabad", "Amdavad", 23.0225, 72.5714);
        city(2, 1, "Vadodara", "Baroda", 22.3072, 73.1812);
        city(3, 1, "Surat", "", 21.1702, 72.8311);
        city(4, 2, "Mumbai", "Bombay", 19.0760, 72.8777);
        city(5, 2, "Pune", "Poona", 18.5204, 73.8567);
        city(6, 2, "Nagpur", "", 21.1458, 79.0882);

        area(11, 1, "Navrangpura", "380009", 23.0365, 72.5611);
        area(12, 1, "Maninagar", "380008", 22.9962, 72.6037);
        area(13, 1, "Satellite", "380015", 23.0300, 72.5176);
        area(21, 2, "Alkapuri", "390007", 22.3106, 73.1700);
        area(22, 2, "Karelibaug", "390018", 22.3210, 73.2050);
        area(31, 3, "Adajan", "395009", 21.1959, 72.7933);
        area(41, 4, "Andheri West", "400058", 19.1364, 72.8296);
        area(42, 4, "Dadar", "400014", 19.0178, 72.8478);
        area(51, 5, "Kothrud", "411038", 18.5074, 73.8077);
        area(52, 5, "Shivajinagar", "411005", 18.5308, 73.8475);
        area(61, 6, "Sitabuldi", "440012", 21.1466, 79.0806);

        school(101, 1, 11, "Navrangpura Motor Driving School", "Ramesh Patel", "9825000101", "07926400101",
                "12, Swastik Society, Navrangpura, Ahmedabad", 23.0338, 72.5600, "7", "1,2",
                "Car Training, Two Wheeler Training, Licence Assistance", "navrangpura-driving.example", "2005");
        school(102, 1, 12, "Maninagar Safe Drive Academy", "Hetal Shah", "9825000102", "-",
                "4, Rambaug Road, Maninagar, Ahmedabad", 22.9990, 72.6010, "6,7", "1",
                "Car Training, Heavy Vehicle Training", "", "2012");
        school(103, 1, 13, "Satellite Wheels Driving Institute", "Kunal Desai", "9825000103", "",
                "B-7, Shyamal Cross Road, Satellite, Ahmedabad", 23.0145, 72.5300, "", "1,2,3",
                "Car Training, Automatic Car Training, Refresher Course", "satellite-wheels.example", "2018");
        school(201, 2, 21, "Alkapuri Driving Classes", "Nilesh Joshi", "9825000201", "",
                "22, R.C. Dutt Road, Alkapuri, Vadodara", 22.3120, 73.1690, "7", "1,2",
                "Car Training, Two Wheeler Training", "", "2009");
        school(301, 3, 31, "Adajan Motor Training School", "Bhavesh Modi", "9825000301", "",
                "9, Honey Park Road, Adajan, Surat", 21.1940, 72.7960, "7", "1,2,4",
                "Car Training, Licence Assistance", "adajan-motor.example", "2014");
        school(401, 4, 41, "Andheri Auto Driving School", "Sameer Kulkarni", "9820000401", "02226300401",
                "5, Lokhandwala Complex, Andheri West, Mumbai", 19.1420, 72.8250, "7", "1,2,3",
                "Car Training, Automatic Car Training, Licence Assistance", "andheri-auto.example", "2001");
        school(402, 4, 42, "Dadar Learner's Driving Academy", "Priya Deshpande", "9820000402", "",
                "18, Gokhale Road, Dadar, Mumbai", 19.0200, 72.8420, "4", "1,2",
                "Car Training, Two Wheeler Training", "", "2010");
        school(501, 5, 51, "Kothrud Driving School", "Amit Pawar", "9822000501", "",
                "31, Karve Road, Kothrud, Pune", 18.5060, 73.8150, "7", "1,2",
                "Car Training, Two Wheeler Training, Refresher Course", "kothrud-driving.example", "2007");
        school(502, 5, 52, "Shivajinagar Motor Training Centre", "Sneha Jadhav", "9822000502", "-",
                "2, Jangli Maharaj Road, Shivajinagar, Pune", 18.5250, 73.8420, "", "1,3",
                "Car Training, Heavy Vehicle Training, Licence Assistance", "", "2016");
    }
}
