/*
 * Wraps the app_toolbar2 layout, whose root is itself a Toolbar, and exposes its back image, a
 * second image and a title view. inflate produces the tree and hands it to bind. bind resolves the
 * children, reuses the root as the toolbar field, and throws with the ID's resource name if a
 * child is absent.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class AppToolbar2Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView img;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private AppToolbar2Binding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
      @NonNull ImageView img, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.img = img;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // The tree is left detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so the returned root is the toolbar itself, not the
    // parent.
    View root = inflater.inflate(R.layout.app_toolbar2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbar2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // This field comes from a cast, not a lookup, so it can never be the missing view, and id is
      // left at the previous lookup's value.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppToolbar2Binding((Toolbar) rootView, btnBack, img, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name of the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
