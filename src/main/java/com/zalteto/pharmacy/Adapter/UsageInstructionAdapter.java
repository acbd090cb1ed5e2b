/*
 * Lists the usage instructions of a prescription, each row showing the medicine name and how to
 * use it. Rows are display-only: the constructor takes no callback and no listeners are set.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.PrescriptionDetails;
import com.zalteto.pharmacy.databinding.RvUsageInstructionItemBinding;

import java.util.List;

public class UsageInstructionAdapter extends RecyclerView.Adapter<UsageInstructionAdapter.MyViewHolder> {
    private Context context;
    private List<PrescriptionDetails> usageInstructionsList;
    /**
     * Overwritten each time a row is inflated; binding relies on each holder's own binding field
     * instead.
     */
    private RvUsageInstructionItemBinding binding;


    public interface onClick {
        void onClickItemStore(int pos);
    }

    private onClick click;

    public UsageInstructionAdapter(Context context, List<PrescriptionDetails> usageInstructionsList) {
        this.context = context;
        this.usageInstructionsList =usageInstructionsList;
    }

    @Override
    public UsageInstructionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvUsageInstructionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The item must exist at this position; getItemCount returns the size of the same list, so
        // any position passed in is in range.
        final PrescriptionDetails prescriptionDetails = usageInstructionsList.get(position);
        holder.binding.tvPillName.setText(prescriptionDetails.getName());
        holder.binding.tvUsage.setText(prescriptionDetails.getHow_to_use());
    }

    @Override
    public int getItemCount() {
        return usageInstructionsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvUsageInstructionItemBinding binding;

        MyViewHolder(@NonNull RvUsageInstructionItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
