/*
 * Holds typed references to the FrameLayout root and four child views of one inflated
 * rv_order_details_item layout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id inside that tree and calls the private constructor only
 * when every lookup succeeds. bind can also be used on a root inflated elsewhere. Every field is
 * final and set once, so a binding always points at the same view tree.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View redLine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExists;

  @NonNull
  public final TextView tvName;

  private RvOrderDetailsItemBinding(@NonNull FrameLayout rootView, @NonNull View redLine,
      @NonNull TextView tvAmount, @NonNull TextView tvExists, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.redLine = redLine;
    this.tvAmount = tvAmount;
    this.tvExists = tvExists;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. Passing false for
    // attaching means the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and attaching is done by hand afterwards. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_order_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderDetailsItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.red_line;
      View redLine = rootView.findViewById(id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_exists;
      TextView tvExists = rootView.findViewById(id);
      if (tvExists == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after all four ids were found.
      return new RvOrderDetailsItemBinding((FrameLayout) rootView, redLine, tvAmount, tvExists,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
