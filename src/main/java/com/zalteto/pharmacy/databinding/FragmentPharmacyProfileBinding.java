/*
 * Gives typed access to the pharmacy profile layout, rooted at a LinearLayout: a circular image, a
 * product RecyclerView and five text views. inflate builds the tree from
 * R.layout.fragment_pharmacy_profile and hands it to bind. bind checks the seven children in a
 * fixed order. It either returns a binding whose fields are all non-null or throws, naming the
 * first id it could not find.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPharmacyProfileBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library. The image_profile view in
   * the layout must be of that class, or the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final RecyclerView pharmacyProductsRecycle;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProperties;

  @NonNull
  public final TextView tvSellerName;

  private FragmentPharmacyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageProfile, @NonNull RecyclerView pharmacyProductsRecycle,
      @NonNull TextView tvCall, @NonNull TextView tvChat, @NonNull TextView tvDesc,
      @NonNull TextView tvProperties, @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.pharmacyProductsRecycle = pharmacyProductsRecycle;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvDesc = tvDesc;
    this.tvProperties = tvProperties;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value stays the layout root; attaching, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.fragment_pharmacy_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmacyProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing id. For example, if
    // tv_desc is absent, the lookups for image_profile through tv_chat succeed, tv_properties and
    // tv_seller_name are never tried, and the message names tv_desc.
    missingId: {
      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.pharmacy_products_recycle;
      RecyclerView pharmacyProductsRecycle = rootView.findViewById(id);
      if (pharmacyProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_properties;
      TextView tvProperties = rootView.findViewById(id);
      if (tvProperties == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new FragmentPharmacyProfileBinding((LinearLayout) rootView, imageProfile,
          pharmacyProductsRecycle, tvCall, tvChat, tvDesc, tvProperties, tvSellerName);
    }
    // Converts the int id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
