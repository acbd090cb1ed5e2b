/*
 * Holds the activity_content_for_login layout's root together with the one FrameLayout it must
 * contain, found by id once so callers need no cast. The inflate overloads build the tree and hand
 * its root to bind, which either returns the binding or throws a NullPointerException naming the
 * absent id.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class ActivityContentForLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout login;

  private ActivityContentForLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentForLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentForLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_content_for_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentForLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.login;
      FrameLayout login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityContentForLoginBinding((ConstraintLayout) rootView, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
