// Stand-in for Google Play services maps' MapView: the real MapView needs the Play services app
// and Google's servers; this one is a FrameLayout that answers getMapAsync with a stand-in
// GoogleMap and holds the built-in controls the app repositions: a RelativeLayout whose children
// are the zoom controls (id 1) and the my-location button (id 2).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The lifecycle calls have nothing to start, stop or save here. The controls are placeholders:
 * they show and hide as UiSettings says but do nothing when clicked.
 */
public class MapView extends FrameLayout {
    private final View zoomControls;
    private final View myLocationButton;
    private GoogleMap map;
    private View infoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout controls = new RelativeLayout(context);
        // These start visible; on the real map the zoom controls stay hidden until
        // setZoomControlsEnabled(true) is called.
        zoomControls = new LinearLayout(context);
        zoomControls.setId(1);
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        controls.addView(zoomControls, zoomParams);
        ImageView locationButton = new ImageView(context);
        locationButton.setId(2);
        locationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        locationButton.setVisibility(GONE);
        RelativeLayout.LayoutParams locationParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        controls.addView(locationButton, locationParams);
        myLocationButton = locationButton;
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Answers later on the main thread, as the real map does once it is loaded; every call gets
     * the same GoogleMap.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Any thread may call this here; the real MapView requires the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) {
                map = new GoogleMap(this);
            }
            callback.onMapReady(map);
        });
    }

    void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    void showMyLocationButton(boolean show) {
        myLocationButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Replaces the open info window with this view, centred on the map; null just closes it.
     */
    void showInfoWindow(View view) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
