/*
 * Stand-in for the Google Mobile Ads initialisation result in this project: the adapters by name.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
