/*
 * Binds the views of the fragment_order_details_before_pay layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree, add it
 * to a parent if asked, and hand the root to bind. bind looks up each of the 26 required child ids
 * and builds an instance only when every one is found; otherwise it throws. The constructor is
 * private, so every instance comes from bind and holds non-null references. The root must be a
 * NestedScrollView, because bind casts to it and getRoot returns it under that type.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentOrderDetailsBeforePayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView cartListRecycle;

  @NonNull
  public final LinearLayout cartTableSection;

  @NonNull
  public final TextView finalProducts;

  /**
   * Typed as plain View, so bind accepts any widget carrying this id; the same holds for line2
   * through line6.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout prescriptionTableSection;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RecyclerView recipeListRecycle;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final RelativeLayout rel4;

  @NonNull
  public final RelativeLayout rel5;

  @NonNull
  public final RelativeLayout rel6;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvInsuranceDiscount;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotalPay;

  private FragmentOrderDetailsBeforePayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContact, @NonNull Button btnPay, @NonNull RecyclerView cartListRecycle,
      @NonNull LinearLayout cartTableSection, @NonNull TextView finalProducts, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull LinearLayout prescriptionTableSection,
      @NonNull RelativeLayout re1, @NonNull RecyclerView recipeListRecycle,
      @NonNull RelativeLayout rel3, @NonNull RelativeLayout rel4, @NonNull RelativeLayout rel5,
      @NonNull RelativeLayout rel6, @NonNull TextView tvDate, @NonNull TextView tvDeliver,
      @NonNull TextView tvInsuranceDiscount, @NonNull TextView tvNotes, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderNum, @NonNull TextView tvTax, @NonNull TextView tvTotalPay) {
    // Each field takes its argument unchanged, and the argument order must match the call in bind,
    // so adding a view means changing a field, a parameter and that call together.
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnPay = btnPay;
    this.cartListRecycle = cartListRecycle;
    this.cartTableSection = cartTableSection;
    this.finalProducts = finalProducts;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.prescriptionTableSection = prescriptionTableSection;
    this.re1 = re1;
    this.recipeListRecycle = recipeListRecycle;
    this.rel3 = rel3;
    this.rel4 = rel4;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.tvDate = tvDate;
    this.tvDeliver = tvDeliver;
    this.tvInsuranceDiscount = tvInsuranceDiscount;
    this.tvNotes = tvNotes;
    this.tvOrder = tvOrder;
    this.tvOrderNum = tvOrderNum;
    this.tvTax = tvTax;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on every call: the view built by inflate or the one passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBeforePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBeforePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root itself rather than the
    // parent, which bind needs for its cast; a non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_order_details_before_pay, parent, false);
    // Attaches only when asked; parent must then be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one that
   * findViewById cannot find; findViewById also checks rootView itself and, when ids repeat,
   * returns the first match of its depth-first search.
   */
  @NonNull
  public static FragmentOrderDetailsBeforePayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: if both btn_contact and tv_tax are missing, the
      // exception names btn_contact because it is checked first.
      id = R.id.btn_contact;
      Button btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cart_list_recycle;
      RecyclerView cartListRecycle = rootView.findViewById(id);
      if (cartListRecycle == null) {
        break missingId;
      }

      id = R.id.cart_table_section;
      LinearLayout cartTableSection = rootView.findViewById(id);
      if (cartTableSection == null) {
        break missingId;
      }

      id = R.id.final_products;
      TextView finalProducts = rootView.findViewById(id);
      if (finalProducts == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.prescription_table_section;
      LinearLayout prescriptionTableSection = rootView.findViewById(id);
      if (prescriptionTableSection == null) {
        break missingId;
      }

      id = R.id.re1;
      RelativeLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.recipe_list_recycle;
      RecyclerView recipeListRecycle = rootView.findViewById(id);
      if (recipeListRecycle == null) {
        break missingId;
      }

      id = R.id.rel3;
      RelativeLayout rel3 = rootView.findViewById(id);
      if (rel3 == null) {
        break missingId;
      }

      id = R.id.rel4;
      RelativeLayout rel4 = rootView.findViewById(id);
      if (rel4 == null) {
        break missingId;
      }

      id = R.id.rel5;
      RelativeLayout rel5 = rootView.findViewById(id);
      if (rel5 == null) {
        break missingId;
      }

      id = R.id.rel6;
      RelativeLayout rel6 = rootView.findViewById(id);
      if (rel6 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deliver;
      TextView tvDeliver = rootView.findViewById(id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tv_insurance_discount;
      TextView tvInsuranceDiscount = rootView.findViewById(id);
      if (tvInsuranceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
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

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total_pay;
      TextView tvTotalPay = rootView.findViewById(id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast is unchecked, so a root that is not a
      // NestedScrollView throws ClassCastException here instead of producing a binding.
      return new FragmentOrderDetailsBeforePayBinding((NestedScrollView) rootView, btnContact,
          btnPay, cartListRecycle, cartTableSection, finalProducts, line1, line2, line3, line4,
          line5, line6, prescriptionTableSection, re1, recipeListRecycle, rel3, rel4, rel5, rel6,
          tvDate, tvDeliver, tvInsuranceDiscount, tvNotes, tvOrder, tvOrderNum, tvTax, tvTotalPay);
    }
    // Converts the numeric id left by the failed lookup into its resource name in
    // package:type/entry form; for example, a missing tv_notes gives a name ending in id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers see only this exception, which carries the
    // readable resource name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
