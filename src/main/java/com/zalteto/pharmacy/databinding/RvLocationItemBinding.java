/*
 * Binds a saved-location row: a guideline, a delete icon, a LinearLayout container and two texts,
 * under a ConstraintLayout root. The inflate overloads create the row and hand it to bind, which
 * also works on a view inflated elsewhere. bind interleaves child lookups with a cast of the root
 * to mainItem. The order of those steps decides whether a bad layout fails with the missing-id
 * message or with a ClassCastException. The root is reachable both through getRoot and the
 * mainItem field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ConstraintLayout mainItem;

  @NonNull
  public final TextView tvGoogleDes;

  @NonNull
  public final TextView tvName;

  private RvLocationItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imgDelete, @NonNull LinearLayout lin,
      @NonNull ConstraintLayout mainItem, @NonNull TextView tvGoogleDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgDelete = imgDelete;
    this.lin = lin;
    this.mainItem = mainItem;
    this.tvGoogleDes = tvGoogleDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the row root, which is what bind walks and casts.
    View root = inflater.inflate(R.layout.rv_location_item, parent, false);
    // If this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLocationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The walk is guideline, img_delete, lin, then the root cast, then tv_google_des and
      // tv_name.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // mainItem is the root itself, not a child lookup; a root of the wrong type fails here with
      // a ClassCastException once the first three lookups have passed.
      ConstraintLayout mainItem = (ConstraintLayout) rootView;

      // The lookups after the cast run only when the root is already known to be a
      // ConstraintLayout.
      id = R.id.tv_google_des;
      TextView tvGoogleDes = rootView.findViewById(id);
      if (tvGoogleDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainItem, so both fields refer to the same
      // object.
      return new RvLocationItemBinding((ConstraintLayout) rootView, guideline, imgDelete, lin,
          mainItem, tvGoogleDes, tvName);
    }
    // For example, a layout lacking only tv_name reaches here with id equal to R.id.tv_name, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
