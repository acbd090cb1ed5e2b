/*
 * Loads the user's orders every time the screen resumes and splits them by status into current
 * ("0", "1", "2") and archived. It then shows them in a two-page ViewPager2 with tab titles. Each
 * successful response builds a new ScreenSlidePagerAdapter, whose createFragment passes the
 * freshly filled lists to CurrentOrdersFragment and CompletedOrdersFragment. setUpFragment has to
 * run first, because it creates the API service, the dialog and the lists that the response fills.
 * setUpAction then turns Enter in the host activity's search field into a MessageEvent on the
 * default EventBus.
 */
package com.zalteto.pharmacy.Fragment.Tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.Model.Order;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentOrdersBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentOrdersBinding binding;
    private Activity activity;
    private ScreenSlidePagerAdapter pagerAdapter;
    /**
     * This count has to match the cases in createFragment, which builds pages only for positions 0
     * and 1.
     */
    private static final int NUM_PAGES = 2;

    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * viewOrdersUser refills these lists and createFragment reads them, so the pages get whatever
     * the lists hold when the pager builds them.
     */
    private ArrayList<Order> archivedOrdersList, currentOrdersList;
    private Gson gson;
    /**
     * This is rebuilt on every request, so no parameters carry over from one call to the next.
     */
    private Map<String, Object> params;


    public OrdersFragment() {
        // Required empty public constructor
    }

    public static OrdersFragment newInstance(String param1, String param2) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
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
        binding = FragmentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        MainActivity.defaultToolbar();

        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        archivedOrdersList = new ArrayList<>();
        currentOrdersList = new ArrayList<>();
        gson = new Gson();
        // Pages left from an earlier view of this screen hold that view's lists; each load gives the
        // pager new pages, so it neither keeps nor restores the old ones.
        binding.viewPager.setSaveEnabled(false);
        // commitNow runs each removal at once, so the leftover pages are gone before any pager
        // adapter is set on this screen.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            getChildFragmentManager().beginTransaction().remove(page).commitNow();
        }
    }

    /**
     * This runs on every return to the screen, for example coming back from TrackOrderFragment, so
     * the orders are fetched again and the pager is rebuilt each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewOrdersUser();
    }

    private void viewOrdersUser() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");

        Call<ResultAPIModel<List<Order>>> ordersCall = apiService.viewOrdersUser(params);
        // The dialog is shown before the call is queued. onFailure and the attached path of
        // onResponse dismiss it.
        customDialogLoading.show();
        ordersCall.enqueue(new Callback<ResultAPIModel<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Order>>> call, Response<ResultAPIModel<List<Order>>> response) {
                // A fragment left before the answer came (its activity rebuilt, say) is no longer
                // attached: the pager, the tab titles and the loading dialog's window need it, and
                // its new view asks again.
                if (!isAdded()) {
                    return;
                }
                customDialogLoading.dismiss();
                ResultAPIModel<List<Order>> ordersResultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (ordersResultAPIModel.status) {
                        // Both lists are reused across onResume calls, so they are emptied before
                        // each split to keep earlier results from piling up.
                        currentOrdersList.clear();
                        archivedOrdersList.clear();
                        Log.e("onResponse: ", gson.toJson(ordersResultAPIModel.data));
                        // Status 0, 1 or 2 means the order is still in progress; anything else is archived
                        for (int i = 0; i < ordersResultAPIModel.data.size(); i++) {
                            // Each order goes to exactly one list. For example, statuses "0", "4"
                            // and "2" put the first and third orders in current and the second in
                            // archived.
                            if (ordersResultAPIModel.data.get(i).getStatus().equals("0") || ordersResultAPIModel.data.get(i).getStatus().equals("1") || ordersResultAPIModel.data.get(i).getStatus().equals("2")) {
                                currentOrdersList.add(ordersResultAPIModel.data.get(i));
                            } else {
                                archivedOrdersList.add(ordersResultAPIModel.data.get(i));
                            }
                        }

                        // Set up the pager adapter and the tab titles.
                        pagerAdapter = new ScreenSlidePagerAdapter(OrdersFragment.this);
                        // A new adapter makes the pager call createFragment again, so the pages
                        // are built from the lists just filled rather than from earlier ones.
                        binding.viewPager.setAdapter(pagerAdapter);
                        // Swiping is turned off, so pages change only when a tab is selected.
                        binding.viewPager.setUserInputEnabled(false);

                        // The mediator names position 0 the current tab and position 1 the
                        // archived tab. getString needs an attached fragment, which the isAdded
                        // check above ensures.
                        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
                            switch (position) {
                                case 0:
                                    tab.setText(getString(R.string.current_orders));
                                    break;
                                case 1:
                                    tab.setText(getString(R.string.archived_orders));
                                    break;
                            }
                        }).attach();

                    } else {
                        Log.d("onResponse: ", ordersResultAPIModel.msg);
                        // On status false only the server's message appears, and no new adapter is
                        // set, so the pager keeps whatever it showed before.
                        Toast.makeText(activity, ordersResultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String errorString = "";
                    try {
                        // Any exception while reading or parsing the error body, or while using
                        // its message, is caught and printed, so no toast appears on that path.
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
                // Only host-lookup and no-route failures open NoConnectionDialog. Other failures
                // are just printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is set only when the context is an Activity. setUpFragment and setUpAction both
        // depend on it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Enter in the toolbar's search field sends the text to both tabs as the title of a
     * MessageEvent (the tabs read only the title); an empty text brings their lists back.
     */
    private void setUpAction() {
        // The field is looked up in the host activity's layout, not in this fragment's view, so
        // that layout must contain R.id.ed_search.
        EditText ed_search = activity.findViewById(R.id.ed_search);
        ed_search.setOnKeyListener((view, keyCode, event) -> {
            // Checking for ACTION_DOWN posts one event per key press. Returning true consumes
            // Enter, while every other key is passed on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                EventBus.getDefault().post(new MessageEvent(2, ed_search.getText().toString()));
                return true;
            }
            return false;
        });
    }

    /**
     * Built from this fragment, the adapter keeps its pages in the child fragment manager, the
     * same manager that setUpFragment clears.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {

        public ScreenSlidePagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A position outside 0 and 1 would return null. The pager never asks for one, because
            // getItemCount returns NUM_PAGES.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // The order-number argument is passed as null, so the current tab gets no
                    // order number from this screen.
                    fragment = CurrentOrdersFragment.newInstance(currentOrdersList, null);
                    break;
                case 1:
                    fragment = CompletedOrdersFragment.newInstance(archivedOrdersList);
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }
}
