/*
 * Gives typed access to the pharmacies layout: a RecyclerView and a SwipeRefreshLayout under a
 * NestedScrollView root. inflate builds the tree from R.layout.fragment_pharmacies and passes it
 * to bind. bind looks up both children by id and fails with the missing id's name if either one is
 * absent.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentPharmaciesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView pharmsRecycle;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentPharmaciesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView pharmsRecycle, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.pharmsRecycle = pharmsRecycle;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root; parent only
    // contributes layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_pharmacies, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmaciesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the error reports pharms_recycle
      // and never reaches swipeContainer.
      id = R.id.pharms_recycle;
      RecyclerView pharmsRecycle = rootView.findViewById(id);
      if (pharmsRecycle == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentPharmaciesBinding((NestedScrollView) rootView, pharmsRecycle,
          swipeContainer);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
