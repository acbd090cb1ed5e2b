/*
 * Binds the right-side chat message row: a profile image and date, message and time texts inside a
 * LinearLayout root. Both inflate overloads end in bind, which walks the required child ids in
 * sequence. The first id that is absent stops the walk and is reported by resource name in a
 * NullPointerException. bind also accepts a view inflated elsewhere, provided it has the same ids
 * and root type.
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

public final class RvChatItemRightBinding implements ViewBinding {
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

  private RvChatItemRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProfile,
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
  public static RvChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChatItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; with attachToRoot false, the call hands back
    // the row root that bind needs.
    View root = inflater.inflate(R.layout.rv_chat_item_right, parent, false);
    // A true attachToParent together with a null parent ends in addView being invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChatItemRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so whichever lookup fails first leaves its own id
    // behind for the message below.
    missingId: {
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

      // The root cast happens after the lookups, so a missing child is reported ahead of a wrong
      // root type.
      return new RvChatItemRightBinding((LinearLayout) rootView, imgProfile, tvDate, tvMsg, tvTime);
    }
    // If tv_time alone is absent, the three earlier lookups pass and id equals R.id.tv_time when
    // this line resolves the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
