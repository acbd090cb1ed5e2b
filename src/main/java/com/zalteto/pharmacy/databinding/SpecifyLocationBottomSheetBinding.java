/*
 * Binds the specify_location_bottom_sheet layout, a LinearLayout root holding an add button, two
 * edit texts and an address text view. inflate creates the tree, attaches it only when asked, and
 * passes it to bind. bind takes addressSheet straight from the root and finds the other four
 * children by id. It throws for the first one absent, so a returned binding has every field
 * non-null.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class SpecifyLocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private root, so getRoot and addressSheet refer to one view.
   */
  @NonNull
  public final LinearLayout addressSheet;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edCloseAddress;

  @NonNull
  public final EditText edDetails;

  @NonNull
  public final TextView tvAddress;

  private SpecifyLocationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressSheet, @NonNull Button btnAdd, @NonNull EditText edCloseAddress,
      @NonNull EditText edDetails, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addressSheet = addressSheet;
    this.btnAdd = btnAdd;
    this.edCloseAddress = edCloseAddress;
    this.edDetails = edDetails;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecifyLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecifyLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false keeps the sheet detached but gives it
    // LayoutParams from that parent.
    View root = inflater.inflate(R.layout.specify_location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecifyLocationBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // addressSheet is the root itself and needs no lookup, so it can never be reported as
      // missing. A root that is not a LinearLayout throws ClassCastException here, before any id
      // is checked.
      LinearLayout addressSheet = (LinearLayout) rootView;

      // Example: with btn_add present but ed_close_address absent, id is left at
      // R.id.ed_close_address. The message names that view, and ed_details and tv_address are
      // skipped.
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ed_close_address;
      EditText edCloseAddress = rootView.findViewById(id);
      if (edCloseAddress == null) {
        break missingId;
      }

      id = R.id.ed_details;
      EditText edDetails = rootView.findViewById(id);
      if (edDetails == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The root is cast again for the private root field, giving the same object as addressSheet.
      return new SpecifyLocationBottomSheetBinding((LinearLayout) rootView, addressSheet, btnAdd,
          edCloseAddress, edDetails, tvAddress);
    }
    // Only reached through a break, so id is always the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
