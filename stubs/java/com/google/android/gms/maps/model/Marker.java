// Stand-in for Google Play services maps' Marker: the real one lives in the Play services map;
// this one keeps its position and tag, and asks its map to show its info window.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final LatLng position;
    private final Consumer<Marker> infoWindowShower;
    private Object tag;

    /**
     * infoWindowShower is how the owning map shows this marker's info window.
     */
    public Marker(LatLng position, Consumer<Marker> infoWindowShower) {
        this.position = position;
        this.infoWindowShower = infoWindowShower;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
