/*
 * Holds typed references to the CardView root and ten child views of one inflated rv_order_item
 * layout. The two inflate overloads create the tree and pass its root to bind. bind searches that
 * root for each required id in turn and builds the instance only when all ten are present. The
 * fields are final and public, so callers read them directly after binding and cannot swap them
 * for views from another tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout linearInstructions;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, which has checked every argument for null under
   * the same root.
   */
  private RvOrderItemBinding(@NonNull CardView rootView, @NonNull ImageView imgOrder,
      @NonNull LinearLayout lin, @NonNull LinearLayout lin2,
      @NonNull LinearLayout linearInstructions, @NonNull LinearLayout linearPrice,
      @NonNull TextView tvDay, @NonNull TextView tvNum, @NonNull TextView tvPharmacyName,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.lin = lin;
    this.lin2 = lin2;
    this.linearInstructions = linearInstructions;
    this.linearPrice = linearPrice;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container. The attach flag is false,
    // so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to size the root's layout params, and attaching is done separately
    // so the call returns the root itself. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.rv_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tv_day is absent,
    // the remaining four ids are never searched and the exception names tv_day.
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.linear_instructions;
      LinearLayout linearInstructions = rootView.findViewById(id);
      if (linearInstructions == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = rootView.findViewById(id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RvOrderItemBinding((CardView) rootView, imgOrder, lin, lin2, linearInstructions,
          linearPrice, tvDay, tvNum, tvPharmacyName, tvPrice, tvStatus);
    }
    // Only reached through a break, so id is the first missing id. getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
