/*
 * Binds one inflated rv_payment_type layout to typed fields for its LinearLayout root, an icon and
 * a label. Inflation goes through bind, which casts the root and looks up the two children by id
 * before building the instance.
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

public final class RvPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearByAccount;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView tvName;

  private RvPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearByAccount, @NonNull ImageView paymentIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linearByAccount = linearByAccount;
    this.paymentIcon = paymentIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPaymentTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is made for this field; it is the root view cast to LinearLayout. A root of
      // another type throws ClassCastException before any id is searched, and linearByAccount and
      // the root field end up as the same object.
      LinearLayout linearByAccount = (LinearLayout) rootView;

      id = R.id.payment_icon;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RvPaymentTypeBinding((LinearLayout) rootView, linearByAccount, paymentIcon, tvName);
    }
    // The root cast already ran above, so only a missing payment_icon or tv_name leads to this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
