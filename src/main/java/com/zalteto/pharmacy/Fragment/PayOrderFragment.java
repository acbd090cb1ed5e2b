package com.zalteto.pharmacy.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.pharmacy.Model.OrderDetails;

/** Placeholder until the payment screen is written. */
public class PayOrderFragment extends Fragment {
    public static PayOrderFragment newInstance(OrderDetails orderDetails) {
        return new PayOrderFragment();
    }
}
