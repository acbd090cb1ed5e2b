/*
 * Shows a list of orders handed in through the fragment arguments, and lets the user search it and
 * open an order. While the fragment is started, it receives MessageEvent posts through EventBus
 * and sends each title to the order search endpoint. From the results it keeps only orders whose
 * status is not "0", "1" or "2", then rebinds the RecyclerView to either those results or the
 * original argument list. A tap on a row looks up that order's number in whichever list is bound,
 * fetches its details and opens either the details screen or the usage-instructions screen.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Adapter.OrdersAdapter;
import com.zalteto.pharmacy.Fragment.OrderDetailsFragment;
import com.zalteto.pharmacy.Fragment.UsageInstructionsFragment;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.Model.Order;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentCompletedOrdersBinding;
import com.orhanobut.hawk.Hawk;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CompletedOrdersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CompletedOrdersFragment extends Fragment implements OrdersAdapter.onClick {
    private FragmentCompletedOrdersBinding binding;
    private OrdersAdapter ordersAdapter;
    private CustomDialogLoading customDialogLoading;
    private Activity activity;
    private ApiInterface apiService;
    /**
     * Orders received through the arguments. They are shown at first and again whenever a search
     * runs with empty text.
     */
    private List<Order> archivedOrdersArrayList;
    /**
     * Filtered results of the latest search. The same instance is cleared and refilled on each
     * successful search response rather than replaced.
     */
    private ArrayList<Order> archiveOrdersList;
    // list currently bound to the adapter
    private List<Order> displayedOrdersList;
    /**
     * Overwritten with the first entry of each successful details response before it is handed to
     * the next screen.
     */
    private OrderDetails orderDetails;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CompletedOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param archiveOrdersList Parameter 1.
     * @return A new instance of fragment CompletedOrdersFragment.
     */
    public static CompletedOrdersFragment newInstance(ArrayList<Order> archiveOrdersList) {
        CompletedOrdersFragment fragment = new CompletedOrdersFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList requires Order to be Parcelable, and onCreate reads the list back
        // under this same key.
        args.putParcelableArrayList(ARG_PARAM1, archiveOrdersList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments this field stays null, and setUpFragment then passes that null to the
        // adapter and to displayedOrdersList.
        if (getArguments() != null) {
            archivedOrdersArrayList = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompletedOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment relies on activity, which onAttach sets earlier in the lifecycle. Events
        // can only arrive after onStart registers with EventBus, which comes after this, so
        // apiService and the loading dialog already exist when a search starts.
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        Gson gson = new Gson();
        archiveOrdersList = new ArrayList<>();
        // The adapter starts out bound to the argument list, and displayedOrdersList points at
        // that same list so click positions match the rows on screen.
        ordersAdapter = new OrdersAdapter(activity, archivedOrdersArrayList, this);
        displayedOrdersList = archivedOrdersArrayList;
        Log.e("setUpFragment: ", gson.toJson(archivedOrdersArrayList));
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.ordersRecycle.setAdapter(ordersAdapter);
        customDialogLoading = new CustomDialogLoading(activity);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        orderDetails = new OrderDetails();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the search can show the dialog and
     * later touch views directly. The event title becomes the search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("onMessageEvent: ", event.getTitle());
        searchOrdersApi(event.getTitle());
    }

    /**
     * The flag picks the destination: 0 opens order details and any other value opens the usage
     * instructions. Both screens receive the first element of the returned data list.
     */
    public void viewOrderDetails(String order_num, int flag) {
        // add params
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("order_num", order_num);
        Call<ResultAPIModel<List<OrderDetails>>> call = apiService.viewOrderDetails(params);
        // Shown before enqueue and dismissed first in both callbacks, so it closes whatever the
        // outcome.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<OrderDetails>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<OrderDetails>>> call, Response<ResultAPIModel<List<OrderDetails>>> response) {
                customDialogLoading.dismiss();
                // Retrofit leaves the body null for non-2xx responses, so the body is only
                // dereferenced inside the success branch.
                ResultAPIModel<List<OrderDetails>> listResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // request successful
                    if (listResultAPIModel.status) {
                        orderDetails = listResultAPIModel.data.get(0);
                        if (flag == 0) {
                            // Only flag 0 also persists the details in Hawk under "orderDetails".
                            // Both branches replace the R.id.home container and add the
                            // transaction to the back stack.
                            Hawk.put("orderDetails", orderDetails);
                            FragmentUtil.replaceFragmentWithBackStack(activity, OrderDetailsFragment.newInstance(orderDetails, 1), R.id.home, "");
                        } else {
                            FragmentUtil.replaceFragmentWithBackStack(activity, UsageInstructionsFragment.newInstance(orderDetails), R.id.home, "");
                        }
                    }
                    //request failed
                    else {
                        Log.d("onResponse: ", listResultAPIModel.msg);
                        Toast.makeText(activity, listResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For non-2xx responses the error body is parsed as ErrorModel and its message
                    // is toasted. Any exception while reading or parsing is only printed, so in
                    // that case no toast appears.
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
            public void onFailure(Call<ResultAPIModel<List<OrderDetails>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only host-lookup and no-route failures open the no-connection dialog. Other
                // failures, such as timeouts, are just printed.
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    private void searchOrdersApi(String text) {
        // add params
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("text", text);
        // The fixed filter value "9" goes out with every search from this screen. The status check
        // below is applied on top of whatever the server returns.
        params.put("filter", "9");
        Call<ResultAPIModel<List<Order>>> call = apiService.searchOrdersApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Order>> listResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // request successful
                    if (listResultAPIModel.status) {
                        // Clearing first means each response replaces the previous results instead
                        // of adding to them.
                        archiveOrdersList.clear();
                        // Example: orders with statuses "0", "3", "2" and "5" leave only the "3"
                        // and "5" orders. The comparison uses String equals, so only those exact
                        // strings are dropped.
                        for (int i = 0; i < listResultAPIModel.data.size(); i++) {
                            // skip orders with status 0, 1 or 2
                            if (listResultAPIModel.data.get(i).getStatus().equals("0")
                                    || listResultAPIModel.data.get(i).getStatus().equals("1")||
                                    listResultAPIModel.data.get(i).getStatus().equals("2")) {
                            } else {
                                archiveOrdersList.add(listResultAPIModel.data.get(i));
                            }
                        }
                        // Runs even when the filtered list is empty. With empty text, refreshList
                        // shows the argument list, so the fetched results are fetched but not
                        // displayed.
                        refreshList(text);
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
            public void onFailure(Call<ResultAPIModel<List<Order>>> call, Throwable t) {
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
     * Builds a new adapter instead of notifying the old one. It reassigns displayedOrdersList in
     * the same branch, so later clicks index the list that is actually bound.
     */
    private void refreshList(String text) {
        if (text.isEmpty()) {
            ordersAdapter = new OrdersAdapter(activity, archivedOrdersArrayList, this);
            displayedOrdersList = archivedOrdersArrayList;
            binding.ordersRecycle.setAdapter(ordersAdapter);
        } else {
            ordersAdapter = new OrdersAdapter(activity, archiveOrdersList, this);
            displayedOrdersList = archiveOrdersList;
            binding.ordersRecycle.setAdapter(ordersAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null, and every later use in this
        // fragment receives null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    private void setUpAction() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing this with unregister in onStop means events arrive only while the fragment is
        // started. The subscriber is not sticky, so anything posted while stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickOrder(int position, String status) {
        // Uses displayedOrdersList rather than archivedOrdersArrayList because the position refers
        // to whichever list is bound at the moment.
        viewOrderDetails(displayedOrdersList.get(position).getOrder_num(), 0);
    }

    @Override
    public void onClickInstructions(int position) {
        // Same lookup as onClickOrder, but with flag 1 so the usage-instructions screen opens.
        viewOrderDetails(displayedOrdersList.get(position).getOrder_num(), 1);
    }
}
