/*
 * Shows payment methods as a single-choice list: each row has a name and an icon loaded with
 * Glide, and one row at a time gets the green background. The chosen index lives in select, which
 * starts at 0, so the first row is highlighted before any tap. A tap stores the new index, tells
 * the caller, then redraws every row so the old choice turns white again.
 */
package com.zalteto.pharmacy.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalteto.pharmacy.Model.PaymentTypeContent;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.RvPaymentTypeBinding;

import java.util.List;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.MyViewHolder> {

    private List<PaymentTypeContent> paymentTypeContentList;
   private RvPaymentTypeBinding paymentTypeItemBinding;
    private Context context;
     /**
      * Adapter position of the highlighted row; package-visible, so other code in the same package
      * can read or set it.
      */
     int select = 0;
    private onClick click;


    public interface onClick

    {

        void onClickItemPayment(int position);

    }


    public PaymentTypeAdapter(Context context, List<PaymentTypeContent> paymentTypeContentList, onClick click) {
        this.context = context;
        this.paymentTypeContentList = paymentTypeContentList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        paymentTypeItemBinding = RvPaymentTypeBinding.inflate(LayoutInflater.from(context), parent,false);
        return new MyViewHolder(paymentTypeItemBinding);
    }

    @SuppressLint({"NewApi", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        PaymentTypeContent payment = paymentTypeContentList.get(position);

        holder.paymentTypeItemBinding.tvName.setText(payment.getName());
        // override limits the decoded size to 100 by 100 pixels, whatever the source image's size.
        Glide.with(context).load(payment.getPhoto()).override(100, 100).into(holder.paymentTypeItemBinding.paymentIcon);

        holder.paymentTypeItemBinding.getRoot().setOnClickListener(
                v -> {
          // The index is stored before the callback and the full redraw, so rebinding already sees
          // the new choice.
          select = holder.getAdapterPosition();
            click.onClickItemPayment(holder.getAdapterPosition());
            // Two rows change on each tap, the old and the new choice; for example, moving select
            // from 0 to 2 turns row 0 white and row 2 green.
            notifyDataSetChanged();
        });

        //set background of the selected item.
        if(select == holder.getAdapterPosition()){
            holder.paymentTypeItemBinding.getRoot().setBackgroundResource(R.drawable.background_selector_green);
        }else{
            holder.paymentTypeItemBinding.getRoot().setBackgroundResource(R.drawable.background_selector_white);
        }
    }

    @Override
    public int getItemCount() {
        return paymentTypeContentList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvPaymentTypeBinding paymentTypeItemBinding;

        MyViewHolder(RvPaymentTypeBinding paymentTypeItemBinding) {
            super(paymentTypeItemBinding.getRoot());
            this.paymentTypeItemBinding = paymentTypeItemBinding;

        }
    }

}
