/*
 * Lists cart entries read-only for order confirmation, showing each entry's name, quantity,
 * currency and line total; no click handling is set on the rows.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.databinding.RvConfirmOrderBinding;

import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.MyViewHolder> {

    private Context context;
    private List<CartModel> cartList;
    /**
     * Last inflated binding only; each holder keeps its own.
     */
    private RvConfirmOrderBinding binding;

    public ConfirmOrderAdapter(Context context, List<CartModel> cartList) {
        this.context = context;
        this.cartList = cartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is not used for binding.
        binding = RvConfirmOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CartModel cartModel = cartList.get(position);
        holder.binding.tvName.setText(cartModel.getName());
        holder.binding.tvAmount.setText(String.valueOf(cartModel.getQuantity()));
        holder.binding.tvCurrency.setText(cartModel.getCurrency());
        // Shows the entry's total, not its unit price; in the cart adapter that total is the unit
        // price times the quantity, for example 10.0 × 4 = 40.0.
        holder.binding.tvPrice.setText(String.valueOf(cartModel.getTotal()));
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public interface onClick {
        void onClickItemCategory(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RvConfirmOrderBinding binding;

        MyViewHolder(RvConfirmOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
