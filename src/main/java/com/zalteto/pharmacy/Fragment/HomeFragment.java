/*
 * Builds the app's home screen from a home model cached in Hawk under "lookUp", then lets the user
 * refresh it from the server. On view creation the model is split across several builders:
 * categories, recently seen products, two grid sections, offers, the slider, banners and a
 * two-photo offer. Most of the optional sections are hidden when their lists are empty. A
 * pull-to-refresh fetches a new model through Retrofit, writes it back into the cached lookup data
 * and reruns the same builders. Adapter callbacks index into the lists those builders filled, and
 * the activity captured in onAttach is the context for every step.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.Adapter.CategoriesAdapter;
import com.zalteto.pharmacy.Adapter.HomeSliderAdapter;
import com.zalteto.pharmacy.Adapter.MainSectionAdapter;
import com.zalteto.pharmacy.Adapter.ProductOfferAdapter;
import com.zalteto.pharmacy.Adapter.SeenProductsAdapter;
import com.zalteto.pharmacy.Model.Banner;
import com.zalteto.pharmacy.Model.Category;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.HomeModel;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.MainSection1Object;
import com.zalteto.pharmacy.Model.OfferSectionObject;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.Section;
import com.zalteto.pharmacy.Model.SeenProductsObject;
import com.zalteto.pharmacy.Model.Slider;
import com.zalteto.pharmacy.Model.SummerOffer;
import com.zalteto.pharmacy.Model.SummerPhoto;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentHomeBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every adapter created here receives this fragment as its click listener, so the callback methods
 * below run for taps inside the category, seen-product, section, offer and slider lists.
 */
