/*
 * Holds typed references to the views of the add_product_state_bottom_sheet layout: two buttons, a
 * status row and two text views. A caller gets an instance from inflate, which builds the layout
 * and passes the new root to bind, or calls bind directly on a tree that already exists. bind
 * looks up every child by ID and throws, naming the first ID it cannot find, so a returned binding
 * never holds a null field.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class AddProductStateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  private AddProductStateBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull LinearLayout linearStatus,
      @NonNull TextView tvDesc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.linearStatus = linearStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductStateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductStateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. The third
    // argument is always false, because attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.add_product_state_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductStateBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before its lookup, so a break leaves id naming the view that
    // was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = rootView.findViewById(id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a NestedScrollView.
      return new AddProductStateBottomSheetBinding((NestedScrollView) rootView, btnCancel,
          btnContinue, linearStatus, tvDesc, tvStatus);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
