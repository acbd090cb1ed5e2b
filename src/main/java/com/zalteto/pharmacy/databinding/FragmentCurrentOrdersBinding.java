/*
 * Binds the fragment_current_orders layout, whose root must be a LinearLayout, and exposes its
 * single RecyclerView. inflate builds the tree and calls bind. bind finds orders_recycle and
 * throws a NullPointerException naming it if it is absent; otherwise it wraps the root and the
 * list in a new instance.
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

public final class FragmentCurrentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once an instance exists, because bind builds the instance only after finding this
   * view.
   */
  @NonNull
  public final RecyclerView ordersRecycle;

  private FragmentCurrentOrdersBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields parent-suited layout parameters, while the
    // returned View stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_current_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentOrdersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // There is only one lookup, so a miss always reports orders_recycle.
    missingId: {
      id = R.id.orders_recycle;
      RecyclerView ordersRecycle = rootView.findViewById(id);
      if (ordersRecycle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException after the list was found.
      return new FragmentCurrentOrdersBinding((LinearLayout) rootView, ordersRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
