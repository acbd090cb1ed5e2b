/*
 * Wraps the image slider item layout, whose FrameLayout root must contain one ImageView,
 * iv_auto_image_slider. Both inflate overloads end in bind, which returns an instance only when
 * that image view is found and otherwise throws with its resource name.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAutoImageSlider;

  private ImageSliderLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAutoImageSlider) {
    this.rootView = rootView;
    this.ivAutoImageSlider = ivAutoImageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; addView does the attaching, so bind
    // receives the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the code after the labeled block can name it when the view
    // is absent.
    int id;
    missingId: {
      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = rootView.findViewById(id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though the image view was
      // found.
      return new ImageSliderLayoutItemBinding((FrameLayout) rootView, ivAutoImageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
