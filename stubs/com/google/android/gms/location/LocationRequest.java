/*
 * Stand-in for the Google Play location request in this project: how often and how precisely
 * locations are wanted. High accuracy uses the GPS and network providers, any other priority the
 * network provider alone.
 */
package com.google.android.gms.location;

import android.location.LocationManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // 102: balanced power accuracy, the priority of a new request
    private int priority = 102;
    private long intervalMillis = 60 * 60 * 1000;
    private long fastestIntervalMillis = 10 * 60 * 1000;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestIntervalMillis = millis;
        return this;
    }

    long intervalMillis() {
        return intervalMillis;
    }

    long fastestIntervalMillis() {
        return fastestIntervalMillis;
    }

    /** The platform providers that can serve this request. */
    List<String> providers() {
        return priority == PRIORITY_HIGH_ACCURACY
                ? Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                : Collections.singletonList(LocationManager.NETWORK_PROVIDER);
    }
}
