/*
 * Gives typed access to the views of the add_rating_bottom_sheet layout: a rating bar, a comment
 * field, a label and a clickable row. inflate creates the layout and delegates to bind. bind finds
 * each child under the root in a fixed order and returns a binding only when all four exist.
 * Otherwise it throws, and the message names the missing ID.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class AddRatingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddRate;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvRateTxt;

  private AddRatingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddRate, @NonNull EditText edComment, @NonNull RatingBar rating,
      @NonNull TextView tvRateTxt) {
    this.rootView = rootView;
    this.btnAddRate = btnAddRate;
    this.edComment = edComment;
    this.rating = rating;
    this.tvRateTxt = tvRateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. The caller attaches getRoot() itself, for example as the content of
    // a sheet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and attaching
    // happens below, so the inflated root is always what bind receives.
    View root = inflater.inflate(R.layout.add_rating_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRatingBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById call so that the code after the block can report which
    // lookup returned null.
    missingId: {
      id = R.id.btn_add_rate;
      LinearLayout btnAddRate = rootView.findViewById(id);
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

      id = R.id.tv_rate_txt;
      TextView tvRateTxt = rootView.findViewById(id);
      if (tvRateTxt == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new AddRatingBottomSheetBinding((LinearLayout) rootView, btnAddRate, edComment, rating,
          tvRateTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null field in the returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
