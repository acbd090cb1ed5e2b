/*
 * Binds the rv_radio_button layout, whose root is itself the RadioButton, so bind does no id
 * lookups and the binding holds that one view twice.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * rb and the private root are the same object, so state changed through rb is what getRoot
   * returns.
   */
  @NonNull
  public final RadioButton rb;

  private RvRadioButtonBinding(@NonNull RadioButton rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRadioButtonBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView. A non-null view that is not a
    // RadioButton fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton rb = (RadioButton) rootView;

    return new RvRadioButtonBinding((RadioButton) rootView, rb);
  }
}
