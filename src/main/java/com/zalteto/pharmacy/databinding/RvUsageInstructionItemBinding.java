/*
 * Binds the rv_usage_instruction_item layout, a LinearLayout root with two text views. Both
 * inflate overloads funnel into bind, which finds the two children by id and throws a
 * NullPointerException naming the first one absent. The binding is built only when both are found.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvUsageInstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPillName;

  @NonNull
  public final TextView tvUsage;

  private RvUsageInstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPillName, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.tvPillName = tvPillName;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvUsageInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvUsageInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root itself. Parent only shapes
    // its LayoutParams, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.rv_usage_instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvUsageInstructionItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // tv_pill_name is checked before tv_usage. If both are missing, the message names
    // tv_pill_name.
    missingId: {
      id = R.id.tv_pill_name;
      TextView tvPillName = rootView.findViewById(id);
      if (tvPillName == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout at the top of the layout, otherwise
      // ClassCastException is thrown.
      return new RvUsageInstructionItemBinding((LinearLayout) rootView, tvPillName, tvUsage);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
