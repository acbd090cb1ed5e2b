/*
 * Binds the activity_order_steps layout, whose root is a LinearLayout, to typed references for two
 * buttons, an image, a ViewPager and an included step view. The inflate overloads build the view
 * tree and pass it to bind, which checks each id in turn and throws on the first one absent. As a
 * result, a returned binding has every field set.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalteto.pharmacy.R;

public final class ActivityOrderStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final StepViewBinding stepView;

  private ActivityOrderStepsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull ImageView imgBack, @NonNull ViewPager pager,
      @NonNull StepViewBinding stepView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.pager = pager;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStepsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.step_view;
      // The step view is an include, so the found view is wrapped by StepViewBinding.bind instead
      // of being cast to a widget type.
      View stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }
      StepViewBinding binding_stepView = StepViewBinding.bind(stepView);

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityOrderStepsBinding((LinearLayout) rootView, btnBack, btnNext, imgBack,
          pager, binding_stepView);
    }
    // getResourceName turns the int id into its readable resource name; if img_back were the first
    // one absent, the message would carry that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
