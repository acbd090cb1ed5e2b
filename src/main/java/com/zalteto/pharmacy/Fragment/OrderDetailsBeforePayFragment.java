/*
 * Shows an order's details before payment and lets the user go on to pay or contact the vendor.
 * newInstance stores the OrderDetails in the arguments, onCreate reads it back, and once the view
 * exists setUpFragment fills the order number, date, cart and prescription tables and the amounts,
 * then setUpAction wires the two buttons. The currency suffix comes from the lookup data kept in
 * Hawk under "lookUp", so that entry must be stored before this view is created. The activity
 * captured in onAttach is the context for both adapters and the chat intent.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Adapter.OrderDetailsAdapter;
import com.zalteto.pharmacy.Adapter.PrescriptionDetailsAdapter;
import com.zalteto.pharmacy.Model.Cart;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.PrescriptionDetails;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.databinding.FragmentOrderDetailsBeforePayBinding;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBeforePayFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentOrderDetailsBeforePayBinding binding;
    private Activity activity;
    private LookUpData lookUpData;
    private OrderDetailsAdapter orderDetailsAdapter;
    private ArrayList<Cart> orderDetailsList;
    private List<PrescriptionDetails> prescriptionDetailsList;
    private PrescriptionDetailsAdapter prescriptionDetailsAdapter;
    /**
     * Read from the arguments in onCreate; every later method dereferences it without a null
     * check, so the fragment must be built through newInstance.
     */
    private OrderDetails orderDetails;
    private String currency;

    public OrderDetailsBeforePayFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the order in the arguments Bundle rather than a field, so it survives the framework
     * recreating the fragment through the empty constructor; putSerializable requires OrderDetails
     * to be Serializable.
     */
    public static OrderDetailsBeforePayFragment newInstance(OrderDetails orderDetails) {
        OrderDetailsBeforePayFragment fragment = new OrderDetailsBeforePayFragment();
        Bundle args = new Bundle();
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderDetailsBeforePayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first: it builds the adapters and fills the views that the button
        // listeners then act on.
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        // Hawk.get returns whatever was stored under "lookUp"; if nothing was, the next line
        // throws when reading the currency.
        lookUpData = Hawk.get("lookUp");
        currency = lookUpData.getCurrency().getValue();
        orderDetailsList = new ArrayList<>();
        prescriptionDetailsList = new ArrayList<>();
        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvDate.setText(orderDetails.getDate());

        // An empty cart hides both the table header and its list, and no cart adapter is created.
        if (orderDetails.getCartList().size() == 0) {
            binding.cartTableSection.setVisibility(View.GONE);
            binding.cartListRecycle.setVisibility(View.GONE);
        } else {
            orderDetailsList.addAll(orderDetails.getCartList());
            orderDetailsAdapter = new OrderDetailsAdapter(activity, orderDetailsList);
            binding.cartListRecycle.setAdapter(orderDetailsAdapter);
            binding.cartListRecycle.setLayoutManager(new LinearLayoutManager(activity));
        }

        // Here a null prescription list is the signal for "no prescription". The discount and
        // the prescription's final amount are filled only in the else branch; the tax, delivery
        // and total to pay below are shown for every order.
        if (orderDetails.getPrescription() == null) {
            binding.prescriptionTableSection.setVisibility(View.GONE);
            binding.recipeListRecycle.setVisibility(View.GONE);
        } else {
            prescriptionDetailsList.addAll(orderDetails.getPrescription().getDetails_prescription());
            // When the adapter reports an item that does not exist, the contact button turns into
            // the red outlined "refuse to continue" style; its click handler stays the same and
            // still opens the chat.
            prescriptionDetailsAdapter = new PrescriptionDetailsAdapter(activity, prescriptionDetailsList, new PrescriptionDetailsAdapter.onClick() {
                @Override
                public void onClickItemNotExists(int position) {
                    binding.btnContact.setBackground(getResources().getDrawable(R.drawable.background_btn_red_stroke));
                    binding.btnContact.setText(getString(R.string.refuse_to_continue));
                }
            });
            binding.recipeListRecycle.setAdapter(prescriptionDetailsAdapter);
            binding.recipeListRecycle.setLayoutManager(new LinearLayoutManager(activity));

            binding.tvInsuranceDiscount.setText(orderDetails.getPrescription().getDeduction_insurance() + currency);
            // Parsing to double and back changes the text, so "150" is shown as "150.0" followed
            // by a space and the currency; a value that is not a number throws
            // NumberFormatException here.
            double finalPrice = Double.parseDouble(orderDetails.getFinal_total());
            binding.finalProducts.setText(finalPrice + " " + currency);
        }

        binding.tvTax.setText(orderDetails.getTax_value() + " " + currency);
        binding.tvDeliver.setText(orderDetails.getDelivery() + " " + currency);
        // Unlike the tax and delivery lines, the total to pay is the raw final_total string with
        // no currency appended.
        binding.tvTotalPay.setText(orderDetails.getFinal_total());
    }

    private void setUpAction() {
        binding.btnPay.setOnClickListener(view -> {
            // Puts PayOrderFragment, built with the same order, into the R.id.home container
            // through FragmentUtil with an empty tag, so back returns to this screen.
            FragmentUtil.replaceFragmentWithBackStack(activity, PayOrderFragment.newInstance(orderDetails), R.id.home, "");
        });

        binding.btnContact.setOnClickListener(view -> {
            // All three extras are taken from the order's vendor fields; the vendor id is sent
            // both as "product_id" and as "vendor_id".
            Intent i = new Intent(activity, ChatMsgActivity.class);
            i.putExtra("product_id", orderDetails.getVendor_id());
            i.putExtra("vendor_name", orderDetails.getVendorName());
            i.putExtra("vendor_id", orderDetails.getVendor_id());
            startActivity(i);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The framework calls onAttach before onCreate and onViewCreated, so the activity is set
        // by the time the adapters and intents use it; a non-Activity context leaves it null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
