/*
 * Binds a chat list row whose LinearLayout root holds three text views (date, name, title) and a
 * circular user image. The inflate overloads create the row and delegate to bind, and bind also
 * works on any view inflated elsewhere. bind finds the four children in a fixed order and throws
 * on the first that is absent, naming its resource. All fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RvChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleImageView userImg;

  private RvChatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull CircleImageView userImg) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are resolved without any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root; returning the parent would
    // give bind the wrong tree.
    View root = inflater.inflate(R.layout.rv_chat_item, parent, false);
    // Callers passing true must also pass a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The search order is tv_date, tv_name, tv_title, user_img, and the first null ends the
      // block with that id kept.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before
      // any ClassCastException for a root of the wrong type.
      return new RvChatItemBinding((LinearLayout) rootView, tvDate, tvName, tvTitle, userImg);
    }
    // For example, if only user_img is absent, id equals R.id.user_img here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
