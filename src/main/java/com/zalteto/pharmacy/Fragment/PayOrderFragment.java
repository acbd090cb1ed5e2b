/*
 * Shows an order's number, date and final total with the lookup currency, lists the payment types
 * from the cached lookup data, and sends the payment for the order. The OrderDetails arrives
 * serialized in the arguments built by newInstance and is read in onCreate, before the view is set
 * up. A tap on a row only records the chosen type. The continue button then either asks for a
 * choice or calls payOrder, which passes the request to GlobalMethods.send with a callback that
 * unwinds the back stack.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Adapter.PaymentTypeAdapter;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.PaymentTypeContent;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentPayOrderBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Pays an order with one of the payment methods of lookup "11". The method is the one the user
 * taps; until then the payment is not sent.
 */
public class PayOrderFragment extends Fragment implements PaymentTypeAdapter.onClick {
    /**
     * Bundle key under which newInstance stores the order and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    private FragmentPayOrderBinding binding;
    private Activity activity;
    /**
     * Read from the arguments in onCreate, which runs before setUpFragment fills the header from
     * it.
     */
    private OrderDetails orderDetails;
    private List<PaymentTypeContent> paymentTypeList;
    /**
     * Null until a row is tapped. The continue button checks it, so payOrder is reached only with
     * a type chosen and can read its id.
     */
    private PaymentTypeContent paymentType;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;

    public PayOrderFragment() {
        // Required empty public constructor
    }

    public static PayOrderFragment newInstance(OrderDetails orderDetails) {
        PayOrderFragment fragment = new PayOrderFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable, so the order travels inside the fragment's arguments rather
        // than in a field set from outside.
        args.putSerializable(ARG_PARAM1, orderDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderDetails = (OrderDetails) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPayOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        LookUpData lookUpData = Hawk.get("lookUp");
        // The service and the loading dialog are created here, before any click listener exists,
        // because payOrder uses both.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvDate.setText(orderDetails.getDate());
        // The price text is the final total, a space and the currency value; a total of "120" is
        // shown as "120 " followed by that value.
        binding.tvPrice.setText(orderDetails.getFinal_total() + " " + lookUpData.getCurrency().getValue());
        // The adapter receives this same list, so a position passed to onClickItemPayment indexes
        // it directly.
        paymentTypeList = lookUpData.getPaymentType().getValue();
        binding.paymentMethodsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.paymentMethodsRecycle.setAdapter(new PaymentTypeAdapter(activity, paymentTypeList, this));
    }

    private void setUpAction() {
        binding.btnContinue.setOnClickListener(view -> {
            // Without a chosen type, only a toast is shown and nothing is sent.
            if (paymentType == null) {
                Toast.makeText(activity, getString(R.string.choose_payment_method), Toast.LENGTH_SHORT).show();
            } else {
                payOrder();
            }
        });
    }

    @Override
    public void onClickItemPayment(int position) {
        // A later tap replaces the earlier choice; only the last tapped type is sent.
        paymentType = paymentTypeList.get(position);
    }

    private void payOrder() {
        // Request fields: the session token, the order number and the id of the chosen payment
        // type.
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("order_num", orderDetails.getOrder_num());
        params.put("payment_type", paymentType.getId());
        // Back to the tracking screen, past the details screen when the payment started there; it
        // loads the order in its new state.
        GlobalMethods.send(activity, customDialogLoading, apiService.payOrder(params), () -> {
            FragmentManager fragmentManager = getParentFragmentManager();
            // The do-while pops at least once, removing this payment screen. It keeps popping
            // while R.id.home does not hold a TrackOrderFragment and entries remain; for tracking,
            // then details, then payment, it pops twice. popBackStackImmediate applies each pop at
            // once, so findFragmentById sees the new top.
            do {
                fragmentManager.popBackStackImmediate();
            } while (!(fragmentManager.findFragmentById(R.id.home) instanceof TrackOrderFragment)
                    && fragmentManager.getBackStackEntryCount() > 0);
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is kept for the loading dialog, the layout manager, the adapter and the
        // toasts.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
