/*
 * Shows the server's notifications in a vertical RecyclerView and lets the user search them by
 * pressing Enter in a search field that belongs to the host activity. onAttach stores the activity
 * first; onViewCreated then builds the API service, loading dialog and adapter, wires the search
 * key listener and starts the first load, in that order, because each later step uses fields the
 * earlier one set. Both requests rebuild the shared params map, show the same loading dialog and
 * write into the one notificationList the adapter displays. The first load appends to that list,
 * while a successful search replaces its contents and empties the search field.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Adapter.NotificationAdapter;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.Notification;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentNotificationBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callback, so the adapter receives this fragment itself as its
 * listener and reports taps by position.
 */
public class NotificationFragment extends Fragment implements NotificationAdapter.onClick {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentNotificationBinding binding;
    /**
     * Replaced with a fresh map by each request method, so fields from a search never leak into
     * the next plain load.
     */
    private HashMap<String, Object> params;
    private ApiInterface apiService;
    /**
     * Set in onAttach and used as the context for the dialogs, toasts, adapter and layout manager,
     * and to find views in the activity's layout.
     */
    private Activity activity;
    private CustomDialogLoading customDialogLoading;
    private NotificationAdapter notificationAdapter;
    /**
     * The same instance is handed to the adapter, so results are applied by changing this list in
     * place and then notifying the adapter.
     */
    private ArrayList<Notification> notificationList;
    /**
     * Lives in the activity's layout rather than in this fragment's binding, so it is found
     * through activity.findViewById.
     */
    private EditText ed_search;

    public NotificationFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle so they survive when the system recreates the
     * fragment through the empty constructor.
     */
    public static NotificationFragment newInstance(String param1, String param2) {
        NotificationFragment fragment = new NotificationFragment();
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
        binding = FragmentNotificationBinding.inflate(inflater, container, false);

        // The binding is kept in a field because setUpFragment reaches the RecyclerView through it
        // after this returns.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first: setUpAction needs ed_search, and notification needs
        // apiService, the dialog and the adapter.
        setUpFragment();
        setUpAction();
        notification();
    }


    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        ed_search = activity.findViewById(R.id.ed_search);
        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(activity, notificationList, this);
        binding.notificationRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.notificationRecycle.setAdapter(notificationAdapter);
    }

    private void setUpAction() {
        // Only the key-down of Enter starts a search; returning true consumes that event, while
        // the key-up and all other keys return false and reach the field's normal handling.
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchNotificationsApi(ed_search.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Sends the token from GlobalMethods plus the api_data field, and shows the loading dialog
     * before the call is queued so it covers the whole request.
     */
    private void notification() {
        params = new HashMap<String, Object>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        Call<ResultAPIModel<List<Notification>>> call = apiService.notification(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Notification>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Notification>>> call, Response<ResultAPIModel<List<Notification>>> response) {
                // Dismissed before any branch, so the dialog closes whether the body holds data,
                // an error status or nothing usable.
                customDialogLoading.dismiss();
                ResultAPIModel<List<Notification>> data = response.body();
                // An HTTP success can still carry status false, in which case the server's msg is
                // logged and shown as a toast instead of changing the list.
                if (response.isSuccessful()) {
                    if (data.status) {
                        // Appends without clearing: a list already holding 3 items plus a response
                        // of 5 gives 8 rows.
                        notificationList.addAll(data.data);
                        notificationAdapter.notifyDataSetChanged();
                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    try {
                        // For a non-2xx reply the error body is read as text and parsed into
                        // ErrorModel to toast its message; any exception while reading or parsing
                        // is only printed, so no toast appears.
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

            // The loading dialog is dismissed on failure too. Only unknown-host and no-route
            // errors open the no-connection dialog; other failures are only logged.
            @Override
            public void onFailure(Call<ResultAPIModel<List<Notification>>> call, Throwable t) {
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
     * Same request shape as notification plus the typed text and filter "8", sent to the search
     * endpoint.
     */
    private void searchNotificationsApi(String text) {
        params = new HashMap<String, Object>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "API_DATA_PLACEHOLDER");
        params.put("text", text);
        params.put("filter", "8");
        Call<ResultAPIModel<List<Notification>>> call = apiService.searchNotificationsApi(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Notification>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Notification>>> call, Response<ResultAPIModel<List<Notification>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Notification>> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {
                        // Clearing first makes the result replace what is shown: 8 rows on screen
                        // and a search returning 2 leaves 2 rows.
                        notificationList.clear();
                        notificationList.addAll(data.data);
                        notificationAdapter.notifyDataSetChanged();
                        // The field is emptied only after a successful search; on status false or
                        // an error the typed text stays for editing.
                        ed_search.setText("");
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

            // As for the first load: the loading dialog closes, and unknown-host and no-route
            // errors open the no-connection dialog.
            @Override
            public void onFailure(Call<ResultAPIModel<List<Notification>>> call, Throwable t) {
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
    public void onClickNotification(int position) {

    }

    /**
     * Only an Activity context is kept; this runs before onViewCreated, so activity is set by the
     * time setUpFragment uses it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

}
