/*
 * Wraps R.layout.fragment_view_favorite, a LinearLayout root with a single RecyclerView. inflate
 * creates the tree, and bind finds fav_products_recycle, failing with NullPointerException when it
 * is absent.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentViewFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field. The binding sets nothing on the list, so the adapter and layout manager
   * must come from the caller.
   */
  @NonNull
  public final RecyclerView favProductsRecycle;

  private FragmentViewFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favProductsRecycle) {
    this.rootView = rootView;
    this.favProductsRecycle = favProductsRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not parent, reaches bind. A true
    // attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fav_products_recycle;
      RecyclerView favProductsRecycle = rootView.findViewById(id);
      if (favProductsRecycle == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout with a different root type fails here rather than
      // at the lookup.
      return new FragmentViewFavoriteBinding((LinearLayout) rootView, favProductsRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
