/*
 * Holds typed references to the views of the order_properties_bottom_sheet layout, whose root is a
 * FrameLayout. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each child by ID in a fixed order and builds the instance through the private constructor. If
 * any required child is absent, bind throws before any instance exists, so no child field is ever
 * null. Callers reach the children through the public final fields and reach the sheet itself
 * through getRoot.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * Every field is assigned once in the constructor and points into the single view tree under
 * rootView, so the references stay valid only as long as that tree is in use.
 */
public final class OrderPropertiesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView optionsRecycle;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvNewPrice;

  private OrderPropertiesBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView imgClose,
      @NonNull RecyclerView optionsRecycle, @NonNull ImageView productImage,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvDecrease,
      @NonNull TextView tvIncrease, @NonNull TextView tvNewPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.optionsRecycle = optionsRecycle;
    this.productImage = productImage;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDecrease = tvDecrease;
    this.tvIncrease = tvIncrease;
    this.tvNewPrice = tvNewPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPropertiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPropertiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams for the root;
    // attaching is done separately below. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.order_properties_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPropertiesBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up. When a check breaks out of the labelled block, id
    // names the first missing view in lookup order: btn_continue first, tv_new_price last.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.options_recycle;
      RecyclerView optionsRecycle = rootView.findViewById(id);
      if (optionsRecycle == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_decrease;
      TextView tvDecrease = rootView.findViewById(id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; a layout with another root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new OrderPropertiesBottomSheetBinding((FrameLayout) rootView, btnContinue, imgClose,
          optionsRecycle, productImage, tvAmount, tvCurrency, tvDecrease, tvIncrease, tvNewPrice);
    }
    // Only reached after a break. getResourceName yields the full package:type/entry form, so a
    // missing tv_amount is reported with the app package, "id/" and "tv_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
