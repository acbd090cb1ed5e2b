/*
 * Binds a layout whose root is a single CheckBox, so the root and the cb field are the same view.
 * The inflate overloads create it and pass it to bind. Since there are no children, bind looks up
 * no ids.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvCheckBoxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cb;

  private RvCheckBoxBinding(@NonNull CheckBox rootView, @NonNull CheckBox cb) {
    this.rootView = rootView;
    this.cb = cb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_check_box, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCheckBoxBinding bind(@NonNull View rootView) {
    // With no child lookups, no missing-id message is possible; a null root is the only case
    // rejected with that exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cb and the root come from the same cast, so a view that is not a CheckBox fails with a
    // ClassCastException.
    CheckBox cb = (CheckBox) rootView;

    return new RvCheckBoxBinding((CheckBox) rootView, cb);
  }
}
