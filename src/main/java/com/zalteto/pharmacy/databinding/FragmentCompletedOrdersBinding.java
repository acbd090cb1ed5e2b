/*
 * Binds the completed-orders screen, a linear root holding one RecyclerView for the orders. Every
 * instance comes from bind, reached directly or through the inflate overloads, and bind returns
 * only once orders_recycle is found.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentCompletedOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes only the view. bind attaches no adapter or layout manager, so the owner must set both
   * before any items show.
   */
  @NonNull
  public final RecyclerView ordersRecycle;

  private FragmentCompletedOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ordersRecycle) {
    this.rootView = rootView;
    this.ordersRecycle = ordersRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completed_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedOrdersBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.orders_recycle;
      RecyclerView ordersRecycle = rootView.findViewById(id);
      if (ordersRecycle == null) {
        break missingId;
      }

      return new FragmentCompletedOrdersBinding((LinearLayout) rootView, ordersRecycle);
    }
    // Reached only through the break, with id still equal to orders_recycle, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
