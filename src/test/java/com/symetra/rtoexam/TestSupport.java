package com.symetra.rtoexam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import app.ads.RtoPreferences;
import app.api.ApiBaseUrl;
import app.db.QuestionRepository;
import server.ApiServer;

/** What several tests need before they start a screen: the local web API and a chosen language. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the local web API and points the app's base URLs at it. The device gets an ANDROID_ID,
     * which every call sends and which Robolectric leaves unset.
     */
    public static ApiServer startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ApiServer server = ApiServer.start();
        System.setProperty(ApiBaseUrl.PROPERTY, server.url());
        return server;
    }

    public static void stopServer(ApiServer server) {
        System.clearProperty(ApiBaseUrl.PROPERTY);
        server.stop();
    }

    /** Stores a state and language as the first run's language pick does, and prepares that bank. */
    public static void chooseLanguage(int stateId, int languageId) {
        Context context = RuntimeEnvironment.getApplication();
        RtoPreferences prefs = new RtoPreferences(context);
        prefs.setStateId(stateId);
        prefs.setLanguageId(languageId);
        prefs.setFirstTime(false);
        new QuestionRepository(context).prepareQuestionBank2(languageId);
    }

    /**
     * The text of the snackbar that a screen shows; null if none. Material's SnackbarManager is one
     * for the whole process: a new snackbar waits for the exit animation of one still showing, from
     * this screen or an earlier test. So the main looper's clock first moves one second, past that
     * exit and the new one's entry, and short of a snackbar's timeout.
     */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
