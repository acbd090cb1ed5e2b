/*
 * Binds R.layout.fragment_usage_instructions, whose NestedScrollView root holds two plain views,
 * seven text views and one RecyclerView. inflate and bind work as in the other bindings of this
 * package. bind verifies ten IDs and then constructs an instance whose fields never change.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentUsageInstructionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind accepts any widget with ID line1 and never throws
   * ClassCastException for it; only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPharamcy;

  @NonNull
  public final TextView tvPharm;

  @NonNull
  public final TextView tvPharmacist;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final RecyclerView usageRecycle;

  /**
   * The argument order matches the alphabetical lookup order in bind, and private access makes
   * bind the only way to build an instance.
   */
  private FragmentUsageInstructionsBinding(@NonNull NestedScrollView rootView,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvDate,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderNum, @NonNull TextView tvPharamcy,
      @NonNull TextView tvPharm, @NonNull TextView tvPharmacist, @NonNull TextView tvUsage,
      @NonNull RecyclerView usageRecycle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
    this.tvOrderNum = tvOrderNum;
    this.tvPharamcy = tvPharamcy;
    this.tvPharm = tvPharm;
    this.tvPharmacist = tvPharmacist;
    this.tvUsage = tvUsage;
    this.usageRecycle = usageRecycle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; use the three-argument form to get layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned only because attachToRoot is false; bind then
    // searches and casts that root.
    View root = inflater.inflate(R.layout.fragment_usage_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageInstructionsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Ten lookups, each guarded by a null check. The label lets any of them jump past the
    // constructor to the error path, with id set to the failing ID.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // A layout missing both tv_pharamcy and usage_recycle reports tv_pharamcy, since this check
      // runs first.
      id = R.id.tv_pharamcy;
      TextView tvPharamcy = rootView.findViewById(id);
      if (tvPharamcy == null) {
        break missingId;
      }

      id = R.id.tv_pharm;
      TextView tvPharm = rootView.findViewById(id);
      if (tvPharm == null) {
        break missingId;
      }

      id = R.id.tv_pharmacist;
      TextView tvPharmacist = rootView.findViewById(id);
      if (tvPharmacist == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.usage_recycle;
      RecyclerView usageRecycle = rootView.findViewById(id);
      if (usageRecycle == null) {
        break missingId;
      }

      // The NestedScrollView cast is the last check: a root of another type fails here with
      // ClassCastException even when all ten children are present.
      return new FragmentUsageInstructionsBinding((NestedScrollView) rootView, line1, line2, tvDate,
          tvOrder, tvOrderNum, tvPharamcy, tvPharm, tvPharmacist, tvUsage, usageRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
