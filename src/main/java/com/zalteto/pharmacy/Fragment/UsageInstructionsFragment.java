/*
 * Shows one order's header and its prescription instructions. newInstance puts an OrderDetails
 * into the arguments, onCreate reads it back, and onViewCreated fills the order number, date and
 * vendor name before listing the prescription's detail entries vertically through
 * UsageInstructionAdapter.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalteto.pharmacy.Adapter.UsageInstructionAdapter;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.PrescriptionDetails;
import com.zalteto.pharmacy.databinding.FragmentUsageInstructionsBinding;

import java.util.ArrayList;
import java.util.List;

public class UsageInstructionsFragment extends Fragment {

    /**
     * Argument key for the serialized OrderDetails written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;
    private OrderDetails orderDetails;
    private FragmentUsageInstructionsBinding binding;
    private Activity activity;
    private List<PrescriptionDetails> usageInstructionsList;
    private UsageInstructionAdapter usageInstructionAdapter;

    public UsageInstructionsFragment() {
        // Required empty public constructor
    }

    /**
     * The order travels as a Serializable in the argument bundle, so it is still available when
     * the framework recreates the fragment.
     */
    public static UsageInstructionsFragment newInstance(OrderDetails orderDetails) {
        UsageInstructionsFragment fragment = new UsageInstructionsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentUsageInstructionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run here, after onCreateView has created binding and onCreate has
        // read orderDetails.
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        // orderDetails is null when no arguments were given, and these calls would then throw. The
        // same applies when getPrescription() is null.
        binding.tvOrderNum.setText(orderDetails.getOrder_num());
        binding.tvDate.setText(orderDetails.getDate());
        binding.tvPharamcy.setText(orderDetails.getVendorName());

        // The adapter gets a fresh list filled with the prescription details, not the list object
        // returned by the order.
        usageInstructionsList = new ArrayList<>();
        usageInstructionsList.addAll(orderDetails.getPrescription().getDetails_prescription());
        usageInstructionAdapter = new UsageInstructionAdapter(activity,usageInstructionsList);
        binding.usageRecycle.setAdapter(usageInstructionAdapter);
        binding.usageRecycle.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void setUpAction() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Stored for the adapter and layout manager created in setUpFragment; a context that is
        // not an Activity leaves it null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
