/*
 * Gives typed access to the views of the rv_product_item_with_border layout, so callers read each
 * child from a final field instead of looking it up again. Both inflate methods end in bind, and
 * callers can also pass an existing view tree to bind directly. bind looks up each child by id in
 * a fixed order and stops at the first one that is absent. It calls the private constructor only
 * after every lookup succeeds, so a binding it returns has a non-null reference in every field.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvProductItemWithBorderBinding implements ViewBinding {
  /**
   * The top of the tree is not looked up by id. bind casts the passed view to this type, so the
   * layout's root element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameOffer;

  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView imageOffer;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Only bind calls this constructor, and only after all eleven child lookups have returned
   * non-null views, so no field is assigned null here.
   */
  private RvProductItemWithBorderBinding(@NonNull CardView rootView, @NonNull FrameLayout frameOffer,
      @NonNull Guideline guid, @NonNull ImageView imageOffer, @NonNull ImageView imgFav,
      @NonNull ImageView imgProduct, @NonNull TextView tvCurrency, @NonNull TextView tvDesc,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvRate,
      @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.frameOffer = frameOffer;
    this.guid = guid;
    this.imageOffer = imageOffer;
    this.imgFav = imgFav;
    this.imgProduct = imgProduct;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRate = tvRate;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProductItemWithBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout width and height attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProductItemWithBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so it can generate
    // matching LayoutParams. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.rv_product_item_with_border, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProductItemWithBorderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so at a break id names the missing view. Example: if
    // frame_offer and guid are found but image_offer is not, id holds R.id.image_offer and the
    // message names image_offer. Every later lookup is skipped.
    missingId: {
      id = R.id.frame_offer;
      // findViewById searches this view and its descendants. A view of the wrong class under the
      // id throws ClassCastException at the assignment rather than breaking out.
      FrameLayout frameOffer = rootView.findViewById(id);
      if (frameOffer == null) {
        break missingId;
      }

      id = R.id.guid;
      Guideline guid = rootView.findViewById(id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.image_offer;
      ImageView imageOffer = rootView.findViewById(id);
      if (imageOffer == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      // This cast runs only after every child is found. A root of any other type throws
      // ClassCastException here.
      return new RvProductItemWithBorderBinding((CardView) rootView, frameOffer, guid, imageOffer,
          imgFav, imgProduct, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvRate, tvVendorName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, which makes
    // the message usable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
