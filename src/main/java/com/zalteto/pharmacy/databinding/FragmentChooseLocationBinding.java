/*
 * Binds the location picker: a linear root with an address text view, a save image and an included
 * map layout. bind resolves the children by id. It wraps the included map in its own
 * LayoutMapBinding, so callers reach the map's views through include3.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentChooseLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root view, not to a separate child; bind assigns it from
   * rootView directly.
   */
  @NonNull
  public final LinearLayout ccccc;

  @NonNull
  public final TextView edAddress;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LayoutMapBinding include3;

  private FragmentChooseLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ccccc, @NonNull TextView edAddress, @NonNull ImageView imgSave,
      @NonNull LayoutMapBinding include3) {
    this.rootView = rootView;
    this.ccccc = ccccc;
    this.edAddress = edAddress;
    this.imgSave = imgSave;
    this.include3 = include3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Taken from the root without any lookup, so it can never be the missing view. id is first
      // set only at the next step, which still comes before any break can occur.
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

      // A missing include throws with the include3 name. Once found, the view is handed to
      // LayoutMapBinding.bind, and anything that call throws is not caught here.
      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutMapBinding binding_include3 = LayoutMapBinding.bind(include3);

      return new FragmentChooseLocationBinding((LinearLayout) rootView, ccccc, edAddress, imgSave,
          binding_include3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
