/*
 * Lists the items of a prescription with name, quantity and an availability label. An available
 * value of 0 marks the row with a red line and a red "not available" label; any other value hides
 * the line and shows the normal label. For each unavailable row it also calls the caller's
 * onClickItemNotExists during binding, not on a tap.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.PrescriptionDetails;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.RvOrderDetailsItemBinding;

import java.util.List;

public class PrescriptionDetailsAdapter extends RecyclerView.Adapter<PrescriptionDetailsAdapter.MyViewHolder> {

    private List<PrescriptionDetails> prescriptionDetailsList;
    private RvOrderDetailsItemBinding binding;
    private Context context;
    private onClick click;

    public interface onClick {
        void onClickItemNotExists(int id);
    }


    public PrescriptionDetailsAdapter(Context context, List<PrescriptionDetails> prescriptionDetailsList, onClick click) {
        this.context = context;
        this.prescriptionDetailsList = prescriptionDetailsList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = RvOrderDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        PrescriptionDetails details = prescriptionDetailsList.get(position);
        holder.binding.tvName.setText(details.getName());
        holder.binding.tvAmount.setText(details.getQuantity());
        // The label is shown on every row; only its text and colour vary below.
        holder.binding.tvExists.setVisibility(View.VISIBLE);
        // Each branch sets line, text and colour, so a recycled row doesn't keep an earlier row's
        // state.
        if(details.getAvailable()==0){
            holder.binding.redLine.setVisibility(View.VISIBLE);
            holder.binding.tvExists.setText(context.getString(R.string.not_availaible));
            holder.binding.tvExists.setTextColor(context.getResources().getColor(R.color.colorRed));
          // Runs on every bind of an unavailable row, including when it scrolls back into view,
          // and passes the holder's adapter position rather than an item id.
          click.onClickItemNotExists(holder.getAdapterPosition()) ;
        }else{
            holder.binding.redLine.setVisibility(View.GONE);
            holder.binding.tvExists.setText(context.getString(R.string.availaible));
            holder.binding.tvExists.setTextColor(context.getResources().getColor(R.color.color_text));
        }

    }

    @Override
    public int getItemCount() {
        return prescriptionDetailsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvOrderDetailsItemBinding binding;

        MyViewHolder(RvOrderDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
