/*
 * Gives typed access to the views of the clicked variant of a category row: a guideline, an image
 * and a title inside a ConstraintLayout root. Inflation always funnels into bind, which checks
 * each required child in turn and turns the first absent one into an exception naming its
 * resource. bind also accepts a view already inflated elsewhere. The root is exposed twice,
 * through getRoot and the linearMain field.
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

public final class RvCategoryItemClickedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guid;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout linearMain;

  @NonNull
  public final TextView tvTitle;

  private RvCategoryItemClickedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guid, @NonNull ImageView img, @NonNull ConstraintLayout linearMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guid = guid;
    this.img = img;
    this.linearMain = linearMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCategoryItemClickedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCategoryItemClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row root, which is what bind
    // expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.rv_category_item_clicked, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCategoryItemClickedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run guid, img, tv_title; whichever of these is missing first decides the id
    // reported.
    missingId: {
      id = R.id.guid;
      Guideline guid = rootView.findViewById(id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as linearMain, so this cast needs no lookup and fails with a
      // ClassCastException if the root has another type.
      ConstraintLayout linearMain = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RvCategoryItemClickedBinding((ConstraintLayout) rootView, guid, img, linearMain,
          tvTitle);
    }
    // getResourceName turns the recorded int id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
