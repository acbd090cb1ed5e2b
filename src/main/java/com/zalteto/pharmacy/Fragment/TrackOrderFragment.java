/*
 * Loads one order by its number and shows its header and a vertical stepper built from the lookup
 * order states. It carries out the actions that the stepper reports through
 * VerticalStepperAdapter.onClick. onViewCreated creates the service, the loading dialog and the
 * call and chat handlers, then requests the order. Only a response with status true sets
 * orderDetails and lets showOrder build the stepper. Cancelling pops back, rating reloads the
 * order, the waiting sheet can cancel, and the other actions open screens in R.id.home with a
 * back-stack entry.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Adapter.VerticalStepperAdapter;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentTrackOrderBinding;
import com.zalteto.pharmacy.databinding.RateOrderBottomSheetBinding;
import com.zalteto.pharmacy.databinding.WaitingBottomSheetBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Follows one current order: its header and its states of lookup "10" as a stepper, whose current
 * step offers what can be done with the order now. The order is loaded again each time the view is
 * made, so coming back from the payment or details screens shows its new state.
 */
public class TrackOrderFragment extends Fragment implements VerticalStepperAdapter.onClick {
    /**
     * Bundle key for the order number passed to newInstance.
     */
    private static final String ARG_PARAM1 = "param1";

    private FragmentTrackOrderBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private LookUpData lookUpData;
    /**
     * Read from the arguments in onCreate. It is the only input the request needs, so the order
     * can be fetched again whenever the view is made.
     */
    private String order_num;
    /**
     * Replaced on each successful load. The call and chat buttons read this field, while the
     * stepper actions use the OrderDetails the adapter passes in.
     */
    private OrderDetails orderDetails;
    /**
     * Kept in fields so the buttons inside each sheet can dismiss it. Each tap makes a new sheet,
     * and the field points to the latest one.
     */
    private BottomSheetDialog waitingDialog, rateDialog;

    public TrackOrderFragment() {
        // Required empty public constructor
    }

    public static TrackOrderFragment newInstance(String order_num) {
        TrackOrderFragment fragment = new TrackOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, order_num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_num = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrackOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
        // The request comes last because it uses the apiService and customDialogLoading that
        // setUpFragment creates.
        viewOrderDetails();
    }

    private void setUpFragment() {
        MainActivity.showBackButton();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // Read once per view; it supplies the currency and the list of order states for showOrder.
        lookUpData = Hawk.get("lookUp");
        // Only the layout manager is set here; the adapter is attached in showOrder once the order
        // has arrived.
        binding.stepsRecycle.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void setUpAction() {
        binding.imgCall.setOnClickListener(view -> {
            // ACTION_DIAL only fills in the number; the user places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + orderDetails.getVendor_phone()));
            startActivity(intent);
        });

        binding.imgChat.setOnClickListener(view -> {
            // As on the details screen before payment, the chat is with the order's pharmacy.
            Intent i = new Intent(activity, ChatMsgActivity.class);
            // The product_id and vendor_id extras both carry the order's vendor id.
            i.putExtra("product_id", orderDetails.getVendor_id());
            i.putExtra("vendor_name", orderDetails.getVendorName());
            i.putExtra("vendor_id", orderDetails.getVendor_id());
            startActivity(i);
        });
    }

    /**
     * The header and the stepper; the stepper's current step is the order's status, which is also
     * its position in the lookup list.
     */
    private void showOrder() {
        String currency = lookUpData.getCurrency().getValue();
        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvDate.setText(orderDetails.getDate());
        binding.tvVendroName.setText(orderDetails.getVendorName());
        // For example, a final total of "250" is shown as "250 " followed by the currency value.
        binding.tvTotal.setText(orderDetails.getFinal_total() + " " + currency);
        // With no vendor photo, the image view keeps what the layout gives it.
        if (orderDetails.getVendorPhoto() != null) {
            Picasso.get().load(orderDetails.getVendorPhoto()).into(binding.imgOrder);
        }
        // The status string is parsed with Integer.parseInt, so a status of "2" makes index 2 of
        // the state list the current step. A status that is not a whole number throws
        // NumberFormatException.
        binding.stepsRecycle.setAdapter(new VerticalStepperAdapter(activity, lookUpData.getOrderStatus().getValue(),
                Integer.parseInt(orderDetails.getStatus()), orderDetails, this));
    }

    @Override
    public void onCancelOrder(OrderDetails order) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        // The order number comes from the order passed in, so this works for the stepper and for
        // the waiting sheet alike.
        params.put("order_num", order.getOrder_num());
        // The cancelled order is archived, so the screen goes back to the orders, which load again.
        GlobalMethods.send(activity, customDialogLoading, apiService.cancelOrder(params), () -> getParentFragmentManager().popBackStack());
    }

