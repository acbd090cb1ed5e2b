/*
 * Shows the message history between the user and one vendor and sends new messages to that vendor.
 * onCreate inflates the view binding, then setUpActivity reads the intent extras, binds the
 * adapter to chatArrayList and loads the history with action 0, and setUpAction wires the send
 * key, send button and back arrow. A send goes through productChat; on success it reloads the
 * vendor history with action 1, which appends only the newest message to the list the adapter
 * already holds. Each request shows customDialogLoading while pending and dismisses it in both
 * callbacks.
 */
package com.zalteto.pharmacy.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Adapter.MessageAdapter;
import com.zalteto.pharmacy.Model.Chat;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.ActivityChatMsgBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatMsgActivity extends AppCompatActivity {
    private ActivityChatMsgBinding binding;
    private Context context;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private String product_id,vendor_id,vendor_name;
    private Gson gson;
    ArrayList<Chat> chatArrayList ;
    MessageAdapter messageAdapter;

    public ChatMsgActivity() {
        // Keeps the activity itself as the Context later handed to the loading dialog, the
        // adapter, the layout manager and toasts.
        this.context = ChatMsgActivity.this;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatMsgBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        setUpActivity();
        setUpAction();
    }


    private void setUpActivity() {
        // On API 19 and 20 the status bar is made translucent through the window flag; on Lollipop
        // and later the flag is cleared again, because setStatusBarColor has no visible effect
        // while the translucent flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Layout-stable plus layout-fullscreen lets the content draw behind the status bar
            // without the layout shifting when system bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The toolbar layout is shared, so this screen hides the pharmacy, basket and count views
        // and shows only the back arrow.
        binding.toolb.imgPharmcies.setVisibility(View.GONE);
        binding.toolb.imgBasket.setVisibility(View.GONE);
        binding.toolb.tvCount.setVisibility(View.GONE);
        binding.toolb.imgBack.setVisibility(View.VISIBLE);
        // apiService and the loading dialog must exist before the first request, which is issued
        // at the end of this method.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(context);

        // Any of these extras may be absent and arrive as null. A chat opened from a pharmacy's
        // page has no product id: it is sent as "", as Retrofit refuses a null field. The vendor
        // id is passed to the server unchanged.
        product_id=getIntent().getStringExtra("product_id");
        if (product_id==null){
            product_id="";
        }
        vendor_id=getIntent().getStringExtra("vendor_id");
        vendor_name=getIntent().getStringExtra("vendor_name");
        if (vendor_name!=null){
            binding.tvVendorName.setText(vendor_name);
        }

        // The adapter keeps this same list, so the callbacks change it in place and call
        // notifyDataSetChanged instead of creating a new adapter.
        chatArrayList=new ArrayList<>();
        messageAdapter=new MessageAdapter(context,chatArrayList);
        binding.chatsRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.chatsRecycle.setAdapter(messageAdapter);
        gson=new Gson();
        // Action 0 loads the full history, replacing whatever the list holds.
        viewChatWithVendor(vendor_id,0);

    }

    private void setUpAction() {
        // Only IME_ACTION_SEND is handled, and returning true consumes it; any other editor action
        // returns false so the keyboard's default handling runs.
        binding.edSend.setOnEditorActionListener((view, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_SEND) {
                // Only a zero-length text is rejected with the error hint; a message of just
                // spaces is still sent.
                if (!binding.edSend.getText().toString().isEmpty()){
                    productChat(product_id,binding.edSend.getText().toString());
                }else {
                    binding.edSend.setError(getString(R.string.write_message));
                }
                return true;
            }
            return false;
        });
        // The button repeats the key handler's check so both paths send the same trimmed-nothing
        // text and show the same error on empty input.
        binding.btnSend.setOnClickListener(v->{
            if (!binding.edSend.getText().toString().isEmpty()){
                productChat(product_id,binding.edSend.getText().toString());
            }else {
                binding.edSend.setError(getString(R.string.write_message));
            }
        });
        binding.toolb.imgBack.setOnClickListener(v->finish());

    }

    /**
     * Sets or clears a window flag bit pattern and writes it back; changes to the attributes apply
     * only after setAttributes. For example flags 0b1010 with bits 0b0010 and on false gives
     * 0b1010 & ~0b0010 = 0b1000.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    //view Chat For Product
    private void viewChatProduct(String product_id,int action) {
        // The request body is a form map of the user token, the api_data value and the product id.
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", product_id);

        Call<ResultAPIModel<List<Chat>>> call = apiService.viewChatProduct(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Chat>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Chat>>> call, Response<ResultAPIModel<List<Chat>>> response) {
                // The dialog is dismissed before any branch, so it closes whether the reply
                // succeeds, fails at HTTP level or carries a false status.
                customDialogLoading.dismiss();
                ResultAPIModel<List<Chat>> resultAPIModel = response.body();
                Log.d("viewChatProduct", gson.toJson(resultAPIModel));
                if (response.isSuccessful()) {
                    // status is the server's own success flag, separate from the HTTP result
                    // checked above; on false its msg is logged and shown as a toast.
                    if (resultAPIModel.status) {
                        // Action 0 replaces the whole list; any other action appends only the
                        // final element of the returned list, so a refresh after sending adds one
                        // row instead of rebuilding the list.
                        if (action==0){
                            chatArrayList.clear();
                            chatArrayList.addAll(resultAPIModel.data);
                            messageAdapter.notifyDataSetChanged();
                        }else {
                            chatArrayList.add(resultAPIModel.data.get(resultAPIModel.data.size()-1));
                            messageAdapter.notifyDataSetChanged();

                        }



                    } else {
                        customDialogLoading.dismiss();
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(context, resultAPIModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        // For a non-2xx reply the error body is parsed as an ErrorModel and its
                        // message toasted; any exception while reading or parsing is only printed.
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);
                        ErrorModel errorModel = new Gson().fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Chat>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only unknown-host and no-route errors show the no-connection dialog. Other
                // failures are only printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {

                    NoConnectionDialog.with(ChatMsgActivity.this);

                }


            }
        });
    }



    //view Chat With Vendor
    private void viewChatWithVendor(String vendor_id,int action) {
        // The vendor history is requested by to_id, the vendor id from the intent, and sends no
        // product id.
        Map<String, Object> map = new HashMap<>();

        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("to_id", vendor_id);

        Call<ResultAPIModel<List<Chat>>> call = apiService.viewChatWithVendor(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Chat>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Chat>>> call, Response<ResultAPIModel<List<Chat>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Chat>> resultAPIModel = response.body();
                Log.d("viewChatWithVendor", gson.toJson(resultAPIModel));

                if (response.isSuccessful()) {
                    // Same list update as for the product history: action 0 replaces the list,
                    // action 1 appends the last returned message.
                    if (resultAPIModel.status) {
                        if (action==0){
                            chatArrayList.clear();
                            chatArrayList.addAll(resultAPIModel.data);
                            messageAdapter.notifyDataSetChanged();
                        }else {
                            chatArrayList.add(resultAPIModel.data.get(resultAPIModel.data.size()-1));
                            messageAdapter.notifyDataSetChanged();

                        }


                    } else {
                        // Unlike the product history, a false status here is only logged and no
                        // toast is shown.
                        customDialogLoading.dismiss();
                        Log.d("onResponse: ", resultAPIModel.msg);

                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);
                        ErrorModel errorModel = new Gson().fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Chat>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // The same two network errors open the no-connection dialog; other failures are
                // only printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(ChatMsgActivity.this);


                }


            }
        });
    }




    //product Chat
    private void productChat(String product_id,String msg) {
        // The product id comes from the intent extra, "" when the chat is about no product.
        Log.e("productChat: ",product_id );
        // The send request carries the text, the product id and the vendor id read in
        // setUpActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("msg", msg);
        map.put("product_id", product_id);
        map.put("vendor_id", vendor_id);


        // The reply is read only for status and msg, so the raw ResultAPIModel type is used
        // without a data type.
        Call<ResultAPIModel> call = apiService.productChat(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        // The input is cleared only on success, then the history is reloaded with
                        // action 1 so the sent message is appended to the list.
                        binding.edSend.setText("");
                        viewChatWithVendor(vendor_id,1);



                    } else {
                        // A false status leaves the text in the field and only logs the server
                        // message.
                        customDialogLoading.dismiss();
                        Log.d("onResponse: ", resultAPIModel.msg);

                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);
                        // Error handling matches the history calls: the error body's message is
                        // toasted, and parse failures are printed.
                        ErrorModel errorModel = new Gson().fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // As for the history, unknown-host and no-route errors show the no-connection
                // dialog; the message stays in the field to be sent again.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(ChatMsgActivity.this);

                }


            }
        });
    }

}
