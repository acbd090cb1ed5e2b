/*
 * Exposes the contact_bottom_sheet layout: a LinearLayout root with a contact button and a reason
 * spinner. inflate builds the tree and passes it to bind. bind finds the button, reuses the root
 * as contactSheet, finds the spinner, and throws naming the first ID not found.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class ContactBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContact;

  /**
   * Same object as rootView. The sheet container is the layout's root.
   */
  @NonNull
  public final LinearLayout contactSheet;

  @NonNull
  public final Spinner spContactReason;

  private ContactBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnContact,
      @NonNull LinearLayout contactSheet, @NonNull Spinner spContactReason) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.contactSheet = contactSheet;
    this.spContactReason = spContactReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.contact_bottom_sheet, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that a null result can be reported by name.
      id = R.id.btn_contact;
      Button btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      // A cast, not a lookup: it cannot trigger the missing-ID path, but a root of another type
      // throws ClassCastException.
      LinearLayout contactSheet = (LinearLayout) rootView;

      id = R.id.sp_contact_reason;
      Spinner spContactReason = rootView.findViewById(id);
      if (spContactReason == null) {
        break missingId;
      }

      return new ContactBottomSheetBinding((LinearLayout) rootView, btnContact, contactSheet,
          spContactReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The stored ID becomes its resource name in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
