/*
 * Sends one Firebase Analytics event that carries a single string parameter. Both the event name
 * and the parameter key pass through EventNameFormatter before logging, so callers can pass
 * unformatted names.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    private final Context appContext;
    private final FirebaseAnalytics analytics;

    /**
     * Keeps the context as given and looks up the Firebase Analytics instance once, for reuse by
     * every logEvent call.
     */
    public AnalyticsLogger(Context context) {
        this.appContext = context;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        this.analytics = instance;
    }

    public final void logEvent(String eventName, String actionType, String actionValue) {
        Bundle params = new Bundle();
        String paramKey = EventNameFormatter.format(actionType);
        params.putString(paramKey, actionValue);
        this.analytics.logEvent(EventNameFormatter.format(eventName), params);
    }
}
