/*
 * Stand-in for the Facebook Audience Network settings in this project: no ad is served to any
 * device here, so a test device changes nothing.
 */
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
