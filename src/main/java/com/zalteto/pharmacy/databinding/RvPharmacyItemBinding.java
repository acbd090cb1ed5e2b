/*
 * Gives typed access to the ConstraintLayout root of one inflated rv_pharmacy_item layout and to
 * its guideline, image and name views. The inflate overloads build the tree and delegate to bind.
 * bind finds each child by id and builds the instance only when all three exist; otherwise it
 * throws, naming the first missing id.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvPharmacyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView tvStoreName;

  private RvPharmacyItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guid,
      @NonNull ImageView storeImg, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.guid = guid;
    this.storeImg = storeImg;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPharmacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPharmacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_pharmacy_item, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPharmacyItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // A Guideline is itself a View inside the ConstraintLayout, so it is found with the same
      // findViewById search as the visible children.
      id = R.id.guid;
      Guideline guid = rootView.findViewById(id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.store_img;
      ImageView storeImg = rootView.findViewById(id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The children were already found, so a different
      // root type fails here with ClassCastException rather than with the missing-id message.
      return new RvPharmacyItemBinding((ConstraintLayout) rootView, guid, storeImg, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