    @Override
    public void onOrderDetails(OrderDetails orderDetails) {
        // Only the exact string "1" counts as paid; any other value opens the before-payment
        // details screen.
        if (orderDetails.getIs_paid().equals("1")) {
            // OrderDetailsFragment shows the order stored under "orderDetails", as the archived tab
            // leaves it.
            Hawk.put("orderDetails", orderDetails);
            FragmentUtil.replaceFragmentWithBackStack(activity, OrderDetailsFragment.newInstance(orderDetails, 1), R.id.home, "");
        } else {
            FragmentUtil.replaceFragmentWithBackStack(activity, OrderDetailsBeforePayFragment.newInstance(orderDetails), R.id.home, "");
        }
    }

    @Override
    public void onPayOrder(OrderDetails orderDetails) {
        // The payment screen gets the whole order, and after paying it pops back to this screen,
        // which then loads the order again.
        FragmentUtil.replaceFragmentWithBackStack(activity, PayOrderFragment.newInstance(orderDetails), R.id.home, "");
    }

    @Override
    public void onClickWait(OrderDetails orderDetails) {
        WaitingBottomSheetBinding sheetBinding = WaitingBottomSheetBinding.inflate(getLayoutInflater());
        waitingDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        waitingDialog.setContentView(sheetBinding.getRoot());
        sheetBinding.tvStatus.setText(getString(R.string.waiting_for_you));
        // The waiting_desc string is formatted with the order number and then the vendor name.
        sheetBinding.tvDesc.setText(getString(R.string.waiting_desc, orderDetails.getOrder_num(), orderDetails.getVendorName()));
        sheetBinding.btnOk.setOnClickListener(view -> waitingDialog.dismiss());
        // Cancel dismisses the sheet first and then sends the same cancel request as the stepper's
        // cancel action.
        sheetBinding.btnCancel.setOnClickListener(view -> {
            waitingDialog.dismiss();
            onCancelOrder(orderDetails);
        });
        waitingDialog.show();
    }

    @Override
    public void onClickInstructions(OrderDetails orderDetails) {
        FragmentUtil.replaceFragmentWithBackStack(activity, UsageInstructionsFragment.newInstance(orderDetails), R.id.home, "");
    }

    @Override
    public void onRateOrder(OrderDetails orderDetails) {
        RateOrderBottomSheetBinding sheetBinding = RateOrderBottomSheetBinding.inflate(getLayoutInflater());
        rateDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        rateDialog.setContentView(sheetBinding.getRoot());
        sheetBinding.btnAddRate.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("token", GlobalMethods.getToken());
            params.put("api_data", "YOUR_API_DATA");
            params.put("order_num", orderDetails.getOrder_num());
            // getRating returns a float, which is sent as it is.
            params.put("rate", sheetBinding.rating.getRating());
            // The comment is sent as typed and may be empty.
            params.put("comment", sheetBinding.edComment.getText().toString());
            // Loading the order again shows it as rated.
            GlobalMethods.send(activity, customDialogLoading, apiService.rateOrder(params), () -> {
                // The sheet stays open until this callback runs; when it runs, the sheet closes
                // and the order is fetched again.
                rateDialog.dismiss();
                viewOrderDetails();
            });
        });
        rateDialog.show();
    }

    private void viewOrderDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("order_num", order_num);
        // Shown before the call is queued and dismissed first thing in onResponse, or handed to
        // showFailure on failure.
        customDialogLoading.show();
        apiService.viewOrderDetails(params).enqueue(new Callback<ResultAPIModel<List<OrderDetails>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<OrderDetails>>> call, Response<ResultAPIModel<List<OrderDetails>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<OrderDetails>> result = response.body();
                // A non-2xx response goes to showError and leaves the current screen as it is.
                if (!response.isSuccessful()) {
                    GlobalMethods.showError(activity, response);
                } else if (!result.status) {
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first entry of the returned list is used as the order.
                    orderDetails = result.data.get(0);
                    showOrder();
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<OrderDetails>>> call, Throwable t) {
                // showFailure receives the dialog, since no response arrived to dismiss it.
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
