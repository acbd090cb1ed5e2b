/*
 * Shows the in-progress orders that the parent screen hands over in the fragment arguments, and
 * replaces them with server search results when a search arrives. A MessageEvent received between
 * onStart and onStop carries the search text, and searchOrdersApi sends it to the server. The
 * results are filtered to statuses "0", "1" and "2", and refreshList then builds a new adapter: it
 * uses the search results for non-empty text and the original list for empty text.
 * displayedOrdersList always follows whichever list is bound, so a tapped position opens the
 * matching order in TrackOrderFragment.
 */
package com.zalteto.pharmacy.Fragment.Tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Adapter.OrdersAdapter;
import com.zalteto.pharmacy.Fragment.TrackOrderFragment;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.Model.Order;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentCurrentOrdersBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentOrdersFragment extends Fragment implements OrdersAdapter.onClick {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentCurrentOrdersBinding binding;

    private CustomDialogLoading customDialogLoading;
    private OrdersAdapter ordersAdapter;
    private Activity activity;
    private ApiInterface apiService;
    /**
     * currentOrdersArrayList is the list from the arguments and is never changed here;
     * currentOrdersList holds the filtered results of the latest search and is created in
     * setUpFragment.
     */
    private ArrayList<Order> currentOrdersArrayList, currentOrdersList;
    // list currently bound to the adapter
    private List<Order> displayedOrdersList;
    private String order_num;

    public CurrentOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * The list goes in under ARG_PARAM1 and the order number under ARG_PARAM2; onCreate reads both
     * back under the same keys.
     */
    public static CurrentOrdersFragment newInstance(ArrayList<Order> currentOrdersArrayList, String order_num) {
        CurrentOrdersFragment fragment = new CurrentOrdersFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, currentOrdersArrayList);
        args.putString(ARG_PARAM2, order_num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments this stays null, and that null is what setUpFragment and
            // refreshList hand to the adapter.
            currentOrdersArrayList = getArguments().getParcelableArrayList(ARG_PARAM1);
            order_num = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCurrentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        // activity is set in onAttach, which runs before onViewCreated, so it is available here as
        // long as the host is an Activity.
        ordersAdapter = new OrdersAdapter(activity, currentOrdersArrayList, this);
        // This starts in step with the adapter, so a tap before any search indexes the original
        // list.
        displayedOrdersList = currentOrdersArrayList;
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.ordersRecycle.setAdapter(ordersAdapter);

        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // This is created only once the view exists, so a search result must not arrive before
        // onViewCreated.
        currentOrdersList = new ArrayList<>();
    }

    /**
     * Sends the token and the search text, keeps the loading dialog up until either callback runs,
     * and on success hands the text to refreshList.
     */
    private void searchOrdersApi(String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("text", title);
        params.put("filter", "9");

        Call<ResultAPIModel<List<Order>>> ordersCall = apiService.searchOrdersApi(params);
        // Both onResponse and onFailure dismiss this dialog, so every request that starts it also
        // closes it.
        customDialogLoading.show();
        ordersCall.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Order>> ordersResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (ordersResultAPIModel.status) {
                        // The list is cleared before it is refilled, so orders from an earlier
                        // search do not carry over into this one.
                        currentOrdersList.clear();
                        // Keep only orders that are still in progress (status 0, 1 or 2)
                        for (int i = 0; i < ordersResultAPIModel.data.size(); i++) {
                            // Statuses are compared as strings. For example, data with statuses
                            // "1", "3" and "0" keeps the first and third orders and drops the
                            // second.
                            if (ordersResultAPIModel.data.get(i).getStatus().equals("0") || ordersResultAPIModel.data.get(i).getStatus().equals("1") || ordersResultAPIModel.data.get(i).getStatus().equals("2")) {
                                currentOrdersList.add(ordersResultAPIModel.data.get(i));
                            }
                        }

                        // The choice in refreshList depends on the searched text, not on the
                        // result. An empty text restores the original list even if the server
                        // returned orders.
                        refreshList(title);
                    } else {
                        Log.d("onResponse: ", ordersResultAPIModel.msg);
                        // When the server reports status false, only its message is shown, and the
                        // list on screen stays as it was.
                        Toast.makeText(activity, ordersResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String errorString = "";
                    try {
                        // The error body is read and parsed as ErrorModel. Any exception while
                        // reading it, parsing it or using the parsed message is caught and
                        // printed, and no toast appears.
                        errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Order>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only host-lookup and no-route failures open NoConnectionDialog. Any other
                // failure is just printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * A fresh adapter is bound each time instead of updating the old one. displayedOrdersList is
     * set alongside it so that onClickOrder indexes the same list the adapter shows.
     */
    private void refreshList(String s) {
        if (s.isEmpty()) {
            ordersAdapter = new OrdersAdapter(activity, currentOrdersArrayList, this);
            displayedOrdersList = currentOrdersArrayList;
            binding.ordersRecycle.setAdapter(ordersAdapter);
        }else {
            ordersAdapter = new OrdersAdapter(activity, currentOrdersList, this);
            displayedOrdersList = currentOrdersList;
            binding.ordersRecycle.setAdapter(ordersAdapter);
        }
    }

    /**
     * MAIN delivery runs the request and the dialog on the UI thread. Events are received only
     * while the fragment is registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.e("onMessageEvent: ", messageEvent.getTitle() );
        searchOrdersApi(messageEvent.getTitle());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so searches posted while this tab is
        // stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens TrackOrderFragment for the tapped order's number. It replaces the R.id.home container
     * and adds the change to the back stack under an empty name.
     */
    @Override
    public void onClickOrder(int position, String status) {
        // The position refers to the list being shown, the search results while they are visible.
        FragmentUtil.replaceFragmentWithBackStack(activity, TrackOrderFragment.newInstance(displayedOrdersList.get(position).getOrder_num()), R.id.home, "");
    }

    @Override
    public void onClickInstructions(int position) {

    }

    private void setUpAction() {

    }
}
