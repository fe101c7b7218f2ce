/*
 * Keeps a local SQLite store for an RTO driving-exam app: question, language, state, exam,
 * driving-school, log and in-app-purchase tables created in one pass, plus reads and writes over
 * them. Reference lists for cities, areas, zip codes and payment modes arrive as lists and are
 * upserted by id in one transaction. Lookups turn ids into display names, list states and enabled
 * cities, and turn unsynced action-log rows into a JSON string. Every method opens the database
 * through the helper itself, and the bulk insert closes the connection it used, so later calls
 * reopen it on demand.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symetra.rtoexam.model.Area;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.PaymentMode;
import com.symetra.rtoexam.model.State;
import com.symetra.rtoexam.model.ZipCode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

import app.util.EventNameFormatter;
import app.util.FontPreferences;
import app.util.Logger;

public final class RtoDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Needed only to build the FontPreferences that supplies the userId stamped on each exported
     * action-log entry.
     */
    private final Context context;

    /**
     * All four lists are written in one transaction, so either every row lands or none do. Each
     * row uses INSERT OR REPLACE, so an id already present is overwritten rather than duplicated.
     * An empty list simply adds nothing. A null argument fails before the database is opened.
     */
    public final void insertReferenceData(ArrayList cityList, ArrayList areaList, ArrayList zipCodeList, ArrayList paymentModeList) {
        Intrinsics.checkNotNullParameter(cityList, "cityList");
        Intrinsics.checkNotNullParameter(areaList, "areaList");
        Intrinsics.checkNotNullParameter(zipCodeList, "zipCodeList");
        Intrinsics.checkNotNullParameter(paymentModeList, "paymentModeList");
        // The connection comes from the helper and is closed in the finally block, so a caller
        // must not keep a reference to it after this method returns.
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.beginTransaction();
            // Rows go in as SQL text built from the EventNameFormatter results, concatenated in
            // the same order as the column list, so the two must change together.
            if (cityList.size() > 0) {
                Iterator it = cityList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // A list element of the wrong type throws here. That exception is caught
                    // below, and the whole transaction is rolled back.
                    City city = (City) next;
                    database.execSQL("INSERT OR REPLACE INTO rto_city (id, stateId, cityName, otherName, latitude, longitude, status ) VALUES (" + EventNameFormatter.formatInt(Integer.valueOf(city.getId())) + ", " + EventNameFormatter.formatInt(Integer.valueOf(city.getStateId())) + ", " + EventNameFormatter.formatText(city.getCityName()) + ", " + EventNameFormatter.formatText(city.getOtherName()) + ", " + EventNameFormatter.formatDouble(Double.valueOf(city.getLatitude())) + ", " + EventNameFormatter.formatDouble(Double.valueOf(city.getLongitude())) + ", " + EventNameFormatter.formatText(city.getStatus()) + ");");
                }
            }
            if (areaList.size() > 0) {
                Iterator it2 = areaList.iterator();
                Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    Area area = (Area) next2;
                    database.execSQL("INSERT OR REPLACE INTO rto_area (id, cityId, areaName, otherName, latitude, longitude, status ) VALUES (" + EventNameFormatter.formatInt(Integer.valueOf(area.getId())) + ", " + EventNameFormatter.formatInt(Integer.valueOf(area.getCityId())) + ", " + EventNameFormatter.formatText(area.getAreaName()) + ", " + EventNameFormatter.formatText(area.getOtherName()) + ", " + EventNameFormatter.formatDouble(Double.valueOf(area.getLatitude())) + ", " + EventNameFormatter.formatDouble(Double.valueOf(area.getLongitude())) + ", " + EventNameFormatter.formatText(area.getStatus()) + ");");
                }
            }
            // Zip-code rows carry both cityId and areaId, so the three formatInt calls must stay
            // aligned with those columns.
            if (zipCodeList.size() > 0) {
                Iterator it3 = zipCodeList.iterator();
                Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                    ZipCode zipCode = (ZipCode) next3;
                    database.execSQL("INSERT OR REPLACE INTO rto_zip_code (id, cityId, areaId, zipCode, latitude, longitude, status ) VALUES (" + EventNameFormatter.formatInt(Integer.valueOf(zipCode.getId())) + ", " + EventNameFormatter.formatInt(Integer.valueOf(zipCode.getCityId())) + ", " + EventNameFormatter.formatInt(Integer.valueOf(zipCode.getAreaId())) + ", " + EventNameFormatter.formatText(zipCode.getZipCode()) + ", " + EventNameFormatter.formatDouble(Double.valueOf(zipCode.getLatitude())) + ", " + EventNameFormatter.formatDouble(Double.valueOf(zipCode.getLongitude())) + ", " + EventNameFormatter.formatText(zipCode.getStatus()) + ");");
                }
            }
            // Payment modes have only id, name and status, with no location columns.
            if (paymentModeList.size() > 0) {
                Iterator it4 = paymentModeList.iterator();
                Intrinsics.checkNotNullExpressionValue(it4, "iterator(...)");
                while (it4.hasNext()) {
                    Object next4 = it4.next();
                    Intrinsics.checkNotNullExpressionValue(next4, "next(...)");
                    PaymentMode paymentMode = (PaymentMode) next4;
                    database.execSQL("INSERT OR REPLACE INTO rto_payment_mode (id, paymentMode, status ) VALUES (" + EventNameFormatter.formatInt(Integer.valueOf(paymentMode.getId())) + ", " + EventNameFormatter.formatText(paymentMode.getPaymentMode()) + ", " + EventNameFormatter.formatText(paymentMode.getStatus()) + ");");
                }
            }
            // Reached only if every statement succeeded. If any exception skips this call,
            // endTransaction below rolls back all four tables together.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Failures are only logged, never rethrown, so a caller cannot tell a rolled-back
            // insert from a successful one.
            Logger.log("Error in BulkInsertDrivingSchoolData : " + e);
        } finally {
            // endTransaction runs on both paths and either commits or rolls back depending on
            // whether setTransactionSuccessful was reached.
            database.endTransaction();
            if (database.isOpen()) {
                database.close();
            }
        }
    }

    /**
     * Looks up one area by its primary key. It returns the stored name, null if that column is
     * NULL, or an empty string when no row has that id.
     */
    public final String getAreaName(int i) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT areaName FROM rto_area WHERE id = ?", new String[]{String.valueOf(i)});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            String string = rawQuery.getString(rawQuery.getColumnIndex("areaName"));
            rawQuery.close();
            return string;
        }
        return "";
    }

    /**
     * Resolves the state tied to a language id and returns its name. The result is an empty string
     * when no state row matches, or null when the matched stateName is NULL.
     */
    public final String getStateNameForLanguage(int i) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String str = null;
        Cursor cursor = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            // The empty default is what callers get when the query returns no row, for example
            // when state 1 itself is missing.
            str = "";
            // Falls back to state 1 when the language has no state
            cursor = readableDatabase.rawQuery("SELECT stateName FROM rto_state WHERE stateId = IFNULL((SELECT stateId FROM rto_language WHERE languageId = ?),1)", new String[]{sb.toString()});
            // The IFNULL subquery gives NULL both when no rto_language row exists and when that
            // row's stateId is NULL. For example, languageId 7 with no row makes the outer query
            // read stateId 1.
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndex("stateName"));
            }
            return str;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only cities whose status is exactly 'Enable' are returned, sorted by cityName. Status is
     * filtered on but not copied into the City objects.
     */
    public final ArrayList getCitiesByState(int i) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        // The status is passed as a bound argument rather than written into the SQL. The match is
        // exact and case-sensitive, so 'enable' would be excluded.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM rto_city WHERE stateId = ? AND status = ? ORDER BY cityName", new String[]{String.valueOf(i), "Enable"});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            do {
                int i2 = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                int i3 = rawQuery.getInt(rawQuery.getColumnIndex("stateId"));
                // A NULL cityName or otherName makes the not-null check throw, so a single such
                // row in the result aborts the whole call.
                String string = rawQuery.getString(rawQuery.getColumnIndex("cityName"));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("otherName"));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                double d = rawQuery.getDouble(rawQuery.getColumnIndex("latitude"));
                double d2 = rawQuery.getDouble(rawQuery.getColumnIndex("longitude"));
                arrayList.add(new City(i2, i3, string, string2, d, d2));
            } while (rawQuery.moveToNext());
            rawQuery.close();
        }
        // An empty list means no enabled city exists for that state id.
        return arrayList;
    }

    /**
     * Same id-to-name pattern as the area and city lookups: returns an empty string for an unknown
     * stateId.
     */
    public final String getStateName(int i) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT stateName FROM rto_state WHERE stateId = ?", new String[]{String.valueOf(i)});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            String string = rawQuery.getString(rawQuery.getColumnIndex("stateName"));
            rawQuery.close();
            return string;
        }
        return "";
    }

    /**
     * Returns every state sorted by name, with no status filter. A NULL stateName would make the
     * not-null check throw.
     */
    public final ArrayList getStates() {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT stateId, stateName FROM rto_state ORDER BY stateName", null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            // isAfterLast drives this loop instead of a do/while on moveToNext. moveToFirst has
            // already confirmed at least one row.
            while (!rawQuery.isAfterLast()) {
                int i = rawQuery.getInt(rawQuery.getColumnIndex("stateId"));
                String string = rawQuery.getString(rawQuery.getColumnIndex("stateName"));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(new State(i, string));
                rawQuery.moveToNext();
            }
            rawQuery.close();
        }
        return arrayList;
    }

    /**
     * City lookup by primary key, independent of status, so disabled cities still resolve to a
     * name here.
     */
    public final String getCityName(int i) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT cityName FROM rto_city WHERE id = ?", new String[]{String.valueOf(i)});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            String string = rawQuery.getString(rawQuery.getColumnIndex("cityName"));
            rawQuery.close();
            return string;
        }
        return "";
    }

    /**
     * Collects every action-log row with isSync 0 into a JSON array string, or returns an empty
     * string when there are none. Reading does not change isSync, so the same rows come back on
     * every call until something else marks them synced.
     */
    public final String getUnsyncedActionLogJson() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        FontPreferences fontPreferences = new FontPreferences(this.context);
        // Locale.ENGLISH keeps the digits ASCII. The format still uses the device's default time
        // zone when it turns localMillis into a date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        StringBuilder sb = new StringBuilder();
        // Built once and shared by every entry, giving for example "Manufacturer: X, Model: Y,
        // Product: Z, OS: 33".
        sb.append("Manufacturer: ").append(Build.MANUFACTURER).append(", Model: ").append(Build.MODEL).append(", Product: ").append(Build.PRODUCT).append(", OS: ").append(Build.VERSION.SDK_INT);
        String sb2 = sb.toString();
        JsonArray jsonArray = new JsonArray();
        // isSync is bound as the string "0". SQLite compares that text with the INTEGER column
        // through column affinity, so it matches rows stored as 0.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM rto_ds_action_log WHERE isSync = ?", new String[]{"0"});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        if (rawQuery.moveToFirst()) {
            do {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("schoolId", Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("schoolId"))));
                jsonObject.addProperty("type", rawQuery.getString(rawQuery.getColumnIndex("type")));
                jsonObject.addProperty("otherText", rawQuery.getString(rawQuery.getColumnIndex("otherText")));
                // The same userId from preferences is attached to every entry, not a per-row
                // value.
                jsonObject.addProperty("userId", fontPreferences.getUserId());
                jsonObject.addProperty("deviceInfo", sb2);
                // localMillis is stored as REAL and read with getLong, so any fraction is
                // truncated before formatting, e.g. 1.7e12 becomes the whole-millisecond time it
                // represents.
                jsonObject.addProperty("logDate", simpleDateFormat.format(new Date(rawQuery.getLong(rawQuery.getColumnIndex("localMillis")))));
                jsonArray.add(jsonObject);
            } while (rawQuery.moveToNext());
            rawQuery.close();
        }
        // The empty-string return gives callers one cheap check for "nothing to send" instead of
        // parsing "[]".
        if (jsonArray.size() > 0) {
            String json = jsonArray.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            return json;
        }
        return "";
    }

    /**
     * Runs once when the database file is first created. Every table must exist before bulkInsert
     * runs, since that call receives this same open database.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "db");
        database.execSQL("CREATE TABLE rto_question (questionId INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT DEFAULT NULL, questionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, correctAnswer INTEGER, languageId INTEGER, isBookmarked TEXT DEFAULT 'FALSE')");
        database.execSQL("CREATE TABLE rto_options (optionId INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, optionNo INTEGER, option TEXT DEFAULT NULL, optionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, languageId INTEGER)");
        database.execSQL("CREATE TABLE rto_state (stateId INTEGER PRIMARY KEY AUTOINCREMENT, stateName TEXT DEFAULT NULL, stateCode TEXT DEFAULT NULL)");
        database.execSQL("CREATE TABLE rto_language (languageId INTEGER PRIMARY KEY AUTOINCREMENT, languageName TEXT DEFAULT NULL, locale TEXT DEFAULT NULL, stateId INTEGER, languageOrder INTEGER DEFAULT 1)");
        // One row per language, keyed by languageId, holding attempt counters that start at 0.
        database.execSQL("CREATE TABLE rto_attempts (languageId INTEGER PRIMARY KEY, attempts INTEGER DEFAULT 0, successfulAttempts INTEGER DEFAULT 0, failedAttempts INTEGER DEFAULT 0)");
        database.execSQL("CREATE TABLE rto_description (questionId INTEGER PRIMARY KEY, optionId INTEGER, option TEXT DEFAULT NULL, languageId INTEGER)");
        // Exam rules are stored once per state. isTimePerQue defaults to 1 and canSkip to 0.
        database.execSQL("CREATE TABLE rto_exam_details (stateId INTEGER PRIMARY KEY, totalTime INTEGER, totalQuestionsCount INTEGER, minCorrectCount INTEGER, isTimePerQue INTEGER DEFAULT 1, canSkip INTEGER DEFAULT 0)");
        database.execSQL("CREATE TABLE rto_bookmark_log (languageId INTEGER PRIMARY KEY, bookmarkedQuestionIds TEXT)");
        // The four reference tables use server-supplied ids as plain primary keys without
        // AUTOINCREMENT, which is what lets insertReferenceData replace rows by id. Their status
        // defaults to 'Enable', the value getCitiesByState filters on.
        database.execSQL("CREATE TABLE rto_city (id INTEGER PRIMARY KEY, stateId INTEGER, cityName TEXT DEFAULT NULL, otherName TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
        database.execSQL("CREATE TABLE rto_area (id INTEGER PRIMARY KEY, cityId INTEGER, areaName TEXT DEFAULT NULL, otherName TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
        database.execSQL("CREATE TABLE rto_zip_code (id INTEGER PRIMARY KEY, cityId INTEGER, areaId INTEGER, zipCode TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
        database.execSQL("CREATE TABLE rto_payment_mode (id INTEGER PRIMARY KEY, paymentMode TEXT DEFAULT NULL, status TEXT DEFAULT 'Enable')");
        database.execSQL("CREATE TABLE rto_driving_school (id INTEGER PRIMARY KEY, groupId INTEGER DEFAULT 0, cityId INTEGER, areaId INTEGER, zipCodeId TEXT, name TEXT DEFAULT NULL, type TEXT DEFAULT 'School', photo TEXT DEFAULT NULL, coverPhoto TEXT DEFAULT NULL, contactName TEXT DEFAULT NULL, contactNumber1 TEXT DEFAULT NULL, contactNumber2 TEXT DEFAULT NULL, whatsAppNumber TEXT DEFAULT NULL, address TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, openTime TEXT DEFAULT NULL, closeTime TEXT DEFAULT NULL, closeDays TEXT DEFAULT NULL, website TEXT DEFAULT NULL, email TEXT DEFAULT NULL, establishedYear TEXT DEFAULT NULL, services TEXT DEFAULT NULL, paymentMode TEXT DEFAULT NULL, tag TEXT DEFAULT NULL, isFeatured INTEGER DEFAULT 0, rowNumber INTEGER DEFAULT 0, schoolValue INTEGER DEFAULT 0, isBookmarked TEXT DEFAULT 'FALSE', status TEXT DEFAULT 'Enable')");
        // The composite key (stateId, cityId, type) allows only one row per combination. cityId
        // defaults to 0 for entries that are not tied to a city.
        database.execSQL("CREATE TABLE rto_ds_api_call_log (stateId INTEGER, cityId INTEGER DEFAULT 0, type TEXT DEFAULT NULL, serverDate TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, PRIMARY KEY(stateId,cityId,type))");
        database.execSQL("CREATE TABLE rto_ds_search_log (stateId INTEGER, cityId INTEGER DEFAULT 0, areaId INTEGER DEFAULT 0, type TEXT DEFAULT NULL, searchText TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, isSync INTEGER DEFAULT 0)");
        // The table read by getUnsyncedActionLogJson. New rows default to isSync 0, so they are
        // picked up by the next export.
        database.execSQL("CREATE TABLE rto_ds_action_log (schoolId INTEGER, type TEXT DEFAULT NULL, otherText TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, isSync INTEGER DEFAULT 0)");
        database.execSQL(" CREATE TABLE rto_iap_detail (id INTEGER PRIMARY KEY NOT NULL, sku TEXT, price TEXT, isPurchased INTEGER DEFAULT 0)");
        // The database being created is passed in directly rather than fetched again through the
        // helper, because the helper is still inside its own open call at this point.
        bulkInsert(database);
    }
}
