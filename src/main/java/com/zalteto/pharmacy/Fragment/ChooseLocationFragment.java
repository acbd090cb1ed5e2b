/*
 * Lets the user pick a location on a Google map inside an OrderStepsActivity and manages their
 * saved addresses through a Retrofit API. The chosen point is kept in the lat and lng fields. Each
 * time the camera stops, or the user taps the map, the point is reverse-geocoded into the address
 * field and the bottom sheet, and the bottom sheet's add button posts the point to the server. A
 * successful add, a picked saved address, or an EventBus message with flag 1 passes lat and lng to
 * the activity and stores address_id in Hawk. Once the map is ready, Dexter asks for location
 * permission. With permission and location services on, a single fused location fix centres the
 * camera; with services off, a GoogleApiClient settings check asks the user to turn location on.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.Adapter.SavedLocationAdapter;
import com.zalteto.pharmacy.Model.AddUserAddress;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.UserAddress;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.Connectivity;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentChooseLocationBinding;
import com.zalteto.pharmacy.databinding.SpecifyLocationBottomSheetBinding;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for map camera events, the Google API client and saved-address
 * row taps. Several callbacks cast the host to OrderStepsActivity, so any other host fails with a
 * ClassCastException.
 */
public class ChooseLocationFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, SavedLocationAdapter.onClick {
    /**
     * Request code passed with the location-settings resolution dialog, which is started on the
     * host activity rather than on the fragment.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Key under which the MapView's own state is nested inside the fragment's saved state.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKeyWorker";
    private Activity activity;
    private FragmentChooseLocationBinding binding;
    private SpecifyLocationBottomSheetBinding bottomSheetBinding;
    private Marker myMarker;
    private GoogleMap mMap;
    private CameraPosition position;
    private BottomSheetDialog address_dialog;
    private AlertDialog myDialog;
    private View locationView;
    private String mParam1;
    private String mParam2;
    /**
     * The bundle handed to MapView.onCreate. Only onSaveInstanceState assigns it, so it is null
     * until that has run.
     */
    Bundle mBundle;
    private FusedLocationProviderClient mFusedLocationClient;
    private LatLng customerLocation;
    private Location mLocation;
    private GoogleApiClient mGoogleApiClient;
    private PendingResult<LocationSettingsResult> result;
    private LocationRequest mLocationRequest;
    /**
     * lat and lng hold the currently chosen point; camera idle, map taps and the location callback
     * all overwrite them. latForServer and lngForServer are set only by a map tap.
     */
    private double lat, lng, latForServer, lngForServer;

    // API
    private ApiInterface apiService;
    /**
     * Shared request map, replaced with a new HashMap at the start of each API method before its
     * call is built.
     */
    private Map<String, Object> params;
    private CustomDialogLoading customDialogLoading;
    /**
     * Id of the last address that was added or picked from the saved list; 0 until one of those
     * happens.
     */
    private int address_id;

    //RecycleView
    private List<UserAddress> savedLocationsList;
    /**
     * savedLocationsList and savedLocationAdapter are created together in
     * showSavedLocationsDialog; the adapter holds that exact list, so the two must always be
     * replaced as a pair.
     */
    private SavedLocationAdapter savedLocationAdapter;
    //tv
    private TextView tv_no_address;


    public ChooseLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChooseLocationFragment.
     */
    public static ChooseLocationFragment newInstance(String param1, String param2) {
        ChooseLocationFragment fragment = new ChooseLocationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment is built with the plain constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentChooseLocationBinding.inflate(inflater, container, false);
        // The binding stays referenced for the fragment's life; the lifecycle methods below reach
        // the MapView through it.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A MapView needs its host's lifecycle forwarded by hand. It gets onCreate and onResume
        // here, and onStart, onResume, onPause, onStop, onDestroy and onLowMemory from the
        // overrides below.
        binding.include3.map.onCreate(mBundle);
        // onMapReady arrives later as a callback, so mMap stays null until then and nothing here
        // may touch it.
        binding.include3.map.getMapAsync(this);
        binding.include3.map.onResume();

        // init param
        setUpFragment();

        // the saved-locations dialog exists, empty, before the first fetch fills it
        showSavedLocationsDialog();
        // The response rebuilds the dialog again, so the empty dialog built just above is replaced
        // on the first successful fetch.
        viewUserAddresses();

        //address dialog
        prepareAddAddressBottomSheet();

        // Must follow the dialog setup, because its click handlers show address_dialog and
        // myDialog directly.
        setUpAction();
    }

