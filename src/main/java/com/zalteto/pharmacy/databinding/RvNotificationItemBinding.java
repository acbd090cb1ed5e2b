/*
 * Binds a notification row under a RelativeLayout root: two images (delete and status), a
 * LinearLayout container, and time and title texts. Inflation goes through bind, which also
 * accepts a view inflated elsewhere. bind checks the children by id in a fixed order and casts the
 * root midway to supply mainItem. The first absent id becomes a NullPointerException naming its
 * resource. The root is exposed both by getRoot and as mainItem.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RelativeLayout mainItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RvNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgStatus, @NonNull LinearLayout lin,
      @NonNull RelativeLayout mainItem, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgStatus = imgStatus;
    this.lin = lin;
    this.mainItem = mainItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root; any attaching to parent happens
    // in the next step.
    View root = inflater.inflate(R.layout.rv_notification_item, parent, false);
    // This branch requires a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is img_delete, img_status, lin, then the root cast, then tv_time and tv_title;
      // the first null decides the reported id.
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // mainItem is the root, not a looked-up child, so a root that is not a RelativeLayout fails
      // here with a ClassCastException after the first three lookups succeed.
      RelativeLayout mainItem = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and mainItem receive the same object, so either reference reaches the row's outer
      // layout.
      return new RvNotificationItemBinding((RelativeLayout) rootView, imgDelete, imgStatus, lin,
          mainItem, tvTime, tvTitle);
    }
    // If img_status alone is absent, the first lookup passes, the second breaks, and this line
    // resolves R.id.img_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
