/*
 * Binds the fragment_main_categories layout: a FrameLayout root holding two RecyclerViews and one
 * LinearLayout, each found by id. inflate creates the tree and delegates to bind. bind fails fast
 * with a NullPointerException naming the first absent id; otherwise it returns an instance whose
 * fields all point into that one tree.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentMainCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecycle;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView subCategoriesRecycle;

  private FragmentMainCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoriesRecycle, @NonNull LinearLayout lin,
      @NonNull RecyclerView subCategoriesRecycle) {
    this.rootView = rootView;
    this.categoriesRecycle = categoriesRecycle;
    this.lin = lin;
    this.subCategoriesRecycle = subCategoriesRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent;
    // attaching, if requested, is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_main_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order categories_recycle, lin, sub_categories_recycle. If
    // both RecyclerViews are missing, only categories_recycle is named in the exception.
    missingId: {
      id = R.id.categories_recycle;
      RecyclerView categoriesRecycle = rootView.findViewById(id);
      if (categoriesRecycle == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.sub_categories_recycle;
      RecyclerView subCategoriesRecycle = rootView.findViewById(id);
      if (subCategoriesRecycle == null) {
        break missingId;
      }

      // Cast last, after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every id has been found.
      return new FragmentMainCategoriesBinding((FrameLayout) rootView, categoriesRecycle, lin,
          subCategoriesRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
