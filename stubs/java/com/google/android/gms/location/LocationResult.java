// Stand-in for Play services location's LocationResult: the real one comes with Play services;
// this one holds the fixes handed to a LocationCallback.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /**
     * Oldest first, so the last one is the newest.
     */
    public List<Location> getLocations() {
        return locations;
    }
}
