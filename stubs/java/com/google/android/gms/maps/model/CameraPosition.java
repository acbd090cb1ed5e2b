// Stand-in for Google Play services maps' CameraPosition: the real one comes with Play services;
// this one holds the target and zoom the stand-in GoogleMap was last moved to.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
