/*
 * Keeps the device's push token with the server and turns incoming data messages into a
 * notification. A new token is saved locally and then sent, with device, version and user
 * settings, to the API. The id in the reply becomes the stored web user id, which later decides
 * between registering and updating. A message that carries text or sqlQuery is copied into a
 * HomeActivity intent and posted under one notification id.
 */
package com.symetra.rtoexam;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.ads.AppUtils;
import app.ads.Logger;
import app.ads.RtoPreferences;
import app.api.ApiBaseUrl;
import app.api.DrivingSchoolApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Firebase Cloud Messaging: registers the device's token with the web API, which answers with the
 * user id, and turns a pushed message (a text and/or an SQL query) into a notification that opens
 * Home with it.
 */
public class RtoMessagingService extends FirebaseMessagingService {

    /**
     * One channel serves every pushed message; creating it again with this id each time leaves the
     * existing channel in place.
     */
    private static final String CHANNEL_ID = "rto_messages";

    @Override
    public void onNewToken(@NonNull String token) {
        RtoPreferences preferences = new RtoPreferences(this);
        // The token is stored before the network call, so it is kept even when sending it fails.
        preferences.setGcmToken(token);

        Map<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("deviceType", "Android");
        map.put("deviceId", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("version", AppUtils.getVersionName(this));
        map.put("internalVersion", AppUtils.getVersionCode(this) + "");
        map.put("appid", "1");
        // This is empty when no id has been stored, which decides between register and update
        // below.
        map.put("id", preferences.getWebUserId());
        map.put("stateId", preferences.getStateId() + "");
        map.put("languageId", preferences.getLanguageId() + "");
        map.put("deviceInfo", "Manufacturer: " + Build.MANUFACTURER +
                ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", OS: " + Build.VERSION.SDK_INT);
        map.put("gcmToken", token);

        DrivingSchoolApi dbService = new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.exam-app.example/new_api/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(DrivingSchoolApi.class);
        // No stored user id means a first registration; otherwise the existing record is updated.
        Call<JsonElement> tokenCall = preferences.getWebUserId().equals("")
                ? dbService.registerGcmToken(map) : dbService.updateGcmToken(map);
        tokenCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null) {
                    JsonObject responseObject = response.body().getAsJsonObject();
                    // The id is kept only when res is the text true, in any letter case, and the
                    // reply has an id field.
                    if (responseObject.get("res").getAsString().equalsIgnoreCase("true") && responseObject.has("id")) {
                        preferences.setWebUserId(responseObject.get("id").getAsString());
                    }
                } else {
                    // Retrofit gives a null body for non-2xx replies, so those replies are logged
                    // here too.
                    Logger.logInfo("Error in sending token: response null");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Logger.logInfo("Error: " + t.getMessage());
            }
        });
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Messages with neither a message nor an sqlQuery entry are dropped without a notification
        // and without setting the received flag.
        if (!data.containsKey("message") && !data.containsKey("sqlQuery")) {
            return;
        }
        new RtoPreferences(this).setIsMessageReceived(true);

        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK is needed to start an activity from a service. CLEAR_TOP brings back an
        // existing Home and clears the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (String key : new String[]{"message", "sqlQuery"}) {
            if (data.containsKey(key)) {
                intent.putExtra(key, data.get(key));
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the newest message's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT));
        String message = data.get("message");
        // Id 1 means each message replaces the previous notification. The text is null when only
        // sqlQuery came, and any HTML in message is rendered.
        manager.notify(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_splash_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message == null ? null : Html.fromHtml(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
