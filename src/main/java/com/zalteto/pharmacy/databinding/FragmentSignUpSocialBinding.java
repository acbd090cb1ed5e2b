/*
 * Holds the views of R.layout.fragment_sign_up_social, a sign-up form rooted in a
 * NestedScrollView. Compared with the plain sign-up binding, it adds a profile image and has no
 * password, Facebook, Google or login-link views. inflate creates the tree and hands it to bind.
 * bind finds the twelve children by ID and builds the instance, whose fields are fixed after
 * construction.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.zalteto.pharmacy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSignUpSocialBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * A CircleImageView from the de.hdodenhof library. bind assigns the found view to this type
   * directly, so the image_profile entry must be that class or a subclass, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentSignUpSocialBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSignUp, @NonNull CheckBox cbAgree, @NonNull CountryCodePicker ccp,
      @NonNull EditText etEmail, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull CircleImageView imageProfile, @NonNull ImageView imgBack,
      @NonNull LinearLayout lin, @NonNull LinearLayout linear, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.cbAgree = cbAgree;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.imageProfile = imageProfile;
    this.imgBack = imgBack;
    this.lin = lin;
    this.linear = linear;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent, which bind would then search and
    // cast to NestedScrollView. Keeping it false and adding the view in the branch below avoids
    // that.
    View root = inflater.inflate(R.layout.fragment_sign_up_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSocialBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check below skips the constructor call, so an instance never exists with a
    // null field.
    missingId: {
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

      // image_profile is checked between et_name and img_back, following the alphabetical order of
      // field names; that order decides which ID is reported when several are absent.
      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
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

      // The root must be a NestedScrollView. A ScrollView-rooted layout bound here throws
      // ClassCastException even when all twelve IDs are found.
      return new FragmentSignUpSocialBinding((NestedScrollView) rootView, btnSignUp, cbAgree, ccp,
          etEmail, etMobile, etName, imageProfile, imgBack, lin, linear, logo, title);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
