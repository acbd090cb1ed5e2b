/*
 * Gives typed access to the settings layout under a CoordinatorLayout root: an ImageView, a
 * CircleImageView and eleven text views. inflate builds the tree from R.layout.fragment_settings
 * and passes it to bind. bind looks up all thirteen children in a fixed order. It returns a
 * binding only when every one is found; otherwise it throws, naming the first id that is missing.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView editImage;

  /**
   * CircleImageView is from the hdodenhof library; the image_profile view must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCommonQuestions;

  @NonNull
  public final TextView tvContactCenter;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvWallet;

  /**
   * A TextView bound under the id username, without the tv_ prefix the other text views use.
   */
  @NonNull
  public final TextView username;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView editImage, @NonNull CircleImageView imageProfile, @NonNull TextView tvAddress,
      @NonNull TextView tvChat, @NonNull TextView tvCommonQuestions,
      @NonNull TextView tvContactCenter, @NonNull TextView tvFavorite, @NonNull TextView tvLanguage,
      @NonNull TextView tvLogout, @NonNull TextView tvPrivacy, @NonNull TextView tvProfile,
      @NonNull TextView tvWallet, @NonNull TextView username) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.imageProfile = imageProfile;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvCommonQuestions = tvCommonQuestions;
    this.tvContactCenter = tvContactCenter;
    this.tvFavorite = tvFavorite;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvProfile = tvProfile;
    this.tvWallet = tvWallet;
    this.username = username;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, and any attaching is done by
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // if tv_language is missing, the six lookups before it succeed, the rest are skipped, and the
    // message names tv_language.
    missingId: {
      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_common_questions;
      TextView tvCommonQuestions = rootView.findViewById(id);
      if (tvCommonQuestions == null) {
        break missingId;
      }

      id = R.id.tv_contact_center;
      TextView tvContactCenter = rootView.findViewById(id);
      if (tvContactCenter == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirteen views were found.
      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other type throws ClassCastException.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, editImage, imageProfile,
          tvAddress, tvChat, tvCommonQuestions, tvContactCenter, tvFavorite, tvLanguage, tvLogout,
          tvPrivacy, tvProfile, tvWallet, username);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
