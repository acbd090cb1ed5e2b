/*
 * Shows the server's pharmacies in a three-column grid, with a search triggered by Enter in the
 * activity's search field, pull-to-refresh reloading, and a tap opening that pharmacy's profile.
 * onAttach stores the activity; onViewCreated then adjusts the host's chrome, builds the service,
 * loading dialog, adapter and swipe container, installs the search listener and runs the first
 * load. stores and searchStores both replace the contents of pharmacyList, which the adapter
 * shares, and stores also stops the swipe spinner, which is why onRefresh simply calls it again.
 * onClickItemStore reads the tapped pharmacy from that same list, so a position always refers to
 * the rows currently shown.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Adapter.PharmaciesAdapter;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentPharmaciesBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment is passed as both the adapter's click listener and the swipe container's refresh
 * listener.
 */
public class PharmaciesFragment extends Fragment implements PharmaciesAdapter.onClick, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentPharmaciesBinding binding;
    /**
     * Rebuilt by each request method, so a search's text and filter never carry into a later plain
     * load or refresh.
     */
    private HashMap<String, Object> params;
    private ApiInterface apiService;
    /**
     * Set in onAttach and used as the context for dialogs, toasts, the adapter and layout manager,
     * and to find views in the activity's layout.
     */
    private Activity activity;
    private CustomDialogLoading customDialogLoading;
    private PharmaciesAdapter pharmaciesAdapter;
    private List<Pharmacy> pharmacyList;
    /**
     * Both views belong to the activity's layout, not this fragment's binding, so they are looked
     * up through the activity.
     */
    private EditText ed_search;
    private ImageView img_pharmcies;

    public PharmaciesFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle so they survive when the system recreates the
     * fragment through the empty constructor.
     */
    public static PharmaciesFragment newInstance(String param1, String param2) {
        PharmaciesFragment fragment = new PharmaciesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the plain constructor has no arguments, and both fields then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPharmaciesBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setUpFragment must run first: the search listener needs ed_search, and stores needs
        // apiService, the dialog, the adapter and the swipe container.
        setUpFragment();
        setUpActions();
        stores();
    }

    private void setUpFragment() {
        // Changes the host activity's toolbar through a static call; nothing in this fragment
        // restores it.
        MainActivity.showBackButton();

        img_pharmcies = activity.findViewById(R.id.img_pharmcies);
        // The activity's image is hidden while this fragment sets up; nothing here makes it
        // visible again.
        img_pharmcies.setVisibility(View.GONE);

        ed_search = activity.findViewById(R.id.ed_search);

        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        pharmacyList = new ArrayList<>();
        // The adapter gets the same list instance. Updates must mutate this list rather than replace
        // it.
        pharmaciesAdapter = new PharmaciesAdapter(activity, pharmacyList, this);
        // A span count of 3 lays pharmacies out row by row, so 7 items fill rows of 3, 3 and 1.
        binding.pharmsRecycle.setLayoutManager(new GridLayoutManager(activity, 3));
        // A pull loads the pharmacies again; the spinner stops when they arrive or the load fails.
        binding.swipeContainer.setOnRefreshListener(this);
        binding.swipeContainer.setColorSchemeResources(R.color.purple_200, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        binding.pharmsRecycle.setAdapter(pharmaciesAdapter);
    }

    private void setUpActions() {
        // Only the key-down of Enter starts a search and is consumed; the key-up and all other
        // keys return false and reach the field's normal handling.
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchStores(ed_search.getText().toString());
                return true;
            }
            return false;
        });
    }


    /**
     * Loads the full list with the token and api_data field; used for both the first load and
     * every pull-to-refresh, so the loading dialog also appears during a refresh.
     */
    private void stores() {
        params = new HashMap<String, Object>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        Call<ResultAPIModel<List<Pharmacy>>> call = apiService.stores(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Pharmacy>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Pharmacy>>> call, Response<ResultAPIModel<List<Pharmacy>>> response) {
                customDialogLoading.dismiss();
                // Stopping the spinner here and in onFailure ends a pull whatever the outcome;
                // when the load did not start from a pull the call changes nothing.
                binding.swipeContainer.setRefreshing(false);
                ResultAPIModel<List<Pharmacy>> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {
                        // Clearing before adding keeps refreshes from duplicating rows: 12 shown
                        // and a refresh returning 12 still shows 12, not 24.
                        pharmacyList.clear();
                        pharmacyList.addAll(data.data);
                        pharmaciesAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    try {
                        // For a non-2xx reply the error body is parsed into ErrorModel to toast
                        // its message; any exception while reading or parsing is only printed, so
                        // no toast appears.
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Only unknown-host and no-route errors show the no-connection dialog.
            @Override
            public void onFailure(Call<ResultAPIModel<List<Pharmacy>>> call, Throwable t) {
                customDialogLoading.dismiss();
                binding.swipeContainer.setRefreshing(false);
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
     * Sends the typed text with filter "1" to the store search endpoint; a successful result
     * replaces the grid, and the search field keeps its text.
     */
    private void searchStores(String text) {
        params = new HashMap<String, Object>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        params.put("text", text);
        params.put("filter", "1");
        Call<ResultAPIModel<List<Pharmacy>>> call = apiService.searchStoresApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Pharmacy>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Pharmacy>>> call, Response<ResultAPIModel<List<Pharmacy>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Pharmacy>> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {
                        // Replaces the grid with the matches, so tapped positions afterwards index
                        // into the search result, not the earlier full list.
                        pharmacyList.clear();
                        pharmacyList.addAll(data.data);
                        pharmaciesAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Closes the loading dialog and, as in stores, opens the no-connection dialog only for
            // unknown-host and no-route errors.
            @Override
            public void onFailure(Call<ResultAPIModel<List<Pharmacy>>> call, Throwable t) {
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


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * The position indexes pharmacyList, the list the adapter draws, and that pharmacy's id is
     * given to PharmacyProfileFragment.newInstance, which is handed to FragmentUtil with the
     * R.id.home container and an empty tag.
     */
    @Override
    public void onClickItemStore(int postion) {
        FragmentUtil.replaceFragmentWithBackStack(activity, PharmacyProfileFragment.newInstance(pharmacyList.get(postion).getId()), R.id.home, "");

    }

    /**
     * Called by the swipe container on a pull; the spinner keeps turning until stores' callback
     * stops it.
     */
    @Override
    public void onRefresh() {
        stores();
    }
}
