// Stand-in for Google Play services maps' OnMapReadyCallback: the real one comes with Play
// services.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
