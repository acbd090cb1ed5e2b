/*
 * Loads the product once in onCreate, and again after each successful change, filling the same
 * lists and adapters in place each time. The actions are wired only after the first load, because
 * each of them reads productDetails. The cart sheet works on a deep copy of the product's options.
 * Taps and defaults reported by OrderOptionsAdapter go through chooseOption into chosenOptions,
 * and the total is recomputed from the copy's option prices and the amount. The sheet's state (its
 * binding, options, choices and amount) is replaced each time the sheet opens.
 */
package com.zalteto.pharmacy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.zalteto.pharmacy.Adapter.OrderOptionsAdapter;
import com.zalteto.pharmacy.Adapter.RatingAdapter;
import com.zalteto.pharmacy.Adapter.SliderAdapter;
import com.zalteto.pharmacy.Adapter.VendorProductsAdapter;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.OptionArray;
import com.zalteto.pharmacy.Model.OptionOrder;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.ProductDetails;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.Rating;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.ActivityProductDetailsBinding;
import com.zalteto.pharmacy.databinding.AddProductStateBottomSheetBinding;
import com.zalteto.pharmacy.databinding.AddRatingBottomSheetBinding;
import com.zalteto.pharmacy.databinding.OrderPropertiesBottomSheetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A product's page, for the launching intent's "product_id": pictures, prices, description,
 * categories and pharmacy, the ratings, the similar products and the pharmacy's other products.
 * From here the product is rated, made a favorite, shared, talked about with its pharmacy, and
 * added with its options and amount to the cart kept in Hawk "Orders".
 */
