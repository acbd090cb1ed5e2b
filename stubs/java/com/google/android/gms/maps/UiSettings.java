// Stand-in for Google Play services maps' UiSettings: the real one toggles the Play services map's
// controls; this one shows or hides the stand-in MapView's control views.
package com.google.android.gms.maps;

public final class UiSettings {
    private final GoogleMap map;
    boolean myLocationButtonEnabled = true;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        map.mapView.showZoomControls(enabled);
    }

    /**
     * The stand-in map has no indoor level picker, so this changes nothing.
     */
    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }

    /**
     * The stand-in map has no map toolbar, so this changes nothing.
     */
    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        map.updateMyLocationButton();
    }
}
