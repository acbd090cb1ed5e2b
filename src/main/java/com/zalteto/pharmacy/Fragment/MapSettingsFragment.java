/*
 * Shows a Google map inside a fragment with two modes, chosen in setUpFragment by whether any
 * arguments were set. With arguments, as newInstance sets them, it loads pharmacies as markers,
 * lets the user pick one and submits a consent form that adds an order to the cart. Without
 * arguments, it lets the user move the map to a point and save it as an address. Each camera idle
 * reverse-geocodes the map centre into lat, lng and the address fields, and a one-shot fused
 * location fix moves the camera to the device once permission is granted. The picked pharmacy, the
 * cart, the last prescription phase and the consent form parts are kept in Hawk across screens,
 * and each server call checks the HTTP result, then the status flag, and parses ErrorModel from
 * error bodies.
 */
package com.zalteto.pharmacy.Fragment;

import android.Manifest;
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
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.Adapter.AutoCompletePharmacyAdapter;
import com.zalteto.pharmacy.Adapter.SavedLocationAdapter;
import com.zalteto.pharmacy.Model.AddUserAddress;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.ConsentForm;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.Identity;
import com.zalteto.pharmacy.Model.Insurance;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.Prescription;
import com.zalteto.pharmacy.Model.PrescriptionLastPhase;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.Signature;
import com.zalteto.pharmacy.Model.UserAddress;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.Connectivity;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.AddProductStateBottomSheetBinding;
import com.zalteto.pharmacy.databinding.FragmentMapSettingsBinding;
import com.zalteto.pharmacy.databinding.OrderStateBottomSheetBinding;
import com.zalteto.pharmacy.databinding.PharmacyInfoWindowBinding;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map-ready, camera and Google API client listener and as the saved-address
 * adapter's click target, so map, permission and address events all land on the same fields of
 * this object.
 */
public class MapSettingsFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, SavedLocationAdapter.onClick {
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and used as the Context for dialogs, toasts, geocoders and location clients;
     * it is null before attach.
     */
    private Activity activity;
    private ApiInterface apiService;
    SpecifyLocationBottomSheetBinding bottomSheetBinding;
    /**
     * Each request method replaces this map just before building its call, so it only ever holds
     * the body of the latest request.
     */
    private Map<String, Object> params;
    private BottomSheetDialog address_dialog;
    private BottomSheetDialog status_dialog;
    private BottomSheetDialog statusProductDialog;
    /**
     * One loading dialog shared by stores, addUserAddress and addConsentForm; each shows it before
     * enqueueing and dismisses it in both of its callbacks.
     */
    private CustomDialogLoading customDialogLoading;
    /**
     * The saved-locations dialog opened by the saved-locations icon; showSavedLocationsDialog
     * replaces it every time it runs.
     */
    private AlertDialog myDialog;
    private SavedLocationAdapter savedLocationAdapter;
    /**
     * Rows of the saved-locations dialog; onClickSavedAddress and onDeleteSavedAddress use the
     * adapter position as an index into it.
     */
    private ArrayList<UserAddress> savedLocationsList;
    private TextView tv_no_address;
    private AddProductStateBottomSheetBinding productStateBinding;
    private OrderStateBottomSheetBinding orderStateBinding;
    private AppBarLayout appbar;
    private CameraPosition position;
    /**
     * Cart read from the Hawk key Orders in setUpFragment; addConsentForm appends to it and writes
     * it back, and the product alert sheet empties it.
     */
    private List<CartModel> addOrderList;
    private PharmacyInfoWindowBinding infoWindowBinding;
    /**
     * The pharmacy whose info window was drawn last; getInfoContents sets it, and the choose
     * button and the product alert sheet store it in Hawk as the selected pharmacy.
     */
    private Pharmacy pharmacy;
    AutoCompletePharmacyAdapter pharmacyArrayAdapter;
    /**
     * Filled by stores in server order; markerList gets one marker per pharmacy in the same loop
     * order, so index i of one matches index i of the other.
     */
    List<Pharmacy> pharmacyList;
    List<Marker> markerList;
    /**
     * Current map centre; onCameraIdle and the location callback write it, and the add-address
     * button reads it at tap time.
     */
    private double lat, lng;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentMapSettingsBinding binding;

    /**
     * Nested bundle holding the MapView state; onSaveInstanceState sets it, and the next
     * onViewCreated of this same object passes it to map.onCreate, while a new object passes null.
     */
    Bundle mBundle;
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKeyWorker";
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Last device position from the location callback.
     */
    private LatLng customerLocation;

