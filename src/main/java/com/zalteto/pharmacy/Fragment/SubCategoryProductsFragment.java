/*
 * Builds its product list once the view exists and then changes it only through network callbacks.
 * onAttach stores the host activity. onViewCreated wires a single ArrayList to the adapter and
 * immediately requests the subcategory's products. Later search, filter and favorite calls each
 * rebuild a parameter map, show the loading dialog and, on a successful answer, change that same
 * list in place before calling notifyDataSetChanged. The adapter reports taps back through the
 * onClick interface, using positions in that list. The search box belongs to the host activity,
 * not to this fragment's layout.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.Adapter.PharmacyProductsAdapter;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.SubCategoryProducts;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentSubCategoryProductsBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the products of one subcategory in a two-column grid and lets the user search, filter and
 * toggle favorites. Every request sends the same token and api_data pair. Each network call shows
 * the shared loading dialog until it answers or fails.
 */
public class SubCategoryProductsFragment extends Fragment implements PharmacyProductsAdapter.onClick {

    /**
     * Argument key under which newInstance stores the subcategory id; onCreate reads it back into
     * subCategoryId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // Key sent as "api_data" with every request
    private static final String API_KEY = "YOUR_API_KEY";

    private String mParam1;
    private String mParam2;
    private FragmentSubCategoryProductsBinding binding;
    private Activity activity;
    private PharmacyProductsAdapter productsAdapter;
    private EditText ed_search;
    /**
     * The adapter receives this exact list object in setUpFragment, so callbacks must mutate it
     * (addAll, clear, setIsFavorite) rather than assign a new list. Every position the adapter
     * passes back indexes into it.
     */
    private ArrayList<ProductHome> subCategoryProductsList;
    private ApiInterface apiService;
    /**
     * Shared by viewSubCategories, searchProductsApi and addToFavorites, each of which assigns a
     * fresh map before adding keys; filterProducts and removeFromFavorites build local maps
     * instead.
     */
    private Map<String, Object> params;
    private String token;
    private CustomDialogLoading customDialogLoading;
    /**
     * Holds the dialog built by the latest showWarningDialog call, so that its Yes and No
     * listeners can dismiss it.
     */
    private AlertDialog myDialog;
    /**
     * Stays null when the fragment was created without arguments.
     */
    private String subCategoryId;
    GridLayoutManager gridLayoutManager;

    public SubCategoryProductsFragment() {
        // Required empty public constructor
    }

