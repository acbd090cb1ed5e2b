/*
 * Gives typed access to the order message bottom sheet. Its NestedScrollView root holds a back
 * button, a status row, and description and status text views. Both inflate overloads end in bind,
 * which checks btn_back, linear_status, tv_desc and tv_status in that order and throws with the
 * resource name of the first one that is absent.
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

public final class OrderMessageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Uses the ids linear_status and tv_status, which the order details sheet uses as well. Lookups
   * stay inside this sheet's own root, so the ids do not clash.
   */
  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  private OrderMessageBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnBack, @NonNull LinearLayout linearStatus, @NonNull TextView tvDesc,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static OrderMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives this sheet's NestedScrollView. Attaching, when
    // requested, needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.order_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMessageBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If only tv_desc is absent, the message names tv_desc. If btn_back is absent as well,
    // btn_back is checked first and is the one named.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new OrderMessageBottomSheetBinding((NestedScrollView) rootView, btnBack, linearStatus,
          tvDesc, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
