/*
 * Gathers typed references to the activity_main layout's ten required children under a
 * CoordinatorLayout root, three of them as nested bindings for included layouts. bind looks each
 * id up once in the order the fields are declared, builds each nested binding right after its
 * include is found, and stops at the first absent id with a NullPointerException naming it. Both
 * inflate overloads end in bind, so a layout edit that drops or renames any of these ids makes
 * inflation fail instead of leaving a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CategoryToolbarBinding categoryTool;

  @NonNull
  public final ImageView centerButton;

  @NonNull
  public final FrameLayout home;

  @NonNull
  public final TextView navAccount;

  @NonNull
  public final TextView navCenter;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navNotification;

  @NonNull
  public final TextView navOrders;

  @NonNull
  public final AppToolbar2Binding prescripTool;

  @NonNull
  public final AppToolbarBinding tool;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CategoryToolbarBinding categoryTool, @NonNull ImageView centerButton,
      @NonNull FrameLayout home, @NonNull TextView navAccount, @NonNull TextView navCenter,
      @NonNull TextView navHome, @NonNull TextView navNotification, @NonNull TextView navOrders,
      @NonNull AppToolbar2Binding prescripTool, @NonNull AppToolbarBinding tool) {
    this.rootView = rootView;
    this.categoryTool = categoryTool;
    this.centerButton = centerButton;
    this.home = home;
    this.navAccount = navAccount;
    this.navCenter = navCenter;
    this.navHome = navHome;
    this.navNotification = navNotification;
    this.navOrders = navOrders;
    this.prescripTool = prescripTool;
    this.tool = tool;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so its layout_ width and
    // height attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root layout params that fit that
    // parent while keeping attachment explicit; parent must be non-null when attachToParent is
    // true or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.category_tool;
      // An include is found as a plain View because only its own binding knows the types inside
      // it; the nested bind runs after the null check, so it never receives null.
      View categoryTool = rootView.findViewById(id);
      if (categoryTool == null) {
        break missingId;
      }
      CategoryToolbarBinding binding_categoryTool = CategoryToolbarBinding.bind(categoryTool);

      id = R.id.center_button;
      ImageView centerButton = rootView.findViewById(id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.home;
      FrameLayout home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.nav_account;
      TextView navAccount = rootView.findViewById(id);
      if (navAccount == null) {
        break missingId;
      }

      id = R.id.nav_center;
      TextView navCenter = rootView.findViewById(id);
      if (navCenter == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TextView navHome = rootView.findViewById(id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_notification;
      TextView navNotification = rootView.findViewById(id);
      if (navNotification == null) {
        break missingId;
      }

      id = R.id.nav_orders;
      TextView navOrders = rootView.findViewById(id);
      if (navOrders == null) {
        break missingId;
      }

      id = R.id.prescrip_tool;
      View prescripTool = rootView.findViewById(id);
      if (prescripTool == null) {
        break missingId;
      }
      AppToolbar2Binding binding_prescripTool = AppToolbar2Binding.bind(prescripTool);

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      AppToolbarBinding binding_tool = AppToolbarBinding.bind(tool);

      // The root cast requires the layout to start with a CoordinatorLayout, otherwise
      // ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_categoryTool,
          centerButton, home, navAccount, navCenter, navHome, navNotification, navOrders,
          binding_prescripTool, binding_tool);
    }
    // id holds the first failed lookup: with both nav_home and tool absent, the error names
    // nav_home because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
