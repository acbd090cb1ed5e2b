/*
 * Wraps an inflated confirm-order layout and hands out typed references to its thirteen named
 * child views. Either inflate overload builds the view tree from R.layout.fragment_confirm_order
 * and passes it to bind. bind looks up each child by id in a fixed order, casts the root to
 * NestedScrollView and builds the instance through the private constructor. Callers can therefore
 * get an instance only through inflate or bind. A lookup that returns null stops bind with a
 * NullPointerException naming that id, so no instance ever holds a null view.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentConfirmOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to
   * NestedScrollView, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is set once in the constructor and is non-null, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final CheckBox cbConfirmInsurance;

  @NonNull
  public final LinearLayout linearForPrescription;

  @NonNull
  public final RecyclerView ordersRecycle;

  @NonNull
  public final RecyclerView paymentMethodsRecycle;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirmInsu;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvv;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the references are stored as given.
   */
  private FragmentConfirmOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbConfirmInsurance, @NonNull LinearLayout linearForPrescription,
      @NonNull RecyclerView ordersRecycle, @NonNull RecyclerView paymentMethodsRecycle,
      @NonNull RelativeLayout rlTotal, @NonNull TextView tvAddress,
      @NonNull TextView tvConfirmInsu, @NonNull TextView tvDate, @NonNull TextView tvHolderName,
      @NonNull TextView tvNote, @NonNull TextView tvPharmacyName, @NonNull TextView tvTotal,
      @NonNull TextView tvv) {
    this.rootView = rootView;
    this.cbConfirmInsurance = cbConfirmInsurance;
    this.linearForPrescription = linearForPrescription;
    this.ordersRecycle = ordersRecycle;
    this.paymentMethodsRecycle = paymentMethodsRecycle;
    this.rlTotal = rlTotal;
    this.tvAddress = tvAddress;
    this.tvConfirmInsu = tvConfirmInsu;
    this.tvDate = tvDate;
    this.tvHolderName = tvHolderName;
    this.tvNote = tvNote;
    this.tvPharmacyName = tvPharmacyName;
    this.tvTotal = tvTotal;
    this.tvv = tvv;
  }

  /**
   * Returns the same object that was passed to bind, typed as NestedScrollView rather than the
   * plain View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to resolve against
   * and the root is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters suited
    // to the parent. The returned View is still the layout's own root and not the parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_confirm_order, parent, false);
    // Attachment happens by hand and only when requested; with false the root stays detached until
    // the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflating and binding an existing view fail in the same way
    // on a missing view.
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds the expected ids, since findViewById searches the
   * view and all its descendants, not only direct children.
   */
  @NonNull
  public static FragmentConfirmOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried. If tv_date returns null, the block exits with id ==
    // R.id.tv_date, the five later lookups are skipped, and the message names tv_date.
    missingId: {
      id = R.id.cb_confirm_insurance;
      CheckBox cbConfirmInsurance = rootView.findViewById(id);
      if (cbConfirmInsurance == null) {
        break missingId;
      }

      id = R.id.linear_for_prescription;
      LinearLayout linearForPrescription = rootView.findViewById(id);
      if (linearForPrescription == null) {
        break missingId;
      }

      id = R.id.orders_recycle;
      RecyclerView ordersRecycle = rootView.findViewById(id);
      if (ordersRecycle == null) {
        break missingId;
      }

      id = R.id.payment_methods_recycle;
      RecyclerView paymentMethodsRecycle = rootView.findViewById(id);
      if (paymentMethodsRecycle == null) {
        break missingId;
      }

      id = R.id.rl_total;
      RelativeLayout rlTotal = rootView.findViewById(id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm_insu;
      TextView tvConfirmInsu = rootView.findViewById(id);
      if (tvConfirmInsu == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the root cast comes last.
      return new FragmentConfirmOrderBinding((NestedScrollView) rootView, cbConfirmInsurance,
          linearForPrescription, ordersRecycle, paymentMethodsRecycle, rlTotal, tvAddress,
          tvConfirmInsu, tvDate, tvHolderName, tvNote, tvPharmacyName, tvTotal, tvv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // something ending in id/tv_date rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it leaves inflate or bind without a throws clause, and no
    // partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
