/*
 * Holds typed references to the pharmacy_info_window layout, a CardView root with an address text,
 * a name text and two image views. The inflate overloads create the card and hand it to bind. bind
 * checks the four children in order and throws when one is missing.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * Instances are immutable view holders; refreshing the shown data means writing through these
 * fields, not rebuilding the binding.
 */
public final class PharmacyInfoWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPharmacyAddress;

  /**
   * Held as an ImageView, not a TextView, because bind looks it up and stores it with that type.
   */
  @NonNull
  public final ImageView tvPharmacyCall;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final ImageView tvPharmacyProfile;

  private PharmacyInfoWindowBinding(@NonNull CardView rootView,
      @NonNull TextView tvPharmacyAddress, @NonNull ImageView tvPharmacyCall,
      @NonNull TextView tvPharmacyName, @NonNull ImageView tvPharmacyProfile) {
    this.rootView = rootView;
    this.tvPharmacyAddress = tvPharmacyAddress;
    this.tvPharmacyCall = tvPharmacyCall;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPharmacyProfile = tvPharmacyProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams at this point; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is tv_pharmacy_address, tv_pharmacy_call, tv_pharmacy_name,
    // tv_pharmacy_profile. id keeps the failing one, so the exception names the first absent view
    // in that order.
    missingId: {
      id = R.id.tv_pharmacy_address;
      TextView tvPharmacyAddress = rootView.findViewById(id);
      if (tvPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_call;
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

      // The inflated root must be a CardView; any other root type throws ClassCastException here.
      return new PharmacyInfoWindowBinding((CardView) rootView, tvPharmacyAddress, tvPharmacyCall,
          tvPharmacyName, tvPharmacyProfile);
    }
    // The resource name, not the numeric ID, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
