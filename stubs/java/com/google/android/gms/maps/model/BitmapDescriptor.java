// Stand-in for Google Play services maps' BitmapDescriptor: the real one is a marker image held by
// Play services; the stand-in map draws no markers, so this holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
