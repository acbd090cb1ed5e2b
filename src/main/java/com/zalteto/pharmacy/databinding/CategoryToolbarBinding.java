/*
 * Binds the category_toolbar layout: a CoordinatorLayout root holding a Toolbar, a search field, a
 * count label and four images. Its view IDs are the same names used by the app_toolbar binding,
 * and each lookup only searches this layout's own tree. bind maps the root to appbarCategory
 * without a lookup, then checks each child in turn. It throws on the first one absent, so a
 * returned binding never has a null field.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class CategoryToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the root, obtained by a cast rather than findViewById.
   */
  @NonNull
  public final CoordinatorLayout appbarCategory;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgPharmcies;

  /**
   * A Toolbar found inside the root by ID, separate from appbarCategory.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView tvCount;

  private CategoryToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout appbarCategory, @NonNull EditText edSearch, @NonNull ImageView img,
      @NonNull ImageView imgBack, @NonNull ImageView imgBasket, @NonNull ImageView imgPharmcies,
      @NonNull Toolbar mainToolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.appbarCategory = appbarCategory;
    this.edSearch = edSearch;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.imgPharmcies = imgPharmcies;
    this.mainToolbar = mainToolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters. Because attach is false, inflate returns
    // the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.category_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks to the shared error path after id has been set, so the thrown message
    // names the lookup that returned null.
    missingId: {
      // If the root is not a CoordinatorLayout, this throws ClassCastException before any lookup
      // runs.
      CoordinatorLayout appbarCategory = (CoordinatorLayout) rootView;

      // Lookups follow the order ed_search, img, img_back, img_basket, img_pharmcies,
      // main_toolbar, tv_count. If several are missing, only the earliest is named.
      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.img_pharmcies;
      ImageView imgPharmcies = rootView.findViewById(id);
      if (imgPharmcies == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView and appbarCategory are the same instance, passed twice.
      return new CategoryToolbarBinding((CoordinatorLayout) rootView, appbarCategory, edSearch, img,
          imgBack, imgBasket, imgPharmcies, mainToolbar, tvCount);
    }
    // Reached only after a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
