/*
 * Sends named events to Firebase Analytics, each carrying one string parameter. The event name and
 * the parameter key both pass through EventKeyFormatter.format before logging. The analytics
 * instance is fetched once, when the logger is built.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    private final Context context;
    private final FirebaseAnalytics analytics;

    public AnalyticsLogger(Context context) {
        this.context = context;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        this.analytics = instance;
    }

    public final void logEvent(String eventName, String actionType, String actionValue) {
        Bundle bundle = new Bundle();
        bundle.putString(EventKeyFormatter.format(actionType), actionValue);
        this.analytics.logEvent(EventKeyFormatter.format(eventName), bundle);
    }
}
