package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.DrivingSchool;
import app.ads.RtoPreferences;
import app.util.CipherUtil;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RtoDatabaseHelper extends SQLiteOpenHelper {

    private Context context;


    
    public String getUnsyncedSchoolSearchesJson() {
        String searchString = "";

        SQLiteDatabase db = getReadableDatabase();

        RtoPreferences pref = new RtoPreferences(context);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String deviceDetails = "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT;

        JsonArray arr = new JsonArray();

        String query = "SELECT * FROM rto_ds_search_log WHERE type = ? AND isSync = ?";
        Cursor cursor = db.rawQuery(query, new String[]{"School", "0"});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cityId", cursor.getInt(cursor.getColumnIndex("cityId")));
                jsonObject.addProperty("areaId", cursor.getInt(cursor.getColumnIndex("areaId")));
                jsonObject.addProperty("searchText", cursor.getString(cursor.getColumnIndex("searchText")));
                jsonObject.addProperty("userId", pref.getWebUserId());
                jsonObject.addProperty("deviceInfo", deviceDetails);
                jsonObject.addProperty("logDate", df.format(new Date(cursor.getLong(cursor.getColumnIndex("localMillis")))));
                
                arr.add(jsonObject);
            } while (cursor.moveToNext());
            cursor.close();
        }

        if (arr.size() > 0)
            searchString = arr.toString();

        return searchString;
    }

    public String getAreaName(int areaId) {
        String areaName = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT areaName FROM rto_area WHERE id = ?", new String[]{String.valueOf(areaId)});
        if (cursor != null && cursor.moveToFirst()) {
            areaName = cursor.getString(cursor.getColumnIndex("areaName"));
            cursor.close();
        }
        return areaName;
    }
    
    public String getZipCode(int areaId) {
        String zipcode = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT zipCode FROM rto_zip_code WHERE id = ?", new String[]{String.valueOf(areaId)});
        if (cursor != null && cursor.moveToFirst()) {
            zipcode = cursor.getString(cursor.getColumnIndex("zipCode"));
            cursor.close();
        }
        return zipcode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE rto_question (questionId INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT DEFAULT NULL, questionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, correctAnswer INTEGER, languageId INTEGER, isBookmarked TEXT DEFAULT 'FALSE')");
        db.execSQL("CREATE TABLE rto_options (optionId INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, optionNo INTEGER, option TEXT DEFAULT NULL, optionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, languageId INTEGER)");
        db.execSQL("CREATE TABLE rto_state (stateId INTEGER PRIMARY KEY AUTOINCREMENT, stateName TEXT DEFAULT NULL, stateCode TEXT DEFAULT NULL)");
        db.execSQL("CREATE TABLE rto_language (languageId INTEGER PRIMARY KEY AUTOINCREMENT, languageName TEXT DEFAULT NULL, locale TEXT DEFAULT NULL, stateId INTEGER, languageOrder INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE rto_attempts (languageId INTEGER PRIMARY KEY, attempts INTEGER DEFAULT 0, successfulAttempts INTEGER DEFAULT 0, failedAttempts INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE rto_description (questionId INTEGER PRIMARY KEY, optionId INTEGER, option TEXT DEFAULT NULL, languageId INTEGER)");
        db.execSQL("CREATE TABLE rto_exam_details (stateId INTEGER PRIMARY KEY, totalTime INTEGER, totalQuestionsCount INTEGER, minCorrectCount INTEGER, isTimePerQue INTEGER DEFAULT 1, canSkip INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE rto_bookmark_log (languageId INTEGER PRIMARY KEY, bookmarkedQuestionIds TEXT)");


        db.execSQL("CREATE TABLE rto_city (id INTEGER PRIMARY KEY, stateId INTEGER, cityName TEXT DEFAULT NULL, otherName TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
        db.execSQL("CREATE TABLE rto_area (id INTEGER PRIMARY KEY, cityId INTEGER, areaName TEXT DEFAULT NULL, otherName TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
        db.execSQL("CREATE TABLE rto_zip_code (id INTEGER PRIMARY KEY, cityId INTEGER, areaId INTEGER, zipCode TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, status TEXT DEFAULT 'Enable')");
        db.execSQL("CREATE TABLE rto_payment_mode (id INTEGER PRIMARY KEY, paymentMode TEXT DEFAULT NULL, status TEXT DEFAULT 'Enable')");
        db.execSQL("CREATE TABLE rto_driving_school (id INTEGER PRIMARY KEY, groupId INTEGER DEFAULT 0, cityId INTEGER, areaId INTEGER, zipCodeId TEXT, name TEXT DEFAULT NULL, type TEXT DEFAULT 'School', photo TEXT DEFAULT NULL, coverPhoto TEXT DEFAULT NULL, contactName TEXT DEFAULT NULL, contactNumber1 TEXT DEFAULT NULL, contactNumber2 TEXT DEFAULT NULL, whatsAppNumber TEXT DEFAULT NULL, address TEXT DEFAULT NULL, latitude REAL DEFAULT 0.0, longitude REAL DEFAULT 0.0, openTime TEXT DEFAULT NULL, closeTime TEXT DEFAULT NULL, closeDays TEXT DEFAULT NULL, website TEXT DEFAULT NULL, email TEXT DEFAULT NULL, establishedYear TEXT DEFAULT NULL, services TEXT DEFAULT NULL, paymentMode TEXT DEFAULT NULL, tag TEXT DEFAULT NULL, isFeatured INTEGER DEFAULT 0, rowNumber INTEGER DEFAULT 0, schoolValue INTEGER DEFAULT 0, isBookmarked TEXT DEFAULT 'FALSE', status TEXT DEFAULT 'Enable')");

        db.execSQL("CREATE TABLE rto_ds_api_call_log (stateId INTEGER, cityId INTEGER DEFAULT 0, type TEXT DEFAULT NULL, serverDate TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, PRIMARY KEY(stateId,cityId,type))");
        db.execSQL("CREATE TABLE rto_ds_search_log (stateId INTEGER, cityId INTEGER DEFAULT 0, areaId INTEGER DEFAULT 0, type TEXT DEFAULT NULL, searchText TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, isSync INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE rto_ds_action_log (schoolId INTEGER, type TEXT DEFAULT NULL, otherText TEXT DEFAULT NULL, localMillis REAL DEFAULT 0.0, isSync INTEGER DEFAULT 0)");

        db.execSQL(" CREATE TABLE rto_iap_detail (id INTEGER PRIMARY KEY NOT NULL, sku TEXT, price TEXT, isPurchased INTEGER DEFAULT 0)");


        seedInitialData(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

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

            seedInitialData(db);
        }


        if (oldVersion < 17) {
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
            db.execSQL(" CREATE TABLE rto_iap_detail (id INTEGER PRIMARY KEY NOT NULL, sku TEXT, price TEXT, isPurchased INTEGER DEFAULT 0)");

            insertRemoveAdsRow(db);
        }


        if (oldVersion < 19) {
            db.execSQL("UPDATE rto_exam_details SET totalTime=400000 WHERE stateId=19;");
        }

        if (oldVersion < 20) {
            seedPunjabiLanguage(db);
        }

    }

    public void saveDrivingSchools(ArrayList<DrivingSchool> lst) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Key for encrypting the school's name, contact numbers and address
        String key = context.getString(R.string.traffic_sign_stop) + context.getString(R.string.traffic_sign_right_turn) + context.getString(R.string.traffic_sign_left_turn) + context.getString(R.string.traffic_sign_go);


        String name = "";
        String contactNumber1 = "";
        String contactNumber2 = "";
        String address = "";


        for (DrivingSchool school : lst) {

            String _isBookmarked = "FALSE";

            Cursor cursor = db.rawQuery("SELECT isBookmarked FROM rto_driving_school WHERE id = ? LIMIT 1", new String[]{String.valueOf(school.getId())});
            if (cursor != null && cursor.moveToFirst()) {
                _isBookmarked = cursor.getString(cursor.getColumnIndex("isBookmarked"));
            }
            if (cursor != null)
                cursor.close();

            try {
                name = CipherUtil.encrypt(school.getName().trim(), CipherUtil.deriveKey(key)).toString();
                contactNumber1 = CipherUtil.encrypt(school.getContactNumber1().trim(), CipherUtil.deriveKey(key)).toString();
                contactNumber2 = CipherUtil.encrypt(school.getContactNumber2().trim(), CipherUtil.deriveKey(key)).toString();
                address = CipherUtil.encrypt(school.getAddress().trim(), CipherUtil.deriveKey(key)).toString();
            } catch (UnsupportedEncodingException | GeneralSecurityException e) {
                e.printStackTrace();
            }

            ContentValues values = new ContentValues();
            values.put("id", school.getId());
            values.put("groupId", school.getGroupId());
            values.put("cityId", school.getCityId());
            values.put("areaId", school.getAreaId());
            values.put("zipCodeId", school.getZipCodeId());
            values.put("name", name);
            values.put("type", school.getType());
            values.put("photo", school.getPhoto());
            values.put("coverPhoto", school.getCoverPhoto());
            values.put("contactName", school.getContactName());
            values.put("contactNumber1", contactNumber1);
            values.put("contactNumber2", contactNumber2);
            values.put("whatsAppNumber", school.getWhatsAppNumber());
            values.put("address", address);
            values.put("latitude", school.getLatitude());
            values.put("longitude", school.getLongitude());
            values.put("openTime", school.getOpenTime());
            values.put("closeTime", school.getCloseTime());
            values.put("closeDays", school.getCloseDays());
            values.put("website", school.getWebsite());
            values.put("email", school.getEmail());
            values.put("establishedYear", school.getEstablishedYear());
            values.put("services", school.getServices());
            values.put("paymentMode", school.getPaymentMode());
            values.put("tag", school.getTag());
            values.put("isFeatured", school.getIsFeatured());
            values.put("rowNumber", school.getRowNumber());
            values.put("schoolValue", school.getSchoolValue());
            values.put("isBookmarked", _isBookmarked);
            values.put("status", school.getStatus() != null && !school.getStatus().isEmpty() ? school.getStatus() : "Enable");

            db.insertWithOnConflict("rto_driving_school", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

    }

    public ArrayList<City> getCities(int _stateId) {

        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<City> lst = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT * FROM rto_city"
                        + " WHERE stateId = ?"
                        + " AND status = ? "
                        + "ORDER BY cityName",
                new String[]{String.valueOf(_stateId), "Enable"});

        if (cursor != null && cursor.moveToFirst()) {
            do {

                lst.add(new City(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("stateId")),
                        cursor.getString(cursor.getColumnIndex("cityName")),
                        cursor.getString(cursor.getColumnIndex("otherName")),
                        cursor.getDouble(cursor.getColumnIndex("latitude")),
                        cursor.getDouble(cursor.getColumnIndex("longitude"))
                ));
            } while (cursor.moveToNext());
            cursor.close();
        }

        return lst;

    }

    public String getCityName(int cityId) {
        String cityName = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT cityName FROM rto_city WHERE id = ?", new String[]{String.valueOf(cityId)});
        if (cursor != null && cursor.moveToFirst()) {
            cityName = cursor.getString(cursor.getColumnIndex("cityName"));
            cursor.close();
        }
        return cityName;
    }

    public String getCityOtherName(int cityId) {
        String otherName = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT otherName FROM rto_city WHERE id = ?", new String[]{String.valueOf(cityId)});
        if (cursor != null && cursor.moveToFirst()) {
            otherName = cursor.getString(cursor.getColumnIndex("otherName"));
            cursor.close();
        }
        return otherName;
    }

    public boolean isAllowed(String country) {
        return true;
    }

    public boolean isPaymentModeEnabled(int paymentModeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean res = true;
        Cursor cursor = db.rawQuery("SELECT status FROM rto_payment_mode WHERE id = ?", new String[]{String.valueOf(paymentModeId)});
        if (cursor != null && cursor.moveToFirst()) {
            String status = cursor.getString(cursor.getColumnIndex("status"));
            if (status != null && !status.isEmpty() && !status.equals("Enable"))
                res = false;
            cursor.close();
        }
        return res;
    }
    
    public boolean isDrivingSchoolBookmarked(int schoolId) {
        SQLiteDatabase db = getReadableDatabase();
        boolean _isBookmarked = false;
        Cursor cursor = db.rawQuery("SELECT isBookmarked FROM rto_driving_school WHERE id = ?", new String[]{String.valueOf(schoolId)});
        if (cursor != null && cursor.moveToFirst()) {
            String isBookmarked = cursor.getString(cursor.getColumnIndex("isBookmarked"));
            _isBookmarked = isBookmarked.equalsIgnoreCase("TRUE");
            cursor.close();
        }
        return _isBookmarked;
    }
}
