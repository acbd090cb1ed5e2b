// Stand-in for Play services location's LocationSettingsResult: the real one comes with Play
// services; this one holds the Status of the stand-in settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult {
    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
