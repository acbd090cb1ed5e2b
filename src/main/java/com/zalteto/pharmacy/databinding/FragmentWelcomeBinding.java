/*
 * Holds typed references to the welcome screen's ScrollView root and to its two buttons, logo
 * image and skip text, so callers can reach them without looking them up again. Callers either
 * inflate the welcome layout, which always ends in bind, or call bind on a view that is already
 * inflated. Either way, bind creates an instance only when all four child views are found.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final TextView tvSkip;

  private FragmentWelcomeBinding(@NonNull ScrollView rootView, @NonNull Button btnCreateAccount,
      @NonNull Button btnLogin, @NonNull ImageView mainLogo, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.mainLogo = mainLogo;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached, and no container supplies it with
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, even when attachToParent is true. The parent only
    // shapes layout params, and addView below does the attaching, so bind always receives the
    // layout's own ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order. If both btn_login and tv_skip are absent, id still holds
    // R.id.btn_login when the block is left, so only btn_login is named in the exception.
    missingId: {
      id = R.id.btn_create_account;
      Button btnCreateAccount = rootView.findViewById(id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.main_logo;
      ImageView mainLogo = rootView.findViewById(id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even after all four children
      // were found.
      return new FragmentWelcomeBinding((ScrollView) rootView, btnCreateAccount, btnLogin, mainLogo,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
