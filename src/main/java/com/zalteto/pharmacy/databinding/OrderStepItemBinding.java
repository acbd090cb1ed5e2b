/*
 * Binds the order_step_item layout, whose root is a LinearLayout with a status card and several
 * text views. inflate creates the tree and passes it to bind. bind resolves each child in a fixed
 * order and throws on the first required view that is missing. The one exception is tv_from, which
 * is looked up without a check and may be stored as null. Every other child is guaranteed non-null
 * once construction succeeds.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class OrderStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final TextView tvCancelOrder;

  @Nullable
  public final TextView tvFrom;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvRateOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWaiteToCome;

  private OrderStepItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardStatus,
      @NonNull TextView tvCancelOrder, @Nullable TextView tvFrom, @NonNull TextView tvInstructions,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvOrderPay,
      @NonNull TextView tvRateOrder, @NonNull TextView tvStatus, @NonNull TextView tvWaiteToCome) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.tvCancelOrder = tvCancelOrder;
    this.tvFrom = tvFrom;
    this.tvInstructions = tvInstructions;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderPay = tvOrderPay;
    this.tvRateOrder = tvRateOrder;
    this.tvStatus = tvStatus;
    this.tvWaiteToCome = tvWaiteToCome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent LayoutParams on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the root is always returned and then bound; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStepItemBinding bind(@NonNull View rootView) {
    // id tracks the ID most recently checked, so the shared error path can report which required
    // view was missing.
    int id;
    missingId: {
      id = R.id.card_status;
      CardView cardStatus = rootView.findViewById(id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView tvFrom = rootView.findViewById(R.id.tv_from);

      id = R.id.tv_instructions;
      TextView tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = rootView.findViewById(id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_rate_order;
      TextView tvRateOrder = rootView.findViewById(id);
      if (tvRateOrder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_waite_to_come;
      TextView tvWaiteToCome = rootView.findViewById(id);
      if (tvWaiteToCome == null) {
        break missingId;
      }

      // tvFrom is passed straight through, possibly null; the root must be a LinearLayout or the
      // cast throws.
      return new OrderStepItemBinding((LinearLayout) rootView, cardStatus, tvCancelOrder, tvFrom,
          tvInstructions, tvOrderDetails, tvOrderPay, tvRateOrder, tvStatus, tvWaiteToCome);
    }
    // Only reachable through a break, so id always refers to a required view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
