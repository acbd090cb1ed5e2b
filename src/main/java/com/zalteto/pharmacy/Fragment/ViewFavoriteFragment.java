/*
 * Shows the user's favorite products in a two-column grid and lets them search the favorites or
 * remove one. After the view is created, the fragment builds its list and adapter, loads every
 * favorite into that list and hooks the Enter key of the activity's search field to a server
 * search. A search replaces the list contents in place. Removal goes through a confirmation
 * dialog, then a server call, and only then deletes the row from the adapter. All three requests
 * share the params field, the loading dialog and the same handling for application errors, HTTP
 * errors and connection failures.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.Adapter.ProductFavoriteAdapter;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentViewFavoriteBinding;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link ViewFavoriteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewFavoriteFragment extends Fragment implements ProductFavoriteAdapter.onClick {
    private Activity activity;
    private CustomDialogLoading customDialogLoading;
    private ApiInterface apiService;
    /**
     * Shared by all three request methods. Each one assigns a fresh map here before building its
     * call.
     */
    Map<String, Object> params;
    /**
     * Assigned in showWarningDialog before show. The button lambdas read this field when clicked,
     * so they dismiss the dialog that was just created.
     */
    private AlertDialog myDialog;
    private FragmentViewFavoriteBinding binding;
    private ProductFavoriteAdapter productFavoriteAdapter;
    /**
     * The adapter is built on this very instance. Loads and searches change it in place and then
     * notify the adapter, so it is never reassigned after setUpFragment.
     */
    private ArrayList<ProductHome> favoriteProductsList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ViewFavoriteFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ViewFavoriteFragment.
     */
    public static ViewFavoriteFragment newInstance(String param1, String param2) {
        ViewFavoriteFragment fragment = new ViewFavoriteFragment();
        Bundle args = new Bundle();
        // Both strings go under ARG_PARAM1 and ARG_PARAM2, and onCreate reads them back with the
        // same keys.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentViewFavoriteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: viewAllFavorite uses the apiService, loading dialog, list and adapter
        // that setUpFragment creates, and setUpAction needs activity from onAttach.
        setUpFragment();
        setUpAction();
        viewAllFavorite();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // A new list and adapter are made on each view creation, so the first load appends into an
        // empty list.
        favoriteProductsList = new ArrayList<>();
        productFavoriteAdapter = new ProductFavoriteAdapter(activity, favoriteProductsList, this);
        // Two columns per row.
        binding.favProductsRecycle.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.favProductsRecycle.setAdapter(productFavoriteAdapter);
    }

    /**
     * Runs once per view creation with only token and api_data. On success the returned data is
     * added to the list, and the adapter is notified.
     */
    private void viewAllFavorite() {
        // add params
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel<List<ProductHome>>> call = apiService.viewAllFavorite(params);
        // Shown before the call is queued. Every onResponse path dismisses it first, whatever the
        // HTTP code, and so does onFailure.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ProductHome>>> call, Response<ResultAPIModel<List<ProductHome>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<ProductHome>> listResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // request successful
                    if (listResultAPIModel.status) {
                        // append the favorite products
                        favoriteProductsList.addAll(listResultAPIModel.data);
                        productFavoriteAdapter.notifyDataSetChanged();
                        // The empty check runs after the append, so it fires when the server
                        // returns no favorites. The toast text is a fixed literal.
                        if (favoriteProductsList.size()==0)
                            Toast.makeText(activity, "لا يوجد مفضلة", Toast.LENGTH_SHORT).show();
                    }
                    //request failed
                    else {
                        Log.d("onResponse: ", listResultAPIModel.msg);
                        Toast.makeText(activity, listResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For non-2xx responses the error body is parsed as ErrorModel and its message
                    // is toasted. Failures while reading or parsing are printed and swallowed, so
                    // no toast appears in that case.
                    try {
                        String response_error = response.errorBody().string();
                        Log.d("onResponse: ", response_error);
                        ErrorModel errorModel = new Gson().fromJson(response_error,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ProductHome>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    // no internet connection
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Sends the typed text with the fixed filter "6". On success the grid shows only the results,
     * and empty text is still sent as a search.
     */
    private void searchFavoriteApi(String text) {
        // add params
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("text", text);
        params.put("filter", "6");
        Call<ResultAPIModel<List<ProductHome>>> call = apiService.searchFavoriteApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ProductHome>>> call, Response<ResultAPIModel<List<ProductHome>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<ProductHome>> listResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // request successful
                    if (listResultAPIModel.status) {
                        // replace the list with the search results
                        favoriteProductsList.clear();
                        favoriteProductsList.addAll(listResultAPIModel.data);
                        // notifyDataSetChanged redraws the whole grid because the list was cleared
                        // and refilled in place. Unlike viewAllFavorite, no toast is shown when
                        // the results are empty.
                        productFavoriteAdapter.notifyDataSetChanged();
                    }
                    //request failed
                    else {
                        Log.d("onResponse: ", listResultAPIModel.msg);
                        Toast.makeText(activity, listResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String response_error = response.errorBody().string();
                        Log.d("onResponse: ", response_error);
                        ErrorModel errorModel = new Gson().fromJson(response_error,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ProductHome>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Connection failures open the no-connection dialog, as in viewAllFavorite and
                // removeFromFavorites.
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });

    }

    /**
     * position is the grid row captured when the confirmation dialog opened. The row is removed
     * from the adapter only after the server reports success, so a failed call leaves it in place.
     */
    private void removeFromFavorites(String productId, String type, int position) {
        // add params
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("product_id", productId);
        params.put("type", type);
        // Uses the raw ResultAPIModel type because only status and msg are read from this
        // response.
        Call<ResultAPIModel> call = apiService.removeFromFavorites(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // request successful
                    if (resultAPIModel.status) {
                        // remove the item from the list
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        // The server's success message is toasted first, then the adapter's
                        // removeItem takes the row out at the captured position.
                        productFavoriteAdapter.removeItem(position);
                    }
                    //request failed
                    else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String response_error = response.errorBody().string();
                        Log.d("onResponse: ", response_error);
                        ErrorModel errorModel = new Gson().fromJson(response_error,
                                new TypeToken<ErrorModel>() {
                                }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Host-lookup and no-route failures open the no-connection dialog. Any other
                // failure is only printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    // no internet connection
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Builds a custom confirmation dialog from dialog_warning. Yes starts the removal request and
     * closes the dialog, and no just closes it.
     */
    public void showWarningDialog(String title, ProductHome productHome, int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Inflated with a null parent because setView on the AlertDialog supplies the container.
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView title_tv = layoutView.findViewById(R.id.tv_title);
        TextView yes_btn = layoutView.findViewById(R.id.btn_yes);
        TextView no_btn = layoutView.findViewById(R.id.btn_no);
        title_tv.setText(title);
        // The request is enqueued before the dismiss, and the dialog closes without waiting for
        // the reply. The loading dialog covers the wait.
        yes_btn.setOnClickListener(v -> {
            removeFromFavorites(productHome.getId(), productHome.getType(), position);
            myDialog.dismiss();
        });

        no_btn.setOnClickListener(v -> myDialog.dismiss());

        alertDialogBuilder.setView(layoutView);
        myDialog = alertDialogBuilder.create();
        // Cancelable, so back or a tap outside closes it without removing anything.
        myDialog.setCancelable(true);
        myDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null, and the dialog, adapter and
        // findViewById calls later receive null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    private void setUpAction() {
        // The search field is the host toolbar's, as on the other list screens: Enter searches.
        EditText ed_search = activity.findViewById(R.id.ed_search);
        // ed_search is looked up in the host activity's views, not this fragment's binding. If the
        // activity has no such view, findViewById returns null and this call throws
        // NullPointerException.
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter starts a search and consumes the event. Other keys, and
            // the key-up of Enter, return false so the field handles them normally.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                searchFavoriteApi(ed_search.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClickProductItem(int position) {
        // Opens ProductDetailsActivity with the product's id under the "product_id" extra.
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        // position indexes favoriteProductsList, which is the list the adapter shows, so both
        // refer to the same row.
        intent.putExtra("product_id", favoriteProductsList.get(position).getId());
        Log.e("onClickProductItem: ", favoriteProductsList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        // Nothing is removed here. The product and its position go to the confirmation dialog, and
        // removal happens only if the user presses yes.
        ProductHome productHome = favoriteProductsList.get(position);
        showWarningDialog(getString(R.string.are_you_sure_delete), productHome, position);
    }
}
