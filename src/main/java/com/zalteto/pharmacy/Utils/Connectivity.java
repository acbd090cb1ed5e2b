package com.zalteto.pharmacy.Utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Device state checks.
 */
public class Connectivity {

    /**
     * True when the GPS or the network location provider is enabled.
     */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getSystemService may return null; that is treated as location off.
        if (locationManager == null) {
            return false;
        }
        // Either provider is enough, so a device with only network location counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
