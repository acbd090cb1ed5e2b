/*
 * Gives typed access to the twelve identified views of the fragment_login layout, whose root is a
 * ScrollView. Either inflate overload builds that tree and passes its root to bind. bind resolves
 * each id under the root in a fixed order and constructs the binding only when none is missing.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name. An instance
 * holds only final view references and no other state.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot as a ScrollView; the other fields all point
   * to descendants found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final LinearLayout linearHaveAccount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSkip;

  /**
   * Reachable only through bind, which passes views already checked to be non-null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnSignIn,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView imgBack,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgGoogle,
      @NonNull LinearLayout linearHaveAccount, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull TextView tvOr, @NonNull TextView tvSignUp, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imgBack = imgBack;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.linearHaveAccount = linearHaveAccount;
    this.logo = logo;
    this.title = title;
    this.tvOr = tvOr;
    this.tvSignUp = tvSignUp;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root is left without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // expects. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true value with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the code after the block, with id still set to that
    // lookup's id. Reaching the return means all twelve views were found.
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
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

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_signUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeds, so a root of the wrong
      // type surfaces as ClassCastException rather than a missing-id error.
      return new FragmentLoginBinding((ScrollView) rootView, btnSignIn, etEmail, etPassword,
          imgBack, imgFacebook, imgGoogle, linearHaveAccount, logo, title, tvOr, tvSignUp, tvSkip);
    }
    // Resolves the failing id to its resource name for the exception message, so the absent view
    // is identified by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
