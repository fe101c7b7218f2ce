/*
 * Stand-in for the Facebook Audience Network entry point in this project: the SDK can't be had
 * here, so there is no ad network to start.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
