/*
 * Gives typed access to the request-prescription layout under a ScrollView root. It has eight
 * children: an ImageView, a Button, an EditText, a FloatingActionButton, a FrameLayout, a
 * RecyclerView and two text views. inflate builds the tree from
 * R.layout.fragment_request_prescription and hands it to bind. bind finds the children in a fixed
 * order and throws, naming the first id that is missing.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalteto.pharmacy.R;

public final class FragmentRequestPrescriptionBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ImageView, so the btn_add_more view may be any ImageView or subclass of it.
   */
  @NonNull
  public final ImageView btnAddMore;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAddress;

  /**
   * FloatingActionButton from Material Components, found under the id fb_uplaod, spelled as it
   * stands in the layout.
   */
  @NonNull
  public final FloatingActionButton fbUplaod;

  /**
   * Typed as FrameLayout; the linear_attach view must be a FrameLayout or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout linearAttach;

  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvRemove;

  private FragmentRequestPrescriptionBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnAddMore, @NonNull Button btnContinue, @NonNull EditText etAddress,
      @NonNull FloatingActionButton fbUplaod, @NonNull FrameLayout linearAttach,
      @NonNull RecyclerView slider, @NonNull TextView tvAttach, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnContinue = btnContinue;
    this.etAddress = etAddress;
    this.fbUplaod = fbUplaod;
    this.linearAttach = linearAttach;
    this.slider = slider;
    this.tvAttach = tvAttach;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.fragment_request_prescription, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPrescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A break leaves id on the view that failed. For example, if fb_uplaod is missing, the first
    // three lookups succeed, the last four are never run, and the message names fb_uplaod.
    missingId: {
      id = R.id.btn_add_more;
      ImageView btnAddMore = rootView.findViewById(id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fb_uplaod;
      FloatingActionButton fbUplaod = rootView.findViewById(id);
      if (fbUplaod == null) {
        break missingId;
      }

      id = R.id.linear_attach;
      FrameLayout linearAttach = rootView.findViewById(id);
      if (linearAttach == null) {
        break missingId;
      }

      id = R.id.slider;
      RecyclerView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_attach;
      TextView tvAttach = rootView.findViewById(id);
      if (tvAttach == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast needs rootView to be a ScrollView; any other root type throws ClassCastException.
      return new FragmentRequestPrescriptionBinding((ScrollView) rootView, btnAddMore, btnContinue,
          etAddress, fbUplaod, linearAttach, slider, tvAttach, tvRemove);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
