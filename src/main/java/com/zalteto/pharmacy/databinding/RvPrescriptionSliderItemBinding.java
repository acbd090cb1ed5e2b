/*
 * Holds typed references to the FrameLayout root of one inflated rv_prescription_slider_item
 * layout and its two images and two text views. The inflate overloads build the tree and hand its
 * root to bind. bind resolves the four ids in order and, if any is missing, throws naming the
 * first absent id.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvPrescriptionSliderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvCurrentImg;

  @NonNull
  public final TextView tvTotalImg;

  private RvPrescriptionSliderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgDelete, @NonNull TextView tvCurrentImg, @NonNull TextView tvTotalImg) {
    this.rootView = rootView;
    this.img = img;
    this.imgDelete = imgDelete;
    this.tvCurrentImg = tvCurrentImg;
    this.tvTotalImg = tvTotalImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPrescriptionSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching, so nothing is added
    // anywhere until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPrescriptionSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_prescription_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPrescriptionSliderItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The generic findViewById result is cast to ImageView on assignment. A view with this id
      // but of another type throws ClassCastException rather than breaking to the missing-id
      // message.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_current_img;
      TextView tvCurrentImg = rootView.findViewById(id);
      if (tvCurrentImg == null) {
        break missingId;
      }

      id = R.id.tv_total_img;
      TextView tvTotalImg = rootView.findViewById(id);
      if (tvTotalImg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the FrameLayout cast is the last
      // check.
      return new RvPrescriptionSliderItemBinding((FrameLayout) rootView, img, imgDelete,
          tvCurrentImg, tvTotalImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