    /**
     * Only ARG_PARAM1 is put, and any arguments bundle at all switches setUpFragment to pharmacy
     * mode whatever the value; for example newInstance(null) still sets arguments and still
     * selects pharmacy mode.
     */
    public static MapSettingsFragment newInstance(String param1) {
        MapSettingsFragment fragment = new MapSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMapSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView needs its own onCreate before getMapAsync; mBundle is null here unless
        // onSaveInstanceState has already run on this object.
        binding.include3.map.onCreate(mBundle);
        // onMapReady runs later on the main thread and sets mMap, which the marker, camera and
        // info window code all need.
        binding.include3.map.getMapAsync(this);
        // to setUp the fragment.
        setUpFragment();
        // Runs in both modes. The saved-locations dialog is built empty first, so the button works
        // before this request comes back; its success path builds the dialog again with the list.
        showSavedLocationsDialog();
        viewUserAddresses();
        // onCameraIdle writes into bottomSheetBinding and the edAddress click shows
        // address_dialog, so both rely on this sheet being built here.
        prepareAddAddressBottomSheet();
        // setup action on views click.
        setUpAction();
    }

    private void setUpFragment() {
        MainActivity.hideToolbar();
        // get view interface of the retrofit.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // Both lists are made new for each view, so markerList and pharmacyList start empty
        // together and stay in step for the autocomplete index lookup.
        pharmacyList = new ArrayList<>();
        markerList = new ArrayList<>();
        customDialogLoading = new CustomDialogLoading(activity);
        // Any arguments bundle selects pharmacy mode: the pick title, choose button and pharmacy
        // autocomplete show, and the title, address details, address search and saved-locations
        // icon hide. The else branch is address mode and shows the title, address details and
        // address search instead.
        if (getArguments() != null) {
            binding.txTitle.setVisibility(View.GONE);
            binding.tvChoosePharmacy.setVisibility(View.VISIBLE);
            binding.include3.savedLocationsImg.setVisibility(View.GONE);
            binding.linearAddressDetails.setVisibility(View.GONE);
            binding.btnChoose.setVisibility(View.VISIBLE);
            binding.include3.edSearchAddress.setVisibility(View.GONE);
            binding.include3.autoCompleteTextView.setVisibility(View.VISIBLE);
            // Get all the stores.
            stores();
        } else {
            binding.tvChoosePharmacy.setVisibility(View.GONE);
            binding.btnChoose.setVisibility(View.GONE);
            binding.txTitle.setVisibility(View.VISIBLE);
            binding.linearAddressDetails.setVisibility(View.VISIBLE);
            binding.include3.edSearchAddress.setVisibility(View.VISIBLE);
            binding.include3.autoCompleteTextView.setVisibility(View.GONE);
        }
        // load the saved orders list.
        if (Hawk.contains("Orders")) {
            addOrderList = Hawk.get("Orders");
        } else {
            addOrderList = new ArrayList<>();
        }
        // to move the my location button to the top of the map.
        View locationButton = ((View) binding.include3.map.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
        // The button's parent is cast as a RelativeLayout, so its params are read as
        // RelativeLayout params; a different parent layout type would make this cast throw.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // Passing 0 removes the ALIGN_PARENT_TOP rule before the next line adds it back as TRUE;
        // the margins set after are in pixels, 180 from the top and 180 from the right.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rlp.setMargins(0, 180, 180, 0);
    }

    private void setUpAction() {
        // button that confirms the selected pharmacy and adds the consent form.
        binding.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lastPhase is read before the branch and dereferenced on every path that calls
                // addConsentForm, so it must already be stored in Hawk by an earlier step.
                PrescriptionLastPhase lastPhase = Hawk.get("lastPhase");
                // The button text is choose_pharmacy until a marker click or autocomplete pick
                // sets it to continue_, so matching text means nothing has been picked yet.
                if (binding.btnChoose.getText().toString().equals(getString(R.string.choose_pharmacy))) {
                    Toast.makeText(activity, getString(R.string.select_pharmacy), Toast.LENGTH_SHORT).show();
                } else if (Hawk.contains("pharmacy")) {
                    Pharmacy selectedPharmacy = Hawk.get("pharmacy");
                    // pharmacy is the one whose info window was drawn last, not the stored one;
                    // ids are compared with equals, so equal id strings count as the same
                    // pharmacy.
                    boolean isSamePharmacy = pharmacy.getId().equals(selectedPharmacy.getId());
                    if (isSamePharmacy) {
                        Hawk.put("pharmacy", pharmacy);
                        addConsentForm(lastPhase.getRelationship_id(), lastPhase.getFullName(), lastPhase.getPatientPhone(), lastPhase.getContactPhone(), lastPhase.getDeliveryAddress());
                    } else {
                        // show alert that will delete all the order list of the prev pharmacy.
                        showProductAlertSheet(pharmacy.getId());
                    }
                } else {
                    Hawk.put("pharmacy", pharmacy);
                    addConsentForm(lastPhase.getRelationship_id(), lastPhase.getFullName(), lastPhase.getPatientPhone(), lastPhase.getContactPhone(), lastPhase.getDeliveryAddress());
                }
            }
        });
        // button that open bottom sheet of save address.
        binding.edAddress.setOnClickListener(view -> {
            // address_dialog is built in prepareAddAddressBottomSheet during onViewCreated, before
            // this listener can fire.
            address_dialog.show();
        });
        // button that open dialog of the saved address.
        binding.include3.savedLocationsImg.setOnClickListener(view -> {
            // myDialog is whichever dialog showSavedLocationsDialog built last, so after a
            // successful fetch it is the filled one.
            myDialog.show();
        });
        // on click autocomplete text view of search in the pharmacy.
        binding.include3.autoCompleteTextView.setOnTouchListener((v, event) -> {
            // Opens the whole drop-down on touch even before any text is typed; returning false
            // leaves the touch to the view, so focus and the cursor still work.
            if (!binding.include3.autoCompleteTextView.isPopupShowing()) {
                binding.include3.autoCompleteTextView.showDropDown();
            }
            return false;
        });
        // on key listener of search edit text in the page of map customer.
        binding.include3.edSearchAddress.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only the key-down of Enter searches, so one press runs once and not again on key-up;
            // every other key returns false so typing goes on.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                LatLng selectedLocation = null;
                // Compares the typed text with full pharmacy names exactly; there is no break, so
                // when two pharmacies share a name the last one wins.
                for (int j = 0; j < pharmacyList.size(); j++) {
                    if (binding.include3.edSearchAddress.getText().toString().equals(pharmacyList.get(j).getFull_name())) {
                        // Pharmacy coordinates arrive as strings; parseDouble throws
                        // NumberFormatException on text that is not a number.
                        selectedLocation = new LatLng(Double.parseDouble(pharmacyList.get(j).getLat()), Double.parseDouble(pharmacyList.get(j).getLon()));
                    }
                }
                if (selectedLocation != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLocation, 15f));
                } else {
                    // Otherwise the typed text is geocoded; when nothing is found
                    // getLatLongLocation returns (0.0, 0.0) and the camera moves there at zoom 15.
                    LatLng latLng = getLatLongLocation(activity, binding.include3.edSearchAddress.getText().toString());
                    Log.e("setUpAction: ", latLng.latitude + " " + latLng.longitude);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                }
                // Returning true consumes the Enter event so it is not handled again by the view.
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Adds one flat marker tagged with pharmacyData, which is null for a saved address, and moves
     * the camera to it at zoom 16; in the stores loop each call moves the camera again, so it ends
     * on the last pharmacy in the list.
     */
    private Marker addMarker(final double lat, final double lng, Pharmacy pharmacyData) {
        BitmapDescriptor desc = getBitmapFromVector(activity, R.drawable.ic_icon_awesome_map_marker_alt, getResources().getColor(R.color.purple_200));
        final MarkerOptions markerOptions = getMarkerOptions(desc, new LatLng(lat, lng));
        markerOptions.flat(true);
        Marker marker = mMap.addMarker(markerOptions);
        // The tag carries the Pharmacy to the info window adapter, showPharmacyCard and the marker
        // click listener, which each cast it back.
        marker.setTag(pharmacyData);
        final LatLng latLng = new LatLng(lat, lng);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        return marker;
    }

    /**
     * Draws a vector drawable into a bitmap at its intrinsic size, since the marker icon factory
     * takes bitmaps; a missing resource falls back to the default marker pin.
     */
    public static BitmapDescriptor getBitmapFromVector(@NonNull Context context, @DrawableRes int vectorResourceId, @ColorInt int color) {
        Drawable vectorDrawable = ResourcesCompat.getDrawable(context.getResources(), vectorResourceId, null);
        if (vectorDrawable == null) {
            Log.e("TAG", "Requested vector resource was not found");
            return BitmapDescriptorFactory.defaultMarker();
        }
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap, so the drawable fills it exactly; a drawable with an
        // intrinsic size of 24 by 36 pixels gives a 24 by 36 bitmap.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private MarkerOptions getMarkerOptions(BitmapDescriptor descriptor, final LatLng latLng) {
        return new MarkerOptions()
                .icon(descriptor)
                .position(latLng);
    }

    private void prepareAddAddressBottomSheet() {
        bottomSheetBinding = SpecifyLocationBottomSheetBinding.inflate(getLayoutInflater());
        LinearLayout root = bottomSheetBinding.getRoot();
        address_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        address_dialog.setContentView(root);
        // The lambda reads the lat and lng fields at tap time, so it saves whatever centre the
        // last camera idle or location fix left, with the sheet's address text sent as the Google
        // description.
        bottomSheetBinding.btnAdd.setOnClickListener(view -> addUserAddress(lat, lng, bottomSheetBinding.tvAddress.getText().toString(), bottomSheetBinding.edDetails.getText().toString(), bottomSheetBinding.edCloseAddress.getText().toString()));
    }

    /**
     * Reverse-geocodes one result and joins its lines, locality, postcode and country with spaces;
     * on an IOException or no result it returns the raw pair, so lat 1.5 and lng 2.25 give the
     * text 1.5 ,2.25.
     */
    private String getLocation(final double lat, final double lng) {
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Asks for at most one result; an IOException leaves addresses null, which the check
            // below turns into the coordinate text.
            addresses = geocoder.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder result = new StringBuilder();
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            // Every address line, then the locality, postcode and country that are known.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                // getMaxAddressLineIndex is inclusive, hence the <= in the loop; it is -1 when an
                // address has no lines, and then the loop adds nothing.
                result.append(address.getAddressLine(i)).append(" ");
            }
            result.append(address.getLocality() != null ? address.getLocality() + " " : "")
                    .append(address.getPostalCode() != null ? address.getPostalCode() + " " : "")
                    .append(address.getCountryName() != null ? address.getCountryName() : "");
            // trim drops the trailing space left when the country name is null.
            return result.toString().trim(); // Full address
        }
        return lat + " ," + lng;
    }

    /**
     * Forward-geocodes a place name to its first match; the list starts empty and the result
     * starts at (0.0, 0.0), so an IOException and a search with no match both return (0.0, 0.0).
     */
    public LatLng getLatLongLocation(Context context, @NonNull String locationName) {
        Geocoder geocoder = new Geocoder(context);
        LatLng latLng = new LatLng(0.0, 0.0);
        List<Address> list = new ArrayList<>();
        try {
            list = geocoder.getFromLocationName(locationName, 1);
            Log.e("geoLocate", "geoLocate: IOException: " + list);
        } catch (IOException e) {
            Log.e("geoLocate", "geoLocate: IOException: " + e.getMessage());
        }
        if (list.size() > 0) {
            Address address = list.get(0);
            Log.d("geoLocateA", "geoLocate: found a location: " + address.toString());
            latLng = new LatLng(address.getLatitude(), address.getLongitude());
        }
        return latLng;
    }

    /**
     * Called when the view is created and on every successful address fetch, so the dialog, list
     * and adapter are rebuilt each time and the old ones are dropped.
     */
    public void showSavedLocationsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_view_location, null);
        RecyclerView savedLocations = view.findViewById(R.id.saved_locations_recycle);
        // tv_no_address is bound again to the newly inflated view on each rebuild, so
        // viewUserAddresses changes the label of the current dialog, not an old one.
        tv_no_address = view.findViewById(R.id.tv_no_address);
        // The list and adapter are replaced together; viewUserAddresses fills savedLocationsList
        // and then notifies this adapter.
        savedLocationsList = new ArrayList<>();
        savedLocationAdapter = new SavedLocationAdapter(activity, savedLocationsList, this);
        savedLocations.setAdapter(savedLocationAdapter);
        savedLocations.setLayoutManager(new LinearLayoutManager(activity));
        alertDialogBuilder.setView(view);

        myDialog = alertDialogBuilder.create();
        myDialog.setCancelable(true);
    }

    private void showPharmacyInfoWindow() {
        // getInfoWindow returns null, so the map keeps its default frame and only asks for the
        // contents; drawing a marker's contents also records its Pharmacy in the pharmacy field,
        // which the choose button depends on.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A new binding is inflated on each draw, so infoWindowBinding always refers to
                // the window drawn last.
                infoWindowBinding = PharmacyInfoWindowBinding.inflate(getLayoutInflater(), null, false);
                pharmacy = (Pharmacy) marker.getTag();
                infoWindowBinding.tvPharmacyAddress.setText(pharmacy.getAddress());
                infoWindowBinding.tvPharmacyName.setText(pharmacy.getFull_name());
                infoWindowBinding.tvPharmacyProfile.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, PharmacyProfileFragment.newInstance(pharmacy.getId()), R.id.home, ""));
                infoWindowBinding.tvPharmacyCall.setOnClickListener(view -> callNumber(pharmacy.getPhone()));
                return infoWindowBinding.getRoot();
            }
        });
    }

    public void showPharmacyCard(Marker marker) {
        // Shows the map layout's pharmacy card for a marker's tag; each call sets new profile and
        // call listeners that capture this marker's pharmacy, not the pharmacy field.
        Pharmacy pharmacyData = (Pharmacy) marker.getTag();
        binding.include3.cardPharmacy.setVisibility(View.VISIBLE);
        binding.include3.tvPharmacyAddress.setText(pharmacyData.getAddress());
        binding.include3.tvPharmacyName.setText(pharmacyData.getFull_name());
        binding.include3.tvPharmacyProfile.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, PharmacyProfileFragment.newInstance(pharmacyData.getId()), R.id.home, ""));
        binding.include3.tvPharmacyCall.setOnClickListener(view -> callNumber(pharmacyData.getPhone()));
    }

    private void showProductAlertSheet(final String pharmacyId) {
        // Builds a new sheet on each call to confirm that switching pharmacy drops the cart;
        // cancel only dismisses it and leaves the cart and stored pharmacy as they were.
        productStateBinding = AddProductStateBottomSheetBinding.inflate(getLayoutInflater());
        NestedScrollView root = productStateBinding.getRoot();
        statusProductDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        statusProductDialog.setContentView(root);
        productStateBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusProductDialog.dismiss();
            }
        });
        productStateBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrescriptionLastPhase lastPhase = Hawk.get("lastPhase");
                // Clears both the stored and the in-memory cart before addConsentForm, so its
                // success path appends the new order to an empty list and writes back a cart
                // holding only that order.
                Hawk.delete("Orders");
                addOrderList.clear();
                // pharmacy is the newly picked one, so the stored pharmacy now matches the cart
                // that follows.
                Hawk.put("pharmacy", pharmacy);
                statusProductDialog.dismiss();
                addConsentForm(lastPhase.getRelationship_id(), lastPhase.getFullName(), lastPhase.getPatientPhone(), lastPhase.getContactPhone(), lastPhase.getDeliveryAddress());
            }
        });
        statusProductDialog.show();
    }

    private void callNumber(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        startActivity(callIntent);
    }

    /**
     * Fetches all pharmacies once per view; on success it fills pharmacyList, wires the
     * autocomplete, adds a marker per pharmacy and installs the info window and marker click
     * handling, all of which use mMap from onMapReady.
     */
    private void stores() {
        params = new HashMap<>();
        // Each request in this class sends the token and an api_data entry alongside its own
        // fields.
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        Call<ResultAPIModel<List<Pharmacy>>> call = apiService.stores(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Pharmacy>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<Pharmacy>>> call, @NonNull Response<ResultAPIModel<List<Pharmacy>>> response) {
                customDialogLoading.dismiss();
                // body() is null for a non-2xx response, so it is only used after isSuccessful;
                // the error branch reads errorBody instead.
                ResultAPIModel<List<Pharmacy>> result = response.body();
                if (response.isSuccessful()) {
                    // A false status is a handled failure: its msg is logged and shown as a toast.
                    if (result.status) {
                        pharmacyList.clear();
                        pharmacyList.addAll(result.data);
                        pharmacyArrayAdapter = new AutoCompletePharmacyAdapter(activity, R.layout.item_for_pharmacy, pharmacyList);
                        // Threshold 1 starts suggestions after one typed character; the touch
                        // listener in setUpAction opens the list even before that.
                        binding.include3.autoCompleteTextView.setThreshold(1);
                        binding.include3.autoCompleteTextView.setAdapter(pharmacyArrayAdapter);
                        pharmacyArrayAdapter.setClick(new AutoCompletePharmacyAdapter.onClick() {
                            @Override
                            public void onClickPharmacy(int position) {
                                binding.include3.autoCompleteTextView.dismissDropDown();
                                // The adapter reports the position in pharmacyList.
                                LatLng pharmacyLocation = new LatLng(Double.parseDouble(pharmacyList.get(position).getLat()), Double.parseDouble(pharmacyList.get(position).getLon()));
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pharmacyLocation, 15f));
                                // This index lookup relies on markerList and pharmacyList being
                                // filled from result.data in the same order; showInfoWindow draws
                                // the contents, which sets the pharmacy field used by the choose
                                // button.
                                markerList.get(position).showInfoWindow();
                                showPharmacyCard(markerList.get(position));
                                // Setting the text to continue_ is what lets the choose button get
                                // past its first check.
                                binding.btnChoose.setBackgroundResource(R.drawable.background_btn_gradiant);
                                binding.btnChoose.setText(getString(R.string.continue_));
                            }
                        });
                        // Markers are added in the order of result.data, the same order as
                        // pharmacyList.
                        for (int i = 0; i < result.data.size(); i++) {
                            Marker marker = addMarker(Double.parseDouble(result.data.get(i).getLat()), Double.parseDouble(result.data.get(i).getLon()), result.data.get(i));
                            markerList.add(marker);
                        }
                        // The info window adapter applies to every marker on the map, including
                        // those just added.
                        showPharmacyInfoWindow();
                        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                marker.showInfoWindow();
                                // The map draws the info window as a picture, so its profile and
                                // call never get taps; the card of the map layout takes them.
                                showPharmacyCard(marker);
                                binding.btnChoose.setBackgroundResource(R.drawable.background_btn_gradiant);
                                binding.btnChoose.setText(getString(R.string.continue_));
                                // Returning true stops the map's default click handling of
                                // centring on the marker and opening its window, which is why
                                // showInfoWindow is called above.
                                return true;
                            }
                        });
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // A non-2xx body is parsed as ErrorModel; any exception, including
                        // unreadable JSON, is only printed and no toast appears.
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        Gson gson = new Gson();
                        ErrorModel error = gson.fromJson(jsonError, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<Pharmacy>>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only host lookup and routing failures show the no-connection dialog; other
                // failures, such as timeouts, are only printed.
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
     * Loads saved addresses without the loading dialog; it runs from onViewCreated and again after
     * each successful add or delete.
     */
    private void viewUserAddresses() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        Call<ResultAPIModel<List<UserAddress>>> call = apiService.viewUserAddresses(params);
        call.enqueue(new Callback<ResultAPIModel<List<UserAddress>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<UserAddress>>> call, @NonNull Response<ResultAPIModel<List<UserAddress>>> response) {
                ResultAPIModel<List<UserAddress>> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // The dialog is built again here with the fetched list; until the first
                        // successful fetch the icon shows the empty one from onViewCreated.
                        showSavedLocationsDialog();
                        // showSavedLocationsDialog has just made a new list and adapter, so the
                        // fill and notify here reach the dialog that the icon now opens.
                        savedLocationsList.clear();
                        savedLocationsList.addAll(result.data);
                        savedLocationAdapter.notifyDataSetChanged();
                        // The empty label is only turned on here; because the dialog was just
                        // rebuilt, its visibility otherwise comes from the freshly inflated
                        // layout.
                        if (savedLocationsList.size() == 0)
                            tv_no_address.setVisibility(View.VISIBLE);
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        Gson gson = new Gson();
                        ErrorModel error = gson.fromJson(jsonError, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<UserAddress>>> call, @NonNull Throwable t) {
                // Network failures here are only printed, and the saved-locations dialog stays as
                // last built.
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                } else {
                }
            }
        });
    }

    /**
     * The longitude is sent as "lon"; the closeAddress text is sent as the address "name".
     */
    private void addUserAddress(double lat, double lng, String googleAddress, String details, String closeAddress) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        // lat and lng are the map centre read when the add button was tapped.
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("details", details);
        params.put("name", closeAddress);
        params.put("google_description", googleAddress);
        Call<ResultAPIModel<AddUserAddress>> call = apiService.addUserAddress(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<AddUserAddress>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<AddUserAddress>> call, @NonNull Response<ResultAPIModel<AddUserAddress>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<AddUserAddress> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // Only the two typed fields are cleared; the address text is rewritten by
                        // the next camera idle.
                        bottomSheetBinding.edCloseAddress.setText("");
                        bottomSheetBinding.edDetails.setText("");
                        // Fetching again rebuilds the saved-locations dialog, so the new address
                        // is listed the next time it opens.
                        viewUserAddresses();
                        address_dialog.dismiss();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        Gson gson = new Gson();
                        ErrorModel error = gson.fromJson(jsonError, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<AddUserAddress>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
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
     * On success the row is removed locally at once, then the list is fetched again from the
     * server, which rebuilds the dialog.
     */
    private void deleteAddressUser(String addressId, int position) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("address_id", addressId);
        Call<ResultAPIModel> call = apiService.deleteAddressUser(params);
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel> call, @NonNull Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        savedLocationAdapter.removeItem(position);
                        viewUserAddresses();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        Gson gson = new Gson();
                        ErrorModel error = gson.fromJson(jsonError, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                } else {
                }
            }
        });
    }

    /**
     * Identity, signature and insurance must already be in Hawk; each is dereferenced for its id,
     * so a missing one throws before any request is sent.
     */
    private void addConsentForm(String relationshipId, String fullName, String patientPhone, String contactPhone, String deliveryAddress) {
        Identity identity = Hawk.get("identity");
        Signature signature = Hawk.get("signature");
        Insurance insurance = Hawk.get("insurance");
        params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA");
        params.put("token", GlobalMethods.getToken());
        params.put("relationship_id", relationshipId);
        params.put("identity_id", identity.getIdentity_id());
        params.put("signature_id", signature.getSignature_id());
        params.put("insurance_id", insurance.getInsurance_id());
        params.put("full_name", fullName);
        params.put("phone", patientPhone);
        params.put("contact_number", contactPhone);
        params.put("delivery_address", deliveryAddress);
        params.put("lang", GlobalMethods.getLanguage());
        Call<ResultAPIModel<ConsentForm>> call = apiService.addConsentForm(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<ConsentForm>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<ConsentForm>> call, @NonNull Response<ResultAPIModel<ConsentForm>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<ConsentForm> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // Stores the new consent form id, then builds a CartModel from it, the
                        // stored pharmacy's id and name, the patient name and the image of the
                        // prescription stored under presentation, with 1 passed as its fifth
                        // argument.
                        Hawk.put("consent_form_id", result.data.getConsent_form_id());
                        Pharmacy storedPharmacy = Hawk.get("pharmacy");
                        Prescription selectedPrescription = Hawk.get("presentation");
                        CartModel cartModel = new CartModel(result.data.getConsent_form_id(), storedPharmacy.getId(), fullName, selectedPrescription.getImage(), 1, storedPharmacy.getFull_name());
                        addOrderList.add(cartModel);
                        // The whole cart is written back under Orders, which setUpFragment reads
                        // on the next visit.
                        Hawk.put("Orders", addOrderList);
                        // The consent parts are removed once used, so a later consent form needs
                        // them stored again.
                        Hawk.delete("identity");
                        Hawk.delete("signature");
                        Hawk.delete("insurance");
                        Hawk.delete("cashing_form");
                        // order_state is updated before the sheet that leads to OrderStepsActivity
                        // is shown.
                        checkOrderState();
                        prepareStatusOrderDialog();
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String jsonError = response.errorBody().string();
                        Log.d("onResponse: ", jsonError);
                        Gson gson = new Gson();
                        ErrorModel error = gson.fromJson(jsonError, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<ConsentForm>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                } else {
                }
            }
        });
    }

    private void prepareStatusOrderDialog() {
        // Builds and shows a new sheet; both of its buttons start OrderStepsActivity with no
        // extras.
        orderStateBinding = OrderStateBottomSheetBinding.inflate(getLayoutInflater());
        NestedScrollView root = orderStateBinding.getRoot();
        status_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        status_dialog.setContentView(root);
        orderStateBinding.btnAddProducts.setOnClickListener(view -> startActivity(new Intent(activity, OrderStepsActivity.class)));
        orderStateBinding.btnCompleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OrderStepsActivity.class);
                startActivity(intent);
            }
        });
        status_dialog.show();
    }

    private void checkOrderState() {
        // Maps the stored order_state: a missing key becomes 2, 1 or 3 become 3, 2 stays 2, and
        // any other value is left untouched; for example a stored 1 becomes 3.
        if (Hawk.contains("order_state")) {
            int state = Hawk.get("order_state");
            switch (state) {
                case 1:
                case 3:
                    Hawk.put("order_state", 3);
                    break;
                case 2:
                    Hawk.put("order_state", 2);
                    break;
                default:
                    break;
            }
        } else {
            Hawk.put("order_state", 2);
        }
    }

    @Override
    public void onCameraIdle() {
        // Runs whenever the camera stops, after a drag, the location callback or a pharmacy pick,
        // and reverse-geocodes the new centre twice, once for edAddress and once for the
        // add-address sheet, so both follow the map centre.
        position = mMap.getCameraPosition();
        lat = position.target.latitude;
        lng = position.target.longitude;
        binding.edAddress.setText(getLocation(lat, lng));
        bottomSheetBinding.tvAddress.setText(getLocation(lat, lng));
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveStarted(int reason) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        requestLocationPermission();
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // The my-location button only appears once setMyLocationEnabled(true) runs, which needs a
        // location permission.
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        // The camera listeners need no permission, so they are attached whether or not it is
        // granted yet.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            // setMyLocationEnabled throws a SecurityException without a location permission, which
            // is why it sits only in the granted branch.
            mMap.setMyLocationEnabled(true);
        }
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraMoveListener(this);
        mMap.setOnCameraIdleListener(this);
    }

    /**
     * Asks for the location permissions. INTERNET, also listed, is a normal permission and is
     * granted at install time.
     */
    private void requestLocationPermission() {
        // onSameThread delivers the listener on the thread that calls check, the main thread from
        // onMapReady, so Looper.myLooper below is the main looper and the location callback runs
        // there.
        Dexter.withContext(activity).withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating to Settings
                    showSettingsDialog();
                } else {
                    // The report is checked again through ActivityCompat; if neither fine nor
                    // coarse is granted, the fine permission is requested directly with code 1,
                    // whose answer goes to the host activity.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        return;
                    } else {
                        // With coarse or fine granted, a high-accuracy fix is requested when
                        // location services are on; the callback removes itself after its first
                        // result, so this gives one camera move.
                        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
                        mLocationRequest = LocationRequest.create();
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        if (Connectivity.isLocationServiceEnabled(activity)) {
                            // Below Android M permissions are granted at install time, so updates
                            // are requested without the fine check.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(activity,
                                        Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                                }
                            } else {
                                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                            }
                            mMap.setMyLocationEnabled(true);
                        } else {
                            // With location services off, a GoogleApiClient is built and
                            // connected, and onConnected then asks for them through the settings
                            // resolution dialog; no location update is requested on this path.
                            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                                    .addConnectionCallbacks(MapSettingsFragment.this)
                                    .addOnConnectionFailedListener(MapSettingsFragment.this)
                                    .addApi(LocationServices.API)
                                    .build();
                            mGoogleApiClient.connect();
                        }
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing lets the system prompt show again without a rationale from the app.
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> Toast.makeText(activity, "try again", Toast.LENGTH_SHORT).show()).onSameThread().check();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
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

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Keeps the last location of a batch, moves lat, lng and the camera there at zoom 15, then
     * removes itself, so each request gives a single camera move.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Locations in a result run oldest to newest, so the loop leaves the newest in
            // mLocation.
            for (Location location : locationResult.getLocations()) {
                mLocation = location;
            }
            lat = mLocation.getLatitude();
            lng = mLocation.getLongitude();
            customerLocation = new LatLng(lat, lng);
            Log.e("onLocationResult: ", customerLocation.latitude + "aaaaaaaaaaa" + customerLocation.longitude);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 15f));
            if (mFusedLocationClient != null) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses the nested bundle under the key or adds a new one, then the MapView writes its
        // state into it; the same bundle object is kept in mBundle for the next onViewCreated.
        mBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mBundle == null) {
            mBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mBundle);
        }
        binding.include3.map.onSaveInstanceState(mBundle);
    }

    /**
     * Request code for the location settings resolution; its result reaches the activity's
     * onActivityResult because startResolutionForResult is given the activity.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Built only when location services are off during the permission check; the lifecycle methods
     * connect or disconnect it when it exists.
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Pending result of the settings check made in onConnected.
     */
    private PendingResult<LocationSettingsResult> result;
    private Location mLocation;

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The 3000 ms interval and 1000 ms fastest interval only describe the request whose
        // settings are checked here; this method does not ask for updates with it.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(3000)
                .setFastestInterval(1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        // setAlwaysShow(true) makes the system dialog appear without its never option, even if the
        // user declined it before.
        builder.setAlwaysShow(true);

        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(result -> {
            final Status status = result.getStatus();
            // Only RESOLUTION_REQUIRED is acted on, opening the system dialog on the activity with
            // code 199; any other status, including success, does nothing here.
            if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    status.startResolutionForResult(this.activity, REQUEST_LOCATION);
                } catch (IntentSender.SendIntentException e) {

                }

            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this.activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            return true;
        });
        popup.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded by its host; these overrides pass on resume,
        // pause, start, stop, destroy and low memory.
        binding.include3.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.include3.map.onPause();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mFusedLocationClient != null) {
            // Removing the callback on pause drops a fix that has not arrived yet; a new request
            // is made only through requestLocationPermission.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.include3.map.onStart();
        // On start the client is reconnected only if it was built earlier and location services
        // are still off, which runs the settings check in onConnected again.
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
    public void onClickSavedAddress(int position) {
        // position is the adapter row and indexes savedLocationsList; the marker gets a null tag,
        // and addMarker animates to the same point at zoom 16 after the move above.
        UserAddress userAddress = savedLocationsList.get(position);
        LatLng latLng = new LatLng(Double.parseDouble(userAddress.getLat()), Double.parseDouble(userAddress.getLon()));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        addMarker(latLng.latitude, latLng.longitude, null);
        myDialog.dismiss();
    }

    @Override
    public void onDeleteSavedAddress(int position) {
        // Passes the server id and the row position; the row only goes once the server confirms
        // the delete.
        deleteAddressUser(savedLocationsList.get(position).getId(), position);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is stored, and activity stays null otherwise; dialogs, toasts,
        // geocoders and the location client are built from it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
