/*
 * Gives typed access to an options item: a LinearLayout root with a name text view and a
 * RecyclerView of values. inflate builds the item from its layout and passes it to bind. bind
 * alone can also wrap an item view that is already inflated, and either way both children must be
 * present or it throws.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class OrderMultibleOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it; both are left
   * to the code that fills the values.
   */
  @NonNull
  public final RecyclerView valuesRecycle;

  private OrderMultibleOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull RecyclerView valuesRecycle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.valuesRecycle = valuesRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMultibleOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMultibleOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the item's LinearLayout. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_multible_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMultibleOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_name is checked before values_recycle, so an item missing both reports only tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.values_recycle;
      RecyclerView valuesRecycle = rootView.findViewById(id);
      if (valuesRecycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children were
      // found.
      return new OrderMultibleOptionsItemBinding((LinearLayout) rootView, tvName, valuesRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
