/*
 * Binds the rv_rating_item layout, a LinearLayout root holding delete and edit images, date,
 * description and name text, and a rating bar. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the six children in a fixed order and throws for
 * the first one missing. A returned binding therefore has every field set.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * This field is a RatingBar, so bind types the tv_rate lookup as a RatingBar. A view of another
   * class under that id throws ClassCastException there.
   */
  @NonNull
  public final RatingBar tvRate;

  private RvRatingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull RatingBar tvRate) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and attaching is left to the check below. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRatingItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Example: if img_delete and img_edit are present but tv_date is not, id is R.id.tv_date at
    // the break. The thrown message then names tv_date, and tv_desc, tv_name and tv_rate are never
    // looked up.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      RatingBar tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout, or it throws
      // ClassCastException after all lookups pass.
      return new RvRatingItemBinding((LinearLayout) rootView, imgDelete, imgEdit, tvDate, tvDesc,
          tvName, tvRate);
    }
    // The id still holds the missing view's id at this point, and getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
