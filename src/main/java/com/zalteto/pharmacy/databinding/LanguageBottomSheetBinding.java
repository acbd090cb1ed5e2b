/*
 * Gives typed access to the language bottom sheet: an edit button, a language spinner, and the
 * root LinearLayout, which is also exposed as languageSheet. Both inflate overloads end in bind.
 * bind checks btn_edit and then sp_language, and throws with the resource name of the first one
 * that is absent.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  /**
   * Refers to the same object that getRoot returns; bind fills it with the root view, not with a
   * child it looked up.
   */
  @NonNull
  public final LinearLayout languageSheet;

  @NonNull
  public final Spinner spLanguage;

  private LanguageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull LinearLayout languageSheet, @NonNull Spinner spLanguage) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.languageSheet = languageSheet;
    this.spLanguage = spLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing btn_edit ends the block before the root is cast. That case therefore yields the
    // missing-view exception rather than a ClassCastException.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root layout itself is the language sheet.
      LinearLayout languageSheet = (LinearLayout) rootView;

      id = R.id.sp_language;
      Spinner spLanguage = rootView.findViewById(id);
      if (spLanguage == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts give one and the same LinearLayout.
      return new LanguageBottomSheetBinding((LinearLayout) rootView, btnEdit, languageSheet,
          spLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
