/*
 * Gives typed access to the ten named views of the fragment_consert_form layout, held under a
 * NestedScrollView root. Either inflate overload builds the tree and hands it to bind. bind finds
 * each view by id in declaration order and, once all are found, creates the instance through the
 * private constructor. The first id that cannot be found ends bind with a NullPointerException
 * carrying that id's resource name, so no binding with a null field is returned.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentConsertFormBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind's cast to NestedScrollView throws
   * ClassCastException if the layout's top element is another type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are assigned once and are non-null, because the constructor runs only after bind
   * has found every view.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout consertFormSection;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etDeliveryAddress;

  @NonNull
  public final EditText etFullName;

  /**
   * Typed as TextView, as are etInsuranceCard and etSignature. An EditText in the layout still
   * fits here, since EditText extends TextView, but only TextView methods are reachable without a
   * cast.
   */
  @NonNull
  public final TextView etIdCard;

  @NonNull
  public final TextView etInsuranceCard;

  @NonNull
  public final EditText etPatientPhone;

  @NonNull
  public final TextView etSignature;

  @NonNull
  public final Spinner spPrescriptionHolder;

  /**
   * Private, so the only way to get an instance is through bind, which null-checks every argument
   * first.
   */
  private FragmentConsertFormBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSend,
      @NonNull LinearLayout consertFormSection, @NonNull EditText etContactPhone,
      @NonNull EditText etDeliveryAddress, @NonNull EditText etFullName,
      @NonNull TextView etIdCard, @NonNull TextView etInsuranceCard,
      @NonNull EditText etPatientPhone, @NonNull TextView etSignature,
      @NonNull Spinner spPrescriptionHolder) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.consertFormSection = consertFormSection;
    this.etContactPhone = etContactPhone;
    this.etDeliveryAddress = etDeliveryAddress;
    this.etFullName = etFullName;
    this.etIdCard = etIdCard;
    this.etInsuranceCard = etInsuranceCard;
    this.etPatientPhone = etPatientPhone;
    this.etSignature = etSignature;
    this.spPrescriptionHolder = spPrescriptionHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static FragmentConsertFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsertFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be built for it. With attachToRoot
    // false, the inflater returns the layout root itself, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_consert_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsertFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order. If et_full_name is missing, the first four lookups
    // succeed, the block exits with id == R.id.et_full_name, and the remaining five are skipped.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.consert_form_section;
      LinearLayout consertFormSection = rootView.findViewById(id);
      if (consertFormSection == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = rootView.findViewById(id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_delivery_address;
      EditText etDeliveryAddress = rootView.findViewById(id);
      if (etDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      TextView etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_insurance_card;
      TextView etInsuranceCard = rootView.findViewById(id);
      if (etInsuranceCard == null) {
        break missingId;
      }

      id = R.id.et_patient_phone;
      EditText etPatientPhone = rootView.findViewById(id);
      if (etPatientPhone == null) {
        break missingId;
      }

      id = R.id.et_signature;
      TextView etSignature = rootView.findViewById(id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.sp_prescription_holder;
      Spinner spPrescriptionHolder = rootView.findViewById(id);
      if (spPrescriptionHolder == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast is the last step before
      // construction.
      return new FragmentConsertFormBinding((NestedScrollView) rootView, btnSend,
          consertFormSection, etContactPhone, etDeliveryAddress, etFullName, etIdCard,
          etInsuranceCard, etPatientPhone, etSignature, spPrescriptionHolder);
    }
    // getResourceName converts the int id into its readable package:type/entry name; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
