/*
 * Binds the fragment_map_settings layout to typed fields, with a LinearLayout root. inflate builds
 * the tree and hands its root to bind, which checks each id in turn and throws a
 * NullPointerException naming the first absent one. One field is the root itself under a second
 * name, and one is a nested LayoutMapBinding for an included layout, built by that class's own
 * bind. The constructor runs only after every lookup and the nested bind have completed.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentMapSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoose;

  /**
   * The same object as the root returned by getRoot, stored under its own field name; it is not a
   * separate child view.
   */
  @NonNull
  public final LinearLayout ccccc;

  @NonNull
  public final TextView edAddress;

  @NonNull
  public final ImageView imgSave;

  /**
   * A nested binding wrapping the view found under id include3, giving typed access to the
   * included layout's views.
   */
  @NonNull
  public final LayoutMapBinding include3;

  @NonNull
  public final LinearLayout linearAddressDetails;

  @NonNull
  public final TextView tvChoosePharmacy;

  @NonNull
  public final TextView txTitle;

  private FragmentMapSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnChoose,
      @NonNull LinearLayout ccccc, @NonNull TextView edAddress, @NonNull ImageView imgSave,
      @NonNull LayoutMapBinding include3, @NonNull LinearLayout linearAddressDetails,
      @NonNull TextView tvChoosePharmacy, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.ccccc = ccccc;
    this.edAddress = edAddress;
    this.imgSave = imgSave;
    this.include3 = include3;
    this.linearAddressDetails = linearAddressDetails;
    this.tvChoosePharmacy = tvChoosePharmacy;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind receives this layout's root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_map_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.btn_choose;
      Button btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it needs no id check. The cast runs
      // before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before later ids are checked.
      LinearLayout ccccc = (LinearLayout) rootView;

      id = R.id.ed_address;
      TextView edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Only the include's own root is checked by id above; the views inside it are resolved by
      // LayoutMapBinding.bind before this class's constructor runs.
      LayoutMapBinding binding_include3 = LayoutMapBinding.bind(include3);

      id = R.id.linear_address_details;
      LinearLayout linearAddressDetails = rootView.findViewById(id);
      if (linearAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_choose_pharmacy;
      TextView tvChoosePharmacy = rootView.findViewById(id);
      if (tvChoosePharmacy == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ccccc, so both fields refer to the
      // same LinearLayout.
      return new FragmentMapSettingsBinding((LinearLayout) rootView, btnChoose, ccccc, edAddress,
          imgSave, binding_include3, linearAddressDetails, tvChoosePharmacy, txTitle);
    }
    // Converts the failing id to its resource name for the message; for example, a missing
    // img_save produces a message ending in id/img_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
