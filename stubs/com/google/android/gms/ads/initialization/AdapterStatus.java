/*
 * Stand-in for a Google Mobile Ads mediation adapter's state in this project (none are present).
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
