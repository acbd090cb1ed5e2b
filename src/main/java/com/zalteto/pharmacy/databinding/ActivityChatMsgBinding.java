/*
 * Turns the activity_chat_msg layout into one object that holds typed references to its six
 * required child views, so callers skip repeated id lookups and casts. Both inflate overloads
 * build the view tree and pass its root to bind, which looks each id up once in a fixed order and
 * calls the private constructor only when every lookup succeeds. The included toolbar is kept as
 * its own nested binding, built from the view found under its id.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class ActivityChatMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView chatsRecycle;

  @NonNull
  public final EditText edSend;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final AppToolbarBinding toolb;

  @NonNull
  public final TextView tvVendorName;

  private ActivityChatMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull RecyclerView chatsRecycle, @NonNull EditText edSend, @NonNull LinearLayout lin,
      @NonNull AppToolbarBinding toolb, @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chatsRecycle = chatsRecycle;
    this.edSend = edSend;
    this.lin = lin;
    this.toolb = toolb;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // size attributes do not take effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to
    // addView below, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMsgBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chats_recycle;
      RecyclerView chatsRecycle = rootView.findViewById(id);
      if (chatsRecycle == null) {
        break missingId;
      }

      id = R.id.ed_send;
      EditText edSend = rootView.findViewById(id);
      if (edSend == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.toolb;
      // Found as a plain View because the id marks an include; the nested bind runs only after the
      // null check, so it never receives null.
      View toolb = rootView.findViewById(id);
      if (toolb == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolb = AppToolbarBinding.bind(toolb);

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      return new ActivityChatMsgBinding((ConstraintLayout) rootView, btnSend, chatsRecycle, edSend,
          lin, binding_toolb, tvVendorName);
    }
    // Reached only by a break, so id names the first absent view in lookup order: with btn_send
    // and ed_send both absent, the message names btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
