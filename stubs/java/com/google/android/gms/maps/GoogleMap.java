// Stand-in for Google Play services maps' GoogleMap: the real one draws Google's map tiles from
// Google's servers through the Play services app; this one draws nothing but keeps its markers,
// camera position and listeners, shows info windows in its MapView, and lets a test click the map
// or a marker.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once; the move-started, move and idle listeners follow on the main
 * thread, as after a finished animation on the real map.
 */
public class GoogleMap {
    /**
     * Same value as the real OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION.
     */
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    final MapView mapView;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
        this.uiSettings = new UiSettings(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * No permission check here; the real map throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocationButton();
    }

    void updateMyLocationButton() {
        mapView.showMyLocationButton(myLocationEnabled && uiSettings.myLocationButtonEnabled);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        moveCameraTo(update.target, update.zoom);
    }

    private void moveCameraTo(LatLng target, float zoom) {
        cameraPosition = new CameraPosition(target, zoom);
        handler.post(() -> {
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
            }
            // Runs once per move here; the real map calls it repeatedly while the camera moves.
            if (onCameraMoveListener != null) {
                onCameraMoveListener.onCameraMove();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    /**
     * Removes every marker and closes the open info window.
     */
    public void clear() {
        markers.clear();
        mapView.showInfoWindow(null);
    }

    /**
     * The adapter's own window comes first, then its contents; with no adapter, or when both are
     * null, no window is shown (these markers have no title to fall back on). The real map draws
     * the window as a picture, so clicks inside it never reach its views; here the live view is
     * shown.
     */
    private void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.showInfoWindow(view);
    }

    /**
     * Test hook: the markers on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * Test hook: a user tap on the map at this point.
     */
    public void clickMap(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /**
     * Test hook: a user tap on the marker. Unless the listener returns true, the real map's default
     * follows: the camera centres on the marker and its info window opens.
     */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            moveCameraTo(marker.getPosition(), cameraPosition.zoom);
            marker.showInfoWindow();
        }
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