    /**
     * The id goes into the argument bundle rather than a field, so the framework restores it when
     * it recreates the fragment.
     */
    public static SubCategoryProductsFragment newInstance(String param1) {
        SubCategoryProductsFragment fragment = new SubCategoryProductsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subCategoryId = getArguments().getString(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSubCategoryProductsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first: setUpAction needs ed_search, and viewSubCategories needs
        // apiService, the loading dialog and the adapter.
        setUpFragment();
        setUpAction();
        viewSubCategories(subCategoryId);
    }

    private void setUpFragment() {
        MainActivity.showBackButton();
        MainActivity.hideCategoryToolbar();

          apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
          // Looked up in the host activity's views, which requires activity to have been set by
          // onAttach; the framework runs onAttach before onViewCreated.
          ed_search=activity.findViewById(R.id.ed_search);
          customDialogLoading=new CustomDialogLoading(activity);

        subCategoryProductsList = new ArrayList<>();
        // Passing this fragment as the listener routes item and favorite taps to
        // onClickProductItem and onClickFavoriteItem.
        productsAdapter = new PharmacyProductsAdapter(activity,subCategoryProductsList,this);
         gridLayoutManager = new GridLayoutManager(activity, 2);
         binding.subProductsRecycle.setLayoutManager(gridLayoutManager);
         binding.subProductsRecycle.setAdapter(productsAdapter);


    }

    private void setUpAction() {
        binding.tvSubCategory.setOnClickListener(view -> {
            showPopup(view);
        });

        // Only the Enter key's down event starts a search and is consumed by returning true; every
        // other key returns false, so normal typing is not affected.
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchProductsApi(ed_search.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Initial load: fills the main and subcategory headings and appends the products to the list,
     * which setUpFragment has just created empty.
     */
    private void viewSubCategories(String subCategoryId) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_KEY);
        params.put("subCategoryId", subCategoryId);

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.viewProducts(params);
        // The dialog is shown before enqueue, and every callback path dismisses it first, whether
        // it succeeds, fails or ends in an error status.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<SubCategoryProducts>> call, Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> baseModel = response.body();

                // Three outcomes: HTTP success with status true updates the screen; HTTP success
                // with status false toasts the server's msg; a non-2xx code parses the error body
                // as ErrorModel and toasts its message.
                if (response.isSuccessful()) {
                    if (baseModel.status) {
                        binding.tvMainCategory.setText(baseModel.data.getMainCategory());
                        binding.tvSubCategory.setText(baseModel.data.getSubCategory());
                        // Appends rather than replaces, unlike search and filter, which clear the
                        // list first.
                        subCategoryProductsList.addAll(baseModel.data.getProducts());
                        productsAdapter.notifyDataSetChanged();
                        // A successful answer with no products shows a fixed toast instead of
                        // leaving the grid empty without feedback.
                        if (subCategoryProductsList.size() == 0) {
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", baseModel.msg);
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Any exception thrown inside, including one raised while reading or parsing
                    // the error body, is caught and only printed, so the user gets no toast in
                    // that case.
                    try {
                       String error= response.errorBody().string();
                        Log.d("onResponse: ", error);
                         Gson gson = new Gson();
                         ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {}.getType());
                         Toast.makeText(activity,errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<SubCategoryProducts>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only unknown-host and no-route failures open the no-connection dialog; any other
                // failure just dismisses the loading dialog and prints the stack trace.
                if(t instanceof UnknownHostException  || t instanceof NoRouteToHostException){
                    NoConnectionDialog.with(activity);
                }
            }
        });

    }

    /**
     * Sends the typed text together with the current subcategory id and a fixed filter value of
     * "5".
     */
    private void searchProductsApi(String productName) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_KEY);
        params.put("text", productName);
        params.put("subCategoryId", subCategoryId);
        params.put("filter", "5");

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.searchProductsApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<SubCategoryProducts>> call, Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> baseModel = response.body();
                if (response.isSuccessful()) {
                    if (baseModel.status) {
                        // Replaces the whole list with the search results; unlike the initial load
                        // and the filter, an empty result shows no toast here.
                        subCategoryProductsList.clear();
                        subCategoryProductsList.addAll(baseModel.data.getProducts());
                        productsAdapter.notifyDataSetChanged();
                        // The box is cleared only after a successful search; if the call fails,
                        // the typed text stays.
                        ed_search.setText("");
                    } else {
                        Log.d("onResponse: ", baseModel.msg);
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        String error= response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {}.getType());
                        Toast.makeText(activity,errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<SubCategoryProducts>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });

    }

