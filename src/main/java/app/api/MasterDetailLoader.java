/*
 * Fetches the master lists for one state (cities, areas, zip codes and payment modes) and stores
 * them in the local database before reporting back. The constructor does all the work: it sends
 * device, app, language and state fields plus the server date the database returns for that state,
 * then returns while the request runs. On a res of "true", Gson parses the response's arrays, the
 * new server date is recorded, the lists are bulk-inserted and ResultCallback.onSuccess gets the
 * raw body. A false res, an empty body or a network failure each end in one onFailure call with a
 * message string.
 */
package app.api;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Area;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.PaymentMode;
import com.symetra.rtoexam.model.ZipCode;

import app.ads.Logger;
import app.ads.RtoPreferences;
import app.ads.AppUtils;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MasterDetailLoader {

    public MasterDetailLoader(Context context, int stateId, ResultCallback callback) {
        RtoDatabaseHelper database = new RtoDatabaseHelper(context);
        RtoPreferences preferences = new RtoPreferences(context);
        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("deviceType", "Android");
        params.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("version", AppUtils.getVersionName(context));
        params.put("internalVersion", AppUtils.getVersionCode(context) + "");
        params.put("appid", "1");
        params.put("stateId", stateId + "");
        params.put("languageId", preferences.getLanguageId() + "");
        // This must be a non-null string, since Retrofit refuses null field values.
        params.put("serverDate", database.getMasterDetailServerDate(stateId));
        new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.driving-service.example/new_api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DrivingSchoolApi.class)
                .getMasterDetail(params)
                .enqueue(new Callback<JsonElement>() {

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            boolean success = response.body().getAsJsonObject().get("res").getAsString().equalsIgnoreCase("true");
                            if (success) {
                                JsonObject object = response.body().getAsJsonObject();
                                ArrayList<City> cities = new ArrayList<>();
                                ArrayList<Area> areas = new ArrayList<>();
                                ArrayList<ZipCode> zipCodes = new ArrayList<>();
                                ArrayList<PaymentMode> paymentModes = new ArrayList<>();
                                // Each list starts empty and is replaced only when its key exists,
                                // is not JSON null and holds an array. A response with no "area"
                                // key therefore still passes an empty area list to bulkInsert
                                // alongside the others.
                                if (object.has("city") && !object.get("city").isJsonNull() && object.get("city").isJsonArray()) {
                                    cities = new Gson().fromJson(object.get("city"), new TypeToken<ArrayList<City>>() {}.getType());
                                }
                                if (object.has("area") && !object.get("area").isJsonNull() && object.get("area").isJsonArray()) {
                                    areas = new Gson().fromJson(object.get("area"), new TypeToken<ArrayList<Area>>() {}.getType());
                                }
                                if (object.has("zipCode") && !object.get("zipCode").isJsonNull() && object.get("zipCode").isJsonArray()) {
                                    zipCodes = new Gson().fromJson(object.get("zipCode"), new TypeToken<ArrayList<ZipCode>>() {}.getType());
                                }
                                if (object.has("paymentMode") && !object.get("paymentMode").isJsonNull() && object.get("paymentMode").isJsonArray()) {
                                    paymentModes = new Gson().fromJson(object.get("paymentMode"), new TypeToken<ArrayList<PaymentMode>>() {}.getType());
                                }
                                // A missing, JSON-null or "" serverDate only skips logApiCall, and
                                // the lists are still inserted.
                                if (object.has("serverDate") && !object.get("serverDate").isJsonNull() && !object.get("serverDate").getAsString().isEmpty()) {
                                    database.logApiCall(stateId, 0, "Master Detail", object.get("serverDate").getAsString());
                                }
                                // Insertion comes before the callback so the caller can already
                                // read the new rows when onSuccess runs. This happens inside
                                // Retrofit's callback, which on Android runs on the main thread.
                                database.bulkInsert(cities, areas, zipCodes, paymentModes);
                                callback.onSuccess(response.body());
                            } else {
                                // The server's message is used when it is present, not JSON null
                                // and non-empty; otherwise the app's generic error_occurred string
                                // is used. For example, {"res":"false"} yields the generic text.
                                String message = response.body().getAsJsonObject().has("message") && !response.body().getAsJsonObject().get("message").isJsonNull() && !response.body().getAsJsonObject().get("message").getAsString().isEmpty() ? response.body().getAsJsonObject().get("message").getAsString() : context.getString(R.string.error_occurred);
                                callback.onFailure(message);
                            }
                        } else {
                            // Retrofit also leaves body() null for non-2xx replies, so HTTP errors
                            // reach onFailure here with the generic message.
                            Logger.logInfo("Error in getting master detail: response null");
                            callback.onFailure(context.getString(R.string.error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // Network and conversion failures land here: the caller sees only the
                        // generic message, while the throwable's text goes to the log.
                        Logger.logInfo("Error: " + t.getMessage());
                        callback.onFailure(context.getString(R.string.error_occurred));
                    }
                });
    }
}
