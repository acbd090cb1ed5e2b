/*
 * Shows a placed order's full details, switching between two layouts by an int flag passed in the
 * arguments. newInstance packs the order and the flag, onCreate unpacks them, and onViewCreated
 * runs setUpFragment, which reloads the order from Hawk under "orderDetails" and reads the
 * currency from "lookUp", then setUpAction. With flag 0 the payment breakdown and prescription
 * table are hidden and only the final total is shown; any other flag shows tax, delivery,
 * insurance deduction, the paid badge and the prescription items. Vendor name, photo, totals, date
 * and the cart list are filled in both cases, and the call and chat icons reach the vendor.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Adapter.OrderDetailsAdapter;
import com.zalteto.pharmacy.Adapter.PrescriptionDetailsAdapter;
import com.zalteto.pharmacy.Model.Cart;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.PrescriptionDetails;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.FragmentOrderDetailsBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentOrderDetailsBinding binding;
    private Activity activity;
    private LookUpData lookUpDataStore;
    private List<PrescriptionDetails> prescriptionDetailsList;
    private ImageView img_back;
    /**
     * Only compared with 0: zero selects the short layout, any other value the full payment
     * breakdown.
     */
    private int flag;
    private OrderDetails orderDetails;
    OrderDetailsAdapter orderDetailsAdapter;
    private PrescriptionDetailsAdapter prescriptionDetailsAdapter;
    private List<Cart> orderDetailsList;
    private String currency;

    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments Bundle so they survive recreation; a fragment built
     * without them gets flag 0 by default.
     */
    public static OrderDetailsFragment newInstance(OrderDetails orderDetails, int flag) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, orderDetails);
        args.putInt(ARG_PARAM2, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderDetails = (OrderDetails) getArguments().getSerializable(ARG_PARAM1);
            // getInt returns 0 when the key is absent, which selects the short layout.
            flag = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        // This replaces the order read from the arguments with the one stored in Hawk, so the
        // screen shows what was last saved under "orderDetails"; if nothing is stored, the reads
        // below throw.
        orderDetails = Hawk.get("orderDetails");
        orderDetailsList = new ArrayList<>();
        lookUpDataStore = Hawk.get("lookUp");
        prescriptionDetailsList = new ArrayList<>();
        // Appended after a space to every amount below.
        currency = lookUpDataStore.getCurrency().getValue();
        Log.e("setUpFragment: ", new Gson().toJson(lookUpDataStore));

        if (flag == 0) {
            binding.tvPaid.setVisibility(View.GONE);
            binding.prescriptionTableSection.setVisibility(View.GONE);
            binding.recipeListRecycle.setVisibility(View.GONE);
            binding.linearPayDetails.setVisibility(View.GONE);
            binding.line0.setVisibility(View.GONE);
            binding.lin1.setVisibility(View.GONE);
            binding.line4.setVisibility(View.GONE);

            // In this branch getPrescription() must be non-null, or the call throws; only the
            // photos being null hides the prescription card.
            if (orderDetails.getPrescription().getPhotos() == null) {
                binding.cardPrescription.setVisibility(View.GONE);
                binding.tvWarning.setVisibility(View.GONE);
            } else {
                binding.linearPrescription.setVisibility(View.VISIBLE);
                binding.tvWarning.setVisibility(View.GONE);
            }
            // Relabels the products row as the total, so finalProducts here carries the order's
            // final total rather than the prescription price.
            binding.tvProducts.setText(getString(R.string.total));
            binding.finalProducts.setText(orderDetails.getFinal_total() + " " + currency);
            binding.tvHolderName.setText(orderDetails.getPrescription().getTitle());
        } else {
            // Full layout: the warning and prescription photo block are hidden, the payment
            // section and all five separator lines are shown.
            binding.tvWarning.setVisibility(View.GONE);
            binding.linearPrescription.setVisibility(View.GONE);

            binding.linearPayDetails.setVisibility(View.VISIBLE);
            // idFinalTotal and finalProducts both show the prescription price, while the order's
            // final total appears only in tvTotal and tvTotalPay below.
            binding.idFinalTotal.setText(orderDetails.getPrescription().getPrice_prescription() + " " + currency);
            binding.tvTax.setText(orderDetails.getTax_value() + " " + currency);
            binding.tvDeliver.setText(orderDetails.getDelivery() + " " + currency);
            binding.finalProducts.setText(orderDetails.getPrescription().getPrice_prescription() + " " + currency);
            binding.tvInsuranceDiscount.setText(orderDetails.getPrescription().getDeduction_insurance() + " " + currency);
            binding.line0.setVisibility(View.VISIBLE);
            binding.lin1.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.VISIBLE);
            binding.line3.setVisibility(View.VISIBLE);
            binding.line4.setVisibility(View.VISIBLE);

            // Only the exact string "1" shows the paid badge; any other value hides it.
            if (orderDetails.getIs_paid().equals("1")) {
                binding.tvPaid.setVisibility(View.VISIBLE);
            } else
                binding.tvPaid.setVisibility(View.GONE);

            // An empty prescription item list hides the table and its list, and no prescription
            // adapter is built.
            if (orderDetails.getPrescription().getDetails_prescription().size() == 0) {
                binding.prescriptionTableSection.setVisibility(View.GONE);
                binding.recipeListRecycle.setVisibility(View.GONE);
            } else {
                binding.prescriptionTableSection.setVisibility(View.VISIBLE);
                binding.recipeListRecycle.setVisibility(View.VISIBLE);

                prescriptionDetailsList.addAll(orderDetails.getPrescription().getDetails_prescription());
                // Missing items need no reaction on this screen, so the callback does nothing.
                prescriptionDetailsAdapter = new PrescriptionDetailsAdapter(activity, prescriptionDetailsList, new PrescriptionDetailsAdapter.onClick() {
                    @Override
                    public void onClickItemNotExists(int position) {
                    }
                });
                binding.recipeListRecycle.setAdapter(prescriptionDetailsAdapter);
                binding.recipeListRecycle.setLayoutManager(new LinearLayoutManager(activity));
            }
        }

        // These fields are filled in both layouts, after the flag branch.
        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvVendroName.setText(orderDetails.getVendorName());
        binding.tvTotal.setText(orderDetails.getFinal_total() + " " + currency);
        binding.tvTotalPay.setText(orderDetails.getFinal_total() + " " + currency);
        binding.tvDate.setText(orderDetails.getDate());

        // Picasso is asked to load the photo only when its value is non-null; otherwise imgOrder
        // keeps its layout image.
        if (orderDetails.getVendorPhoto() != null) {
            Picasso.get().load(orderDetails.getVendorPhoto()).into(binding.imgOrder);
        }
        binding.tvPharmacyName.setText(orderDetails.getVendorName());

        orderDetailsList.clear();
        if (orderDetails.getCartList().size() == 0) {
            binding.cartTableSection.setVisibility(View.GONE);
            binding.cartListRecycle.setVisibility(View.GONE);
            binding.relProducts.setVisibility(View.GONE);
            binding.tvCartAmount.setVisibility(View.GONE);
            binding.line5.setVisibility(View.GONE);
        } else {
            binding.cartTableSection.setVisibility(View.VISIBLE);
            binding.cartListRecycle.setVisibility(View.VISIBLE);
            binding.relProducts.setVisibility(View.VISIBLE);
            binding.tvCartAmount.setVisibility(View.VISIBLE);
            binding.line5.setVisibility(View.VISIBLE);
        }
        // The adapter is attached even when the cart is empty; its list view is hidden in that
        // case.
        orderDetailsList.addAll(orderDetails.getCartList());
        orderDetailsAdapter = new OrderDetailsAdapter(activity, orderDetailsList);
        binding.cartListRecycle.setAdapter(orderDetailsAdapter);
        binding.cartListRecycle.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void setUpAction() {
        binding.imgCall.setOnClickListener(view -> {
            // Goes through callNumber, which opens the dialer rather than placing the call.
            callNumber(orderDetails.getVendor_phone());
        });

        binding.imgChat.setOnClickListener(view -> {
            Intent i = new Intent(activity, ChatMsgActivity.class);
            // Takes the product id of the first cart item; an order with an empty cart (a
            // prescription only) sends none, as a chat opened from a pharmacy's page.
            if (orderDetails.getCartList().size() > 0) {
                Log.e("TrackOrder ", orderDetails.getCartList().get(0).getProduct_id());
                i.putExtra("product_id", orderDetails.getCartList().get(0).getProduct_id());
            }
            i.putExtra("vendor_name", orderDetails.getVendorName());
            i.putExtra("vendor_id", orderDetails.getVendor_id());
            // Shows a long toast naming the order number before the chat screen opens.
            Toast.makeText(activity, "تم فتح دردرشة وفق طلب رقم " + orderDetails.getOrder_num(), Toast.LENGTH_LONG).show();
            startActivity(i);
        });
    }

    /**
     * Sets the status text, then picks its background from the status code: "3" takes
     * status_complete, "0" to "2" take staus_name_back, "10" to "13" take status_canceled. Any
     * other code leaves the existing background in place.
     */
    private void setStatusName() {
        binding.tvStatusName.setText(orderDetails.getStatusName());
        switch (orderDetails.getStatus()) {
            case "3":
                binding.tvStatusName.setBackgroundResource(R.drawable.status_complete);
                break;
            case "0":
            case "1":
            case "2":
                binding.tvStatusName.setBackgroundResource(R.drawable.staus_name_back);
                break;
            case "10":
            case "11":
            case "12":
            case "13":
                binding.tvStatusName.setBackgroundResource(R.drawable.status_canceled);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms the
     * call and no call permission is needed.
     */
    private void callNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onViewCreated runs, so the adapters and the chat intent have a context; a
        // non-Activity context leaves it null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
