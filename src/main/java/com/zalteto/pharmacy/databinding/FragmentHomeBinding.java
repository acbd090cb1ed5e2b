/*
 * Holds typed references to the twenty-two named views of the fragment_home layout, whose root is
 * a SwipeRefreshLayout. Either inflate overload inflates that layout and passes the root to bind.
 * bind looks up twenty-one children by id in declaration order and takes the root itself as
 * swipeToRefresh. Only when every lookup succeeds does bind call the private constructor, so each
 * public field is non-null once an instance exists. The first missing id ends bind with a
 * NullPointerException naming it, and the lookups after it do not run.
 */
package com.zalteto.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.zalteto.pharmacy.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object as swipeToRefresh; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Public fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView banner1;

  @NonNull
  public final ImageView banner2;

  @NonNull
  public final RecyclerView categoriesRecycle;

  @NonNull
  public final RecyclerView categoryOfferRecycle;

  @NonNull
  public final LinearLayout mainOfferSection;

  @NonNull
  public final LinearLayout mainSection1;

  @NonNull
  public final RecyclerView mainSection1Recycle;

  @NonNull
  public final LinearLayout mainSection2;

  @NonNull
  public final RecyclerView mainSection2Recycle;

  @NonNull
  public final ImageView offerImg1;

  @NonNull
  public final ImageView offerImg2;

  @NonNull
  public final LinearLayout offerSection;

  @NonNull
  public final RecyclerView productsRecycle;

  /**
   * Indicator view from the imported easyviewindicator package. bind looks it up like the other
   * views, so the element under recyclerViewIndicator in the layout must be of this class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewIndicator recyclerViewIndicator;

  @NonNull
  public final LinearLayout seenProductSection;

  @NonNull
  public final RecyclerView seenProductsRecycle;

  /**
   * Not looked up: bind sets it to the root cast to SwipeRefreshLayout, so it and getRoot() refer
   * to the same view and it can never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvMainSection1;

  @NonNull
  public final TextView tvMainSection2;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvSeenProducts;

  @NonNull
  public final TextView tvSummerOffer;

  /**
   * Private; stores all twenty-three arguments as given, including the root twice, as rootView and
   * as swipeToRefresh.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView banner1,
      @NonNull ImageView banner2, @NonNull RecyclerView categoriesRecycle,
      @NonNull RecyclerView categoryOfferRecycle, @NonNull LinearLayout mainOfferSection,
      @NonNull LinearLayout mainSection1, @NonNull RecyclerView mainSection1Recycle,
      @NonNull LinearLayout mainSection2, @NonNull RecyclerView mainSection2Recycle,
      @NonNull ImageView offerImg1, @NonNull ImageView offerImg2,
      @NonNull LinearLayout offerSection, @NonNull RecyclerView productsRecycle,
      @NonNull RecyclerViewIndicator recyclerViewIndicator,
      @NonNull LinearLayout seenProductSection, @NonNull RecyclerView seenProductsRecycle,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvMainSection1,
      @NonNull TextView tvMainSection2, @NonNull TextView tvOffers,
      @NonNull TextView tvSeenProducts, @NonNull TextView tvSummerOffer) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.categoriesRecycle = categoriesRecycle;
    this.categoryOfferRecycle = categoryOfferRecycle;
    this.mainOfferSection = mainOfferSection;
    this.mainSection1 = mainSection1;
    this.mainSection1Recycle = mainSection1Recycle;
    this.mainSection2 = mainSection2;
    this.mainSection2Recycle = mainSection2Recycle;
    this.offerImg1 = offerImg1;
    this.offerImg2 = offerImg2;
    this.offerSection = offerSection;
    this.productsRecycle = productsRecycle;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.seenProductSection = seenProductSection;
    this.seenProductsRecycle = seenProductsRecycle;
    this.swipeToRefresh = swipeToRefresh;
    this.tvMainSection1 = tvMainSection1;
    this.tvMainSection2 = tvMainSection2;
    this.tvOffers = tvOffers;
    this.tvSeenProducts = tvSeenProducts;
    this.tvSummerOffer = tvSummerOffer;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to SwipeRefreshLayout, so callers
   * can use refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SwipeRefreshLayout root itself. With
    // true, the inflater would return the parent, and bind would then cast the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Manual attach after inflation; skipped when attachToParent is false, leaving the root
    // detached until the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If offer_section is absent, the eleven lookups before it succeed and the block exits with id
    // == R.id.offer_section. The nine remaining lookups are not attempted, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.banner1;
      ImageView banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      ImageView banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.categories_recycle;
      RecyclerView categoriesRecycle = rootView.findViewById(id);
      if (categoriesRecycle == null) {
        break missingId;
      }

      id = R.id.category_offer_recycle;
      RecyclerView categoryOfferRecycle = rootView.findViewById(id);
      if (categoryOfferRecycle == null) {
        break missingId;
      }

      id = R.id.main_offer_section;
      LinearLayout mainOfferSection = rootView.findViewById(id);
      if (mainOfferSection == null) {
        break missingId;
      }

      id = R.id.main_section1;
      LinearLayout mainSection1 = rootView.findViewById(id);
      if (mainSection1 == null) {
        break missingId;
      }

      id = R.id.main_section1_recycle;
      RecyclerView mainSection1Recycle = rootView.findViewById(id);
      if (mainSection1Recycle == null) {
        break missingId;
      }

      id = R.id.main_section2;
      LinearLayout mainSection2 = rootView.findViewById(id);
      if (mainSection2 == null) {
        break missingId;
      }

      id = R.id.main_section2_recycle;
      RecyclerView mainSection2Recycle = rootView.findViewById(id);
      if (mainSection2Recycle == null) {
        break missingId;
      }

      id = R.id.offer_img1;
      ImageView offerImg1 = rootView.findViewById(id);
      if (offerImg1 == null) {
        break missingId;
      }

      id = R.id.offer_img2;
      ImageView offerImg2 = rootView.findViewById(id);
      if (offerImg2 == null) {
        break missingId;
      }

      id = R.id.offer_section;
      LinearLayout offerSection = rootView.findViewById(id);
      if (offerSection == null) {
        break missingId;
      }

      id = R.id.products_recycle;
      RecyclerView productsRecycle = rootView.findViewById(id);
      if (productsRecycle == null) {
        break missingId;
      }

      // The id constant here is R.id.recyclerViewIndicator, unlike the snake_case ids around it,
      // so the element in the layout has to use that exact name.
      id = R.id.recyclerViewIndicator;
      RecyclerViewIndicator recyclerViewIndicator = rootView.findViewById(id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.seen_product_section;
      LinearLayout seenProductSection = rootView.findViewById(id);
      if (seenProductSection == null) {
        break missingId;
      }

      id = R.id.seen_products_recycle;
      RecyclerView seenProductsRecycle = rootView.findViewById(id);
      if (seenProductsRecycle == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so id is left unchanged and no break can happen
      // here. A root of another type throws ClassCastException at this point, not the
      // NullPointerException below.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast, and id is reassigned before each one, so a miss still
      // reports the right name.
      id = R.id.tv_main_section1;
      TextView tvMainSection1 = rootView.findViewById(id);
      if (tvMainSection1 == null) {
        break missingId;
      }

      id = R.id.tv_main_section2;
      TextView tvMainSection2 = rootView.findViewById(id);
      if (tvMainSection2 == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      TextView tvOffers = rootView.findViewById(id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tv_seen_products;
      TextView tvSeenProducts = rootView.findViewById(id);
      if (tvSeenProducts == null) {
        break missingId;
      }

      id = R.id.tv_summer_offer;
      TextView tvSummerOffer = rootView.findViewById(id);
      if (tvSummerOffer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts give the same
      // object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, banner1, banner2,
          categoriesRecycle, categoryOfferRecycle, mainOfferSection, mainSection1,
          mainSection1Recycle, mainSection2, mainSection2Recycle, offerImg1, offerImg2,
          offerSection, productsRecycle, recyclerViewIndicator, seenProductSection,
          seenProductsRecycle, swipeToRefresh, tvMainSection1, tvMainSection2, tvOffers,
          tvSeenProducts, tvSummerOffer);
    }
    // getResourceName maps the int id to its package:type/entry name for the message. It runs only
    // on failure, so a successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
