/*
 * Wraps one inflated category row so callers get typed references to its guideline, image and
 * title without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a view inflated elsewhere. It resolves each
 * child id in a fixed order and stops at the first one it cannot find. The root doubles as
 * linearMain, so both fields refer to the same ConstraintLayout.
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

public final class RvCategoriesItemBinding implements ViewBinding {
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

  private RvCategoriesItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guid,
      @NonNull ImageView img, @NonNull ConstraintLayout linearMain, @NonNull TextView tvTitle) {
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
  public static RvCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attachToRoot
    // stays false so inflate returns the row's own root instead of the parent.
    View root = inflater.inflate(R.layout.rv_categories_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCategoriesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // linearMain comes from the root itself, not from a lookup, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-id message.
      ConstraintLayout linearMain = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RvCategoriesItemBinding((ConstraintLayout) rootView, guid, img, linearMain,
          tvTitle);
    }
    // id still holds the entry being searched when the block was left; for example, a layout
    // lacking img breaks right after id = R.id.img, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