public class HomeFragment extends Fragment implements CategoriesAdapter.onClick, SeenProductsAdapter.onClick,
        MainSectionAdapter.onClick, ProductOfferAdapter.onClick, HomeSliderAdapter.onClick, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument keys for the bundle built by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Recreated whenever the matching section is rebuilt. The favorite callbacks notify
     * seenProductsAdapter and productOfferAdapter after changing a flag.
     */
    private CategoriesAdapter categoriesAdapter;
    private SeenProductsAdapter seenProductsAdapter;
    private MainSectionAdapter mainSectionAdapter1;
    private MainSectionAdapter mainSectionAdapter2;
    private HomeSliderAdapter homeSliderAdapter;

    /**
     * Each list is a new copy made by its builder, and the click callbacks read it by the adapter
     * position, so each list must stay the one its current adapter was given.
     */
    private List<Slider> sliderList;
    private List<Category> categoryList;
    private List<ProductHome> seenProductList;
    private List<ProductHome> productOffersList;
    private List<Section> section1List;
    private List<Section> section2List;

    /**
     * Overwritten by each horizontal list setup, so after a build it holds only the slider's
     * manager.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set in onAttach and used as the context for views, intents, dialogs, toasts and fragment
     * transactions.
     */
    private Activity activity;
    private ApiInterface apiService;
    /**
     * Rebuilt at the start of each request method, so the last request to run owns it.
     */
    private Map<String, Object> params;
    private ImageView img_pharmcies;
    private EditText ed_search;
    /**
     * Assigned only when the model carries a banner. The banner click handlers read these at click
     * time, so they follow the latest build.
     */
    private Banner banner1;
    private Banner banner2;
    /**
     * Shown while a favorite request is in flight.
     */
    private CustomDialogLoading customDialogLoading;
    private AppBarLayout appbar;
    /**
     * Holds the most recently created warning dialog. Its buttons dismiss the dialog through this
     * field.
     */
    private AlertDialog myDialog;

    private FragmentHomeBinding binding;
    private ProductOfferAdapter productOfferAdapter;
    /**
     * Created in setUpFragment and refilled in setOtherData. The offer image clicks read its first
     * entry.
     */
    private List<SummerOffer> summerOffer;

    public HomeFragment() {
    }

    /**
     * Only this factory sets arguments. A fragment built this way sends the user on to
     * PharmaciesFragment as soon as it is created, whatever param1 holds, while the plain
     * constructor shows the home screen.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onAttach has already run by this point in the fragment lifecycle, so activity is
        // available to the transaction below.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

            // Any non-null arguments bundle triggers this replacement. Adding to the back stack
            // lets the back button return to the home screen.
            FragmentUtil.replaceFragmentWithBackStack(activity, new PharmaciesFragment(), R.id.home, "");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because every builder and listener below reaches the
        // layout's views through it.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters. setUpFragment creates summerOffer, apiService and the toolbar view references
     * that setUpActions and the builders in getLookUp rely on. setOtherData, reached through
     * getLookUp, clears summerOffer, so it must exist first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setUpFragment();
        setUpActions();
        getLookUp();
    }

    private void setUpFragment() {
        MainActivity.hideBackButton();
        MainActivity.showToolbar();
        // The pharmacies icon and the search box belong to the activity layout, not this
        // fragment's binding, so they are looked up through the activity.
        img_pharmcies = activity.findViewById(R.id.img_pharmcies);
        img_pharmcies.setVisibility(View.VISIBLE);
        summerOffer = new ArrayList<>();
        ed_search = activity.findViewById(R.id.ed_search);
        // A single service instance is shared by the home, add-favorite and remove-favorite
        // requests.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);

        binding.swipeToRefresh.setOnRefreshListener(this);
        // These colors tint the refresh spinner shown during a swipe. The spinner is stopped in
        // both callbacks of viewHomePageData.
        binding.swipeToRefresh.setColorSchemeResources(R.color.color_text,
                android.R.color.holo_green_dark ,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // The snap helper settles the slider on one item after a fling. The indicator follows the
        // same RecyclerView. Both stay attached when setUpSlider swaps adapters later.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.productsRecycle);
        binding.recyclerViewIndicator.setRecyclerView(binding.productsRecycle);
    }


    private void setUpActions() {

        // Only the key-down of Enter opens the results. The query text is read before the box is
        // cleared. Other keys return false so normal typing still reaches the field.
        ed_search.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                FragmentUtil.replaceFragmentWithBackStack(activity, HomeSerachResultsFragment.newInstance(ed_search.getText().toString()), R.id.home, "");
                ed_search.setText("");
                return true;
            }
            return false;
        });

        // The banner's type selects the action. type_val is a product id for "product", a URL
        // opened with ACTION_VIEW for "link", or a category key for "category". Any other type
        // does nothing. This view is visible only when setOtherData assigned banner1.
        binding.banner1.setOnClickListener(view -> {
            switch (banner1.getType()) {
                case "product":
                    Intent intent = new Intent(activity, ProductDetailsActivity.class);
                    intent.putExtra("product_id", banner1.getType_val());
                    startActivity(intent);
                    break;
                case "link":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner1.getType_val())));
                    break;
                case "category":
                    FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(banner1.getType_val()), R.id.home, "");
                    break;
            }
        });
        // Same dispatch as the first banner, reading banner2.
        binding.banner2.setOnClickListener(view -> {
            switch (banner2.getType()) {
                case "product":
                    Intent intent = new Intent(activity, ProductDetailsActivity.class);
                    intent.putExtra("product_id", banner2.getType_val());
                    startActivity(intent);
                    break;
                case "link":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner2.getType_val())));
                    break;
                case "category":
                    FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(banner2.getType_val()), R.id.home, "");
                    break;
            }
        });
        // The two offer images open the products behind photos 0 and 1 of the first summer offer.
        // Those ids are read at click time, so they follow the latest refresh.
        binding.offerImg1.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            intent.putExtra("product_id", summerOffer.get(0).getPhotoList().get(0).getProduct_id());
            startActivity(intent);
        });
        binding.offerImg2.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            intent.putExtra("product_id", summerOffer.get(0).getPhotoList().get(1).getProduct_id());
            startActivity(intent);
        });
    }

    /**
     * Needs a LookUpData already stored in Hawk under "lookUp". The builders run in the same order
     * as after a successful refresh, so a cached and a fresh model render alike.
     */
    private void getLookUp() {
        LookUpData lookUpData = Hawk.get("lookUp");
        HomeModel model = lookUpData.getHomePageLookUp().getHomeModel();
        setUpCategory(model);
        setUpSeenProduct(model);
        setMainSections(model);
        setOfferProducts(model);
        setUpSlider(model);
        setOtherData(model);

    }

    /**
     * Copies the main categories into a new list. onClickItemCategory reads its positions from
     * this list. The section is never hidden, even when the list is empty.
     */
    private void setUpCategory(HomeModel model) {
        categoryList = new ArrayList<>();
        categoryList.addAll(model.getMainCategoryList());
        categoriesAdapter = new CategoriesAdapter(activity, categoryList, -1, this);
        linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.categoriesRecycle.setLayoutManager(linearLayoutManager);
        binding.categoriesRecycle.setAdapter(categoriesAdapter);
    }

    /**
     * Only the first entry of the seen-products list is used, for its title and its products. An
     * empty outer list hides the section. seenProductList is replaced only in the visible branch.
     */
    private void setUpSeenProduct(HomeModel model) {

        if (model.getSeenProductsList().size() == 0)
            binding.seenProductSection.setVisibility(View.GONE);
        else {
            binding.seenProductSection.setVisibility(View.VISIBLE);
            seenProductList = new ArrayList<>();
            binding.tvSeenProducts.setText(model.getSeenProductsList().get(0).getTitle());
            seenProductList.addAll(model.getSeenProductsList().get(0).getProductList());
            seenProductsAdapter = new SeenProductsAdapter(activity, seenProductList, this);
            linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            binding.seenProductsRecycle.setLayoutManager(linearLayoutManager);
            binding.seenProductsRecycle.setAdapter(seenProductsAdapter);
        }
    }

    /**
     * Both backing lists are always recreated, even for a hidden section. Section 1 lays out in
     * two columns and section 2 in three. For example, seven items in section 2 give rows of 3, 3
     * and 1.
     */
    private void setMainSections(HomeModel model) {
        section1List = new ArrayList<>();
        section2List = new ArrayList<>();
        if (model.getMainSection1Object().size() == 0) {
            binding.mainSection1.setVisibility(View.GONE);
        } else {
            binding.mainSection1.setVisibility(View.VISIBLE);
            binding.tvMainSection1.setText(model.getMainSection1Object().get(0).getTitle());
            section1List.addAll(model.getMainSection1Object().get(0).getSectionList());
            mainSectionAdapter1 = new MainSectionAdapter(activity, section1List, this);
            binding.mainSection1Recycle.setAdapter(mainSectionAdapter1);
            binding.mainSection1Recycle.setLayoutManager(new GridLayoutManager(activity, 2));
        }

        if (model.getMainSection2Object().size() == 0)
            binding.mainSection2.setVisibility(View.GONE);
        else {
            binding.mainSection2.setVisibility(View.VISIBLE);
            binding.tvMainSection2.setText(model.getMainSection2Object().get(0).getTitle());
            section2List.addAll(model.getMainSection2Object().get(0).getSectionList());
            mainSectionAdapter2 = new MainSectionAdapter(activity, section2List, this);
            binding.mainSection2Recycle.setAdapter(mainSectionAdapter2);
            binding.mainSection2Recycle.setLayoutManager(new GridLayoutManager(activity, 3));
        }
    }

    /**
     * Like the seen products, only the first offers entry supplies the title and the items, and an
     * empty outer list hides the section.
     */
    private void setOfferProducts(HomeModel model) {
        productOffersList = new ArrayList<>();
        if (model.getOffers_section().size() == 0)
            binding.mainOfferSection.setVisibility(View.GONE);
        else {
            binding.mainOfferSection.setVisibility(View.VISIBLE);
            binding.tvOffers.setText(model.getOffers_section().get(0).getTitle());
            productOffersList.addAll(model.getOffers_section().get(0).getProductList());
            productOfferAdapter = new ProductOfferAdapter(activity, productOffersList, this);
            binding.categoryOfferRecycle.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.categoryOfferRecycle.setAdapter(productOfferAdapter);
        }
    }

    /**
     * The slider is filled from the model's slider list with no hide branch. onClickSlider reads
     * positions from sliderList.
     */
    private void setUpSlider(HomeModel model) {
        sliderList = new ArrayList<>();
        sliderList.addAll(model.getSliderList());
        homeSliderAdapter = new HomeSliderAdapter(activity, sliderList, this);
        linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.productsRecycle.setLayoutManager(linearLayoutManager);
        binding.productsRecycle.setAdapter(homeSliderAdapter);

    }

    /**
     * One spinner placeholder is started and used while the two offer photos load. The banner
     * images load without a placeholder.
     */
    private void setOtherData(HomeModel model) {
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(activity);
        placeHolder.start();

        // Logs the banner1 count at error level, a plain trace of the incoming data.
        Log.e( "setOtherData: ","" + model.getBanner1().size() );
        if (model.getBanner1().size() == 0)
            binding.banner1.setVisibility(View.GONE);
        else {
            binding.banner1.setVisibility(View.VISIBLE);
            banner1 = model.getBanner1().get(0);
            Picasso.get().load(model.getBanner1().get(0).getPhoto()).into(binding.banner1);

        }
        if (model.getBanner2().size() == 0)
            binding.banner2.setVisibility(View.GONE);
        else {
            binding.banner2.setVisibility(View.VISIBLE);
            banner2 = model.getBanner2().get(0);
            Picasso.get().load(model.getBanner2().get(0).getPhoto()).into(binding.banner2);

        }

        // summerOffer, created once in setUpFragment, is refilled with this model's offers, so
        // the click handlers' index 0 is the offer shown. Index 1 of the photo list is read, so
        // the first offer needs two photos.
        if (model.getSummerOfferList().size() == 0)
            binding.offerSection.setVisibility(View.GONE);
        else {
            binding.offerSection.setVisibility(View.VISIBLE);
            binding.tvSummerOffer.setText(model.getSummerOfferList().get(0).getTitle());
            summerOffer.clear();
            summerOffer.addAll(model.getSummerOfferList());
            Picasso.get().load(model.getSummerOfferList().get(0).getPhotoList().get(0).getPhoto()).placeholder(placeHolder).into(binding.offerImg1);
            Picasso.get().load(model.getSummerOfferList().get(0).getPhotoList().get(1).getPhoto()).placeholder(placeHolder).into(binding.offerImg2);
        }
    }


    /**
     * Sends the token and api_data parameters to the home-page endpoint. Retrofit delivers both
     * callbacks on the main thread, which lets them update views directly.
     */
    private void viewHomePageData() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<HomeModel>> call = apiService.homePage(params);
        call.enqueue(new Callback<ResultAPIModel<HomeModel>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<HomeModel>> responseCall, @NonNull Response<ResultAPIModel<HomeModel>> response) {
                // The refresh spinner is stopped before the body is checked, so every outcome ends
                // the swipe animation.
                binding.swipeToRefresh.setRefreshing(false);
                ResultAPIModel<HomeModel> homePageModelResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // A 2xx reply can still carry status false. In that case the server's msg is
                    // logged and shown, and the sections are left as they were.
                    if (homePageModelResultAPIModel.status) {

                        // Read-modify-write of the cached lookup. Only the home model is replaced,
                        // and the other lookup parts are kept. getLookUp reads this copy the next
                        // time this fragment's view is created.
                        LookUpData lookUpData = Hawk.get("lookUp");
                        lookUpData.getHomePageLookUp().setHomeModel(homePageModelResultAPIModel.data);
                        Hawk.put("lookUp", lookUpData);

                        // Rebuilds every section from the fresh model, in the same order as
                        // getLookUp.
                        setUpCategory(homePageModelResultAPIModel.data);
                        setUpSeenProduct(homePageModelResultAPIModel.data);
                        setMainSections(homePageModelResultAPIModel.data);
                        setOfferProducts(homePageModelResultAPIModel.data);
                        setUpSlider(homePageModelResultAPIModel.data);
                        setOtherData(homePageModelResultAPIModel.data);

                    } else {
                        Log.d("onResponse: ", homePageModelResultAPIModel.msg);
                        Toast.makeText(activity, homePageModelResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // For a non-2xx reply the error body is parsed as an ErrorModel and its
                        // message is shown. Any failure while reading or parsing is caught and
                        // only printed.
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        ErrorModel errorModel = new Gson().fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<HomeModel>> call, @NonNull Throwable t) {
                binding.swipeToRefresh.setRefreshing(false);
                t.printStackTrace();
                // Only host-resolution and routing failures show the no-connection dialog. Other
                // failures, such as timeouts, are only logged.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);

                }
            }
        });
    }

    /**
     * The product flag picks the list to update: 0 is the seen products, and any other value is
     * the offers. position indexes that list. For example, the third seen product gives position 2
     * and flag 0, and success sets seenProductList.get(2) to favorite 1.
     */
    private void addToFavorites(String productID, String productType, int position, int product) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("product_id", productID);

        Call<ResultAPIModel> call = apiService.addToFavorites(params);
        // The loading dialog is shown after the call is built and is dismissed at the start of
        // onResponse and of onFailure.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel> responseCall, @NonNull Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel addFavoritesResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (addFavoritesResultAPIModel.status) {
                        Toast.makeText(activity, addFavoritesResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        // The flag is changed locally only after the server confirms.
                        // notifyDataSetChanged then redraws the whole list to show the heart.
                        if (product == 0) {
                            seenProductList.get(position).setIsFavorite(1);
                            seenProductsAdapter.notifyDataSetChanged();
                        } else {
                            productOffersList.get(position).setIsFavorite(1);
                            productOfferAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Log.d("onResponse: ", addFavoritesResultAPIModel.msg);
                        Toast.makeText(activity, addFavoritesResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        ErrorModel errorModel = new Gson().fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel> call, @NonNull Throwable t) {
                // Dismissed first so the loading dialog closes on every failure, not only on
                // connection errors.
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);

                }
            }
        });
    }

    /**
     * Mirror of addToFavorites that sets the flag back to 0 on success. It is reached only through
     * the Yes button of showWarningDialog.
     */
    private void removeFromFavorites(String productID, String productType, int position, int product) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("product_id", productID);

        Call<ResultAPIModel> call = apiService.removeFromFavorites(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel> responseCall, @NonNull Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel removeFavoritesResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (removeFavoritesResultAPIModel.status) {
                        Toast.makeText(activity, removeFavoritesResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        if (product == 0) {
                            seenProductList.get(position).setIsFavorite(0);
                            seenProductsAdapter.notifyDataSetChanged();
                        } else {
                            productOffersList.get(position).setIsFavorite(0);
                            productOfferAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Log.d("onResponse: ", removeFavoritesResultAPIModel.msg);
                        Toast.makeText(activity, removeFavoritesResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        ErrorModel errorModel = new Gson().fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);

                }
            }
        });
    }

    /**
     * Asks for confirmation before a removal. Yes starts removeFromFavorites and closes the
     * dialog, and No only closes it.
     */
    public void showWarningDialog(String message, String id, String type, int position, int product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView btn_yes = dialog.findViewById(R.id.btn_yes);
        TextView btn_no = dialog.findViewById(R.id.btn_no);

        tv_title.setText(message);

        btn_yes.setOnClickListener(view -> {
            removeFromFavorites(id, type, position, product);
            myDialog.dismiss();
        });
        btn_no.setOnClickListener(view -> myDialog.dismiss());

        builder.setView(dialog);
        myDialog = builder.create();
        // A cancelable dialog lets back or an outside tap close it without removing anything.
        myDialog.setCancelable(true);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }


    /**
     * Runs before onCreate. activity is assigned only when the context is an Activity, and every
     * later step uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    /**
     * The chosen category is passed through Hawk under "category_position" and "category_id", not
     * as fragment arguments. MainCategoriesFragment is created without arguments here.
     */
    @Override
    public void onClickItemCategory(int position) {
        Category category = categoryList.get(position);
        Hawk.put("category_position", position);
        Hawk.put("category_id", category.getMainCategory().getCategory_id());
        FragmentUtil.replaceFragmentWithBackStack(activity, new MainCategoriesFragment(), R.id.home, "");

    }

    /**
     * Opens the detail screen for the seen product at the tapped position, passing its id as
     * "product_id".
     */
    @Override
    public void onClickProductItem(int position) {
        ProductHome product = seenProductList.get(position);

        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra("product_id", product.getId());
        startActivity(intent);
    }

    /**
     * Runs only when GlobalMethods.checkLogin passes. A flag of 0 adds the product at once. Any
     * other value asks for confirmation before removing it. The trailing 0 routes the result to
     * the seen-products list.
     */
    @Override
    public void onClickFavoriteItem(int position) {
        if (GlobalMethods.checkLogin(activity)) {

            ProductHome productFav = seenProductList.get(position);
            if(productFav.getIsFavorite() == 0)
                addToFavorites(productFav.getId(),productFav.getType() ,position, 0);
            else
                showWarningDialog(getString(R.string.are_you_sure_delete), productFav.getId(), productFav.getType(), position, 0);
        }

    }

    /**
     * The section item string is passed on as the category key of SubCategoryProductsFragment.
     */
    @Override
    public void onClickItemSection(String item) {
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(item), R.id.home, "");
    }

    /**
     * The product id for the detail screen is read from productOffersList at the tapped position.
     */
    @Override
    public void onClickOfferItem(String id, int position) {
        ProductHome product = productOffersList.get(position);

        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra("product_id", product.getId());
        startActivity(intent);
    }

    /**
     * Same toggle as onClickFavoriteItem, reading productOffersList at the tapped position. The
     * trailing 1 sends the result to the offers list.
     */
    @Override
    public void onClickFavItem(ProductHome offer, int position) {
        if (GlobalMethods.checkLogin(activity)) {

            ProductHome product = productOffersList.get(position);

            if(product.getIsFavorite() == 0)
                addToFavorites(product.getId(),product.getType(), position, 1);

            else
                showWarningDialog(getString(R.string.are_you_sure_delete), product.getId(), product.getType(), position, 1);

        }
    }

    /**
     * Uses the same type and type_val dispatch as the banners, applied to the tapped slider entry.
     * An unknown type does nothing.
     */
    @Override
    public void onClickSlider(int position) {
        Slider slider = sliderList.get(position);
        switch (slider.getType()) {
            case "product":
                Log.e( "onClickItem: ",slider.getType_val() );
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                intent.putExtra("product_id",slider.getType_val());
                startActivity(intent);
                break;
            case "link":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getType_val())));
                break;

            case "category":
                FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(slider.getType_val()), R.id.home, "");
                break;

        }

    }

    /**
     * Called by the swipe layout. The spinner it shows keeps turning until one of
     * viewHomePageData's callbacks stops it.
     */
    @Override
    public void onRefresh() {
        viewHomePageData();
    }

}
