/*
 * Binds the ID-card screen: a scroll root with a continue button, a date-of-birth view, ID-number
 * and insurance-company inputs, front and back images, two insurance frame layouts, attach and
 * remove labels for each side, and an included toolbar. The inflate overloads produce the view
 * tree and pass it to bind. bind resolves each id in turn and builds the binding only when all are
 * present. The toolbar is stored as its own AppToolbar2Binding rather than as a raw view, so
 * callers reach its children through inclu.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentAddIDCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as TextView, matching the lookup in bind, so the view with id et_dob may be any TextView
   * or subclass such as EditText.
   */
  @NonNull
  public final TextView etDob;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etInsuranceCompany;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  /**
   * Holds the binding of the included toolbar layout rather than the include's root view.
   */
  @NonNull
  public final AppToolbar2Binding inclu;

  @NonNull
  public final FrameLayout linearInsuranceBack;

  @NonNull
  public final FrameLayout linearInsuranceFront;

  @NonNull
  public final TextView tvAttachBack;

  @NonNull
  public final TextView tvAttachFront;

  @NonNull
  public final TextView tvRemoveBack;

  @NonNull
  public final TextView tvRemoveFront;

  private FragmentAddIDCardBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull TextView etDob, @NonNull EditText etIdNum, @NonNull EditText etInsuranceCompany,
      @NonNull ImageView imgBack, @NonNull ImageView imgFront, @NonNull AppToolbar2Binding inclu,
      @NonNull FrameLayout linearInsuranceBack, @NonNull FrameLayout linearInsuranceFront,
      @NonNull TextView tvAttachBack, @NonNull TextView tvAttachFront,
      @NonNull TextView tvRemoveBack, @NonNull TextView tvRemoveFront) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etDob = etDob;
    this.etIdNum = etIdNum;
    this.etInsuranceCompany = etInsuranceCompany;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.inclu = inclu;
    this.linearInsuranceBack = linearInsuranceBack;
    this.linearInsuranceFront = linearInsuranceFront;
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

  @NonNull
  public static FragmentAddIDCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddIDCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root itself. With true the
    // inflater would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_i_d_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddIDCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_dob;
      TextView etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      EditText etIdNum = rootView.findViewById(id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_insurance_company;
      EditText etInsuranceCompany = rootView.findViewById(id);
      if (etInsuranceCompany == null) {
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

      // The include is found as a plain View by its id and only then handed to
      // AppToolbar2Binding.bind. A missing include is reported here under inclu. Anything thrown
      // by the nested bind is not caught and leaves this method unchanged.
      id = R.id.inclu;
      View inclu = rootView.findViewById(id);
      if (inclu == null) {
        break missingId;
      }
      AppToolbar2Binding binding_inclu = AppToolbar2Binding.bind(inclu);

      id = R.id.linear_insurance_back;
      FrameLayout linearInsuranceBack = rootView.findViewById(id);
      if (linearInsuranceBack == null) {
        break missingId;
      }

      // Frames and labels are checked back before front, in the order the ids appear here. For
      // example, a layout missing both tv_attach_back and tv_remove_front reports tv_attach_back.
      id = R.id.linear_insurance_front;
      FrameLayout linearInsuranceFront = rootView.findViewById(id);
      if (linearInsuranceFront == null) {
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

      // Argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so swapping two of them still compiles but binds the wrong views.
      return new FragmentAddIDCardBinding((ScrollView) rootView, btnContinue, etDob, etIdNum,
          etInsuranceCompany, imgBack, imgFront, binding_inclu, linearInsuranceBack,
          linearInsuranceFront, tvAttachBack, tvAttachFront, tvRemoveBack, tvRemoveFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
