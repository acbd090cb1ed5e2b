/*
 * Wraps the dialog_no_connection layout: a RelativeLayout root with a message text and a clickable
 * row. inflate builds it and calls bind. bind finds both children in order and throws, naming the
 * first absent ID, rather than returning a binding with a null field.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class DialogNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTxt;

  /**
   * A LinearLayout, not a Button, so clicks are handled through the View listener methods.
   */
  @NonNull
  public final LinearLayout okBtn;

  private DialogNoConnectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageTxt,
      @NonNull LinearLayout okBtn) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so bind receives this layout's root and the parent only
    // affects layout parameters.
    View root = inflater.inflate(R.layout.dialog_no_connection, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break reports the view that was not found. If both
    // are missing, messageTxt is named.
    missingId: {
      id = R.id.messageTxt;
      TextView messageTxt = rootView.findViewById(id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogNoConnectionBinding((RelativeLayout) rootView, messageTxt, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
