// Stand-in for Play services location's LocationCallback: the real one comes with Play services.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
