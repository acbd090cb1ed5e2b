/*
 * Builds and holds direct references to the views of the sign-up layout R.layout.fragment_sign_up,
 * whose root is a ScrollView. Both inflate methods create the view tree and end in bind; bind can
 * also wrap a tree that already exists. bind looks up each of the eighteen child views by ID and
 * passes them to the private constructor. The object only stores these references and never
 * reassigns them, so getRoot and every public field return the same views for its whole life.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.zalteto.pharmacy.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearHaveAccount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull Button btnSignUp,
      @NonNull CheckBox cbAgree, @NonNull CountryCodePicker ccp, @NonNull EditText etEmail,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull ImageView imgBack, @NonNull ImageView imgFacebook, @NonNull ImageView imgGoogle,
      @NonNull LinearLayout lin, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearHaveAccount, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull TextView tvLogin, @NonNull TextView tvOr, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.cbAgree = cbAgree;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.imgBack = imgBack;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.lin = lin;
    this.linear = linear;
    this.linearHaveAccount = linearHaveAccount;
    this.logo = logo;
    this.title = title;
    this.tvLogin = tvLogin;
    this.tvOr = tvOr;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root
    // element's layout_ attributes are not applied; the caller must add the detached root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Passing
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects; with true, the inflater would return the parent instead, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each successful lookup falls through to the next. Any null result leaves the labelled block
    // with id still holding the ID that failed, and the code after the block turns that ID into an
    // exception.
    missingId: {
      // Lookups run in the alphabetical order of the field names, so when several views are absent
      // the message names the first in this order; for example, with both et_email and tv_skip
      // absent it reports et_email.
      id = R.id.btn_sign_up;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_google;
      ImageView imgGoogle = rootView.findViewById(id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_have_account;
      LinearLayout linearHaveAccount = rootView.findViewById(id);
      if (linearHaveAccount == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast throws ClassCastException if
      // the root passed in is not a ScrollView.
      return new FragmentSignUpBinding((ScrollView) rootView, btnSignUp, cbAgree, ccp, etEmail,
          etMobile, etName, etPassword, imgBack, imgFacebook, imgGoogle, lin, linear,
          linearHaveAccount, logo, title, tvLogin, tvOr, tvSkip);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows a
    // readable ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as NullPointerException, so any call to bind or inflate on a layout
    // lacking one of these IDs fails at once instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
