/*
 * Keeps the app's local SQLite store, migrating its schema step by step in onUpgrade and serving
 * reads and writes for other parts of the app. The search-log readers turn unsynced rows of
 * rto_ds_search_log into one JSON array string for sending. saveDrivingSchools upserts server
 * school records, encrypting four text fields with a key built from string resources and keeping
 * each row's bookmark flag across the replace. Small lookups return an empty string or false
 * instead of throwing when no row matches.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.DrivingSchool;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import crypto.Crypto;
import app.util.FontPreferences;

public final class RtoDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Used to build FontPreferences for the user id and to read the four string resources that
     * make up the encryption key.
     */
    private final Context context;

    /**
     * Each version block is an independent "if", not an else-chain, so the steps run in sequence.
     * An upgrade from version 17 runs the 18, 19 and 20 steps, while one from 15 runs every block,
     * starting with the full drop and rebuild.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates the core question, language, state and exam tables, so any data in
        // them is lost on this path. bulkInsert(db) then runs against the freshly created tables.
        if (oldVersion < 16) {
            db.execSQL("DROP TABLE IF EXISTS rto_questionBank");
            db.execSQL("DROP TABLE IF EXISTS rto_settings");
            db.execSQL("DROP TABLE IF EXISTS rto_question");
            db.execSQL("DROP TABLE IF EXISTS rto_options");
            db.execSQL("DROP TABLE IF EXISTS rto_state");
            db.execSQL("DROP TABLE IF EXISTS rto_language");
            db.execSQL("DROP TABLE IF EXISTS rto_attempts");
            db.execSQL("DROP TABLE IF EXISTS rto_description");
            db.execSQL("DROP TABLE IF EXISTS rto_exam_details");
            db.execSQL("CREATE TABLE rto_question (questionId INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT DEFAULT NULL, questionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, correctAnswer INTEGER, languageId INTEGER, isBookmarked TEXT DEFAULT 'FALSE')");
            db.execSQL("CREATE TABLE rto_options (optionId INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, optionNo INTEGER, option TEXT DEFAULT NULL, optionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, languageId INTEGER)");
            db.execSQL("CREATE TABLE rto_state (stateId INTEGER PRIMARY KEY AUTOINCREMENT, stateName TEXT DEFAULT NULL, stateCode TEXT DEFAULT NULL)");
            db.execSQL("CREATE TABLE rto_language (languageId INTEGER PRIMARY KEY AUTOINCREMENT, languageName TEXT DEFAULT NULL, locale TEXT DEFAULT NULL, stateId INTEGER, languageOrder INTEGER DEFAULT 1)");
            db.execSQL("CREATE TABLE rto_attempts (languageId INTEGER PRIMARY KEY, attempts INTEGER DEFAULT 0, successfulAttempts INTEGER DEFAULT 0, failedAttempts INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE rto_description (questionId INTEGER PRIMARY KEY, optionId INTEGER, option TEXT DEFAULT NULL, languageId INTEGER)");
            db.execSQL("CREATE TABLE rto_exam_details (stateId INTEGER PRIMARY KEY, totalTime INTEGER, totalQuestionsCount INTEGER, minCorrectCount INTEGER, isTimePerQue INTEGER DEFAULT 1, canSkip INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE rto_bookmark_log (languageId INTEGER PRIMARY KEY, bookmarkedQuestionIds TEXT)");
            bulkInsert(db);
        }
        if (oldVersion < 17) {
            // Adds the city, area, zip code, payment mode and driving-school tables plus three log
            // tables. Only rto_ds_api_call_log has a composite primary key, so the two search and
            // action logs can hold duplicate rows.
            db.execSQL("CREATE TABLE rto_city (id INTEGER PRIMARY KEY, stateId INTEGER, cityName TEXT DEFAULT NULL, otherName TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
            db.execSQL("CREATE TABLE rto_area (id INTEGER PRIMARY KEY, cityId INTEGER, areaName TEXT DEFAULT NULL, otherName TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
            db.execSQL("CREATE TABLE rto_zip_code (id INTEGER PRIMARY KEY, cityId INTEGER, areaId INTEGER, zipCode TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
            db.execSQL("CREATE TABLE rto_payment_mode (id INTEGER PRIMARY KEY, paymentMode TEXT DEFAULT NULL, status TEXT DEFAULT 'Enable')");
            db.execSQL("CREATE TABLE rto_driving_school (id INTEGER PRIMARY KEY, groupId INTEGER DEFAULT 0, cityId INTEGER, areaId INTEGER, zipCodeId TEXT, name TEXT DEFAULT NULL, type TEXT DEFAULT 'School', photo TEXT DEFAULT NULL, coverPhoto TEXT DEFAULT NULL, contactName TEXT DEFAULT NULL, contactNumber1 TEXT DEFAULT NULL, contactNumber2 TEXT DEFAULT NULL, whatsAppNumber TEXT DEFAULT NULL, address TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, openTime TEXT DEFAULT NULL, closeTime TEXT DEFAULT NULL, closeDays TEXT DEFAULT NULL, website TEXT DEFAULT NULL, email TEXT DEFAULT NULL, establishedYear TEXT DEFAULT NULL, services TEXT DEFAULT NULL, paymentMode TEXT DEFAULT NULL, tag TEXT DEFAULT NULL, isFeatured INTEGER DEFAULT 0, rowNumber INTEGER DEFAULT 0, schoolValue INTEGER DEFAULT 0, isBookmarked TEXT DEFAULT 'FALSE', status TEXT DEFAULT 'Enable')");
            db.execSQL("CREATE TABLE rto_ds_api_call_log (stateId INTEGER, cityId INTEGER DEFAULT 0, type TEXT DEFAULT NULL, serverDate TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, PRIMARY KEY(stateId,cityId,type))");
            db.execSQL("CREATE TABLE rto_ds_search_log (stateId INTEGER, cityId INTEGER DEFAULT 0, areaId INTEGER DEFAULT 0, type TEXT DEFAULT NULL, searchText TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, isSync INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE rto_ds_action_log (schoolId INTEGER, type TEXT DEFAULT NULL, otherText TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, isSync INTEGER DEFAULT 0)");
        }
        if (oldVersion < 18) {
            // After the table is created, insertRemoveAdsRow(db) runs against it.
            db.execSQL(" CREATE TABLE rto_iap_detail (id INTEGER PRIMARY KEY NOT NULL, sku TEXT, price TEXT, isPurchased INTEGER DEFAULT 0)");
            insertRemoveAdsRow(db);
        }
        if (oldVersion < 19) {
            // Overwrites totalTime for the single rto_exam_details row whose stateId is 19; rows
            // for other states are left unchanged.
            String updateTestTime = "UPDATE rto_exam_details SET totalTime=400000 WHERE stateId=19;";
            db.execSQL(updateTestTime);
        }
        if (oldVersion < 20) {
            updateLanguageOrder(db);
        }
    }

    /**
     * Collects every row with type 'City' and isSync 0 into a JSON array. Each object has stateId,
     * cityId, searchText, the stored user id, a device description and logDate. The result is the
     * array's text, or an empty string when no row matches.
     */
    public final String getUnsyncedCitySearchLogs() {
        SQLiteDatabase db = getReadableDatabase();
        FontPreferences preferences = new FontPreferences(this.context);
        // Locale.ENGLISH keeps the digits in logDate ASCII whatever the device locale is. The
        // pattern uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Built once per call and copied into every object, so all entries in one batch carry the
        // same device string.
        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT;
        JsonArray jsonArray = new JsonArray();
        Cursor cursor = db.rawQuery("SELECT * FROM rto_ds_search_log WHERE type = ? AND isSync = ?", new String[]{"City", "0"});
        if (cursor.moveToFirst()) {
            do {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("stateId", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("stateId"))));
                jsonObject.addProperty("cityId", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("cityId"))));
                jsonObject.addProperty("searchText", cursor.getString(cursor.getColumnIndex("searchText")));
                jsonObject.addProperty("userId", preferences.getUserId());
                jsonObject.addProperty("deviceInfo", deviceInfo);
                // localMillis is declared REAL but read with getLong, so any fractional part is
                // dropped before it is formatted as logDate.
                long localMillis = cursor.getLong(cursor.getColumnIndex("localMillis"));
                jsonObject.addProperty("logDate", sdf.format(new Date(localMillis)));
                jsonArray.add(jsonObject);
            } while (cursor.moveToNext());
            cursor.close();
        }
        if (jsonArray.size() > 0) {
            String jsonArray2 = jsonArray.toString();
            return jsonArray2;
        }
        // Callers get an empty string, never "[]", when there is nothing to send.
        return "";
    }

    /**
     * Mirrors getUnsyncedCitySearchLogs but selects type 'School' rows. Each object carries cityId
     * and areaId instead of stateId and cityId; userId, deviceInfo and logDate are built the same
     * way.
     */
    public final String getUnsyncedSchoolSearchLogs() {
        SQLiteDatabase db = getReadableDatabase();
        FontPreferences preferences = new FontPreferences(this.context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT;
        JsonArray jsonArray = new JsonArray();
        Cursor cursor = db.rawQuery("SELECT * FROM rto_ds_search_log WHERE type = ? AND isSync = ?", new String[]{"School", "0"});
        if (cursor.moveToFirst()) {
            do {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cityId", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("cityId"))));
                jsonObject.addProperty("areaId", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("areaId"))));
                jsonObject.addProperty("searchText", cursor.getString(cursor.getColumnIndex("searchText")));
                jsonObject.addProperty("userId", preferences.getUserId());
                jsonObject.addProperty("deviceInfo", deviceInfo);
                long localMillis = cursor.getLong(cursor.getColumnIndex("localMillis"));
                jsonObject.addProperty("logDate", sdf.format(new Date(localMillis)));
                jsonArray.add(jsonObject);
            } while (cursor.moveToNext());
            cursor.close();
        }
        if (jsonArray.size() > 0) {
            String jsonArray2 = jsonArray.toString();
            return jsonArray2;
        }
        return "";
    }

    /**
     * Reads the zip code text for one id in rto_zip_code. Returns an empty string when no row has
     * that id, and null when the row exists but its zipCode is NULL.
     */
    public final String getZipCode(int zipId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT zipCode FROM rto_zip_code WHERE id = ?", new String[]{String.valueOf(zipId)});
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("zipCode"));
            cursor.close();
            return name;
        }
        return "";
    }

    /**
     * Like getZipCode but for a city's otherName. A missing row gives an empty string, and a NULL
     * otherName gives null.
     */
    public final String getCityOtherName(int cityId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT otherName FROM rto_city WHERE id = ?", new String[]{String.valueOf(cityId)});
        if (cursor.moveToFirst()) {
            String otherName = cursor.getString(cursor.getColumnIndex("otherName"));
            cursor.close();
            return otherName;
        }
        return "";
    }

    /**
     * Upserts each school in list order. The bookmark flag is read first so that the REPLACE
     * insert at the end does not reset it to the column default 'FALSE'. Name, both contact
     * numbers and the address are trimmed and encrypted; every other field is stored as given.
     */
    public final void saveDrivingSchools(ArrayList<DrivingSchool> schoolList) {
        SQLiteDatabase db = getWritableDatabase();
        // The key is the concatenation of these four resource strings in this order, and deriveKey
        // is called again for each field. Changing any of the strings or the order changes the key
        // used for every row written after that.
        String enc1 = this.context.getString(R.string.traffic_sign_stop);
        String enc2 = this.context.getString(R.string.traffic_sign_right_turn);
        String enc3 = this.context.getString(R.string.traffic_sign_left_turn);
        String enc4 = this.context.getString(R.string.traffic_sign_go);
        String encryptedName = "";
        String encryptedContact1 = "";
        String encryptedContact2 = "";
        String encryptedAddress = "";
        Iterator<DrivingSchool> it = schoolList.iterator();
        while (it.hasNext()) {
            DrivingSchool school = it.next();
            DrivingSchool drivingSchool = school;
            // Looks up the current row by id. A new school has no row, so existingBookmark stays
            // 'FALSE'.
            Cursor bCursor = db.rawQuery("SELECT isBookmarked FROM rto_driving_school WHERE id = ? LIMIT 1", new String[]{String.valueOf(drivingSchool.getId())});
            String existingBookmark = "FALSE";
            if (bCursor != null && bCursor.moveToFirst()) {
                existingBookmark = bCursor.getString(bCursor.getColumnIndex("isBookmarked"));
            }
            String existingBookmark2 = existingBookmark;
            if (bCursor != null) {
                bCursor.close();
            }
            try {
                String key = enc1 + enc2 + enc3 + enc4;
                // Each field is trimmed of characters <= ' ' at both ends before it is encrypted
                CharSequence charSequence = drivingSchool.getName();
                // Trims characters whose code is <= ' ' from both ends. For " Abc " startIndex
                // moves to 1, then endIndex moves from 4 to 3, giving "Abc". An empty or all-blank
                // value leaves startIndex past endIndex, so subSequence returns an empty string.
                int startIndex = 0;
                int endIndex = charSequence.length() - 1;
                boolean startFound = false;
                while (startIndex <= endIndex) {
                    boolean isWhitespace = charSequence.charAt(!startFound ? startIndex : endIndex) <= ' ';
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }
                        endIndex--;
                    }
                }
                String trimmedName = charSequence.subSequence(startIndex, endIndex + 1).toString();
                encryptedName = Crypto.encrypt(trimmedName, Crypto.deriveKey(key)).toString();

                CharSequence charSequence2 = drivingSchool.getContactNumber1();
                // Kotlin's checkNotNull throws a NullPointerException when the first contact
                // number is null. That exception is not one of the caught types, so it propagates
                // out of saveDrivingSchools.
                Intrinsics.checkNotNull(charSequence2);
                int startIndex2 = 0;
                int endIndex2 = charSequence2.length() - 1;
                boolean startFound2 = false;
                while (startIndex2 <= endIndex2) {
                    boolean isWhitespace = charSequence2.charAt(!startFound2 ? startIndex2 : endIndex2) <= ' ';
                    if (!startFound2) {
                        if (!isWhitespace) {
                            startFound2 = true;
                        } else {
                            startIndex2++;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }
                        endIndex2--;
                    }
                }
                String trimmedNumber = charSequence2.subSequence(startIndex2, endIndex2 + 1).toString();
                encryptedContact1 = Crypto.encrypt(trimmedNumber, Crypto.deriveKey(key)).toString();

                CharSequence charSequence3 = drivingSchool.getContactNumber2();
                // The same null check applies to the second contact number, so both numbers must
                // be non-null for a school to be saved.
                Intrinsics.checkNotNull(charSequence3);
                int startIndex3 = 0;
                int endIndex3 = charSequence3.length() - 1;
                boolean startFound3 = false;
                while (startIndex3 <= endIndex3) {
                    boolean isWhitespace = charSequence3.charAt(!startFound3 ? startIndex3 : endIndex3) <= ' ';
                    if (!startFound3) {
                        if (!isWhitespace) {
                            startFound3 = true;
                        } else {
                            startIndex3++;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }
                        endIndex3--;
                    }
                }
                String trimmedNumber2 = charSequence3.subSequence(startIndex3, endIndex3 + 1).toString();
                encryptedContact2 = Crypto.encrypt(trimmedNumber2, Crypto.deriveKey(key)).toString();

                CharSequence charSequence4 = drivingSchool.getAddress();
                int startIndex4 = 0;
                int endIndex4 = charSequence4.length() - 1;
                boolean startFound4 = false;
                while (startIndex4 <= endIndex4) {
                    boolean isWhitespace = charSequence4.charAt(!startFound4 ? startIndex4 : endIndex4) <= ' ';
                    if (!startFound4) {
                        if (!isWhitespace) {
                            startFound4 = true;
                        } else {
                            startIndex4++;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }
                        endIndex4--;
                    }
                }
                String trimmedAddress = charSequence4.subSequence(startIndex4, endIndex4 + 1).toString();
                encryptedAddress = Crypto.encrypt(trimmedAddress, Crypto.deriveKey(key)).toString();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            } catch (GeneralSecurityException e3) {
                e3.printStackTrace();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", Integer.valueOf(drivingSchool.getId()));
            contentValues.put("groupId", Integer.valueOf(drivingSchool.getGroupId()));
            contentValues.put("cityId", Integer.valueOf(drivingSchool.getCityId()));
            contentValues.put("areaId", Integer.valueOf(drivingSchool.getAreaId()));
            contentValues.put("zipCodeId", drivingSchool.getZipCodeId());
            contentValues.put("name", encryptedName);
            contentValues.put("type", drivingSchool.getType());
            contentValues.put("photo", drivingSchool.getPhoto());
            contentValues.put("coverPhoto", drivingSchool.getCoverPhoto());
            contentValues.put("contactName", drivingSchool.getContactName());
            contentValues.put("contactNumber1", encryptedContact1);
            contentValues.put("contactNumber2", encryptedContact2);
            contentValues.put("whatsAppNumber", drivingSchool.getWhatsAppNumber());
            contentValues.put("address", encryptedAddress);
            contentValues.put("latitude", Double.valueOf(drivingSchool.getLatitude()));
            contentValues.put("longitude", Double.valueOf(drivingSchool.getLongitude()));
            contentValues.put("openTime", drivingSchool.getOpenTime());
            contentValues.put("closeTime", drivingSchool.getCloseTime());
            contentValues.put("closeDays", drivingSchool.getCloseDays());
            contentValues.put("website", drivingSchool.getWebsite());
            contentValues.put("email", drivingSchool.getEmail());
            contentValues.put("establishedYear", drivingSchool.getEstablishedYear());
            contentValues.put("services", drivingSchool.getServices());
            contentValues.put("paymentMode", drivingSchool.getPaymentMode());
            contentValues.put("tag", drivingSchool.getTag());
            contentValues.put("isFeatured", Integer.valueOf(drivingSchool.isFeatured()));
            contentValues.put("rowNumber", Integer.valueOf(drivingSchool.getRowNumber()));
            contentValues.put("schoolValue", Integer.valueOf(drivingSchool.getSchoolValue()));
            // Writes back the value read before the upsert, so a school bookmarked locally stays
            // bookmarked after a server refresh.
            contentValues.put("isBookmarked", existingBookmark2);
            // A null or empty status from the server is stored as "Enable", matching the column
            // default.
            contentValues.put("status", (drivingSchool.getStatus() != null && drivingSchool.getStatus().length() > 0) ? drivingSchool.getStatus() : "Enable");
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. A row with the same id is
            // deleted and re-inserted, so every column comes from contentValues.
            db.insertWithOnConflict("rto_driving_school", null, contentValues, 5);
        }
    }

    /**
     * Reads the serverDate stored for the composite key (stateId, cityId, "Driving Schools").
     * Returns an empty string both when no row exists and when the stored value is NULL, so
     * callers never see null.
     */
    public final String getDrivingSchoolsServerDate(int stateId, int cityId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT serverDate FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1", new String[]{String.valueOf(stateId), String.valueOf(cityId), "Driving Schools"});
        String serverDate = "";
        if (cursor.moveToFirst()) {
            serverDate = cursor.getString(cursor.getColumnIndex("serverDate"));
            cursor.close();
        }
        if (serverDate == null) {
            return "";
        }
        return serverDate;
    }

    /**
     * Returns true only when the first row matching sku has isPurchased exactly 1. A missing row
     * or any other value gives false.
     */
    public final boolean isSkuPurchased(String sku) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT  isPurchased FROM rto_iap_detail WHERE sku = ?", new String[]{sku});
            boolean isPurchased = false;
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex("isPurchased");
                int value = cursor.getInt(idx);
                if (value == 1) {
                    isPurchased = true;
                }
            }
            cursor.close();
            return isPurchased;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Holds only a private no-argument constructor and a public constructor taking a
     * DefaultConstructorMarker that delegates to it; it declares no other members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
