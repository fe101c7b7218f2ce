package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Area;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.DrivingSchool;
import com.symetra.rtoexam.model.Exam;
import com.symetra.rtoexam.model.Language;
import com.symetra.rtoexam.model.PaymentMode;
import com.symetra.rtoexam.model.State;
import com.symetra.rtoexam.model.ZipCode;

import app.ads.Logger;
import app.ads.RtoPreferences;
import app.ads.SqlLiteral;
import app.util.CipherUtil;
import app.util.CipherUtil.EncryptedText;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class RtoDatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    private void insertRemoveAdsRow(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("sku", "rto_exam.iap.remove_ads");
        values.put("price", "");
        values.put("isPurchased", 0);
        db.insert("rto_iap_detail", null, values);
    }

    // ── Utility ───────────────────────────────────────────────────────────

    public void pushQuery(String query) {
        try {
            getWritableDatabase().execSQL(query);
        } catch (Exception e) {
            Logger.logError("Error in push query: " + e.getMessage());
        }
    }

    // ── Local logging ─────────────────────────────────────────────────────

    /** Logs an API call with its server date and the local time of the call */
    public void logApiCall(int stateId, int cityId, String type, String serverDate) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stateId",     stateId);
        values.put("cityId",      cityId);
        values.put("type",        type);
        values.put("serverDate",  serverDate);
        values.put("localMillis", Calendar.getInstance().getTimeInMillis());
        db.insertWithOnConflict("rto_ds_api_call_log", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Returns the server-side serverDate for the Driving Schools API call for this city, or "" if never called */
    public String getDrivingSchoolServerDate(int stateId, int cityId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT serverDate FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1",
                new String[]{String.valueOf(stateId), String.valueOf(cityId), "Driving Schools"});
        String serverDate = "";
        if (c != null && c.moveToFirst()) {
            serverDate = c.getString(c.getColumnIndex("serverDate"));
            c.close();
        }
        return serverDate != null ? serverDate : "";
    }

    /** Returns the server-side serverDate for the Master Detail API call, or "" if never called */
    public String getMasterDetailServerDate(int stateId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT serverDate FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1",
                new String[]{String.valueOf(stateId), "0", "Master Detail"});
        String serverDate = "";
        if (c != null && c.moveToFirst()) {
            serverDate = c.getString(c.getColumnIndex("serverDate"));
            c.close();
        }
        return serverDate != null ? serverDate : "";
    }

    /** Returns true if this city's API has not been called in the last 24 hours or the logged time lies in the future */
    public boolean isDrivingSchoolCacheStale(int stateId, int cityId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT localMillis FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1",
                new String[]{String.valueOf(stateId), String.valueOf(cityId), "Driving Schools"});
        boolean stale = true;
        if (c != null && c.moveToFirst()) {
            long lastCallMillis = c.getLong(c.getColumnIndex("localMillis"));
            // Stale if older than 24 hours or more than 5 minutes in the future (clock check)
            stale = lastCallMillis <= Calendar.getInstance().getTimeInMillis() - 24 * 60 * 60 * 1000
                 || lastCallMillis >  Calendar.getInstance().getTimeInMillis() + 5  * 60 * 1000;
            c.close();
        }
        return stale;
    }

    /** Returns true if the Master Detail API has not been called in the last 24 hours or the logged time lies in the future */
    public boolean isMasterDetailCacheStale(int stateId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT localMillis FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1",
                new String[]{String.valueOf(stateId), "0", "Master Detail"});
        boolean stale = true;
        if (c != null && c.moveToFirst()) {
            long lastCallMillis = c.getLong(c.getColumnIndex("localMillis"));
            // Stale if older than 24 hours or more than 5 minutes in the future (clock check)
            stale = lastCallMillis <= Calendar.getInstance().getTimeInMillis() - 24 * 60 * 60 * 1000
                 || lastCallMillis >  Calendar.getInstance().getTimeInMillis() + 5  * 60 * 1000;
            c.close();
        }
        return stale;
    }

    public void logSchoolAction(int schoolId, String type, String otherText) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("schoolId", schoolId);
        values.put("type", type);
        values.put("otherText", otherText);
        values.put("localMillis", Calendar.getInstance().getTimeInMillis());
        db.insert("rto_ds_action_log", null, values);
    }

    public void logSearch(int stateId, int cityId, int areaId, String type, String searchText) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stateId",     stateId);
        values.put("cityId",      cityId);
        values.put("areaId",      areaId);
        values.put("type",        type);
        values.put("searchText",  searchText);
        values.put("localMillis", Calendar.getInstance().getTimeInMillis());
        db.insert("rto_ds_search_log", null, values);
    }

    /** Returns a JSON array string of unsynced action logs, or "" if none */
    public String getPendingActionLogsJson() {
        SQLiteDatabase db = getReadableDatabase();
        RtoPreferences prefs = new RtoPreferences(context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL
                + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT;

        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        Cursor c = db.rawQuery(
                "SELECT * FROM rto_ds_action_log WHERE isSync = ?",
                new String[]{"0"});
        if (c != null && c.moveToFirst()) {
            do {
                com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                obj.addProperty("schoolId",  c.getInt(c.getColumnIndex("schoolId")));
                obj.addProperty("type",      c.getString(c.getColumnIndex("type")));
                obj.addProperty("otherText", c.getString(c.getColumnIndex("otherText")));
                obj.addProperty("userId",    prefs.getWebUserId());
                obj.addProperty("deviceInfo", deviceInfo);
                obj.addProperty("logDate",   sdf.format(new java.util.Date(c.getLong(c.getColumnIndex("localMillis")))));
                arr.add(obj);
            } while (c.moveToNext());
            c.close();
        }
        return arr.size() > 0 ? arr.toString() : "";
    }

    /** Returns a JSON array string of unsynced city-search logs, or "" if none */
    public String getPendingSearchLogsJson() {
        SQLiteDatabase db = getReadableDatabase();
        RtoPreferences prefs = new RtoPreferences(context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL
                + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT;

        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        Cursor c = db.rawQuery(
                "SELECT * FROM rto_ds_search_log WHERE type = ? AND isSync = ?",
                new String[]{"City", "0"});
        if (c != null && c.moveToFirst()) {
            do {
                com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                obj.addProperty("stateId",    c.getInt(c.getColumnIndex("stateId")));
                obj.addProperty("cityId",     c.getInt(c.getColumnIndex("cityId")));
                obj.addProperty("searchText", c.getString(c.getColumnIndex("searchText")));
                obj.addProperty("userId",     prefs.getWebUserId());
                obj.addProperty("deviceInfo", deviceInfo);
                obj.addProperty("logDate",    sdf.format(new java.util.Date(c.getLong(c.getColumnIndex("localMillis")))));
                arr.add(obj);
            } while (c.moveToNext());
            c.close();
        }
        return arr.size() > 0 ? arr.toString() : "";
    }

    /** Marks all action logs as synced */
    public void markActionLogsSynced() {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSync", 1);
        db.update("rto_ds_action_log", values, null, null);
    }

    /** Marks all search logs of the given type as synced */
    public void markSearchLogsSynced(String type) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSync", 1);
        db.update("rto_ds_search_log", values, "type = ?", new String[]{type});
    }

    // ── Bulk insert ───────────────────────────────────────────────────────

    public void bulkInsert(ArrayList<City> rtoCities,
                           ArrayList<Area> rtoArea,
                           ArrayList<ZipCode> rtoZipCodes,
                           ArrayList<PaymentMode> rtoPaymentModes) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();

            if (rtoCities.size() > 0) {
                for (City city : rtoCities) {
                    String Sql = "INSERT OR REPLACE INTO rto_city (id, stateId, cityName, otherName, latitude, longitude, status"
                            + " ) VALUES ("
                            + SqlLiteral.integer(city.getId()) + ", "
                            + SqlLiteral.integer(city.getStateId()) + ", "
                            + SqlLiteral.text(city.getCityName()) + ", "
                            + SqlLiteral.text(city.getOtherName()) + ", "
                            + SqlLiteral.real(city.getLatitude()) + ", "
                            + SqlLiteral.real(city.getLongitude()) + ", "
                            + SqlLiteral.text(city.getStatus())
                            + ");";
                    db.execSQL(Sql);
                }
            }

            if (rtoArea.size() > 0) {
                for (Area area : rtoArea) {
                    String Sql = "INSERT OR REPLACE INTO rto_area (id, cityId, areaName, otherName, latitude, longitude, status"
                            + " ) VALUES ("
                            + SqlLiteral.integer(area.getId()) + ", "
                            + SqlLiteral.integer(area.getCityId()) + ", "
                            + SqlLiteral.text(area.getAreaName()) + ", "
                            + SqlLiteral.text(area.getOtherName()) + ", "
                            + SqlLiteral.real(area.getLatitude()) + ", "
                            + SqlLiteral.real(area.getLongitude()) + ", "
                            + SqlLiteral.text(area.getStatus())
                            + ");";
                    db.execSQL(Sql);
                }
            }

            if (rtoZipCodes.size() > 0) {
                for (ZipCode zipCode : rtoZipCodes) {
                    String Sql = "INSERT OR REPLACE INTO rto_zip_code (id, cityId, areaId, zipCode, latitude, longitude, status"
                            + " ) VALUES ("
                            + SqlLiteral.integer(zipCode.getId()) + ", "
                            + SqlLiteral.integer(zipCode.getCityId()) + ", "
                            + SqlLiteral.integer(zipCode.getAreaId()) + ", "
                            + SqlLiteral.text(zipCode.getZipCode()) + ", "
                            + SqlLiteral.real(zipCode.getLatitude()) + ", "
                            + SqlLiteral.real(zipCode.getLongitude()) + ", "
                            + SqlLiteral.text(zipCode.getStatus())
                            + ");";
                    db.execSQL(Sql);
                }
            }

            if (rtoPaymentModes.size() > 0) {
                for (PaymentMode mode : rtoPaymentModes) {
                    String Sql = "INSERT OR REPLACE INTO rto_payment_mode (id, paymentMode, status"
                            + " ) VALUES ("
                            + SqlLiteral.integer(mode.getId()) + ", "
                            + SqlLiteral.text(mode.getPaymentMode()) + ", "
                            + SqlLiteral.text(mode.getStatus())
                            + ");";
                    db.execSQL(Sql);
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Logger.logError("Error in BulkInsertDrivingSchoolData : " + ex.toString());
        } finally {
            db.endTransaction();
            if (db.isOpen()){
                db.close();
            }
        }
    }

    // ── Queries ───────────────────────────────────────────────────────────

    public void setBookmarked(int schoolId, boolean bookmarked) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isBookmarked", bookmarked ? "TRUE" : "FALSE");
        db.update("rto_driving_school", values, "id = ?", new String[]{String.valueOf(schoolId)});
    }

    public ArrayList<DrivingSchool> getDrivingSchools(int cityId, boolean filterBookmarked) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<DrivingSchool> schools = new ArrayList<>();
        // Key material for the encrypted name, contact number and address columns
        String Property = context.getString(R.string.traffic_sign_stop) + context.getString(R.string.traffic_sign_right_turn) +
                context.getString(R.string.traffic_sign_left_turn) + context.getString(R.string.traffic_sign_go);

        String query = "SELECT * FROM rto_driving_school WHERE cityId = ? AND status = ?"
                + (filterBookmarked ? " AND isBookmarked = 'TRUE'" : "");

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cityId), "Enable"});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    schools.add(new DrivingSchool(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("groupId")),
                            cursor.getInt(cursor.getColumnIndex("cityId")),
                            cursor.getInt(cursor.getColumnIndex("areaId")),
                            cursor.getString(cursor.getColumnIndex("zipCodeId")),
                            CipherUtil.decrypt(new EncryptedText(cursor.getString(cursor.getColumnIndex("name"))), CipherUtil.keyFrom(Property)),
                            cursor.getString(cursor.getColumnIndex("type")),
                            cursor.getString(cursor.getColumnIndex("photo")),
                            cursor.getString(cursor.getColumnIndex("coverPhoto")),
                            cursor.getString(cursor.getColumnIndex("contactName")),
                            CipherUtil.decrypt(new EncryptedText(cursor.getString(cursor.getColumnIndex("contactNumber1"))), CipherUtil.keyFrom(Property)),
                            CipherUtil.decrypt(new EncryptedText(cursor.getString(cursor.getColumnIndex("contactNumber2"))), CipherUtil.keyFrom(Property)),
                            cursor.getString(cursor.getColumnIndex("whatsAppNumber")),
                            CipherUtil.decrypt(new EncryptedText(cursor.getString(cursor.getColumnIndex("address"))), CipherUtil.keyFrom(Property)),
                            cursor.getDouble(cursor.getColumnIndex("latitude")),
                            cursor.getDouble(cursor.getColumnIndex("longitude")),
                            cursor.getString(cursor.getColumnIndex("openTime")),
                            cursor.getString(cursor.getColumnIndex("closeTime")),
                            cursor.getString(cursor.getColumnIndex("closeDays")),
                            cursor.getString(cursor.getColumnIndex("website")),
                            cursor.getString(cursor.getColumnIndex("email")),
                            cursor.getString(cursor.getColumnIndex("establishedYear")),
                            cursor.getString(cursor.getColumnIndex("services")),
                            cursor.getString(cursor.getColumnIndex("paymentMode")),
                            cursor.getString(cursor.getColumnIndex("tag")),
                            cursor.getInt(cursor.getColumnIndex("isFeatured")),
                            cursor.getInt(cursor.getColumnIndex("rowNumber")),
                            cursor.getInt(cursor.getColumnIndex("schoolValue")),
                            cursor.getString(cursor.getColumnIndex("isBookmarked")).equalsIgnoreCase("TRUE")
                    ));
                } catch (UnsupportedEncodingException | GeneralSecurityException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return schools;
    }

    public String getPaymentMode(int paymentModeId) {
        SQLiteDatabase db = getReadableDatabase();
        String paymentMode = "";
        Cursor cursor = db.rawQuery("SELECT paymentMode FROM rto_payment_mode WHERE id = ?", new String[]{String.valueOf(paymentModeId)});
        if (cursor != null && cursor.moveToFirst()) {
            paymentMode = cursor.getString(cursor.getColumnIndex("paymentMode"));
            cursor.close();
        }
        return paymentMode;
    }

    public void setPurchased(String sku, boolean isPurchased) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isPurchased", isPurchased ? 1 : 0);
        db.update("rto_iap_detail", values, "sku = ?", new String[]{sku});
    }

    public ArrayList<State> getStates() {
        ArrayList<State> states = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT stateId, stateName FROM rto_state ORDER BY stateName", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                states.add(new State(
                        cursor.getInt(cursor.getColumnIndex("stateId")),
                        cursor.getString(cursor.getColumnIndex("stateName"))
                ));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return states;
    }

    public String getStateName(int stateId) {
        SQLiteDatabase db = getReadableDatabase();
        String stateName = "";
        Cursor cursor = db.rawQuery("SELECT stateName FROM rto_state WHERE stateId = ?", new String[]{String.valueOf(stateId)});
        if (cursor != null && cursor.moveToFirst()) {
            stateName = cursor.getString(cursor.getColumnIndex("stateName"));
            cursor.close();
        }
        return stateName;
    }

    public ArrayList<Language> getLanguages(int stateId) {
        ArrayList<Language> languages = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT languageId,languageName FROM rto_language WHERE stateId = ? ORDER BY languageOrder",
                new String[]{"" + stateId});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                languages.add(new Language(
                        cursor.getInt(cursor.getColumnIndex("languageId")),
                        cursor.getString(cursor.getColumnIndex("languageName"))
                ));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return languages;
    }

    public String getStateNameForLanguage(int languageId) {
        SQLiteDatabase db = getReadableDatabase();
        String stateName = "";
        Cursor cursor = db.rawQuery(
                "SELECT stateName FROM rto_state WHERE stateId = IFNULL((SELECT stateId FROM rto_language WHERE languageId = ?),1)",
                new String[]{"" + languageId});
        if (cursor != null && cursor.moveToFirst()) {
            stateName = cursor.getString(cursor.getColumnIndex("stateName"));
            cursor.close();
        }
        return stateName;
    }

    public Exam getExam(int languageId) {
        Exam exam = new Exam();
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT stateId,totalTime,totalQuestionsCount,minCorrectCount,isTimePerQue,canSkip "
                + "FROM rto_exam_details "
                + "WHERE stateId = IFNULL((SELECT stateId FROM rto_language WHERE languageId = ?),1)";
        Cursor cursor = db.rawQuery(query, new String[]{"" + languageId});
        if (cursor != null && cursor.moveToFirst()) {
            exam = new Exam(
                    cursor.getInt(cursor.getColumnIndex("stateId")),
                    cursor.getLong(cursor.getColumnIndex("totalTime")),
                    cursor.getInt(cursor.getColumnIndex("totalQuestionsCount")),
                    cursor.getInt(cursor.getColumnIndex("minCorrectCount")),
                    cursor.getInt(cursor.getColumnIndex("isTimePerQue")) == 1,
                    cursor.getInt(cursor.getColumnIndex("canSkip")) == 1
            );
            cursor.close();
        }
        return exam;
    }

    public void recordAttempt(int languageId, boolean success) {
        SQLiteDatabase db = getWritableDatabase();
        if (success) {
            db.execSQL("UPDATE rto_attempts SET attempts = attempts + 1,successfulAttempts = successfulAttempts + 1 WHERE languageId = ?", new String[]{"" + languageId});
        } else {
            db.execSQL("UPDATE rto_attempts SET attempts = attempts + 1,failedAttempts = failedAttempts + 1 WHERE languageId = ?", new String[]{"" + languageId});
        }
    }

    public int getLanguageStateId(int languageId) {
        SQLiteDatabase db = getReadableDatabase();
        int stateId = 1;
        Cursor cursor = db.rawQuery(
                "SELECT stateId FROM rto_language WHERE languageId = ?",
                new String[]{"" + languageId});
        if (cursor != null && cursor.moveToFirst()) {
            stateId = cursor.getInt(cursor.getColumnIndex("stateId"));
            cursor.close();
        }
        return stateId;
    }

    public String getLanguageName(int languageId) {
        SQLiteDatabase db = getReadableDatabase();
        String languageName = "";
        Cursor cursor = db.rawQuery(
                "SELECT languageName FROM rto_language WHERE languageId = ?",
                new String[]{"" + languageId});
        if (cursor != null && cursor.moveToFirst()) {
            languageName = cursor.getString(cursor.getColumnIndex("languageName"));
            cursor.close();
        }
        return languageName;
    }

    public void updateIapPrices(HashMap<String, String> priceMap) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                for (String sku : priceMap.keySet()) {
                    ContentValues values = new ContentValues();
                    values.put("price", priceMap.get(sku));
                    db.update("rto_iap_detail", values, "sku = ?", new String[]{sku});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getIapPrice(String sku) {
        String price = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT price FROM rto_iap_detail WHERE sku = ?", new String[]{sku});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                price = cursor.getString(cursor.getColumnIndex("price"));
            }
            cursor.close();
        }
        return price;
    }
}
