/*
 * Binds the app_toolbar layout: a CoordinatorLayout root containing a Toolbar, a search field, a
 * count label and four images. Callers use inflate to build the tree, or bind on an existing one.
 * bind treats the root as the appbar field, then looks up the seven children in a fixed order. A
 * returned binding has every field set, and any missing ID ends in an exception that names it.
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

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView. The appbar itself is the root, not one of
   * its children.
   */
  @NonNull
  public final CoordinatorLayout appbar;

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
   * The Toolbar nested inside the root, found by its own ID, unlike the root-level appbar.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView tvCount;

  private AppToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout appbar,
      @NonNull EditText edSearch, @NonNull ImageView img, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull ImageView imgPharmcies, @NonNull Toolbar mainToolbar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.appbar = appbar;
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
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root. Attaching is done
    // separately afterwards.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets every failed lookup jump to one shared error path with a single break.
    missingId: {
      // The cast runs before any ID is stored. A root of another type throws ClassCastException
      // here instead of reaching the missing-ID message.
      CoordinatorLayout appbar = (CoordinatorLayout) rootView;

      // From here each lookup records its ID first. For example, if img_basket is absent, id holds
      // R.id.img_basket at the break.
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

      // rootView and appbar are passed as the same object.
      return new AppToolbarBinding((CoordinatorLayout) rootView, appbar, edSearch, img, imgBack,
          imgBasket, imgPharmcies, mainToolbar, tvCount);
    }
    // Resolves the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
