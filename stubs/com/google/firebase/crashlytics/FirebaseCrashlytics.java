/*
 * Stand-in for Firebase Crashlytics in this project: the custom keys and the user id it is given
 * are kept in memory and sent nowhere.
 */
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    final Map<String, String> customKeys = new LinkedHashMap<>();
    volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
