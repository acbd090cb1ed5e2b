/*
 * Binds the fragment_home_serach_results layout: a NestedScrollView root holding one RecyclerView
 * named results_recycle. inflate creates the tree and calls bind. bind throws a
 * NullPointerException naming results_recycle if it is absent; otherwise it returns an instance
 * exposing the list through resultsRecycle and the root through getRoot.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

public final class FragmentHomeSerachResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Non-null whenever an instance exists, since bind constructs one only after finding this view.
   */
  @NonNull
  public final RecyclerView resultsRecycle;

  private FragmentHomeSerachResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView resultsRecycle) {
    this.rootView = rootView;
    this.resultsRecycle = resultsRecycle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters; the next line decides attachment from
    // attachToParent. The view handed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home_serach_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSerachResultsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // With a single lookup, a failure always names results_recycle.
    missingId: {
      id = R.id.results_recycle;
      RecyclerView resultsRecycle = rootView.findViewById(id);
      if (resultsRecycle == null) {
        break missingId;
      }

      // The NestedScrollView cast assumes the layout's top element has that type; the list has
      // already been confirmed present.
      return new FragmentHomeSerachResultsBinding((NestedScrollView) rootView, resultsRecycle);
    }
    // getResourceName turns the int id into its readable package:type/entry name; it is reached
    // only when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
