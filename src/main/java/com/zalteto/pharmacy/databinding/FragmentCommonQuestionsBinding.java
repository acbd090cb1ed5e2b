/*
 * Binds the common-questions screen, a linear root holding a single RecyclerView for the questions
 * list. Both inflate paths end in bind, which needs recycle_common_questions to exist under the
 * root and throws naming it otherwise.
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

public final class FragmentCommonQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCommonQuestions;

  private FragmentCommonQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCommonQuestions) {
    this.rootView = rootView;
    this.recycleCommonQuestions = recycleCommonQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root. The optional attach
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonQuestionsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycle_common_questions;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // inside the layout.
      RecyclerView recycleCommonQuestions = rootView.findViewById(id);
      if (recycleCommonQuestions == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException even if
      // the list is found.
      return new FragmentCommonQuestionsBinding((LinearLayout) rootView, recycleCommonQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
