/*
 * Binds the step_view layout, a LinearLayout root with three inner circles, three outer circles
 * and four line views. Both inflate overloads create the tree and hand it to bind. bind resolves
 * all ten children by id in a fixed order and stops with a NullPointerException at the first one
 * missing. The private constructor runs only when every lookup succeeds, so each field of a
 * returned binding is non-null.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class StepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView innerCircle1;

  @NonNull
  public final TextView innerCircle2;

  @NonNull
  public final TextView innerCircle3;

  /**
   * The four line fields are typed as plain View, so any view class under these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * The outer and inner circles are TextViews. A view of another class under one of their ids
   * throws ClassCastException during bind rather than being reported as missing.
   */
  @NonNull
  public final TextView outerCircle1;

  @NonNull
  public final TextView outerCircle2;

  @NonNull
  public final TextView outerCircle3;

  private StepViewBinding(@NonNull LinearLayout rootView, @NonNull TextView innerCircle1,
      @NonNull TextView innerCircle2, @NonNull TextView innerCircle3, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView outerCircle1,
      @NonNull TextView outerCircle2, @NonNull TextView outerCircle3) {
    this.rootView = rootView;
    this.innerCircle1 = innerCircle1;
    this.innerCircle2 = innerCircle2;
    this.innerCircle3 = innerCircle3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.outerCircle1 = outerCircle1;
    this.outerCircle2 = outerCircle2;
    this.outerCircle3 = outerCircle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The parent only provides LayoutParams, and attachment happens
    // by addView if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.innerCircle1;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      TextView innerCircle1 = rootView.findViewById(id);
      if (innerCircle1 == null) {
        break missingId;
      }

      id = R.id.innerCircle2;
      TextView innerCircle2 = rootView.findViewById(id);
      if (innerCircle2 == null) {
        break missingId;
      }

      id = R.id.innerCircle3;
      TextView innerCircle3 = rootView.findViewById(id);
      if (innerCircle3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.outerCircle1;
      TextView outerCircle1 = rootView.findViewById(id);
      if (outerCircle1 == null) {
        break missingId;
      }

      id = R.id.outerCircle2;
      TextView outerCircle2 = rootView.findViewById(id);
      if (outerCircle2 == null) {
        break missingId;
      }

      id = R.id.outerCircle3;
      TextView outerCircle3 = rootView.findViewById(id);
      if (outerCircle3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups. Casting the root requires the layout's top element to
      // be a LinearLayout.
      return new StepViewBinding((LinearLayout) rootView, innerCircle1, innerCircle2, innerCircle3,
          line1, line2, line3, line4, outerCircle1, outerCircle2, outerCircle3);
    }
    // getResourceName gives the package:type/entry name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
