/*
 * Provides typed access to the order_state_bottom_sheet layout, whose root is a NestedScrollView
 * holding two buttons, a status container and two text views. inflate creates the view tree and
 * delegates to bind. bind resolves the five required children in declaration order and throws on
 * the first one that is absent. The resulting fields are final, so a new binding is needed for
 * each freshly inflated tree.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * getRoot returns the scroll view itself, which is what a bottom sheet or dialog would host.
 */
public final class OrderStateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddProducts;

  @NonNull
  public final Button btnCompleteOrder;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  private OrderStateBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddProducts, @NonNull Button btnCompleteOrder,
      @NonNull LinearLayout linearStatus, @NonNull TextView tvDesc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAddProducts = btnAddProducts;
    this.btnCompleteOrder = btnCompleteOrder;
    this.linearStatus = linearStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and carries no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here to derive LayoutParams; attaching is left to the addView call that
    // follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_state_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStateBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_add_products, btn_complete_order, linear_status, tv_desc,
    // tv_status. When several views are absent, the error names the earliest of these.
    missingId: {
      id = R.id.btn_add_products;
      Button btnAddProducts = rootView.findViewById(id);
      if (btnAddProducts == null) {
        break missingId;
      }

      id = R.id.btn_complete_order;
      Button btnCompleteOrder = rootView.findViewById(id);
      if (btnCompleteOrder == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = rootView.findViewById(id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the inflated root is a NestedScrollView.
      return new OrderStateBottomSheetBinding((NestedScrollView) rootView, btnAddProducts,
          btnCompleteOrder, linearStatus, tvDesc, tvStatus);
    }
    // Builds the message from the resource name of the ID that failed, rather than from the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
