/*
 * Gives typed access to the map screen layout. Its FrameLayout root holds a MapView, address
 * search fields, a marker image, a saved-locations image, and a pharmacy card with name, address,
 * call and profile views. Both inflate overloads end in bind, which looks up all eleven children
 * in a fixed order and throws on the first one that is absent. The binding only locates the
 * MapView and makes no lifecycle calls on it, so any lifecycle forwarding the map needs is left to
 * the code that uses this binding.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.zalteto.pharmacy.R;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  /**
   * cardPharmacy and cardView are separate CardViews, found under the distinct ids card_pharmacy
   * and card_view.
   */
  @NonNull
  public final CardView cardPharmacy;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText edSearchAddress;

  /**
   * bind only finds this MapView; it does not call onCreate or any other lifecycle method on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView markerStop;

  @NonNull
  public final ImageView savedLocationsImg;

  @NonNull
  public final TextView tvPharmacyAddress;

  /**
   * Declared and looked up as an ImageView, as tvPharmacyProfile is, so the views with these ids
   * in the layout must be ImageViews for bind to succeed.
   */
  @NonNull
  public final ImageView tvPharmacyCall;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final ImageView tvPharmacyProfile;

  private LayoutMapBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull CardView cardPharmacy,
      @NonNull CardView cardView, @NonNull EditText edSearchAddress, @NonNull MapView map,
      @NonNull ImageView markerStop, @NonNull ImageView savedLocationsImg,
      @NonNull TextView tvPharmacyAddress, @NonNull ImageView tvPharmacyCall,
      @NonNull TextView tvPharmacyName, @NonNull ImageView tvPharmacyProfile) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cardPharmacy = cardPharmacy;
    this.cardView = cardView;
    this.edSearchAddress = edSearchAddress;
    this.map = map;
    this.markerStop = markerStop;
    this.savedLocationsImg = savedLocationsImg;
    this.tvPharmacyAddress = tvPharmacyAddress;
    this.tvPharmacyCall = tvPharmacyCall;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPharmacyProfile = tvPharmacyProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the FrameLayout stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the FrameLayout root rather than the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run from autoCompleteTextView to tv_pharmacy_profile. For example, if the layout
    // lacks both map and markerStop, map is checked fifth and markerStop sixth, so the exception
    // names map.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = rootView.findViewById(id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.card_pharmacy;
      CardView cardPharmacy = rootView.findViewById(id);
      if (cardPharmacy == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ed_search_address;
      EditText edSearchAddress = rootView.findViewById(id);
      if (edSearchAddress == null) {
        break missingId;
      }

      id = R.id.map;
      // findViewById searches rootView and all of its descendants, so the map may sit at any depth
      // under the FrameLayout.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.markerStop;
      ImageView markerStop = rootView.findViewById(id);
      if (markerStop == null) {
        break missingId;
      }

      id = R.id.saved_locations_img;
      ImageView savedLocationsImg = rootView.findViewById(id);
      if (savedLocationsImg == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_address;
      TextView tvPharmacyAddress = rootView.findViewById(id);
      if (tvPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_call;
      // If the view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of taking the null branch.
      ImageView tvPharmacyCall = rootView.findViewById(id);
      if (tvPharmacyCall == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_profile;
      ImageView tvPharmacyProfile = rootView.findViewById(id);
      if (tvPharmacyProfile == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; throws ClassCastException if rootView is
      // not a FrameLayout.
      return new LayoutMapBinding((FrameLayout) rootView, autoCompleteTextView, cardPharmacy,
          cardView, edSearchAddress, map, markerStop, savedLocationsImg, tvPharmacyAddress,
          tvPharmacyCall, tvPharmacyName, tvPharmacyProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
