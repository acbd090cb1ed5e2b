/*
 * Shows picked prescription images as slides, each loaded from a URI string and labelled with its
 * 1-based number and the total count. The delete icon reports the slide's adapter position to the
 * caller, which can then call removeItem to drop that entry from the shared list.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.databinding.RvPrescriptionSliderItemBinding;

import java.util.List;

public class PrescriptionSliderAdapter extends RecyclerView.Adapter<PrescriptionSliderAdapter.MyViewHolder> {

    private List<String> imageList;
    private RvPrescriptionSliderItemBinding binding;
    private Context context;
    private onClick click;

    public interface onClick {
        void onDeleteItem(int position);
    }

    public PrescriptionSliderAdapter(Context context, List<String> imageList, onClick click) {
        this.context = context;
        this.imageList = imageList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = RvPrescriptionSliderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Uri path = Uri.parse(imageList.get(position));

        holder.binding.img.setImageURI(path);
        // Numbering is 1-based: position 0 of three images shows "1" with a total of "3".
        holder.binding.tvCurrentImg.setText(String.valueOf(position + 1));
        holder.binding.tvTotalImg.setText(String.valueOf(imageList.size()));
        if(imageList.size() != 0) holder.binding.imgDelete.setVisibility(View.VISIBLE);

        // Position is read when tapped, so it stays correct after earlier slides are removed.
        holder.binding.imgDelete.setOnClickListener(view -> {
            click.onDeleteItem(holder.getAdapterPosition());

        });
    }


    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Every remaining slide shows the total and later ones change their number, so all rows are
     * rebound; for example, removing slide 1 of 3 turns "2/3" and "3/3" into "1/2" and "2/2".
     */
    public void removeItem(int position) {
        imageList.remove(position);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvPrescriptionSliderItemBinding binding;

        MyViewHolder(RvPrescriptionSliderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
