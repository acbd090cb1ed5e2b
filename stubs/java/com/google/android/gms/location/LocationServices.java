// Stand-in for Play services location's LocationServices: the real one needs the Play services
// app; this one hands out the stand-in fused client and a settings check that only looks at
// whether the GPS or network provider is on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api API = new Api();

    /**
     * Answers SUCCESS when a location provider is on, otherwise RESOLUTION_REQUIRED, whose
     * resolution opens the location settings. The answer comes later on the main thread.
     */
    public static final SettingsApi SettingsApi = (client, request) -> callback -> {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Status status = new Status(enabled ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new LocationSettingsResult(status)));
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
