/*
 * Binds the chats screen, a linear root holding one RecyclerView for the chat list. The inflate
 * overloads create the view tree and delegate to bind. bind requires chats_recycle to be present
 * and otherwise throws with that resource's name.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycle;

  private FragmentChatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatsRecycle) {
    this.rootView = rootView;
    this.chatsRecycle = chatsRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching afterwards with
    // addView gives the same placement while letting bind search the right tree.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.chats_recycle;
      RecyclerView chatsRecycle = rootView.findViewById(id);
      if (chatsRecycle == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; the cast fails for any other root type.
      return new FragmentChatsBinding((LinearLayout) rootView, chatsRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
