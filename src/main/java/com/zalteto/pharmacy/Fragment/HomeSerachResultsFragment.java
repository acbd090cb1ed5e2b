/*
 * Searches the products by the text passed to newInstance and shows them in a two-column grid. The
 * text travels in the arguments bundle and is read in onCreate. It is used once in onViewCreated,
 * after the list and adapter exist, and a successful search replaces the list contents. The
 * adapter reports taps through its onClick interface. A product tap opens ProductDetailsActivity
 * by id. A heart tap passes a login check and then reaches changeFavorite, which updates the row
 * only after the server accepts.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.Adapter.HomeSearchResultsAdapter;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.SubCategoryProducts;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentHomeSerachResultsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products of the whole catalog whose names match the text typed in the home search field,
 * each opening its product; the heart adds a favorite, or asks before removing it.
 */
public class HomeSerachResultsFragment extends Fragment implements HomeSearchResultsAdapter.onClick {
    /**
     * Bundle key for the search text written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private String text;
    private FragmentHomeSerachResultsBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private List<ProductHome> productsList;
    private HomeSearchResultsAdapter resultsAdapter;

    public HomeSerachResultsFragment() {
    }

    /**
     * The text goes in the arguments bundle, which the fragment keeps when the system recreates
     * it.
     */
    public static HomeSerachResultsFragment newInstance(String text) {
        HomeSerachResultsFragment fragment = new HomeSerachResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, text stays null until searchProducts sends it.
            text = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeSerachResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity.showBackButton();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        productsList = new ArrayList<>();
        resultsAdapter = new HomeSearchResultsAdapter(activity, productsList, this);
        // Two columns per row.
        binding.resultsRecycle.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.resultsRecycle.setAdapter(resultsAdapter);
        searchProducts(text);
    }

    /** An empty subCategoryId searches the whole catalog. */
    private void searchProducts(String productName) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("text", productName);
        params.put("subCategoryId", "");

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.searchProductsApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<SubCategoryProducts>> call, @NonNull Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> baseModel = response.body();
                if (response.isSuccessful()) {
                    if (baseModel.status) {
                        // Cleared before adding, so new results replace any earlier ones instead
                        // of being added to them.
                        productsList.clear();
                        productsList.addAll(baseModel.data.getProducts());
                        resultsAdapter.notifyDataSetChanged();
                    } else {
                        // With status false, the server's msg is logged and shown, and the current
                        // list stays as it is.
                        Log.d("onResponse: ", baseModel.msg);
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx responses go to GlobalMethods.showError with the raw response.
                    GlobalMethods.showError(activity, response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<SubCategoryProducts>> call, @NonNull Throwable t) {
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    /**
     * Adds or removes the favorite; the heart changes only when the server agrees.
     */
    private void changeFavorite(int position, boolean add) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("product_id", productsList.get(position).getId());

        // Both endpoints get the same params; add only picks which one is called.
        Call<ResultAPIModel> call = add ? apiService.addToFavorites(params) : apiService.removeFromFavorites(params);
        GlobalMethods.send(activity, customDialogLoading, call, () -> {
            // Runs only in the success callback given to GlobalMethods.send. It sets the row's
            // flag to 1 after an add or 0 after a removal, then redraws the list.
            productsList.get(position).setIsFavorite(add ? 1 : 0);
            resultsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        // Only the product id is passed; the details screen works from that id.
        intent.putExtra("product_id", productsList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        // Nothing happens on the tap when the login check returns false.
        if (GlobalMethods.checkLogin(activity)) {
            // A flag of 0 adds at once. Any other value first shows the warning dialog, and the
            // removal runs only from its callback.
            if (productsList.get(position).getIsFavorite() == 0)
                changeFavorite(position, true);
            else
                GlobalMethods.showWarningDialog(activity, () -> changeFavorite(position, false));
        }
    }
}
