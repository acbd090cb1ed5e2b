/*
 * Binds an order-confirmation line item inside a CardView root: four text views for amount,
 * currency, name and price. Both inflate overloads route into bind, which also serves views
 * inflated elsewhere. bind resolves the four ids in a fixed order. At the first absent child it
 * leaves its labeled block and throws with that id's resource name. Otherwise it builds an
 * immutable binding holding the root and the four texts.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private RvConfirmOrderBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot apply the root's layout_ attributes against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the CardView itself, which bind casts; returning the parent
    // instead would break that cast.
    View root = inflater.inflate(R.layout.rv_confirm_order, parent, false);
    // A non-null parent is needed whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvConfirmOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run tv_amount, tv_currency, tv_name, tv_price; each id is stored before its search
      // so a break keeps the right one.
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The CardView cast follows the lookups, so a root of another type is only noticed once
      // every child is present.
      return new RvConfirmOrderBinding((CardView) rootView, tvAmount, tvCurrency, tvName, tvPrice);
    }
    // A layout missing tv_price alone, for example, reaches here with id equal to R.id.tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
