/*
 * Wraps the waiting bottom sheet layout in typed references: its NestedScrollView root plus two
 * buttons, a status container and two text views. Both inflate overloads inflate the layout
 * resource and hand its root to bind, which looks up each child by id and builds the binding only
 * when all five are found. If any view is absent, bind throws a NullPointerException naming the
 * first missing id.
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

public final class WaitingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  private WaitingBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout linearStatus, @NonNull TextView tvDesc,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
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
  public static WaitingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added to the parent separately, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.waiting_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      // The cast requires the layout's top-level view to be a NestedScrollView, or a
      // ClassCastException is thrown.
      return new WaitingBottomSheetBinding((NestedScrollView) rootView, btnCancel, btnOk,
          linearStatus, tvDesc, tvStatus);
    }
    // id still holds the id of the lookup that broke out. For example, a missing tv_desc yields
    // its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
