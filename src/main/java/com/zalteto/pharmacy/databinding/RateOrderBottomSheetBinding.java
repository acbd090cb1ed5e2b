/*
 * Binds the rate_order_bottom_sheet layout, whose root is a LinearLayout holding a submit button,
 * a comment field and a rating bar. inflate creates the tree and passes it to bind. bind resolves
 * the three children in order and throws on the first one that is missing.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * Each field points into the tree returned by getRoot, so all three refer to the same sheet
 * instance.
 */
public final class RateOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRate;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final RatingBar rating;

  private RateOrderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddRate,
      @NonNull EditText edComment, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.btnAddRate = btnAddRate;
    this.edComment = edComment;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the LayoutParams. The addView call below
    // attaches the root and fails unless parent is non-null.
    View root = inflater.inflate(R.layout.rate_order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateOrderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check. If ed_comment is missing, the block is left with
    // id equal to R.id.ed_comment, and that name is reported.
    missingId: {
      id = R.id.btn_add_rate;
      Button btnAddRate = rootView.findViewById(id);
      if (btnAddRate == null) {
        break missingId;
      }

      id = R.id.ed_comment;
      EditText edComment = rootView.findViewById(id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new RateOrderBottomSheetBinding((LinearLayout) rootView, btnAddRate, edComment,
          rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
