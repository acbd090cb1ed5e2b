/*
 * Binds the rating_item layout, whose root is a ConstraintLayout holding five AppCompatSeekBar
 * views. inflate creates the layout and passes it to bind. bind finds each seek bar by ID and
 * builds the instance only when all five exist; otherwise it throws naming the first one not
 * found.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

/**
 * The five seek bars are separate fields; nothing in this class links their values together.
 */
public final class RatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar numberFive;

  @NonNull
  public final AppCompatSeekBar numberFour;

  @NonNull
  public final AppCompatSeekBar numberOne;

  @NonNull
  public final AppCompatSeekBar numberThree;

  @NonNull
  public final AppCompatSeekBar numberTwo;

  private RatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar numberFive, @NonNull AppCompatSeekBar numberFour,
      @NonNull AppCompatSeekBar numberOne, @NonNull AppCompatSeekBar numberThree,
      @NonNull AppCompatSeekBar numberTwo) {
    this.rootView = rootView;
    this.numberFive = numberFive;
    this.numberFour = numberFour;
    this.numberOne = numberOne;
    this.numberThree = numberThree;
    this.numberTwo = numberTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams; when attachToParent is true, addView attaches the root
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: numberFive, numberFour, numberOne, numberThree, numberTwo, which
    // is neither ascending nor descending. If numberOne and numberTwo are both absent, the error
    // names numberOne, since it is checked first.
    missingId: {
      id = R.id.numberFive;
      AppCompatSeekBar numberFive = rootView.findViewById(id);
      if (numberFive == null) {
        break missingId;
      }

      id = R.id.numberFour;
      AppCompatSeekBar numberFour = rootView.findViewById(id);
      if (numberFour == null) {
        break missingId;
      }

      id = R.id.numberOne;
      AppCompatSeekBar numberOne = rootView.findViewById(id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.numberThree;
      AppCompatSeekBar numberThree = rootView.findViewById(id);
      if (numberThree == null) {
        break missingId;
      }

      id = R.id.numberTwo;
      AppCompatSeekBar numberTwo = rootView.findViewById(id);
      if (numberTwo == null) {
        break missingId;
      }

      // The constructor argument order matches the lookup order above; the root must be a
      // ConstraintLayout or the cast throws.
      return new RatingItemBinding((ConstraintLayout) rootView, numberFive, numberFour, numberOne,
          numberThree, numberTwo);
    }
    // Resolves the failing ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
