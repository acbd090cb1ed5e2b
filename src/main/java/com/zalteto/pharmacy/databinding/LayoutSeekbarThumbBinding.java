/*
 * Wraps the seek bar thumb layout: a LinearLayout root with a single required text view,
 * tvProgress. Both inflate overloads end in bind, which throws with the view's resource name if
 * tvProgress is absent.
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

public final class LayoutSeekbarThumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding holds, found under the id tvProgress.
   */
  @NonNull
  public final TextView tvProgress;

  private LayoutSeekbarThumbBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the LinearLayout itself. A requested attach needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarThumbBinding bind(@NonNull View rootView) {
    // Holds R.id.tvProgress when the block is left, so the exception below can name that view.
    int id;
    missingId: {
      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSeekbarThumbBinding((LinearLayout) rootView, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
