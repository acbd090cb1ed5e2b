/*
 * Binds the fragment_notification layout, a LinearLayout root with one required RecyclerView.
 * inflate builds the tree and calls bind, which returns an instance only if notification_recycle
 * is found under the root. Otherwise it throws a NullPointerException with that id's resource
 * name.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationRecycle;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notificationRecycle) {
    this.rootView = rootView;
    this.notificationRecycle = notificationRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // is a separate addView step.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure always reports notification_recycle.
    missingId: {
      id = R.id.notification_recycle;
      RecyclerView notificationRecycle = rootView.findViewById(id);
      if (notificationRecycle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a different root type
      // gives ClassCastException here.
      return new FragmentNotificationBinding((LinearLayout) rootView, notificationRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
