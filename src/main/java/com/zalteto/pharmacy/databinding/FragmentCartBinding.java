/*
 * Binds the cart screen: a scroll root with an add-product button, a RecyclerView for the cart
 * items, a relative layout, and text views for currency, a note, the pharmacy name and the total.
 * Both inflate overloads hand the new view tree to bind. bind looks each child up by id and throws
 * on the first absent one, so callers never see a partially filled binding.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddProduct;

  /**
   * Exposes only the list view. bind sets no adapter or layout manager, so whoever owns the
   * binding must attach both.
   */
  @NonNull
  public final RecyclerView cartItemsRecycle;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvTotal;

  private FragmentCartBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAddProduct,
      @NonNull RecyclerView cartItemsRecycle, @NonNull RelativeLayout rel,
      @NonNull TextView tvCurrency, @NonNull TextView tvNote, @NonNull TextView tvPharmacyName,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.cartItemsRecycle = cartItemsRecycle;
    this.rel = rel;
    this.tvCurrency = tvCurrency;
    this.tvNote = tvNote;
    this.tvPharmacyName = tvPharmacyName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent because addView is called on it. With
      // false, the caller adds getRoot itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_add_product;
      Button btnAddProduct = rootView.findViewById(id);
      if (btnAddProduct == null) {
        break missingId;
      }

      // Typed as the androidx RecyclerView, so the layout must use that class under
      // cart_items_recycle. findViewById's generic result is cast to the declared type at this
      // assignment.
      id = R.id.cart_items_recycle;
      RecyclerView cartItemsRecycle = rootView.findViewById(id);
      if (cartItemsRecycle == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      // tv_total is checked last, so a layout missing only this view still runs every earlier
      // lookup before throwing.
      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The NestedScrollView cast means a root of another type throws ClassCastException here,
      // even after all seven children are found.
      return new FragmentCartBinding((NestedScrollView) rootView, btnAddProduct, cartItemsRecycle,
          rel, tvCurrency, tvNote, tvPharmacyName, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
