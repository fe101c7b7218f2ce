/*
 * Stand-in for the Google Play location settings client in this project: it reads the platform's
 * LocationManager. The check succeeds when every request has an enabled provider to serve it, and
 * otherwise fails with a ResolvableApiException whose resolution opens the system's location
 * settings.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.locationRequests) {
            boolean served = false;
            for (String provider : locationRequest.providers()) {
                served |= locationManager.isProviderEnabled(provider);
            }
            satisfied &= served;
        }
        if (satisfied) {
            boolean gpsUsable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(gpsUsable)));
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
                CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution)));
    }
}
