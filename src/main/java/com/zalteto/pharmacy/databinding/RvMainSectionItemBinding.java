package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * Binds R.layout.rv_main_section_item. mainLinear is the root CardView itself, not a child view.
 */
public final class RvMainSectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final CardView mainLinear;

  @NonNull
  public final TextView tvTitle;

  private RvMainSectionItemBinding(@NonNull CardView rootView, @NonNull ImageView imgProduct,
      @NonNull CardView mainLinear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.mainLinear = mainLinear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMainSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMainSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached afterward
    // if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_main_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMainSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // Takes the root as mainLinear without a lookup. The cast fails if the layout root is not a
      // CardView.
      CardView mainLinear = (CardView) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RvMainSectionItemBinding((CardView) rootView, imgProduct, mainLinear, tvTitle);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
