/*
 * Binds one inflated rv_prescription_item layout to typed fields for its LinearLayout root and
 * seven children: two images, a nested LinearLayout and four text views. Callers either inflate
 * through the two overloads or call bind on a root they already have. Both paths share bind's
 * ordered lookups and missing-id check.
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
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvPrescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so instances exist only after bind has found all seven children and none of the
   * fields holds null.
   */
  private RvPrescriptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout lin, @NonNull ImageView productImg, @NonNull TextView tvCategory,
      @NonNull TextView tvDate, @NonNull TextView tvHolderName, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.lin = lin;
    this.productImg = productImg;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvHolderName = tvHolderName;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_prescription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPrescriptionItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The lin id is also used in rv_order_item. Because lookups are scoped to this root, each
      // binding gets the view from its own tree.
      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_holder_name;
      TextView tvHolderName = rootView.findViewById(id);
      if (tvHolderName == null) {
        break missingId;
      }

      // If only tv_product_name were missing, the six earlier lookups succeed and the break
      // happens here, so the message names tv_product_name.
      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The children's types were
      // already checked by the typed assignments from findViewById above.
      return new RvPrescriptionItemBinding((LinearLayout) rootView, imgDelete, lin, productImg,
          tvCategory, tvDate, tvHolderName, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
