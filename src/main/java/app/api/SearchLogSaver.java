/*
 * Uploads city and school search-log text to save_driving_school_search_log and, when the server
 * replies with res "true", marks the matching stored logs as synced. The constructor builds the
 * form, enqueues the call on a new Retrofit client and returns immediately, so results reach only
 * the log and the database.
 */
package app.api;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonElement;

import app.ads.Logger;
import app.ads.RtoPreferences;
import app.ads.AppUtils;
import app.db.RtoDatabaseHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchLogSaver {

    public SearchLogSaver(Context context, String citySearchLog, String schoolSearchLog) {
        RtoDatabaseHelper database = new RtoDatabaseHelper(context);
        RtoPreferences preferences = new RtoPreferences(context);
        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("deviceType", "Android");
        params.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("version", AppUtils.getVersionName(context));
        params.put("internalVersion", AppUtils.getVersionCode(context) + "");
        params.put("appid", "1");
        params.put("languageId", preferences.getLanguageId() + "");
        // Each log is sent only when non-empty, so one request can carry city logs, school logs,
        // both or neither.
        if (!citySearchLog.isEmpty()) {
            params.put("citySearchLog", citySearchLog);
        }
        if (!schoolSearchLog.isEmpty()) {
            params.put("schoolSearchLog", schoolSearchLog);
        }
        AppUtils.logMap("save_driving_school_search_log", params);
        new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.driving-service.example/new_api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DrivingSchoolApi.class)
                .saveSearchLog(params)
                .enqueue(new Callback<JsonElement>() {

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            Logger.logInfo("save_driving_school_search_log: " + response.body().toString());
                            boolean success = response.body().getAsJsonObject().get("res").getAsString().equalsIgnoreCase("true");
                            // Success is judged for the whole request, so there is no separate
                            // result per log type.
                            if (success) {
                                // Only the kinds actually sent are marked. With city text "" and
                                // non-empty school text, only markSearchLogsSynced("School") runs.
                                if (!citySearchLog.isEmpty()) {
                                    database.markSearchLogsSynced("City");
                                }
                                if (!schoolSearchLog.isEmpty()) {
                                    database.markSearchLogsSynced("School");
                                }
                            }
                        } else {
                            Logger.logInfo("Error in saving search log: response null");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // Failures are only logged and nothing is marked, so the stored logs stay
                        // as they were.
                        Logger.logInfo("Error: " + t.getMessage());
                    }
                });
    }
}