    /**
     * Marks the product as a favorite on the server; the position says which list entry to update
     * once the server confirms.
     */
    private void addToFavorites(ProductHome productHome,int position) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_KEY);
        params.put("product_id", productHome.getId());

        Call<ResultAPIModel>  call = apiService.addToFavorites(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel baseModel = response.body();
                if (response.isSuccessful()) {
                    if (baseModel.status) {
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();
                        // The local flag becomes 1 only after the server reports success, so the
                        // redraw shows the state the server accepted.
                        subCategoryProductsList.get(position).setIsFavorite(1);
                        productsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", baseModel.msg);
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        String error= response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {}.getType());
                        Toast.makeText(activity,errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Uses a local map, so the params field keeps whatever map it last held.
     */
    private void filterProducts(String subCategoryId, String filter) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_KEY);
        params.put("subCategoryId", subCategoryId);
        params.put("filter", filter);

        Call<ResultAPIModel<SubCategoryProducts>> call = apiService.filterProducts(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<SubCategoryProducts>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<SubCategoryProducts>> call, Response<ResultAPIModel<SubCategoryProducts>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<SubCategoryProducts> baseModel = response.body();
                if (response.isSuccessful()) {
                    if (baseModel.status) {
                        // Like search, clears the list before adding the filtered products, so a
                        // filter result never mixes with earlier entries.
                        subCategoryProductsList.clear();
                         subCategoryProductsList.addAll(baseModel.data.getProducts());
                        productsAdapter.notifyDataSetChanged();
                        if (subCategoryProductsList.size() == 0) {
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", baseModel.msg);
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    try {
                        String error= response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {}.getType());
                        Toast.makeText(activity,errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<SubCategoryProducts>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Besides the product id it sends the product's type; on success the entry at position is set
     * back to 0.
     */
    private void removeFromFavorites(String productId, String type, int position){
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_KEY);
        params.put("product_id", productId);
        params.put("type", type);

        Call<ResultAPIModel> call = apiService.removeFromFavorites(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel baseModel = response.body();
                if (response.isSuccessful()) {
                    if (baseModel.status) {
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();
                        subCategoryProductsList.get(position).setIsFavorite(0);
                        productsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", baseModel.msg);
                        Toast.makeText(activity, baseModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        String error= response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {}.getType());
                        Toast.makeText(activity,errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });

    }

    /**
     * Asks for confirmation before a removal. Yes calls removeFromFavorites and then dismisses the
     * dialog; No only dismisses it. Setting cancelable lets back or an outside tap close it
     * without removing anything.
     */
    public void showWarningDialog(String title, ProductHome productHome,int position){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        final View warningView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning,null);

        TextView tv_Title = warningView.findViewById(R.id.tv_title);
        TextView btn_Yes = warningView.findViewById(R.id.btn_yes);
        TextView btn_No = warningView.findViewById(R.id.btn_no);

        tv_Title.setText(title);

        btn_Yes.setOnClickListener(v -> {
            removeFromFavorites(productHome.getId(),productHome.getType(),position);

            myDialog.dismiss();
        });

        btn_No.setOnClickListener(v -> {
            myDialog.dismiss();
        });

        dialogBuilder.setView(warningView);
        // myDialog is assigned before show, so the click lambdas, which run later, dismiss the
        // dialog created here.
        myDialog = dialogBuilder.create();
        myDialog.setCancelable(true);
        myDialog.show();

    }

    /**
     * Maps menu ids to filter values: most_seller_menu sends "1" and most_rated_menu sends "0".
     * Any other item does nothing but is still consumed by returning true.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.options_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.most_seller_menu:
                    filterProducts(subCategoryId,"1");
                    break;
                case R.id.most_rated_menu:
                    filterProducts(subCategoryId,"0");
                    break;
            }
            return true;
        });
        popup.show();
    }

    /**
     * Stores the host for the dialogs, toasts and views used above; a context that is not an
     * Activity leaves activity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra("product_id",subCategoryProductsList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Acts only when checkLogin returns true. An isFavorite of 0 adds the product at once; any
     * other value asks for confirmation first. Example: an entry at position 3 with isFavorite 1
     * opens the dialog; Yes calls removeFromFavorites(id, type, 3), and on success entry 3 is set
     * to 0 and redrawn.
     */
    @Override
    public void onClickFavoriteItem(int position) {
        if (GlobalMethods.checkLogin(activity)) {
            ProductHome productHome = subCategoryProductsList.get(position);
            if (productHome.getIsFavorite() == 0) {
                addToFavorites(productHome, position);
            } else {
                showWarningDialog(getString(R.string.are_you_sure_delete), productHome, position);
            }
        }
    }
}