    private void setUpFragment() {
        Log.e("ChooseLocationFragment", "ChooseLocationFragment");
        // Retrofit service shared by the add, delete and list calls.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // move the map's my-location button (view id 2 next to view id 1) to the top
        View locationButton = ((View) binding.include3.map.findViewById(Integer.parseInt("1")).
                getParent()).findViewById(Integer.parseInt("2"));
        // The cast assumes the button sits in a RelativeLayout. The first rule removes any
        // existing ALIGN_PARENT_TOP before the second sets it to TRUE. setMargins takes left, top,
        // right, bottom in pixels, giving 180 px from the top and the right.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 180, 180, 0);
    }

    private void setUpAction() {
        // Tapping the read-only address line opens the add-address bottom sheet, which shows the
        // same geocoded text.
        binding.edAddress.setOnClickListener((view -> {
            address_dialog.show();
        }));
        binding.include3.savedLocationsImg.setOnClickListener((view -> {
            myDialog.show();
        }));
        binding.include3.edSearchAddress.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Key listeners fire on both press and release, so acting only on ACTION_DOWN of Enter
            // runs the search once; returning true consumes the key.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                //execute our method for searching
                LatLng latLng = getLatLongLocation(activity, binding.include3.edSearchAddress.getText().toString());
                Log.e("setUpAction: ", latLng.latitude + " " + latLng.longitude);
                // The search does not set lat and lng itself. The camera animation ends in
                // onCameraIdle, which records the new centre, the searched point, as the chosen
                // location.
                addMarker(latLng.latitude, latLng.longitude);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

                return true;
            }
            return false;
        });
    }

    private void prepareAddAddressBottomSheet() {
        // Inflated once and reused for every showing, so typed fields persist between openings
        // until a successful add clears them.
        bottomSheetBinding = SpecifyLocationBottomSheetBinding.inflate(getLayoutInflater());
        View bottomSheetView = bottomSheetBinding.getRoot();
        address_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        address_dialog.setContentView(bottomSheetView);
        // The add button sends the map-derived tvAddress text as google_description, the details
        // field as details, and the edCloseAddress field as name.
        bottomSheetBinding.btnAdd.setOnClickListener((view -> {
            // Sends lat and lng: the last camera-idle centre, or the point tapped on the map since.
            addUserAddress(lat, lng, bottomSheetBinding.tvAddress.getText().toString(), bottomSheetBinding.edDetails.getText().toString(), bottomSheetBinding.edCloseAddress.getText().toString());
        }));
    }

    // API Methods
    private void addUserAddress(double lat, double lng, String google_description, String details, String name) {
        // The server takes the longitude under the key "lon", not "lng".
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("details", details);
        params.put("name", name);
        params.put("google_description", google_description);
        Call<ResultAPIModel<AddUserAddress>> call = apiService.addUserAddress(params);
        // The loading dialog is shown before enqueue and dismissed first thing in both callbacks,
        // so neither path leaves it on screen.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<AddUserAddress>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<AddUserAddress>> call, Response<ResultAPIModel<AddUserAddress>> response) {
                customDialogLoading.dismiss();
                // body() is null for a non-2xx response; it is only dereferenced inside the
                // isSuccessful branch.
                ResultAPIModel<AddUserAddress> resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // A 2xx reply can still carry status false; the server's msg is then shown and
                    // nothing is stored.
                    if (resultAPIModel.status) {
                        // The server-assigned id becomes the current address_id, which Hawk and
                        // later EventBus messages pass on.
                        address_id = resultAPIModel.data.getAddress_id();
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();

                        // update lat and long and address id
                        ((OrderStepsActivity) activity).setLat(lat);
                        ((OrderStepsActivity) activity).setLng(lng);
                        // The same Hawk key is written by onMessageEvent and onClickSavedAddress,
                        // so whichever runs last decides the stored address.
                        Hawk.put("address_id", address_id);
                        // Only the user-typed fields are cleared; tvAddress keeps following the
                        // map position.
                        bottomSheetBinding.edCloseAddress.setText("");
                        bottomSheetBinding.edDetails.setText("");
                        // get user addresses
                        viewUserAddresses();
                        address_dialog.dismiss();
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // The error body can be read only once. Any failure here (null error body,
                        // read error, unparsable JSON or a null parse result) is caught and
                        // printed, so no toast appears in those cases.
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        ErrorModel error = new Gson().fromJson(jsonError,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<AddUserAddress>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Host lookup and routing failures show the no-connection dialog; others are only
                // printed.
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                } else {

                }
            }
        });
    }

    /**
     * address_id is the server id as a string and position is the adapter row it came from. This
     * call does not show the loading dialog before it is sent.
     */
    private void deleteAddressUser(String address_id, int position) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("address_id", address_id);
        Call<ResultAPIModel> call = apiService.deleteAddressUser(params);
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        // The adapter is asked to drop the row at once for visible feedback, then
                        // the whole list is fetched again, which rebuilds the adapter.
                        savedLocationAdapter.removeItem(position);
                        viewUserAddresses();

                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        ErrorModel error = new Gson().fromJson(jsonError,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {

                // Network failures here are only printed; the user sees no message.
                t.printStackTrace();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                } else {

                }
            }
        });
    }

    /**
     * Sends only the token and api_data, and replaces the saved-locations dialog contents on
     * success.
     */
    private void viewUserAddresses() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");

        Call<ResultAPIModel<List<UserAddress>>> call = apiService.viewUserAddresses(params);
        call.enqueue(new Callback<ResultAPIModel<List<UserAddress>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<UserAddress>>> call, Response<ResultAPIModel<List<UserAddress>>> response) {
                ResultAPIModel<List<UserAddress>> resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        // Builds a new dialog, adapter and list on every successful fetch. Until
                        // the first one, the saved-locations image shows the empty dialog built in
                        // onViewCreated.
                        showSavedLocationsDialog();
                        //update UI
                        savedLocationsList.clear();
                        // The server list replaces the contents of the list object the new adapter
                        // already holds, so one notify refreshes the rows.
                        savedLocationsList.addAll(resultAPIModel.data);
                        savedLocationAdapter.notifyDataSetChanged();
                        // Nothing hides tv_no_address again, but each successful fetch inflates a
                        // fresh view, which starts from the layout's own visibility.
                        if (savedLocationsList.size() == 0) {
                            tv_no_address.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        ErrorModel error = new Gson().fromJson(jsonError,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<UserAddress>>> call, Throwable t) {

                t.printStackTrace();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                } else {

                }
            }
        });
    }

    /**
     * Runs on the main thread, and only between onStart's register and onStop's unregister.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only flag 1 is handled; any other flag is ignored.
        switch (messageEvent.getFlag()) {
            case 1: {
                // Publishes the current lat and lng (last camera centre or tapped point) together
                // with the last known address_id, which may be 0 if none was set yet.
                Log.e("onMessageEventTest: ", address_id + "");
                // update lat and long and address id
                ((OrderStepsActivity) activity).setLat(lat);
                ((OrderStepsActivity) activity).setLng(lng);
                Hawk.put("address_id", address_id);
                break;
            }

        }

    }


    /**
     * Forward-geocodes a typed place name using the context's default locale, asking for one
     * match. (0,0) is the no-result value, also returned when the lookup throws IOException
     * because the list stays empty.
     */
    public LatLng getLatLongLocation(Context context, String locationName) {
        Geocoder geocoder = new Geocoder(context);
        LatLng latLng = new LatLng(0.0, 0.0);
        List<Address> list = new ArrayList<>();
        try {
            list = geocoder.getFromLocationName(locationName, 1);
            Log.e("geoLocate", "geoLocate: " + "IOException: " + list);

        } catch (IOException e) {
            Log.e("geoLocate", "geoLocate: " + "IOException: " + e.getMessage());

        }
        if (list.size() > 0) {
            Address address = list.get(0);

            Log.d("geoLocateA", "geoLocate: found a location: " + address.toString());
            latLng = new LatLng(address.getLatitude(), address.getLongitude());
        }
        return latLng;
    }

    @Override
    public void onCameraMoveStarted(int i) {

    }

    @Override
    public void onCameraMove() {

    }

    /**
     * Fires whenever camera movement settles: after a user drag, and after the search,
     * saved-address and location-fix animations. It overwrites any tapped point with the centre of
     * the screen.
     */
    @Override
    public void onCameraIdle() {
        position = mMap.getCameraPosition();
        lat = position.target.latitude;
        lng = position.target.longitude;
        // Each getLocation call runs its own geocoder lookup. On no result, the call first clears
        // edAddress, and then this setText writes the returned "lat ,lng" text, so the field ends
        // up showing coordinates.
        binding.edAddress.setText(getLocation(lat, lng));
        bottomSheetBinding.tvAddress.setText(getLocation(lat, lng));
        ((OrderStepsActivity) activity).setAddress(bottomSheetBinding.tvAddress.getText().toString());

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // This request is used only for the settings check below; no location updates are
        // requested on this path.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(3000) // 3 seconds, in milliseconds
                .setFastestInterval(1 * 1000); // 1 second, in milliseconds

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Marks location as required for this check, which changes how the resolution dialog is
        // worded.
        builder.setAlwaysShow(true);

        // Asynchronous check; the callback switches on the resulting status code.
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(result -> {
            final Status status = result.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // All location settings are satisfied.
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the user
                    // a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        status.startResolutionForResult(activity, REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way to fix the
                    // settings so we won't show the dialog.
                    break;
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // addMarker, onCameraIdle, the search handler and the location callback all dereference
        // mMap, so they rely on this having run first.
        mMap = googleMap;
        // Permission is requested here before the check below. If permission is missing, the
        // request is made again; the camera and tap listeners need none and are attached either
        // way.
        requestLocationPermission();
        // The my-location button is enabled here but appears only once setMyLocationEnabled(true)
        // succeeds below.
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Either fine or coarse permission is enough to enable the my-location layer; the request
        // runs again only when both are missing.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            mMap.setMyLocationEnabled(true);
        }
        // The camera listeners are attached in both permission branches, so dragging the map works
        // without any location permission.
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraMoveListener(this);
        mMap.setOnCameraIdleListener(this);
        // A tap places a marker and records its position for the server; until the camera moves
        // again, that point and its address are the ones saved and handed to the activity. It
        // hides the centre pin, whose visibility nothing here restores. addMarker already clears
        // the map, so the clear() before it is redundant.
        mMap.setOnMapClickListener((latLng) -> {
            mMap.clear();
            binding.include3.markerStop.setVisibility(View.INVISIBLE);
            myMarker = addMarker(latLng.latitude, latLng.longitude);
            latForServer = myMarker.getPosition().latitude;
            lngForServer = myMarker.getPosition().longitude;
            lat = latForServer;
            lng = lngForServer;
            // Uses the same getLocation path as camera idle, so with no geocoder result the field
            // shows the tap's coordinates.
            binding.edAddress.setText(getLocation(lat, lng));
            bottomSheetBinding.tvAddress.setText(getLocation(lat, lng));
            ((OrderStepsActivity) activity).setAddress(bottomSheetBinding.tvAddress.getText().toString());
        });
    }

    /**
     * Reverse-geocodes to a single line: every address line, then the locality, postal code and
     * country that are known. When there is no result, it clears edAddress, flags the activity and
     * returns "lat ,lng", e.g. "30.1 ,31.2".
     */
    private String getLocation(double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses = null;
        // An IOException leaves addresses null, which takes the coordinate fallback branch.
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder str = new StringBuilder();
        if (addresses != null && addresses.size() > 0) {
            Address match = addresses.get(0);
            // getMaxAddressLineIndex is -1 when the match has no lines, so the loop is skipped and
            // only locality, postal code and country remain.
            for (int i = 0; i <= match.getMaxAddressLineIndex(); i++) {
                str.append(match.getAddressLine(i));
                str.append(" ");
            }
            // Each present part is followed by a space and trim removes the last one. For example,
            // line "A St", locality "B", no postal code and country "C" give "A St B C".
            str.append(match.getLocality() != null ? match.getLocality() + " " : "");
            str.append(match.getPostalCode() != null ? match.getPostalCode() + " " : "");
            str.append(match.getCountryName() != null ? match.getCountryName() : "");

            address = str.toString().trim();
        } else {
            binding.edAddress.setText("");
            ((OrderStepsActivity) activity).setIsShownAddress(true);
            address = latitude + " ," + longitude;
        }
        return address;

    }

    /**
     * Clearing first removes every marker and shape on the map, so at most one marker from this
     * fragment is visible at a time. The icon is rasterised from the vector drawable on each call.
     */
    private Marker addMarker(double lat, double lng) {
        mMap.clear();
        MarkerOptions markerOptions = getMarkerOptions(getBitmapFromVector(activity, R.drawable.ic_icon_awesome_map_marker_alt, getResources().getColor(R.color.color_text_blue)),
                new LatLng(lat, lng));
        // A flat marker lies on the map surface and turns with it instead of always facing the
        // screen.
        markerOptions.flat(true);
        return mMap.addMarker(markerOptions);
    }

    /**
     * Called from onMapReady and possibly a second time there. Dexter asks for coarse location,
     * INTERNET and fine location together; INTERNET is granted at install on current platforms.
     */
    private void requestLocationPermission() {
        Log.e("RESULT_OK", "RESULT_OK: ");
        Dexter.withContext(activity).withPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_FINE_LOCATION).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        } else {
                            // If neither location permission was granted, the platform is asked
                            // again directly, for fine location only, with request code 1.
                            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);

                            } else {
                                //Location Permission already granted
                                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
                                // High accuracy with the library's default interval; the callback
                                // removes itself after the first result, so this works as a
                                // one-shot fix.
                                mLocationRequest = LocationRequest.create();
                                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                // With location services off, no fix is requested; the
                                // GoogleApiClient branch runs a settings check instead, which can
                                // prompt the user to enable location.
                                if (Connectivity.isLocationServiceEnabled(activity)) {
                                    // Below Android 6 there are no runtime permissions, so updates
                                    // are requested without a check.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (ContextCompat.checkSelfPermission(activity,
                                                android.Manifest.permission.ACCESS_FINE_LOCATION)
                                                == PackageManager.PERMISSION_GRANTED) {//Request location updates:
                                            // onSameThread keeps Dexter's callbacks on the thread
                                            // that called check, here the main thread, so
                                            // Looper.myLooper() delivers the fixes there.
                                            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                                        }
                                    } else {
                                        //Request location updates:
                                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                                    }
                                    // Reached only when at least one location permission is held,
                                    // which setMyLocationEnabled requires.
                                    mMap.setMyLocationEnabled(true);
                                } else {
                                    mGoogleApiClient = new GoogleApiClient.Builder(activity)
                                            .addConnectionCallbacks(ChooseLocationFragment.this)
                                            .addOnConnectionFailedListener(ChooseLocationFragment.this)
                                            .addApi(LocationServices.API)
                                            .build();
                                    // A successful connect calls onConnected, which runs the
                                    // settings check. onStart reconnects this client while
                                    // services stay off, and onPause, onStop and onDestroy
                                    // disconnect it.
                                    mGoogleApiClient.connect();
                                }

                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Skips any custom rationale and lets the system permission dialog show
                        // straight away.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Toast.makeText(activity, "try again", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    // location
    LocationCallback mLocationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            // If the batch is empty, mLocation keeps its previous value, which is null before the
            // first fix.
            for (Location location : locationResult.getLocations()) {
                mLocation = location;
            }

            lat = mLocation.getLatitude();
            lng = mLocation.getLongitude();
            customerLocation = new LatLng(lat, lng);
            Log.e("onLocationResult: ", customerLocation.latitude + "aaaaaaaaaaa" + customerLocation.longitude);
            // At zoom 16 the animation ends in onCameraIdle, which records the same point as the
            // chosen location and geocodes it.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 16));
            if (mFusedLocationClient != null) {
                // Removing updates inside the callback stops further fixes, so later GPS movement
                // does not pull the camera away from where the user drags.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }

        }

    };

    /**
     * Builds a new dialog each time and replaces myDialog, tv_no_address, the list and the adapter
     * together. The adapter reports row taps and deletes back to this fragment by position in that
     * list.
     */
    public void showSavedLocationsDialog() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_view_location, null);
        RecyclerView savedLocations = customView.findViewById(R.id.saved_locations_recycle);
        tv_no_address = customView.findViewById(R.id.tv_no_address);
        //RecyclerView
        savedLocationsList = new ArrayList<>();
        savedLocationAdapter = new SavedLocationAdapter(activity, savedLocationsList, this);
        savedLocations.setAdapter(savedLocationAdapter);
        savedLocations.setLayoutManager(new LinearLayoutManager(activity));
        mBuilder.setView(customView);
        myDialog = mBuilder.create();
        // Cancelable, so back or an outside tap closes it without choosing an address.
        myDialog.setCancelable(true);
    }

    /**
     * The title and message use the same string resource; the positive button leads to the
     * app-details screen.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.NeedPermissions));
        builder.setMessage(activity.getResources().getString(R.string.NeedPermissions));
        builder.setPositiveButton(activity.getResources().getString(R.string.GOTOSETTINGS), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private void openSettings() {
        // Opens this package's app-details screen, where the user can grant the denied permissions
        // by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Started from the fragment with request code 101.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses a bundle already stored under the key, otherwise creates one and stores it, then
        // lets the MapView write its state into it.
        mBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mBundle == null) {
            mBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mBundle);
        }

        binding.include3.map.onSaveInstanceState(mBundle);
    }

    /**
     * Static, so it can build an icon without a fragment instance. A missing drawable falls back
     * to the default marker. The bitmap takes the drawable's intrinsic size and the drawable is
     * scaled to fill it.
     */
    public static BitmapDescriptor getBitmapFromVector(@NonNull Context context, @DrawableRes int resId, int color) {

        // below line is use to generate a drawable.
        Drawable vectorDrawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        if (vectorDrawable == null) {
            Log.e("TAG", "Requested vector resource was not found");
            return BitmapDescriptorFactory.defaultMarker();
        }

        // below line is use to create a bitmap for our
        // drawable which we have added.
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        // below line is use to add bitmap in our canvas.
        Canvas canvas = new Canvas(bitmap);

        // below line is use to draw our
        // vector drawable in canvas.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        // after generating our bitmap we are returning our bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Only the icon and position are set here; addMarker adds the flat flag.
     */
    private MarkerOptions getMarkerOptions(BitmapDescriptor bitmapDescriptor, LatLng latLng) {
        return new MarkerOptions()
                .icon(bitmapDescriptor)
                .position(latLng);
    }

    /**
     * onResume reaches the MapView here and also once in onViewCreated. A one-shot location fix
     * cancelled in onPause is not requested again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.include3.map.onResume();
    }

    @Override
    public void onPause() {
        // A pending one-shot fix is dropped and the settings client disconnected, so a fix
        // requested before a pause never arrives.
        super.onPause();
        binding.include3.map.onPause();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        binding.include3.map.onStart();
        // Paired with unregister in onStop; EventBus rejects a second registration of the same
        // subscriber, which this pairing avoids.
        EventBus.getDefault().register(this);
        // Only reconnects a client built earlier. The reconnect repeats onConnected's settings
        // check, so the enable-location dialog can appear again.
        if (!Connectivity.isLocationServiceEnabled(activity)) {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        binding.include3.map.onStop();
        // After this, flag 1 messages are no longer received until the next onStart.
        EventBus.getDefault().unregister(this);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears the MapView down and repeats the disconnect and update removal done in onStop.
        binding.include3.map.onDestroy();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.include3.map.onLowMemory();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickSavedAddress(int position) {
        UserAddress userAddress = savedLocationsList.get(position);
        LatLng latLng = new LatLng(Double.parseDouble(userAddress.getLat()), Double.parseDouble(userAddress.getLon()));
        // The marker is placed at once, while the animation's camera idle later also sets the lat
        // and lng fields to this point and refreshes the address text.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        address_id = Integer.parseInt(userAddress.getId());
        addMarker(latLng.latitude, latLng.longitude);

        // update lat and long
        ((OrderStepsActivity) activity).setLat(latLng.latitude);
        ((OrderStepsActivity) activity).setLng(latLng.longitude);
        // Picking a saved address updates the activity and Hawk straight away, with no server
        // call.
        Hawk.put("address_id", address_id);
        myDialog.dismiss();

    }

    @Override
    public void onDeleteSavedAddress(int position) {
        UserAddress userAddress = savedLocationsList.get(position);
        deleteAddressUser(userAddress.getId(), position);

    }
}
