/*
 * Binds the rv_product_offer layout to typed fields: a CardView root with an offer frame, a
 * guideline, three images and six text views. Both inflate overloads finish in bind, which
 * resolves the children by id one after another. If a child is absent, bind abandons the labelled
 * block and throws. If all are found, it builds the binding through the private constructor, so
 * every public field of a returned instance is non-null.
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

public final class RvProductOfferBinding implements ViewBinding {
  /**
   * The root is taken from the view given to bind and cast, not found by id, so the inflated
   * layout's outermost element has to be a CardView.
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
   * Only bind reaches this private constructor, and only once every lookup has produced a view, so
   * callers never receive a partly filled binding.
   */
  private RvProductOfferBinding(@NonNull CardView rootView, @NonNull FrameLayout frameOffer,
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
  public static RvProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without parent-generated LayoutParams, so its
    // own width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root rather than
    // the parent. Attachment, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.rv_product_offer, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProductOfferBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. Example: if tv_desc and tv_rate are both
    // missing, tv_desc is checked first, so id holds R.id.tv_desc when the block breaks.
    missingId: {
      id = R.id.frame_offer;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a CardView.
      return new RvProductOfferBinding((CardView) rootView, frameOffer, guid, imageOffer, imgFav,
          imgProduct, tvCurrency, tvDesc, tvNewPrice, tvOldPrice, tvRate, tvVendorName);
    }
    // The numeric id is converted to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
