/*
 * Binds a list of orders into RecyclerView rows, showing number, vendor, total with a currency
 * suffix, date, status and photo. The currency comes from a LookUpData object read from Hawk once,
 * when the adapter is built, so this instance doesn't see later changes in storage. Each order's
 * status string picks the badge background, and for status "3" it can swap the price block for an
 * instructions block. Taps go back to the caller through onClick as adapter positions, and a row
 * tap also carries the status.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.Order;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.RvOrderItemBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {

    private List<Order> orderList;
    private RvOrderItemBinding orderItemBinding;
    private Context context;
    private onClick click;
    private LookUpData lookUpData;


    /**
     * Callback the hosting screen implements; positions are read from the holder when the tap
     * happens, so they still match after items are inserted or removed.
     */
    public interface onClick

    {

        void onClickOrder(int position, String status);

        void onClickInstructions(int position);

    }


    public OrdersAdapter(Context context, List<Order> orderList, onClick click) {
        this.context = context;
        this.orderList = orderList;
        this.click = click;
        this.lookUpData = Hawk.get("lookUp");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field only ever holds the most recently inflated row; each row is read later through
        // its own holder's binding.
        orderItemBinding = RvOrderItemBinding.inflate(LayoutInflater.from(context), parent,false);
        return new MyViewHolder(orderItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Views are recycled, so every field set for one status must be reset for the others.
        Order order =orderList.get(position);
        holder.orderItemBinding.tvNum.setText(order.getOrder_num());
        holder.orderItemBinding.tvPharmacyName.setText(order.getVendor());
        // Appends the currency value read at construction directly after the total.
        holder.orderItemBinding.tvPrice.setText(order.getTotal() + lookUpData.getCurrency().getValue());
        holder.orderItemBinding.tvDay.setText(order.getDate());
        holder.orderItemBinding.tvStatus.setText(order.getStatusName());
        holder.orderItemBinding.tvStatus.setText(order.getStatusName());
        // With a null photo the recycled view is cleared, and a load still pending for an
        // earlier order is cancelled, so it shows no other order's image.
        if(order.getPhoto()!=null) {
            Picasso.get().load(order.getPhoto()).into(holder.orderItemBinding.imgOrder);
        } else {
            Picasso.get().cancelRequest(holder.orderItemBinding.imgOrder);
            holder.orderItemBinding.imgOrder.setImageDrawable(null);
        }

        // Defaults to showing the price and hiding instructions before the switch, since only
        // status "3" changes them.
        holder.orderItemBinding.linearPrice.setVisibility(View.VISIBLE);
        holder.orderItemBinding.linearInstructions.setVisibility(View.GONE);
        // Statuses "0" to "2" get the normal badge, "10" to "13" the red one, and "3" the green
        // one; for example, status "12" lands in the red group. Any other value matches no case
        // and sets no background.
        switch (order.getStatus()){
            case "0":
            case "1":case "2":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.background_tv_order_state);
                break;
            case"10":case "11": case "12":case "13":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.background_tv_order_state_red);
                break;
            case "3":
                holder.orderItemBinding.tvStatus.setBackgroundResource(R.drawable.background_tv_order_state_green);
                // For example, status "3" with order type "2" hides the price row and shows the
                // instructions row, while type "1" keeps the defaults set above.
                if(!order.getOrder_type().equals("1")){
                    holder.orderItemBinding.linearPrice.setVisibility(View.GONE);
                    holder.orderItemBinding.linearInstructions.setVisibility(View.VISIBLE);

                }
                break;

        }


        // The status is captured from the order at bind time, while the position is read at tap
        // time.
        holder.itemView.setOnClickListener(view -> click.onClickOrder(holder.getAdapterPosition(), order.getStatus()));

        // The instructions row is visible only in the status "3" case above, so only those rows
        // can trigger this.
        holder.orderItemBinding.linearInstructions.setOnClickListener(view -> click.onClickInstructions(holder.getAdapterPosition()));


    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvOrderItemBinding orderItemBinding;

        MyViewHolder(RvOrderItemBinding orderItemBinding) {
            super(orderItemBinding.getRoot());
            this.orderItemBinding = orderItemBinding;

        }
    }

}
