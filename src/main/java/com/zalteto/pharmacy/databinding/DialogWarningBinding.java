/*
 * Holds the views of the dialog_warning layout: a CardView root with four text views, two of them
 * used as yes and no controls. inflate builds the tree and calls bind. bind looks up the four IDs
 * in a fixed order and throws on the first one missing, so every field of a returned binding is
 * non-null.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A TextView rather than a Button, so click listeners are set on it as a plain View.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvv;

  private DialogWarningBinding(@NonNull CardView rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView tvTitle, @NonNull TextView tvv) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvTitle = tvTitle;
    this.tvv = tvv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attach is false, so the layout's own
    // root is returned.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is btn_no, btn_yes, tv_title, tvv. The first null result stops the search and leaves
    // its ID in id.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new DialogWarningBinding((CardView) rootView, btnNo, btnYes, tvTitle, tvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing ID is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
