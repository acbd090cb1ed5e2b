/*
 * Collects typed references to the thirty-seven required views of the activity_product_details
 * layout under a FrameLayout root, so callers reach each one through a field instead of searching
 * by id. Both inflate overloads inflate the layout and hand its root to bind, which checks each id
 * once, in the order the fields are declared. It returns a binding only when all are found and
 * otherwise throws a NullPointerException naming the first absent id. The rating_reviews include
 * becomes a nested binding, and the constructor only stores what bind found, so every public field
 * of a returned binding is non-null.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.pharmacy.R;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, which returns this same FrameLayout each
   * time.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameOffer;

  /**
   * Typed as the autoimageslider library's SliderView, so the view under this id must be that
   * class or a subclass; any other class fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgShare;

  /**
   * This and the other two LinearLayouts named with sections are required like every other field;
   * a layout that drops one makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final LinearLayout likedProductSections;

  @NonNull
  public final RecyclerView likedRecycle;

  @NonNull
  public final LinearLayout linearAddRating;

  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final RecyclerView ratingRecycle;

  /**
   * A nested binding rather than a view, because rating_reviews marks an included layout; the
   * views inside it are reached through this object.
   */
  @NonNull
  public final RatingItemBinding ratingReviews;

  @NonNull
  public final RecyclerView sellerProductsRecycle;

  @NonNull
  public final LinearLayout similarProductSections;

  @NonNull
  public final RecyclerView similarProductsRecycle;

  @NonNull
  public final TextView tvAddToCart;

  /**
   * tvCurrency and tvOfferCurrency share a type and sit close in the parameter list; only their
   * ids tv_currency and tv_offer_currency tell them apart in bind.
   */
  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOfferCurrency;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRateAvg;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final LinearLayout vendorProductSections;

  /**
   * productRating and viewRating are both RatingBars, so the constructor would accept them in
   * either order; only their position in the call in bind keeps them apart.
   */
  @NonNull
  public final RatingBar viewRating;

  /**
   * Parameters follow the field declaration order, and bind passes them by position. Fourteen of
   * them are TextViews and seven are LinearLayouts, so swapping two of the same type would still
   * compile and bind the wrong views.
   */
  private ActivityProductDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnRate, @NonNull CardView card, @NonNull FrameLayout frameOffer,
      @NonNull SliderView imageSlider, @NonNull ImageView imgBack, @NonNull ImageView imgFav,
      @NonNull ImageView imgShare, @NonNull LinearLayout likedProductSections,
      @NonNull RecyclerView likedRecycle, @NonNull LinearLayout linearAddRating,
      @NonNull LinearLayout linearChat, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearRate, @NonNull NestedScrollView mainScrollView,
      @NonNull RatingBar productRating, @NonNull TextView rateCount,
      @NonNull RecyclerView ratingRecycle, @NonNull RatingItemBinding ratingReviews,
      @NonNull RecyclerView sellerProductsRecycle, @NonNull LinearLayout similarProductSections,
      @NonNull RecyclerView similarProductsRecycle, @NonNull TextView tvAddToCart,
      @NonNull TextView tvCurrency, @NonNull TextView tvDesc, @NonNull TextView tvMainCategory,
      @NonNull TextView tvNewPrice, @NonNull TextView tvNote, @NonNull TextView tvOfferCurrency,
      @NonNull TextView tvOldPrice, @NonNull TextView tvProductName, @NonNull TextView tvRateAvg,
      @NonNull TextView tvShowMore, @NonNull TextView tvSubCategory,
      @NonNull TextView tvVendorName, @NonNull LinearLayout vendorProductSections,
      @NonNull RatingBar viewRating) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnRate = btnRate;
    this.card = card;
    this.frameOffer = frameOffer;
    this.imageSlider = imageSlider;
    this.imgBack = imgBack;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.likedProductSections = likedProductSections;
    this.likedRecycle = likedRecycle;
    this.linearAddRating = linearAddRating;
    this.linearChat = linearChat;
    this.linearDetails = linearDetails;
    this.linearRate = linearRate;
    this.mainScrollView = mainScrollView;
    this.productRating = productRating;
    this.rateCount = rateCount;
    this.ratingRecycle = ratingRecycle;
    this.ratingReviews = ratingReviews;
    this.sellerProductsRecycle = sellerProductsRecycle;
    this.similarProductSections = similarProductSections;
    this.similarProductsRecycle = similarProductsRecycle;
    this.tvAddToCart = tvAddToCart;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvMainCategory = tvMainCategory;
    this.tvNewPrice = tvNewPrice;
    this.tvNote = tvNote;
    this.tvOfferCurrency = tvOfferCurrency;
    this.tvOldPrice = tvOldPrice;
    this.tvProductName = tvProductName;
    this.tvRateAvg = tvRateAvg;
    this.tvShowMore = tvShowMore;
    this.tvSubCategory = tvSubCategory;
    this.tvVendorName = tvVendorName;
    this.vendorProductSections = vendorProductSections;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a container, so its own layout_ size
    // attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that
    // parent; the addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach but only searches below root, so attaching does not change which
    // views it finds.
    return bind(root);
  }

  /**
   * Each findViewById walks the tree below rootView, so this does thirty-seven searches; build the
   * binding once per inflated tree and keep it rather than calling bind again.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_details;
      Button btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_offer;
      FrameLayout frameOffer = rootView.findViewById(id);
      if (frameOffer == null) {
        break missingId;
      }

      // Like mainScrollView further down, this id is camelCase while the rest are snake_case;
      // renaming it in the layout needs the same change here.
      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.liked_product_sections;
      LinearLayout likedProductSections = rootView.findViewById(id);
      if (likedProductSections == null) {
        break missingId;
      }

      id = R.id.liked_recycle;
      RecyclerView likedRecycle = rootView.findViewById(id);
      if (likedRecycle == null) {
        break missingId;
      }

      id = R.id.linear_add_rating;
      LinearLayout linearAddRating = rootView.findViewById(id);
      if (linearAddRating == null) {
        break missingId;
      }

      id = R.id.linear_chat;
      LinearLayout linearChat = rootView.findViewById(id);
      if (linearChat == null) {
        break missingId;
      }

      id = R.id.linear_details;
      LinearLayout linearDetails = rootView.findViewById(id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linear_rate;
      LinearLayout linearRate = rootView.findViewById(id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      // Typed as the androidx NestedScrollView, so a plain ScrollView under this id fails the cast
      // at the lookup.
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.rate_count;
      TextView rateCount = rootView.findViewById(id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.rating_recycle;
      RecyclerView ratingRecycle = rootView.findViewById(id);
      if (ratingRecycle == null) {
        break missingId;
      }

      id = R.id.rating_reviews;
      // Found as a plain View because rating_reviews is an include whose inner types belong to
      // RatingItemBinding; the null check guards the nested bind below.
      View ratingReviews = rootView.findViewById(id);
      if (ratingReviews == null) {
        break missingId;
      }
      // Runs only after the include itself is found; an exception thrown inside this nested bind
      // propagates from this call, not from the error at the end of this method.
      RatingItemBinding binding_ratingReviews = RatingItemBinding.bind(ratingReviews);

      id = R.id.seller_products_recycle;
      RecyclerView sellerProductsRecycle = rootView.findViewById(id);
      if (sellerProductsRecycle == null) {
        break missingId;
      }

      id = R.id.similar_product_sections;
      LinearLayout similarProductSections = rootView.findViewById(id);
      if (similarProductSections == null) {
        break missingId;
      }

      id = R.id.similar_products_recycle;
      RecyclerView similarProductsRecycle = rootView.findViewById(id);
      if (similarProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_add_to_cart;
      TextView tvAddToCart = rootView.findViewById(id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_main_category;
      TextView tvMainCategory = rootView.findViewById(id);
      if (tvMainCategory == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_offer_currency;
      TextView tvOfferCurrency = rootView.findViewById(id);
      if (tvOfferCurrency == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rate_avg;
      TextView tvRateAvg = rootView.findViewById(id);
      if (tvRateAvg == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.vendor_product_sections;
      LinearLayout vendorProductSections = rootView.findViewById(id);
      if (vendorProductSections == null) {
        break missingId;
      }

      // The final lookup: a binding is built only if this check passes too, so finding the first
      // thirty-six views is not enough.
      id = R.id.view_rating;
      RatingBar viewRating = rootView.findViewById(id);
      if (viewRating == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all thirty-seven lookups have already succeeded.
      return new ActivityProductDetailsBinding((FrameLayout) rootView, btnDetails, btnRate, card,
          frameOffer, imageSlider, imgBack, imgFav, imgShare, likedProductSections, likedRecycle,
          linearAddRating, linearChat, linearDetails, linearRate, mainScrollView, productRating,
          rateCount, ratingRecycle, binding_ratingReviews, sellerProductsRecycle,
          similarProductSections, similarProductsRecycle, tvAddToCart, tvCurrency, tvDesc,
          tvMainCategory, tvNewPrice, tvNote, tvOfferCurrency, tvOldPrice, tvProductName, tvRateAvg,
          tvShowMore, tvSubCategory, tvVendorName, vendorProductSections, viewRating);
    }
    // Only a break reaches this point, so id is the first lookup that failed: with both tv_note
    // and img_fav absent, the message names img_fav because it is checked earlier. getResourceName
    // gives the full package:id/entry form of that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