public class ProductDetailsActivity extends AppCompatActivity implements RatingAdapter.onClick,
        VendorProductsAdapter.onClick, OrderOptionsAdapter.onClick {
    private ActivityProductDetailsBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private Gson gson;
    /**
     * This comes from the launching intent, and every request built by params() carries it.
     */
    private String product_id;
    /**
     * This stays null until the first load succeeds; the listeners and both sheets read it.
     */
    private ProductDetails productDetails;
    private List<Rating> ratingList;
    private List<ProductHome> similarProductsList, vendorProductsList;
    private RatingAdapter ratingAdapter;
    private VendorProductsAdapter similarProductsAdapter, vendorProductsAdapter;
    /**
     * A new dialog is created each time the sheet opens; addToCart dismisses the current one.
     */
    private BottomSheetDialog optionsDialog;
    private OrderPropertiesBottomSheetBinding optionsBinding;
    /**
     * This is the open sheet's own deep copy of the product's options, and unitPrice sums their
     * totals.
     */
    private List<OptionOrder> optionOrderList;
    /**
     * Holds the type and value ids picked in the open sheet; they are stored with the cart line.
     */
    private List<OptionArray> chosenOptions;
    /**
     * The number of pieces to add; it never goes below 1 and is reset to 1 whenever the sheet
     * opens.
     */
    private int amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setUpActivity must run first, because productDetails uses the apiService and loading
        // dialog it creates.
        setUpActivity();
        productDetails();
    }

    private void setUpActivity() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(this);
        gson = new Gson();
        product_id = getIntent().getStringExtra("product_id");
        // The lists are handed to their adapters once; each load refills them in place.
        ratingList = new ArrayList<>();
        ratingAdapter = new RatingAdapter(this, ratingList, this);
        binding.ratingRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.ratingRecycle.setAdapter(ratingAdapter);
        similarProductsList = new ArrayList<>();
        similarProductsAdapter = new VendorProductsAdapter(this, similarProductsList, this);
        binding.similarProductsRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.similarProductsRecycle.setAdapter(similarProductsAdapter);
        vendorProductsList = new ArrayList<>();
        vendorProductsAdapter = new VendorProductsAdapter(this, vendorProductsList, this);
        binding.sellerProductsRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.sellerProductsRecycle.setAdapter(vendorProductsAdapter);
        binding.imgBack.setOnClickListener(v -> finish());
    }

    /**
     * Wired once the product has arrived, as every action uses it.
     */
    private void setUpAction() {
        binding.imgFav.setOnClickListener(v -> {
            // Favorite, chat and rating only act when GlobalMethods.checkLogin(this) returns true;
            // adding to the cart has no such check.
            if (GlobalMethods.checkLogin(this)) {
                changeFavorite(product_id, productDetails.getIsFavorite(), productDetails.getType());
            }
        });
        binding.imgShare.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text uses the price currently shown, so an offer shares its offer price.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, productDetails.getName(),
                    productDetails.getVendor().getFull_name(), binding.tvNewPrice.getText(), productDetails.getCurrency()));
            startActivity(Intent.createChooser(intent, getString(R.string.share_product)));
        });
        binding.linearChat.setOnClickListener(v -> {
            if (GlobalMethods.checkLogin(this)) {
                Intent intent = new Intent(this, ChatMsgActivity.class);
                // A chat opened from here carries the product id as well as the pharmacy; a chat
                // opened from the chat list carries only the pharmacy.
                intent.putExtra("product_id", product_id);
                intent.putExtra("vendor_id", productDetails.getVendor().getId());
                intent.putExtra("vendor_name", productDetails.getVendor().getFull_name());
                startActivity(intent);
            }
        });
        binding.linearAddRating.setOnClickListener(v -> {
            if (GlobalMethods.checkLogin(this)) {
                // Passing null opens an empty sheet, for a new rating.
                showRatingSheet(null);
            }
        });
        binding.tvAddToCart.setOnClickListener(v -> showOptionsSheet());
    }

    private Map<String, Object> params() {
        // Every request from this page starts from this map; callers add keys or overwrite them.
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", product_id);
        return map;
    }

    private void productDetails() {
        Call<ResultAPIModel<ProductDetails>> call = apiService.productDetails(params());
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<ProductDetails>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<ProductDetails>> call, Response<ResultAPIModel<ProductDetails>> response) {
                customDialogLoading.dismiss();
                // An HTTP error goes to GlobalMethods.showError, and a false status shows the
                // server's msg and leaves the page unchanged. Only a true status refreshes the
                // page.
                if (!response.isSuccessful()) {
                    GlobalMethods.showError(ProductDetailsActivity.this, response);
                } else if (response.body().status) {
                    productDetails = response.body().data;
                    showProduct();
                    // This is called again on every reload; setOnClickListener replaces the
                    // earlier listeners, so they are not doubled.
                    setUpAction();
                } else {
                    Toast.makeText(ProductDetailsActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<ProductDetails>> call, Throwable t) {
                GlobalMethods.showFailure(ProductDetailsActivity.this, customDialogLoading, t);
            }
        });
    }

    private void showProduct() {
        binding.tvProductName.setText(productDetails.getName());
        binding.tvDesc.setText(productDetails.getDescription());
        binding.tvMainCategory.setText(productDetails.getMainCategoryName());
        binding.tvSubCategory.setText(productDetails.getSubCategoryName());
        binding.tvVendorName.setText(productDetails.getVendor().getFull_name());
        binding.tvCurrency.setText(productDetails.getCurrency());
        binding.tvOfferCurrency.setText(productDetails.getCurrency());
        binding.tvOldPrice.setText(productDetails.getPrice());
        // The old price always has a strike-through, but it is only visible when the product is on
        // offer.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only an offer shows its badge and the old price beside the offer price.
        int offer = productDetails.getType().equals("Product") ? View.GONE : View.VISIBLE;
        binding.tvNewPrice.setText(offer == View.GONE ? productDetails.getPrice() : productDetails.getPriceOffer());
        binding.frameOffer.setVisibility(offer);
        binding.tvOldPrice.setVisibility(offer);
        binding.tvOfferCurrency.setVisibility(offer);
        // An isFavorite of 1 shows the filled heart; any other value shows the empty one.
        binding.imgFav.setImageResource(productDetails.getIsFavorite() == 1 ? R.drawable.ic_favorite : R.drawable.ic_favorite_off);
        binding.imageSlider.setSliderAdapter(new SliderAdapter(this, new ArrayList<>(productDetails.getImages())));

        binding.tvRateAvg.setText(String.valueOf(productDetails.getRate()));
        binding.productRating.setRating(productDetails.getRate());
        binding.viewRating.setRating(productDetails.getRate());
        binding.rateCount.setText(getString(R.string.rate_count, productDetails.getRateCount()));
        ratingList.clear();
        ratingList.addAll(productDetails.getRatings());
        ratingAdapter.notifyDataSetChanged();
        // One bar a star, filled by the share of ratings with that many stars (rounded).
        SeekBar[] bars = {binding.ratingReviews.numberOne, binding.ratingReviews.numberTwo,
                binding.ratingReviews.numberThree, binding.ratingReviews.numberFour, binding.ratingReviews.numberFive};
        for (SeekBar bar : bars) {
            // Each bar's max is the total number of ratings, so its fill is the share for that
            // star count. For example, with 4 ratings of which 3 have five stars, the five-star
            // bar sits at 3 of 4.
            bar.setMax(ratingList.size());
            bar.setProgress(0);
        }
        for (Rating rating : ratingList) {
            // A rate of "4.6" rounds to 5 and goes into bars[4]. Each rate must round to between 1
            // and 5 for the index to land on one of the five bars.
            bars[Math.round(Float.parseFloat(rating.getRate())) - 1].incrementProgressBy(1);
        }

        similarProductsList.clear();
        similarProductsList.addAll(productDetails.getSimilarProducts());
        similarProductsAdapter.notifyDataSetChanged();
        vendorProductsList.clear();
        vendorProductsList.addAll(productDetails.getVendorProducts());
        vendorProductsAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a change of this page's data (favorite, rating). On success the answer is shown, the
     * given sheet (if any) closes and the page is loaded again.
     */
    private void change(Call<ResultAPIModel> call, Dialog sheet) {
        GlobalMethods.send(this, customDialogLoading, call, () -> {
            if (sheet != null) {
                sheet.dismiss();
            }
            // Reloading the whole page, rather than patching fields, also refreshes the favorite
            // state on the similar and pharmacy product cards.
            productDetails();
        });
    }

    /**
     * A product that is not a favorite is added at once; removing one asks first.
     */
    private void changeFavorite(String productId, int isFavorite, String type) {
        Map<String, Object> map = params();
        // params() already holds this page's id, and this replaces it, so a favorite tapped on a
        // similar product changes that product.
        map.put("product_id", productId);
        if (isFavorite == 0) {
            change(apiService.addToFavorites(map), null);
        } else {
            GlobalMethods.showWarningDialog(this, () -> {
                // Removing a favorite also sends the product type; adding one does not.
                map.put("type", type);
                change(apiService.removeFromFavorites(map), null);
            });
        }
    }

    /**
     * The rating sheet, filled with the customer's own rating when it edits one; sending it again
     * replaces that rating.
     */
    private void showRatingSheet(Rating myRating) {
        AddRatingBottomSheetBinding ratingBinding = AddRatingBottomSheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(ratingBinding.getRoot());
        if (myRating != null) {
            // The stored rate is a string, so it is parsed to fill the stars.
            ratingBinding.rating.setRating(Float.parseFloat(myRating.getRate()));
            ratingBinding.edComment.setText(myRating.getComment());
        }
        ratingBinding.btnAddRate.setOnClickListener(v -> {
            Map<String, Object> map = params();
            // The star value is sent as a float, for example 4.0, and the comment is sent as
            // typed, even when it is empty.
            map.put("rate", ratingBinding.rating.getRating());
            map.put("comment", ratingBinding.edComment.getText().toString());
            change(apiService.addRating(map), dialog);
        });
        dialog.show();
    }

    private void showOptionsSheet() {
        optionsBinding = OrderPropertiesBottomSheetBinding.inflate(getLayoutInflater());
        optionsDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        optionsDialog.setContentView(optionsBinding.getRoot());
        // The option adapters write the picked prices into the options and report the defaults
        // only once, so each sheet works on its own copy of the product's options.
        optionOrderList = gson.fromJson(gson.toJson(productDetails.getOptions()), new TypeToken<List<OptionOrder>>() {
        }.getType());
        chosenOptions = new ArrayList<>();
        amount = 1;
        optionsBinding.optionsRecycle.setLayoutManager(new LinearLayoutManager(this));
        optionsBinding.optionsRecycle.setAdapter(new OrderOptionsAdapter(this, optionOrderList, this));
        Picasso.get().load(productDetails.getPhoto()).into(optionsBinding.productImage);
        optionsBinding.tvCurrency.setText(productDetails.getCurrency());
        showTotal();
        // There is no upper limit on the amount; decreasing stops at 1.
        optionsBinding.tvIncrease.setOnClickListener(v -> {
            amount++;
            showTotal();
        });
        optionsBinding.tvDecrease.setOnClickListener(v -> {
            if (amount > 1) {
                amount--;
                showTotal();
            }
        });
        optionsBinding.imgClose.setOnClickListener(v -> optionsDialog.dismiss());
        optionsBinding.btnContinue.setOnClickListener(v -> addToCart());
        optionsDialog.show();
    }

    /**
     * The price of one piece: the offer price when on offer, plus what each chosen option adds.
     */
    private double unitPrice() {
        // A plain product priced "20" with options adding 5 and 3 gives 28 per piece; for an
        // offer, priceOffer is the base instead. The price string must parse as a number.
        double price = Double.parseDouble(productDetails.getType().equals("Product")
                ? productDetails.getPrice() : productDetails.getPriceOffer());
        for (OptionOrder optionOrder : optionOrderList) {
            price += optionOrder.getTotalPrice();
        }
        return price;
    }

    private void showTotal() {
        optionsBinding.tvAmount.setText(String.valueOf(amount));
        // The total is the unit price times the amount, for example 28 × 2 printed as "56.0".
        optionsBinding.tvNewPrice.setText(String.valueOf(unitPrice() * amount));
    }

    /**
     * Keeps one chosen value per single-choice option type; a value of a multiple-choice type is
     * added, and taken away again when tapped while chosen.
     */
    private void chooseOption(String typeId, String optionId, int flag, boolean tapped) {
        for (OptionArray chosen : chosenOptions) {
            // A flag of 0 marks a single-choice type, matched by its type id; a flag of 1 marks a
            // multiple-choice value, matched by its value id.
            if (flag == 0 && chosen.getType_id().equals(typeId)) {
                // The value is replaced in place rather than added, so a single-choice type never
                // holds two values.
                chosen.setType_list_id(optionId);
                showTotal();
                return;
            }
            if (flag == 1 && chosen.getType_list_id().equals(optionId)) {
                // A default report leaves an already chosen value in place; only a user tap
                // removes it.
                if (tapped) {
                    // The removal inside the loop is followed straight away by a return, so the
                    // iteration does not continue after it.
                    chosenOptions.remove(chosen);
                }
                showTotal();
                return;
            }
        }
        // Nothing matched, so this is the first value of a type or a new multiple-choice value,
        // and it is added.
        chosenOptions.add(new OptionArray(typeId, optionId));
        showTotal();
    }

    /**
     * Adds the line to Hawk "Orders" with the product's pharmacy as Hawk "pharmacy". An order goes
     * to one pharmacy, so a cart of another pharmacy is emptied first, once the customer agrees.
     * order_state: 1 products only, 2 prescriptions only, 3 both.
     */
    private void addToCart() {
        Pharmacy pharmacy = productDetails.getVendor();
        Pharmacy cartPharmacy = Hawk.get("pharmacy");
        // Only an existing cart saved for a different pharmacy id blocks the add; if no pharmacy
        // is saved, the line is added.
        if (Hawk.contains("Orders") && cartPharmacy != null && !cartPharmacy.getId().equals(pharmacy.getId())) {
            showCartOfOtherPharmacy();
            return;
        }
        List<CartModel> orders = Hawk.get("Orders", new ArrayList<>());
        // Each add makes a new line, so adding the same product twice gives two lines rather than
        // a larger amount. unitPrice() is computed once for the unit price and again for the line
        // total.
        orders.add(new CartModel(product_id, pharmacy.getId(), productDetails.getName(), pharmacy.getFull_name(),
                productDetails.getCurrency(), productDetails.getPhoto(), unitPrice(), amount, unitPrice() * amount, chosenOptions));
        Hawk.put("Orders", orders);
        Hawk.put("pharmacy", pharmacy);
        int order_state = Hawk.get("order_state", 1);
        // A state of 1, or no saved state, stays 1, while 2 becomes 3 and 3 stays 3.
        Hawk.put("order_state", order_state == 1 ? 1 : 3);
        optionsDialog.dismiss();
        Toast.makeText(this, R.string.added_to_cart, Toast.LENGTH_SHORT).show();
    }

    private void showCartOfOtherPharmacy() {
        AddProductStateBottomSheetBinding stateBinding = AddProductStateBottomSheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(stateBinding.getRoot());
        stateBinding.tvStatus.setText(R.string.cart_other_pharmacy);
        stateBinding.tvDesc.setText(R.string.cart_other_pharmacy_desc);
        stateBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        stateBinding.btnContinue.setOnClickListener(v -> {
            // Clearing the cart and its state lets the retried addToCart pass the pharmacy check.
            // Hawk "pharmacy" still names the old pharmacy until the new line overwrites it.
            Hawk.delete("Orders");
            Hawk.delete("order_state");
            dialog.dismiss();
            // The options sheet is still open, so the same choices and amount are added.
            addToCart();
        });
        dialog.show();
    }

    @Override
    public void onClickItem(int pos, int type) {
        // Only the customer's own rating has these buttons: 0 deletes it, 1 edits it.
        if (type == 0) {
            // The delete sends only the base params, with no rating id, and only after the warning
            // dialog is confirmed.
            GlobalMethods.showWarningDialog(this, () -> change(apiService.deleteRating(params()), null));
        } else {
            // pos indexes ratingList, which is the list the adapter shows.
            showRatingSheet(ratingList.get(pos));
        }
    }

    @Override
    public void onClickProductItem(String productId, int pos) {
        // The other product opens as a new page on top of this one, so going back returns here.
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(ProductHome product, int pos) {
        if (GlobalMethods.checkLogin(this)) {
            // This uses the card's own product id and favorite state, not this page's product.
            changeFavorite(product.getId(), product.getIsFavorite(), product.getType());
        }
    }

    @Override
    public void onClickItemOption(int optionTypePos, String option_type_id, String option_id, int flag) {
        // Only taps can take a chosen multiple-choice value away again.
        chooseOption(option_type_id, option_id, flag, true);
    }

    @Override
    public void onDefaultSelect(int optionTypePos, String option_type_id, String option_id, int flag) {
        // Defaults only add or set a value; they never remove one.
        chooseOption(option_type_id, option_id, flag, false);
    }
}
