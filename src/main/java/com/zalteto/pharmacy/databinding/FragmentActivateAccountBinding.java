/*
 * Binds the account-activation screen: a scroll root holding two buttons, five edit texts, two
 * images, a linear layout and a title. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view to bind. Every path ends in bind, which resolves each
 * child by id in a fixed order and either returns a fully populated binding or throws. The fields
 * are final and set once in the private constructor, so a binding never changes which views it
 * refers to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentActivateAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText ed5;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private FragmentActivateAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirm, @NonNull Button btnResend, @NonNull EditText ed1,
      @NonNull EditText ed2, @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5,
      @NonNull ImageView imgBack, @NonNull LinearLayout linear, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnResend = btnResend;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.imgBack = imgBack;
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
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activate_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateAccountBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      // The five edit texts are looked up one after another. If both ed2 and ed4 were missing, the
      // exception would name ed2, because the search stops at the first failure.
      id = R.id.ed1;
      EditText ed1 = rootView.findViewById(id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed3;
      EditText ed3 = rootView.findViewById(id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed4;
      EditText ed4 = rootView.findViewById(id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed5;
      EditText ed5 = rootView.findViewById(id);
      if (ed5 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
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

      // The cast assumes the layout's root is a NestedScrollView. Calling bind on another kind of
      // view that still holds all these ids fails here with a ClassCastException instead of the
      // missing-view message.
      return new FragmentActivateAccountBinding((NestedScrollView) rootView, btnConfirm, btnResend,
          ed1, ed2, ed3, ed4, ed5, imgBack, linear, logo, title);
    }
    // id still holds the resource that failed to resolve, since each step assigns it just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
