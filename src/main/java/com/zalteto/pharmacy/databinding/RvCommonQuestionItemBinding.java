/*
 * Binds a question-and-answer row: a LinearLayout title container plus title and description
 * texts, all under a LinearLayout root. The inflate overloads produce the tree and defer to bind,
 * which can also take a view inflated elsewhere. bind checks each required id in order and throws
 * with the resource name of the first one it cannot find. The fields are final, so every reference
 * is fixed at construction.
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

public final class RvCommonQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private RvCommonQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTitle, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearTitle = linearTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means layout_ attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root, not the parent, is what comes back and goes to bind.
    View root = inflater.inflate(R.layout.rv_common_question_item, parent, false);
    // Passing true with a null parent leads to addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCommonQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is linear_title, tv_desc, tv_title; a layout missing both tv_desc and tv_title
      // reports tv_desc, because it is checked first.
      id = R.id.linear_title;
      LinearLayout linearTitle = rootView.findViewById(id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new RvCommonQuestionItemBinding((LinearLayout) rootView, linearTitle, tvDesc, tvTitle);
    }
    // id still holds the entry whose lookup returned null; that is what gets turned into a
    // readable name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
