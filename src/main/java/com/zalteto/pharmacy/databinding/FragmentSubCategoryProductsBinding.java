/*
 * Wraps R.layout.fragment_sub_category_products, a NestedScrollView holding a RecyclerView and two
 * text views. inflate builds the tree, and bind looks up the three children and stores them in
 * final fields.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentSubCategoryProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind only finds this list. Nothing in this class sets an adapter or layout manager, so the
   * caller must do both.
   */
  @NonNull
  public final RecyclerView subProductsRecycle;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvSubCategory;

  private FragmentSubCategoryProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView subProductsRecycle, @NonNull TextView tvMainCategory,
      @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.subProductsRecycle = subProductsRecycle;
    this.tvMainCategory = tvMainCategory;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens detached. Attaching, if asked, is a separate addView on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_sub_category_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryProductsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Three lookups run in order: sub_products_recycle, tv_main_category, tv_sub_category. The
    // first one missing ends the block and is the ID named in the exception.
    missingId: {
      id = R.id.sub_products_recycle;
      RecyclerView subProductsRecycle = rootView.findViewById(id);
      if (subProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_main_category;
      TextView tvMainCategory = rootView.findViewById(id);
      if (tvMainCategory == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // If all three views exist but the root is not a NestedScrollView, this cast throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentSubCategoryProductsBinding((NestedScrollView) rootView,
          subProductsRecycle, tvMainCategory, tvSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
