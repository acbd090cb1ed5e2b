/*
 * Binds the order_single_options_item layout, a LinearLayout root holding a radio group, a nested
 * RecyclerView and a name label. inflate builds the layout and passes it to bind. bind checks the
 * three children in order and stops at the first one that is missing.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * Each instance wraps one inflated item; the three child references are fixed at construction.
 */
public final class OrderSingleOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView singlesRecycle;

  @NonNull
  public final TextView tvName;

  private OrderSingleOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView singlesRecycle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.singlesRecycle = singlesRecycle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSingleOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSingleOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper LayoutParams without attaching
    // it; the explicit addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_single_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSingleOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id left at
    // the value that failed. If radio_group is missing, id is still R.id.radio_group when the
    // exception is built.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.singles_recycle;
      RecyclerView singlesRecycle = rootView.findViewById(id);
      if (singlesRecycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new OrderSingleOptionsItemBinding((LinearLayout) rootView, radioGroup, singlesRecycle,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
