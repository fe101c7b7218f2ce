package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.DrivingSchool;
import com.symetra.rtoexam.model.Exam;
import com.symetra.rtoexam.model.Language;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.util.Logger;

import kotlin.text.StringsKt;

import x7.Crypto;

/*
 * Manages the local SQLite database: exams, languages, payment modes, bookmarks,
 * purchases and driving school data.
 */
public final class RtoDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public static final class Companion {
        private Companion() {
        }
    }

    private final void insertRemoveAdsRow(SQLiteDatabase sQLiteDatabase) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", 1);
        contentValues.put("sku", "rto_exam.iap.remove_ads");
        contentValues.put("price", "");
        contentValues.put("isPurchased", 0);
        sQLiteDatabase.insert("rto_iap_detail", null, contentValues);
    }

    public final Exam getExam(int languageId) {
        Exam exam = new Exam();
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {"" + languageId};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT stateId,totalTime,totalQuestionsCount,minCorrectCount,isTimePerQue,canSkip FROM rto_exam_details WHERE stateId = IFNULL((SELECT stateId FROM rto_language WHERE languageId = ?),1)", strArr);
        if (cursorRawQuery.moveToFirst()) {
            exam = new Exam(cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("stateId")), (long) cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("totalTime")), cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("totalQuestionsCount")), cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("minCorrectCount")), cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("isTimePerQue")) == 1, cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("canSkip")) == 1);
            cursorRawQuery.close();
        }
        return exam;
    }

    public final boolean isPaymentModeEnabled(int paymentModeId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {String.valueOf(paymentModeId)};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT status FROM rto_payment_mode WHERE id = ?", strArr);
        if (cursorRawQuery.moveToFirst()) {
            String strString = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("status"));
            boolean z = strString == null || strString.length() == 0 || strString.equals("Enable");
            cursorRawQuery.close();
            return z;
        }
        return true;
    }

    public final boolean isSchoolBookmarked(int schoolId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {String.valueOf(schoolId)};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT isBookmarked FROM rto_driving_school WHERE id = ?", strArr);
        if (cursorRawQuery.moveToFirst()) {
            boolean zW = StringsKt.equals(cursorRawQuery.getString(cursorRawQuery.getColumnIndex("isBookmarked")), "TRUE", true);
            cursorRawQuery.close();
            return zW;
        }
        return false;
    }

    public final String getPrice(String sku) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {sku};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT price FROM rto_iap_detail WHERE sku = ?", strArr);
        String string = cursorRawQuery.moveToFirst() ? cursorRawQuery.getString(cursorRawQuery.getColumnIndex("price")) : "";
        cursorRawQuery.close();
        return (String) string;
    }

    public final void executeRawSql(String str) {
        try {
            getWritableDatabase().execSQL(str);
        } catch (Exception e) {
            Logger.log("Error in push query: " + e.getMessage());
        }
    }

    public final void logApiCall(int stateId, int cityId, String type, String serverDate) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("stateId", Integer.valueOf(stateId));
        contentValues.put("cityId", Integer.valueOf(cityId));
        contentValues.put("type", type);
        contentValues.put("serverDate", serverDate);
        contentValues.put("localMillis", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        sQLiteDatabaseWritableDatabase.insertWithOnConflict("rto_ds_api_call_log", null, contentValues, 5);
    }

    public final void logSchoolAction(int schoolId, String type, String otherText) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("schoolId", Integer.valueOf(schoolId));
        contentValues.put("type", type);
        contentValues.put("otherText", otherText);
        contentValues.put("localMillis", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        sQLiteDatabaseWritableDatabase.insert("rto_ds_action_log", null, contentValues);
    }

    public final void logSearch(int stateId, int cityId, int areaId, String type, String searchText) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("stateId", Integer.valueOf(stateId));
        contentValues.put("cityId", Integer.valueOf(cityId));
        contentValues.put("areaId", Integer.valueOf(areaId));
        contentValues.put("type", type);
        contentValues.put("searchText", searchText);
        contentValues.put("localMillis", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        sQLiteDatabaseWritableDatabase.insert("rto_ds_search_log", null, contentValues);
    }

    public final void recordAttempt(int languageId, boolean successful) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        sQLiteDatabaseWritableDatabase.beginTransaction();
        try {
            if (successful) {
                sQLiteDatabaseWritableDatabase.execSQL("UPDATE rto_attempts SET attempts = attempts + 1,successfulAttempts = successfulAttempts + 1 WHERE languageId = ?", new String[]{"" + languageId});
            } else {
                sQLiteDatabaseWritableDatabase.execSQL("UPDATE rto_attempts SET attempts = attempts + 1,failedAttempts = failedAttempts + 1 WHERE languageId = ?", new String[]{"" + languageId});
            }
            sQLiteDatabaseWritableDatabase.setTransactionSuccessful();
        } finally {
            sQLiteDatabaseWritableDatabase.endTransaction();
        }
    }

    public final String getLanguageName(int languageId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {"" + languageId};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT languageName FROM rto_language WHERE languageId = ?", strArr);
        if (cursorRawQuery.moveToFirst()) {
            String string = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("languageName"));
            cursorRawQuery.close();
            return string;
        }
        return "";
    }

    public final boolean isDrivingSchoolCacheStale(int stateId, int cityId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {String.valueOf(stateId), String.valueOf(cityId), "Driving Schools"};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT localMillis FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1", strArr);
        if (cursorRawQuery.moveToFirst()) {
            long j = cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("localMillis"));
            boolean z = j <= Calendar.getInstance().getTimeInMillis() - 86400000 || j > Calendar.getInstance().getTimeInMillis() + 300000;
            cursorRawQuery.close();
            return z;
        }
        return true;
    }

    public final boolean isMasterDetailCacheStale(int stateId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {String.valueOf(stateId), "0", "Master Detail"};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT localMillis FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1", strArr);
        if (cursorRawQuery.moveToFirst()) {
            long j = cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("localMillis"));
            boolean z = j <= Calendar.getInstance().getTimeInMillis() - 86400000 || j > Calendar.getInstance().getTimeInMillis() + 300000;
            cursorRawQuery.close();
            return z;
        }
        return true;
    }

    public final void markActionLogsSynced() {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSync", (Integer) 1);
        sQLiteDatabaseWritableDatabase.update("rto_ds_action_log", contentValues, null, null);
    }

    public final String getServerDate(int stateId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {String.valueOf(stateId), "0", "Master Detail"};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT serverDate FROM rto_ds_api_call_log WHERE stateId = ? AND cityId = ? AND type = ? LIMIT 1", strArr);
        String strEmpty = "";
        if (cursorRawQuery.moveToFirst()) {
            strEmpty = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("serverDate"));
            cursorRawQuery.close();
        }
        return strEmpty == null ? "" : strEmpty;
    }

    public final void markSearchLogsSynced(String type) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSync", (Integer) 1);
        sQLiteDatabaseWritableDatabase.update("rto_ds_search_log", contentValues, "type = ?", new String[]{type});
    }

    public final void updatePrices(HashMap priceMap) {
        try {
            SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
            try {
                for (Object key : priceMap.keySet()) {
                    String str = (String) key;
                    String[] strArr = {str};
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("price", (String) priceMap.get(str));
                    sQLiteDatabaseWritableDatabase.update("rto_iap_detail", contentValues, "sku = ?", strArr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void setPurchased(String sku, boolean value) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isPurchased", Integer.valueOf(value ? 1 : 0));
        sQLiteDatabaseWritableDatabase.update("rto_iap_detail", contentValues, "sku = ?", new String[]{sku});
    }

    public final String getPaymentMode(int paymentModeId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {String.valueOf(paymentModeId)};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT paymentMode FROM rto_payment_mode WHERE id = ?", strArr);
        if (cursorRawQuery.moveToFirst()) {
            String string = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("paymentMode"));
            cursorRawQuery.close();
            return string;
        }
        return "";
    }

    public final void setBookmarked(int schoolId, boolean isBookmarked) {
        SQLiteDatabase sQLiteDatabaseWritableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isBookmarked", isBookmarked ? "TRUE" : "FALSE");
        sQLiteDatabaseWritableDatabase.update("rto_driving_school", contentValues, "id = ?", new String[]{String.valueOf(schoolId)});
    }

    public final ArrayList getDrivingSchools(int cityId, boolean bookmarksOnly) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        // Key material for the encrypted columns is built from these string resources
        String str = context.getString(R.string.traffic_sign_stop) + context.getString(R.string.traffic_sign_right_turn) + context.getString(R.string.traffic_sign_left_turn) + context.getString(R.string.traffic_sign_go);
        StringBuilder sb = new StringBuilder("SELECT * FROM rto_driving_school WHERE cityId = ? AND status = ?");
        if (bookmarksOnly) {
            sb.append(" AND isBookmarked = 'TRUE'");
        }
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery(sb.toString(), new String[]{String.valueOf(cityId), "Enable"});
        if (cursorRawQuery.moveToFirst()) {
            do {
                try {
                    int i = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("id"));
                    int i2 = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("groupId"));
                    int i3 = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("cityId"));
                    int i4 = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("areaId"));
                    String string = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("zipCodeId"));
                    String string2 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("name"));
                    String strC = Crypto.decryptString(new Crypto.EncryptedString(string2), Crypto.deriveKeys(str));
                    String string3 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("type"));
                    String string4 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("photo"));
                    String string5 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("coverPhoto"));
                    String string6 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("contactName"));
                    String string7 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("contactNumber1"));
                    String strC2 = Crypto.decryptString(new Crypto.EncryptedString(string7), Crypto.deriveKeys(str));
                    String string8 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("contactNumber2"));
                    String strC3 = Crypto.decryptString(new Crypto.EncryptedString(string8), Crypto.deriveKeys(str));
                    String string9 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("whatsAppNumber"));
                    String string10 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("address"));
                    String strC4 = Crypto.decryptString(new Crypto.EncryptedString(string10), Crypto.deriveKeys(str));
                    double d = cursorRawQuery.getDouble(cursorRawQuery.getColumnIndex("latitude"));
                    double d2 = cursorRawQuery.getDouble(cursorRawQuery.getColumnIndex("longitude"));
                    String string11 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("openTime"));
                    String string12 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("closeTime"));
                    String string13 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("closeDays"));
                    String string14 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("website"));
                    String string15 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("email"));
                    String string16 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("establishedYear"));
                    String string17 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("services"));
                    String string18 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("paymentMode"));
                    String string19 = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("tag"));
                    int i5 = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("isFeatured"));
                    int i6 = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("rowNumber"));
                    int i7 = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("schoolValue"));
                    boolean zW = StringsKt.equals(cursorRawQuery.getString(cursorRawQuery.getColumnIndex("isBookmarked")), "TRUE", true);
                    arrayList.add(new DrivingSchool(i, i2, i3, i4, string, strC, string3, string4, string5, string6, strC2, strC3, string9, strC4, d, d2, string11, string12, string13, string14, string15, string16, string17, string18, string19, i5, i6, i7, zW, 0, 536870912, null));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (GeneralSecurityException e2) {
                    e2.printStackTrace();
                }
            } while (cursorRawQuery.moveToNext());
            cursorRawQuery.close();
        }
        return arrayList;
    }

    public final int getStateId(int languageId) {
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {"" + languageId};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT stateId FROM rto_language WHERE languageId = ?", strArr);
        if (cursorRawQuery.moveToFirst()) {
            int i = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("stateId"));
            cursorRawQuery.close();
            return i;
        }
        return 1;
    }

    public final ArrayList getLanguages(int stateId) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase sQLiteDatabaseReadableDatabase = getReadableDatabase();
        String[] strArr = {"" + stateId};
        Cursor cursorRawQuery = sQLiteDatabaseReadableDatabase.rawQuery("SELECT languageId,languageName FROM rto_language WHERE stateId = ? ORDER BY languageOrder", strArr);
        if (cursorRawQuery.moveToFirst()) {
            while (!cursorRawQuery.isAfterLast()) {
                int i = cursorRawQuery.getInt(cursorRawQuery.getColumnIndex("languageId"));
                String string = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("languageName"));
                arrayList.add(new Language(i, string));
                cursorRawQuery.moveToNext();
            }
            cursorRawQuery.close();
        }
        return arrayList;
    }
}
