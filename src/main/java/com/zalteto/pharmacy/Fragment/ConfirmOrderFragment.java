/*
 * Shows the order summary as the last step and sends the order. setUpFragment builds the API
 * service, the lookups read from Hawk and both lists once per view. Each onResume refills the
 * summary from the Hawk keys the earlier steps wrote and from the address held by
 * OrderStepsActivity. The fragment is on the default EventBus only between onStart and onStop, so
 * a flag-2 MessageEvent reaches it only while it is started. addOrder then merges Hawk data,
 * lookups, the activity's coordinates and the chosen payment row into one request, and a
 * successful order clears the cart keys and reopens MainActivity.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.Adapter.CartItemsAdapter;
import com.zalteto.pharmacy.Adapter.ConfirmOrderAdapter;
import com.zalteto.pharmacy.Adapter.PaymentTypeAdapter;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.Model.OrderForApi;
import com.zalteto.pharmacy.Model.PaymentTypeContent;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentConfirmOrderBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of OrderStepsActivity: the order as the earlier steps left it (the cart lines, the
 * pharmacy, the delivery address, the prescription holders, the total) with the payment methods
 * and the insurance box. The step's MessageEvent (flag 2) sends the order.
 */
public class ConfirmOrderFragment extends Fragment implements PaymentTypeAdapter.onClick {
    /**
     * The only MessageEvent flag this fragment acts on; any other flag is ignored.
     */
    private static final int FLAG_SEND = 2;
    private FragmentConfirmOrderBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Read from Hawk under "lookUp"; the payment types, currency, tax and delivery values all come
     * from it.
     */
    private LookUpData lookUpData;
    /**
     * The product lines of the cart; prescription lines are shown by their holder's name.
     */
    private List<CartModel> productList;
    private ConfirmOrderAdapter confirmOrderAdapter;
    private List<PaymentTypeContent> paymentTypeList;
    /**
     * PaymentTypeAdapter shows its first row selected before any tap.
     */
    private int paymentPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        lookUpData = Hawk.get("lookUp");
        productList = new ArrayList<>();
        confirmOrderAdapter = new ConfirmOrderAdapter(activity, productList);
        binding.ordersRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.ordersRecycle.setAdapter(confirmOrderAdapter);
        // Kept in a field so that addOrder can map the stored position back to an item and its id.
        paymentTypeList = lookUpData.getPaymentType().getValue();
        binding.paymentMethodsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        // this is the click listener, so a tap reaches onClickItemPayment with the row position.
        binding.paymentMethodsRecycle.setAdapter(new PaymentTypeAdapter(activity, paymentTypeList, this));
    }

    /**
     * Resumed only while it is the pager's current page, so it shows what the earlier steps have
     * just saved: the cart and its total (step 0) and the address (step 1).
     */
    @Override
    public void onResume() {
        super.onResume();
        List<CartModel> cartList = Hawk.get("Orders");
        int order_state = Hawk.get("order_state");
        // Cleared before refilling, so that repeated resumes do not add the same lines twice.
        productList.clear();
        StringBuilder holders = new StringBuilder();
        for (CartModel line : cartList) {
            if (line.getType() == CartItemsAdapter.ITEM_PRODUCT) {
                productList.add(line);
            } else {
                // Non-product lines only add their name. For lines named X then Y, the builder
                // becomes "X, Y", because the separator is skipped while the builder is still
                // empty.
                holders.append(holders.length() == 0 ? "" : ", ").append(line.getName());
            }
        }
        confirmOrderAdapter.notifyDataSetChanged();
        // As in the cart, the first line names the pharmacy of the whole cart.
        binding.tvPharmacyName.setText(cartList.get(0).getCategoryName());
        // The cast needs this fragment to be hosted by OrderStepsActivity; any other host throws
        // ClassCastException.
        binding.tvAddress.setText(((OrderStepsActivity) activity).getAddress());
        binding.tvHolderName.setText(holders.toString());
        // The stored total is joined to the currency lookup with a space. A stored 25.5 shows as
        // "25.5", a space, then the currency value.
        binding.tvTotal.setText(Hawk.get("TotalPrice") + " " + lookUpData.getCurrency().getValue());
        // Same states as the cart: 1 products only, 2 prescriptions only, 3 both.
        binding.rlTotal.setVisibility(order_state == 2 ? View.GONE : View.VISIBLE);
        // State 3 shows the total, the note and the prescription box. State 1 shows only the
        // total. State 2 hides the total but keeps the prescription box.
        binding.tvNote.setVisibility(order_state == 3 ? View.VISIBLE : View.GONE);
        binding.linearForPrescription.setVisibility(order_state == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickItemPayment(int position) {
        // Only the index is kept; nothing is sent until the flag-2 event arrives.
        paymentPosition = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getFlag() == FLAG_SEND) {
            addOrder();
        }
    }

    /**
     * Completes the OrderForApi the cart saved (its lines) with the address, the lookups' tax and
     * delivery, the total and the payment method, and sends it. The lines go as one JSON field;
     * the pharmacy is the one of the cart's lines.
     */
    private void addOrder() {
        // The object the cart saved already holds the cart lines; the setters below fill the
        // remaining fields in place.
        OrderForApi orderForApi = Hawk.get("OrderObject");
        List<CartModel> cartList = Hawk.get("Orders");
        OrderStepsActivity orderSteps = (OrderStepsActivity) activity;
        orderForApi.setToken(GlobalMethods.getToken());
        orderForApi.setApi_data("YOUR_API_DATA");
        // Expects an Integer under "address_id"; the (int) cast unboxes it before it becomes a
        // string.
        orderForApi.setAddress_id(String.valueOf((int) Hawk.get("address_id")));
        orderForApi.setLat(String.valueOf(orderSteps.getLat()));
        orderForApi.setLon(String.valueOf(orderSteps.getLng()));
        orderForApi.setTax_value(lookUpData.getTax().getValue());
        orderForApi.setDelivery(lookUpData.getDelivery().getValue());
        orderForApi.setCapone("");
        orderForApi.setDiscount("0");
        // "TotalPrice" is unboxed as a Float, so a stored 25.5f is sent as "25.5".
        orderForApi.setFinal_total(String.valueOf((float) Hawk.get("TotalPrice")));
        // Turns the tapped row index into that payment type's id.
        orderForApi.setPayment_type(paymentTypeList.get(paymentPosition).getId());

        // This map, not the OrderForApi object, is what gets sent; each entry is copied from the
        // object just filled.
        Map<String, Object> params = new HashMap<>();
        params.put("token", orderForApi.getToken());
        params.put("api_data", orderForApi.getApi_data());
        params.put("address_id", orderForApi.getAddress_id());
        params.put("lat", orderForApi.getLat());
        params.put("lon", orderForApi.getLon());
        // The whole cart list goes as a single JSON string made by Gson.
        params.put("cart", new Gson().toJson(orderForApi.getCart()));
        params.put("tax_value", orderForApi.getTax_value());
        params.put("delivery", orderForApi.getDelivery());
        params.put("capone", orderForApi.getCapone());
        params.put("discount", orderForApi.getDiscount());
        params.put("final_total", orderForApi.getFinal_total());
        params.put("payment_type", orderForApi.getPayment_type());
        // The vendor is the first cart line's user_id, the same line whose category name is shown
        // as the pharmacy.
        params.put("vendor_id", cartList.get(0).getUser_id());
        // The insurance checkbox is sent as "1" or "0".
        params.put("use_insurance", binding.cbConfirmInsurance.isChecked() ? "1" : "0");
        params.put("lang", GlobalMethods.getLanguage());

        Call<ResultAPIModel> call = apiService.addOrder(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    // On any 2xx response the server's msg is shown. Only status true clears the
                    // cart and leaves this screen.
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    if (result.status) {
                        // The order is made: the cart and its pharmacy, state and address start
                        // afresh, and the main screen opens again.
                        Hawk.delete("Orders");
                        Hawk.delete("pharmacy");
                        Hawk.delete("order_state");
                        Hawk.delete("OrderObject");
                        Hawk.delete("TotalPrice");
                        Hawk.delete("address_id");
                        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                        // MainActivity in the task. finish() also closes this step activity.
                        startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        activity.finish();
                    }
                } else {
                    // For a non-2xx response, the error body is read once as a string and parsed
                    // into ErrorModel, and its message is shown. Any exception while reading or
                    // parsing is only printed.
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        ErrorModel error = new Gson().fromJson(errorResponse, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                // A network failure only dismisses the dialog and prints the stack trace; the user
                // sees no message.
                customDialogLoading.dismiss();
                t.printStackTrace();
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

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events reach the fragment only while it
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
