/*
 * Binds the stepper_item layout, a LinearLayout root holding a frame, three line views, inner and
 * outer circle text views, and a nested OrderStepItemBinding. bind finds the children by id in
 * order. For the nested block it hands the found view to OrderStepItemBinding.bind, so one call
 * binds the whole tree. A missing child throws NullPointerException naming the first id absent.
 * Otherwise the private constructor stores all seven references.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class StepperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView innerCircle;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  /**
   * This field holds a nested binding object rather than a view. Its views come from the
   * order_step_item subtree.
   */
  @NonNull
  public final OrderStepItemBinding orderStepItem;

  @NonNull
  public final TextView outerCircle;

  private StepperItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull View hLine, @NonNull TextView innerCircle, @NonNull View line0, @NonNull View line1,
      @NonNull OrderStepItemBinding orderStepItem, @NonNull TextView outerCircle) {
    this.rootView = rootView;
    this.frame = frame;
    this.hLine = hLine;
    this.innerCircle = innerCircle;
    this.line0 = line0;
    this.line1 = line1;
    this.orderStepItem = orderStepItem;
    this.outerCircle = outerCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the item root is what bind receives. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.stepper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run frame, h_line, inner_circle, line0, line1, order_step_item, then outer_circle.
    // Example: if line0 is missing, id is R.id.line0 at the break, and the nested bind never runs.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      TextView innerCircle = rootView.findViewById(id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.order_step_item;
      // The nested block is fetched as a plain View because its contents are bound by the nested
      // binding's own bind, not here.
      View orderStepItem = rootView.findViewById(id);
      if (orderStepItem == null) {
        break missingId;
      }
      // The nested bind runs before outer_circle is checked, and nothing here catches its
      // exceptions. If it fails, its error surfaces before a missing outer_circle would be
      // reported.
      OrderStepItemBinding binding_orderStepItem = OrderStepItemBinding.bind(orderStepItem);

      id = R.id.outer_circle;
      TextView outerCircle = rootView.findViewById(id);
      if (outerCircle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The nested binding is stored in place of the raw
      // order_step_item view.
      return new StepperItemBinding((LinearLayout) rootView, frame, hLine, innerCircle, line0,
          line1, binding_orderStepItem, outerCircle);
    }
    // id still holds the first missing child's id. Failures from inside the nested bind never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
