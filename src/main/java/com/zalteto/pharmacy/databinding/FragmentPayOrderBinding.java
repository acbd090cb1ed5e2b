/*
 * Holds typed references to the views of the pay-order layout, so callers reach them without their
 * own lookups. Both inflate overloads build the view tree from R.layout.fragment_pay_order and
 * pass its root to bind. bind finds each required child by id and throws if any is missing;
 * otherwise it builds the instance. bind can also be called directly on a view that was inflated
 * elsewhere, and getRoot returns the top NestedScrollView.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentPayOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root comes back as its concrete
   * NestedScrollView type rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RecyclerView paymentMethodsRecycle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  private FragmentPayOrderBinding(@NonNull NestedScrollView rootView, @NonNull Button btnContinue,
      @NonNull RecyclerView paymentMethodsRecycle, @NonNull TextView tv, @NonNull TextView tvDate,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.paymentMethodsRecycle = paymentMethodsRecycle;
    this.tv = tv;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root and not
    // the parent; a non-null parent only supplies layout params here, and any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_pay_order, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id always holds the last id looked up, so after a break it names the first missing view in
    // lookup order. For example, if btn_continue is found but payment_methods_recycle is not, the
    // message names payment_methods_recycle.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.payment_methods_recycle;
      RecyclerView paymentMethodsRecycle = rootView.findViewById(id);
      if (paymentMethodsRecycle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView; any other root type
      // throws ClassCastException, and only after every lookup has succeeded.
      return new FragmentPayOrderBinding((NestedScrollView) rootView, btnContinue,
          paymentMethodsRecycle, tv, tvDate, tvOrder, tvOrderNum, tvPrice);
    }
    // Turns the numeric id into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
