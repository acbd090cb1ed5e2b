/*
 * Gives typed access to the profile layout under a LinearLayout root. It covers seventeen
 * children: two buttons, six EditText fields, an ImageView, a CircleImageView, two nested
 * LinearLayouts and five text views. inflate builds the tree from R.layout.fragment_profile and
 * passes it to bind. bind looks up every child in a fixed order and builds the binding only if all
 * of them are found; otherwise it throws, naming the first id that is missing.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnEditPass;

  @NonNull
  public final EditText edConfirmNewPassword;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edFullName;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edOldPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView editImage;

  /**
   * CircleImageView is from the hdodenhof library; the image_profile view must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final LinearLayout linearEditPass;

  /**
   * findViewById also matches the view it is called on, so if the root itself carried main_linear,
   * this field and rootView would be the same view.
   */
  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnEditPass, @NonNull EditText edConfirmNewPassword,
      @NonNull EditText edEmail, @NonNull EditText edFullName, @NonNull EditText edNewPassword,
      @NonNull EditText edOldPassword, @NonNull EditText edPhone, @NonNull ImageView editImage,
      @NonNull CircleImageView imageProfile, @NonNull LinearLayout linearEditPass,
      @NonNull LinearLayout mainLinear, @NonNull TextView tvEdit, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName, @NonNull TextView tvPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnEditPass = btnEditPass;
    this.edConfirmNewPassword = edConfirmNewPassword;
    this.edEmail = edEmail;
    this.edFullName = edFullName;
    this.edNewPassword = edNewPassword;
    this.edOldPassword = edOldPassword;
    this.edPhone = edPhone;
    this.editImage = editImage;
    this.imageProfile = imageProfile;
    this.linearEditPass = linearEditPass;
    this.mainLinear = mainLinear;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Because id tracks each lookup, the error names the first missing view in this order. For
    // example, if only ed_oldPassword is absent, the six lookups before it succeed, ed_phone and
    // later ids are never searched, and the message names ed_oldPassword.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_pass;
      Button btnEditPass = rootView.findViewById(id);
      if (btnEditPass == null) {
        break missingId;
      }

      // These ids mix underscores and camelCase, as in ed_confirm_newPassword, and the R.id names
      // must match the layout's ids exactly.
      id = R.id.ed_confirm_newPassword;
      EditText edConfirmNewPassword = rootView.findViewById(id);
      if (edConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_fullName;
      EditText edFullName = rootView.findViewById(id);
      if (edFullName == null) {
        break missingId;
      }

      id = R.id.ed_newPassword;
      EditText edNewPassword = rootView.findViewById(id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.ed_oldPassword;
      EditText edOldPassword = rootView.findViewById(id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.linear_edit_pass;
      LinearLayout linearEditPass = rootView.findViewById(id);
      if (linearEditPass == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the types
      // EditText or TextView, so swapping two would still compile but bind the wrong views to the
      // fields.
      return new FragmentProfileBinding((LinearLayout) rootView, btnEdit, btnEditPass,
          edConfirmNewPassword, edEmail, edFullName, edNewPassword, edOldPassword, edPhone,
          editImage, imageProfile, linearEditPass, mainLinear, tvEdit, tvEmail, tvFullName,
          tvPassword, tvPhone);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
