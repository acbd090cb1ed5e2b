// Stand-in for Google Play services maps' MarkerOptions: the real one comes with Play services;
// this one keeps the position, the only option the stand-in map uses.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Not drawn by the stand-in map.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /**
     * Not drawn by the stand-in map.
     */
    public MarkerOptions flat(boolean flat) {
        return this;
    }
}
