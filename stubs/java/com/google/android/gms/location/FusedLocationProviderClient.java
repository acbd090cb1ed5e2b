// Stand-in for Play services location's FusedLocationProviderClient: the real one needs the Play
// services app and a device; this one hands registered callbacks the location a test sets with
// setLocation, through the looper each callback was registered with.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Until a location is set, registered callbacks simply wait, as on a device without a fix.
 */
public class FusedLocationProviderClient {
    private static Location location;
    private static final Map<LocationCallback, Handler> callbacks = new HashMap<>();

    FusedLocationProviderClient() {
    }

    /**
     * Test hook: sets the device location and sends it to every callback still registered; null
     * takes the fix away again.
     */
    public static void setLocation(Location newLocation) {
        location = newLocation;
        if (location == null) {
            return;
        }
        for (Map.Entry<LocationCallback, Handler> entry : new ArrayList<>(callbacks.entrySet())) {
            deliver(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The request is ignored here: every callback gets each set location, whatever interval or
     * priority it asks for.
     */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper);
        callbacks.put(callback, handler);
        if (location != null) {
            deliver(callback, handler);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
    }

    private static void deliver(LocationCallback callback, Handler handler) {
        Location fix = location;
        handler.post(() -> {
            // Skipped when the callback was removed before its turn came.
            if (callbacks.containsKey(callback)) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            }
        });
    }
}
