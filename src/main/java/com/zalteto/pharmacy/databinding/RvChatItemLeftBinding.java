/*
 * Holds typed references for the left-side variant of a chat message row: a profile image plus
 * date, message and time texts under a LinearLayout root. Inflation goes through one overload that
 * builds the tree detached and then hands its root to bind. bind also accepts a view inflated
 * elsewhere. It looks up every child by id and turns the first missing one into an exception
 * carrying that id's resource name.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class RvChatItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private RvChatItemLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProfile,
      @NonNull TextView tvDate, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChatItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so layout_ attributes on its root have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the row itself; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.rv_chat_item_left, parent, false);
    // When true, parent must be non-null, since it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChatItemLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Children are checked in the order img_profile, tv_date, tv_msg, tv_time; each assignment
      // to id comes before its lookup so a break reports that entry.
      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type surfaces as a
      // ClassCastException only once all four children are present.
      return new RvChatItemLeftBinding((LinearLayout) rootView, imgProfile, tvDate, tvMsg, tvTime);
    }
    // As an example, a layout without tv_msg breaks with id set to R.id.tv_msg, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
