/*
 * Binds the views of the fragment_order_details layout to typed final fields that callers read
 * directly. Control always flows the same way: either inflate overload builds the tree from
 * R.layout.fragment_order_details, attaches it to a parent only when asked, and passes the root to
 * bind. bind resolves 39 required ids one after another. It builds the instance only when all of
 * them resolve, and otherwise throws for the first id it could not find. Because the constructor
 * is private, bind is the only source of instances, so every public field is non-null. The layout
 * root must be a NestedScrollView, since bind casts it to that type.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, the one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as CardView, so a view with this id that is not a CardView makes the assignment in
   * bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final CardView cardPrescription;

  @NonNull
  public final RecyclerView cartListRecycle;

  @NonNull
  public final LinearLayout cartTableSection;

  @NonNull
  public final TextView finalProducts;

  @NonNull
  public final TextView idFinalTotal;

  /**
   * imgCall, imgChat and imgOrder are typed ImageView; the same type rule applies, so swapping any
   * of them in the layout for an unrelated view type breaks bind.
   */
  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final RelativeLayout insuranceDiscountRel;

  @NonNull
  public final LinearLayout lin;

  /**
   * Typed as plain View, like line0 and line2 through line5, so bind accepts any widget with this
   * id.
   */
  @NonNull
  public final View lin1;

  /**
   * line0 and line2 through line5 sit beside lin1 here; there is no line1 field, so code that
   * walks these separators must use the exact names shown.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout linearPayDetails;

  @NonNull
  public final LinearLayout linearPrescription;

  @NonNull
  public final LinearLayout prescriptionTableSection;

  @NonNull
  public final RecyclerView recipeListRecycle;

  @NonNull
  public final RelativeLayout relProducts;

  @NonNull
  public final RelativeLayout relativeBillDetails;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCartAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvInsuranceDiscount;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvVendroName;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvv;

  /**
   * Private, and reached only from bind after every lookup has returned a non-null view; no other
   * path can create an instance with a missing reference.
   */
  private FragmentOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardPrescription, @NonNull RecyclerView cartListRecycle,
      @NonNull LinearLayout cartTableSection, @NonNull TextView finalProducts,
      @NonNull TextView idFinalTotal, @NonNull ImageView imgCall, @NonNull ImageView imgChat,
      @NonNull ImageView imgOrder, @NonNull RelativeLayout insuranceDiscountRel,
      @NonNull LinearLayout lin, @NonNull View lin1, @NonNull View line0, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull LinearLayout linearPayDetails, @NonNull LinearLayout linearPrescription,
      @NonNull LinearLayout prescriptionTableSection, @NonNull RecyclerView recipeListRecycle,
      @NonNull RelativeLayout relProducts, @NonNull RelativeLayout relativeBillDetails,
      @NonNull TextView tvAddress, @NonNull TextView tvCartAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDeliver, @NonNull TextView tvHolderName,
      @NonNull TextView tvInsuranceDiscount, @NonNull TextView tvOrderNum, @NonNull TextView tvPaid,
      @NonNull TextView tvPharmacyName, @NonNull TextView tvProducts,
      @NonNull TextView tvStatusName, @NonNull TextView tvTax, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPay, @NonNull TextView tvVendroName, @NonNull TextView tvWarning,
      @NonNull TextView tvv) {
    // Copies each argument straight into its field; the parameter order has to match the call in
    // bind, so adding or removing a view touches the field, this signature and that call together.
    this.rootView = rootView;
    this.cardPrescription = cardPrescription;
    this.cartListRecycle = cartListRecycle;
    this.cartTableSection = cartTableSection;
    this.finalProducts = finalProducts;
    this.idFinalTotal = idFinalTotal;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgOrder = imgOrder;
    this.insuranceDiscountRel = insuranceDiscountRel;
    this.lin = lin;
    this.lin1 = lin1;
    this.line0 = line0;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.linearPayDetails = linearPayDetails;
    this.linearPrescription = linearPrescription;
    this.prescriptionTableSection = prescriptionTableSection;
    this.recipeListRecycle = recipeListRecycle;
    this.relProducts = relProducts;
    this.relativeBillDetails = relativeBillDetails;
    this.tvAddress = tvAddress;
    this.tvCartAmount = tvCartAmount;
    this.tvDate = tvDate;
    this.tvDeliver = tvDeliver;
    this.tvHolderName = tvHolderName;
    this.tvInsuranceDiscount = tvInsuranceDiscount;
    this.tvOrderNum = tvOrderNum;
    this.tvPaid = tvPaid;
    this.tvPharmacyName = tvPharmacyName;
    this.tvProducts = tvProducts;
    this.tvStatusName = tvStatusName;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvTotalPay = tvTotalPay;
    this.tvVendroName = tvVendroName;
    this.tvWarning = tvWarning;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always the same object: the inflated root, or the view that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root instead of the parent, which
    // the cast in bind depends on; a non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so lookups run on the same tree either way; attaching
    // does not change which child views are found.
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and all its descendants, including rootView itself,
   * and returns the first match of a depth-first search when an id occurs more than once.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The sequence runs from card_prescription to tvv, and the first failure ends it; for
      // example, if only img_chat is missing, five lookups succeed, id is left as R.id.img_chat,
      // and the exception names that id.
      id = R.id.card_prescription;
      CardView cardPrescription = rootView.findViewById(id);
      if (cardPrescription == null) {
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

      id = R.id.id_final_total;
      TextView idFinalTotal = rootView.findViewById(id);
      if (idFinalTotal == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.insurance_discount_rel;
      RelativeLayout insuranceDiscountRel = rootView.findViewById(id);
      if (insuranceDiscountRel == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // Unlike the neighbouring lin, which is bound as LinearLayout, lin1 is bound as plain View,
      // so any widget type with this id satisfies the lookup.
      id = R.id.lin1;
      View lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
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

      id = R.id.linear_pay_details;
      LinearLayout linearPayDetails = rootView.findViewById(id);
      if (linearPayDetails == null) {
        break missingId;
      }

      id = R.id.linear_prescription;
      LinearLayout linearPrescription = rootView.findViewById(id);
      if (linearPrescription == null) {
        break missingId;
      }

      id = R.id.prescription_table_section;
      LinearLayout prescriptionTableSection = rootView.findViewById(id);
      if (prescriptionTableSection == null) {
        break missingId;
      }

      id = R.id.recipe_list_recycle;
      RecyclerView recipeListRecycle = rootView.findViewById(id);
      if (recipeListRecycle == null) {
        break missingId;
      }

      id = R.id.rel_products;
      RelativeLayout relProducts = rootView.findViewById(id);
      if (relProducts == null) {
        break missingId;
      }

      id = R.id.relative_bill_details;
      RelativeLayout relativeBillDetails = rootView.findViewById(id);
      if (relativeBillDetails == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cart_amount;
      TextView tvCartAmount = rootView.findViewById(id);
      if (tvCartAmount == null) {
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

      id = R.id.tv_holder_name;
      TextView tvHolderName = rootView.findViewById(id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_discount;
      TextView tvInsuranceDiscount = rootView.findViewById(id);
      if (tvInsuranceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = rootView.findViewById(id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_pay;
      TextView tvTotalPay = rootView.findViewById(id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.tv_vendro_name;
      TextView tvVendroName = rootView.findViewById(id);
      if (tvVendroName == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // Last of the 39 lookups; passing it means every required view was found.
      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      // Reached only after all 39 lookups succeeded; the cast to NestedScrollView is unchecked and
      // throws ClassCastException if the layout root is another type.
      return new FragmentOrderDetailsBinding((NestedScrollView) rootView, cardPrescription,
          cartListRecycle, cartTableSection, finalProducts, idFinalTotal, imgCall, imgChat,
          imgOrder, insuranceDiscountRel, lin, lin1, line0, line2, line3, line4, line5,
          linearPayDetails, linearPrescription, prescriptionTableSection, recipeListRecycle,
          relProducts, relativeBillDetails, tvAddress, tvCartAmount, tvDate, tvDeliver,
          tvHolderName, tvInsuranceDiscount, tvOrderNum, tvPaid, tvPharmacyName, tvProducts,
          tvStatusName, tvTax, tvTotal, tvTotalPay, tvVendroName, tvWarning, tvv);
    }
    // Turns the id of the failed lookup into a readable name of the form package:id/entry, such as
    // one ending in id/tv_warning when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never hold a binding with some fields unset; the
    // message carries the resource name rather than the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
