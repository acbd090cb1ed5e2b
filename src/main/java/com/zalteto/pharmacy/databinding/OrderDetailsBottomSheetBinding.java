/*
 * Gives typed access to the order details bottom sheet. Its NestedScrollView root holds continue
 * and pay buttons, a status row, and text views for the date, order number and status. inflate
 * builds the sheet and passes it to bind. bind checks the six children in a fixed order and throws
 * on the first one that is absent, so no instance is ever created with a view missing.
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

public final class OrderDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnPay;

  /**
   * Found under the id linear_status, the same id OrderMessageBottomSheetBinding uses. Each
   * binding searches only its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  private OrderDetailsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContinue, @NonNull Button btnPay, @NonNull LinearLayout linearStatus,
      @NonNull TextView tvDate, @NonNull TextView tvOrderNum, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPay = btnPay;
    this.linearStatus = linearStatus;
    this.tvDate = tvDate;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the NestedScrollView and not the parent.
    View root = inflater.inflate(R.layout.order_details_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if tv_date and tv_status are both absent, tv_date is checked fourth and ends
    // the block first, so the message names tv_date and not tv_status.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = rootView.findViewById(id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even after all six
      // lookups succeed.
      return new OrderDetailsBottomSheetBinding((NestedScrollView) rootView, btnContinue, btnPay,
          linearStatus, tvDate, tvOrderNum, tvStatus);
    }
    // Looks up the name through rootView's resources, for whichever of the six ids ended the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
