/*
 * Binds the signature screen: a scroll root with an upload button, an erase image, a signature
 * image, an attach frame, a remove label, a SignaturePad and an included toolbar. Inflation and
 * binding both funnel through bind, which checks every id in a fixed order and throws naming the
 * first one it cannot find. The included toolbar is wrapped in its own AppToolbar2Binding before
 * the outer binding is built.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalteto.pharmacy.R;

public final class FragmentAddSignatureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView imageErase;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final AppToolbar2Binding inclu;

  @NonNull
  public final FrameLayout linearAttach;

  /**
   * Typed as the signature-pad library's SignaturePad, so the lookup in bind relies on the layout
   * declaring that custom view under signature_pad.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvRemove;

  private FragmentAddSignatureBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnUpload, @NonNull ImageView imageErase, @NonNull ImageView imgSignature,
      @NonNull AppToolbar2Binding inclu, @NonNull FrameLayout linearAttach,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.imageErase = imageErase;
    this.imgSignature = imgSignature;
    this.inclu = inclu;
    this.linearAttach = linearAttach;
    this.signaturePad = signaturePad;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSignatureBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.image_erase;
      ImageView imageErase = rootView.findViewById(id);
      if (imageErase == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = rootView.findViewById(id);
      if (imgSignature == null) {
        break missingId;
      }

      // A missing include throws with the inclu name before AppToolbar2Binding.bind is ever
      // reached. The nested binding, not the raw view, is what gets stored.
      id = R.id.inclu;
      View inclu = rootView.findViewById(id);
      if (inclu == null) {
        break missingId;
      }
      AppToolbar2Binding binding_inclu = AppToolbar2Binding.bind(inclu);

      id = R.id.linear_attach;
      FrameLayout linearAttach = rootView.findViewById(id);
      if (linearAttach == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView ties this binding to that root type. Another root
      // type fails here even when every child exists.
      return new FragmentAddSignatureBinding((NestedScrollView) rootView, btnUpload, imageErase,
          imgSignature, binding_inclu, linearAttach, signaturePad, tvRemove);
    }
    // Resolves the failed numeric id to its full resource name, in the package:type/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
