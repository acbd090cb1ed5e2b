/*
 * Gives typed access to the order-tracking layout R.layout.fragment_track_order, a
 * NestedScrollView holding a map, a list of steps, three images and several text views. Either
 * inflate path creates the tree and calls bind; bind can also be called directly on an existing
 * tree. bind checks eleven IDs in a fixed order and then constructs the binding. After that, the
 * fields point to the same views for the object's lifetime.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.zalteto.pharmacy.R;

public final class FragmentTrackOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lin;

  /**
   * A Google Maps MapView. The binding only stores the reference; nothing here forwards lifecycle
   * calls such as onCreate or onResume, which the Maps library requires the host to pass to this
   * view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView stepsRecycle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVendroName;

  @NonNull
  public final TextView tvv;

  /**
   * Only bind calls this private constructor, so every field is non-null once an instance exists.
   */
  private FragmentTrackOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgCall, @NonNull ImageView imgChat, @NonNull ImageView imgOrder,
      @NonNull LinearLayout lin, @NonNull MapView mapView, @NonNull RecyclerView stepsRecycle,
      @NonNull TextView tvDate, @NonNull TextView tvOrderNum, @NonNull TextView tvTotal,
      @NonNull TextView tvVendroName, @NonNull TextView tvv) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgOrder = imgOrder;
    this.lin = lin;
    this.mapView = mapView;
    this.stepsRecycle = stepsRecycle;
    this.tvDate = tvDate;
    this.tvOrderNum = tvOrderNum;
    this.tvTotal = tvTotal;
    this.tvVendroName = tvVendroName;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root has no layout parameters from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides how layout parameters are created. Attaching is left to
    // the branch below so that bind receives the NestedScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each check assigns id before its lookup, so when a break leaves this block, id names exactly
    // the view that was not found. For example, a layout lacking mapView reports that ID even if
    // later views are also absent.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.steps_recycle;
      RecyclerView stepsRecycle = rootView.findViewById(id);
      if (stepsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vendro_name;
      TextView tvVendroName = rootView.findViewById(id);
      if (tvVendroName == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new FragmentTrackOrderBinding((NestedScrollView) rootView, imgCall, imgChat, imgOrder,
          lin, mapView, stepsRecycle, tvDate, tvOrderNum, tvTotal, tvVendroName, tvv);
    }
    // Converts the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
