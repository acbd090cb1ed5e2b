/*
 * Gives typed access to the dialog_view_location layout: a NestedScrollView root with a
 * RecyclerView list and a text view for the no-address case. inflate creates the tree and passes
 * it to bind. bind finds both children by ID and returns a binding only when both exist; otherwise
 * it throws with the missing ID's resource name.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class DialogViewLocationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The list widget. Its adapter and layout manager are not set here and must be supplied by the
   * caller.
   */
  @NonNull
  public final RecyclerView savedLocationsRecycle;

  @NonNull
  public final TextView tvNoAddress;

  private DialogViewLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView savedLocationsRecycle, @NonNull TextView tvNoAddress) {
    this.rootView = rootView;
    this.savedLocationsRecycle = savedLocationsRecycle;
    this.tvNoAddress = tvNoAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done by hand below, so the returned view is always
    // this layout's root.
    View root = inflater.inflate(R.layout.dialog_view_location, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is checked first. If both views are missing, only saved_locations_recycle
    // is named.
    missingId: {
      id = R.id.saved_locations_recycle;
      RecyclerView savedLocationsRecycle = rootView.findViewById(id);
      if (savedLocationsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = rootView.findViewById(id);
      if (tvNoAddress == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a NestedScrollView.
      return new DialogViewLocationBinding((NestedScrollView) rootView, savedLocationsRecycle,
          tvNoAddress);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
