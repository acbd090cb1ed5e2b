/*
 * Binds the rv_cart_item layout, a LinearLayout root holding twelve required children: two image
 * views, two nested LinearLayouts and eight text views. inflate creates one item and hands it to
 * bind. bind resolves every child in a fixed order and throws on the first one that is missing.
 * Because the name suggests use in a RecyclerView, holders would typically call the three-argument
 * inflate with attachToParent false. Each instance then keeps its own fixed references for that
 * item's lifetime.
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

/**
 * All twelve child fields are non-null once construction succeeds, so adapter code can write to
 * them without null checks.
 */
public final class RvCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitPrice;

  private RvCartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout lin, @NonNull LinearLayout lin2, @NonNull ImageView productImg,
      @NonNull TextView tvAmount, @NonNull TextView tvCategory, @NonNull TextView tvCurrency,
      @NonNull TextView tvDate, @NonNull TextView tvDecrease, @NonNull TextView tvIncrease,
      @NonNull TextView tvProductName, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.lin = lin;
    this.lin2 = lin2;
    this.productImg = productImg;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvDecrease = tvDecrease;
    this.tvIncrease = tvIncrease;
    this.tvProductName = tvProductName;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root gets no LayoutParams from a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root LayoutParams that fit
    // that parent, without attaching it. Attaching happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check jumps out of this block with id still set to the view that was not found.
    // Later lookups do not run, so only one missing view is ever reported.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // lin and lin2 are both looked up as LinearLayout, so a view of another type under these IDs
      // would fail at the assignment rather than at the null check.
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

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Last of the twelve checks. If tv_product_name and tv_unit_price are both missing, the
      // error names tv_product_name.
      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The arguments follow the lookup order; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new RvCartItemBinding((LinearLayout) rootView, imgDelete, lin, lin2, productImg,
          tvAmount, tvCategory, tvCurrency, tvDate, tvDecrease, tvIncrease, tvProductName,
          tvUnitPrice);
    }
    // The message carries the full resource name, for example the package, "id/" and "img_delete"
    // when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
