/*
 * Holds typed references to every identified view of the fragment_insurance_card layout, so
 * callers read fields instead of calling findViewById themselves. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required id
 * under that root, wraps the included toolbar layout in its own AppToolbar2Binding, and only then
 * calls the private constructor. An instance therefore exists only when all seventeen lookups have
 * succeeded; otherwise bind throws a NullPointerException naming the first id it could not find.
 * Every field is final, so one instance stays tied to the one view tree it was bound to.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentInsuranceCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. getRoot narrows the
   * ViewBinding return type to ScrollView, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etInsuranceCompany;

  @NonNull
  public final EditText etInsuranceName;

  @NonNull
  public final EditText etMembershipNo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  /**
   * A nested binding for the included toolbar layout rather than a raw View, so the views inside
   * the include are reached through its own fields.
   */
  @NonNull
  public final AppToolbar2Binding incl;

  @NonNull
  public final LinearLayout insuranceDetailsSection;

  @NonNull
  public final FrameLayout linearInsuranceBack;

  @NonNull
  public final FrameLayout linearInsuranceFront;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvAttachBack;

  @NonNull
  public final TextView tvAttachFront;

  @NonNull
  public final TextView tvRemoveBack;

  @NonNull
  public final TextView tvRemoveFront;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given.
   */
  private FragmentInsuranceCardBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull EditText etInsuranceCompany, @NonNull EditText etInsuranceName,
      @NonNull EditText etMembershipNo, @NonNull ImageView imgBack, @NonNull ImageView imgFront,
      @NonNull AppToolbar2Binding incl, @NonNull LinearLayout insuranceDetailsSection,
      @NonNull FrameLayout linearInsuranceBack, @NonNull FrameLayout linearInsuranceFront,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rg,
      @NonNull TextView tvAttachBack, @NonNull TextView tvAttachFront,
      @NonNull TextView tvRemoveBack, @NonNull TextView tvRemoveFront) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etInsuranceCompany = etInsuranceCompany;
    this.etInsuranceName = etInsuranceName;
    this.etMembershipNo = etMembershipNo;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.incl = incl;
    this.insuranceDetailsSection = insuranceDetailsSection;
    this.linearInsuranceBack = linearInsuranceBack;
    this.linearInsuranceFront = linearInsuranceFront;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rg = rg;
    this.tvAttachBack = tvAttachBack;
    this.tvAttachFront = tvAttachFront;
    this.tvRemoveBack = tvRemoveBack;
    this.tvRemoveFront = tvRemoveFront;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching is done separately because inflating with attachToRoot true would return the
    // parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_insurance_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; null
    // is accepted only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that was not found.
    int id;
    // The labeled block is the single failure exit: each missing view breaks out to the error code
    // below, and only a full pass reaches the return. Lookups run in this fixed order, so when
    // several ids are absent, the one reported is the first in this order.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_insurance_company;
      EditText etInsuranceCompany = rootView.findViewById(id);
      if (etInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.et_insurance_name;
      EditText etInsuranceName = rootView.findViewById(id);
      if (etInsuranceName == null) {
        break missingId;
      }

      id = R.id.et_membership_no;
      EditText etMembershipNo = rootView.findViewById(id);
      if (etMembershipNo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_front;
      ImageView imgFront = rootView.findViewById(id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.incl;
      View incl = rootView.findViewById(id);
      if (incl == null) {
        break missingId;
      }
      // Only the include's root is checked by id here; the views inside the included layout are
      // resolved by AppToolbar2Binding.bind.
      AppToolbar2Binding binding_incl = AppToolbar2Binding.bind(incl);

      id = R.id.insurance_details_section;
      LinearLayout insuranceDetailsSection = rootView.findViewById(id);
      if (insuranceDetailsSection == null) {
        break missingId;
      }

      id = R.id.linear_insurance_back;
      FrameLayout linearInsuranceBack = rootView.findViewById(id);
      if (linearInsuranceBack == null) {
        break missingId;
      }

      id = R.id.linear_insurance_front;
      FrameLayout linearInsuranceFront = rootView.findViewById(id);
      if (linearInsuranceFront == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_attach_back;
      TextView tvAttachBack = rootView.findViewById(id);
      if (tvAttachBack == null) {
        break missingId;
      }

      id = R.id.tv_attach_front;
      TextView tvAttachFront = rootView.findViewById(id);
      if (tvAttachFront == null) {
        break missingId;
      }

      id = R.id.tv_remove_back;
      TextView tvRemoveBack = rootView.findViewById(id);
      if (tvRemoveBack == null) {
        break missingId;
      }

      id = R.id.tv_remove_front;
      TextView tvRemoveFront = rootView.findViewById(id);
      if (tvRemoveFront == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups. A root of another type passes
      // every check above and then fails with ClassCastException.
      return new FragmentInsuranceCardBinding((ScrollView) rootView, btnContinue, etInsuranceCompany,
          etInsuranceName, etMembershipNo, imgBack, imgFront, binding_incl, insuranceDetailsSection,
          linearInsuranceBack, linearInsuranceFront, rbNo, rbYes, rg, tvAttachBack, tvAttachFront,
          tvRemoveBack, tvRemoveFront);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows which view is absent. For example, a layout without rb_yes produces a message ending
    // in id/rb_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
