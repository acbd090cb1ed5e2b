// Stand-in for Play services' Status: the real one comes with Play services; this one holds a
// status code, and its resolution opens the system location settings.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class Status {
    /**
     * Same value as LocationSettingsStatusCodes.RESOLUTION_REQUIRED.
     */
    private static final int RESOLUTION_REQUIRED = 6;
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * The only resolution the stand-ins report is turning location on, so this opens the location
     * settings screen for a result; other codes have nothing to resolve.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (statusCode == RESOLUTION_REQUIRED) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
