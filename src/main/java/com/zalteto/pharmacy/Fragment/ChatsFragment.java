/*
 * Fetches the user's chat list once, when the view is created, shows it in a vertical list, and
 * turns on the back arrow in MainActivity's toolbar. There are three outcomes. An HTTP error has
 * its error body parsed as ErrorModel and toasted, a false status toasts the server's msg, and a
 * true status replaces the list's contents. A tap passes that pharmacy's name and id to
 * ChatMsgActivity. The host Activity captured in onAttach is the context used for all of this,
 * which relies on onAttach running before onViewCreated.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Adapter.ChatsAdapter;
import com.zalteto.pharmacy.Model.ChatList;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentChatsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's conversations, one per pharmacy with its last message, the latest first; a tap
 * opens the conversation with that pharmacy.
 */
public class ChatsFragment extends Fragment implements ChatsAdapter.onClick {
    /**
     * This is set in onAttach and used as the context for the loading dialog, the adapter, the
     * toasts and the intent.
     */
    private Activity activity;
    private FragmentChatsBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * The adapter keeps this same list instance, so it is changed in place and never reassigned.
     */
    private ArrayList<ChatList> chatList;
    private ChatsAdapter chatsAdapter;

    public ChatsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentChatsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        viewUserChats();
    }

    private void setUpFragment() {
        // This goes through MainActivity's static binding, which only exists once MainActivity has
        // been created.
        MainActivity.showBackButton();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        chatList = new ArrayList<>();
        chatsAdapter = new ChatsAdapter(activity, chatList, this);
        binding.chatsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.chatsRecycle.setAdapter(chatsAdapter);
    }

    private void viewUserChats() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("lang", GlobalMethods.getLanguage());
        // The loading dialog is shown before the call is enqueued and is dismissed on both
        // outcomes.
        customDialogLoading.show();
        apiService.viewUserChats(params).enqueue(new Callback<ResultAPIModel<List<ChatList>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ChatList>>> call, Response<ResultAPIModel<List<ChatList>>> response) {
                customDialogLoading.dismiss();
                // The body is read before the success check, but it is only used on the branches
                // where the response is successful.
                ResultAPIModel<List<ChatList>> result = response.body();
                if (!response.isSuccessful()) {
                    try {
                        // The error body is read once, as a string. If it cannot be read or is not
                        // ErrorModel JSON, a stack trace is printed and the user sees no message.
                        ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!result.status) {
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                } else {
                    // The list is cleared and refilled in place so the adapter, which holds this
                    // same instance, shows the new rows.
                    chatList.clear();
                    chatList.addAll(result.data);
                    chatsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ChatList>>> call, Throwable t) {
                // GlobalMethods.showFailure also receives the loading dialog that was shown before
                // the request.
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    @Override
    public void onClickChat(int position) {
        Intent intent = new Intent(activity, ChatMsgActivity.class);
        // Only the pharmacy's name and id are passed, with no product id, unlike a chat opened
        // from a product page.
        intent.putExtra("vendor_name", chatList.get(position).getFull_name());
        intent.putExtra("vendor_id", chatList.get(position).getVendor_id());
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
