/*
 * Shows an order's lines as rows with the product name and the quantity, filled from the list
 * passed to the constructor. Rows are display only; no click listener is attached when binding.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.Cart;
import com.zalteto.pharmacy.databinding.RvOrderDetailsItemBinding;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {
    private List<Cart> orderDetailsList;
    /**
     * Only the most recently inflated row; each holder keeps its own binding, which is the one
     * used when binding.
     */
    private RvOrderDetailsItemBinding binding;
    private Context context;


    public OrderDetailsAdapter(Context context, List<Cart> orderDetailsList) {
        this.context = context;
        this.orderDetailsList = orderDetailsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = RvOrderDetailsItemBinding.inflate(LayoutInflater.from( parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each row shows one Cart entry, taken from the list by the adapter position.
        Cart cart= orderDetailsList.get(position);
        holder.binding.tvName.setText(cart.getProduct_name());
        // The quantity is passed to setText exactly as getQuantity returns it.
        holder.binding.tvAmount.setText(cart.getQuantity());


    }

    @Override
    public int getItemCount() {

        return orderDetailsList.size();
    }

    public interface onClick{
        void onClickItemCategory(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvOrderDetailsItemBinding binding;

        MyViewHolder(RvOrderDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
