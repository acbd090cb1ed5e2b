/*
 * Lists pharmacies as rows with a name and a round photo. Each bind starts a fresh spinning
 * placeholder from GlobalMethods, then has Picasso load the photo, scale it to 120 by 120 and pass
 * it through CircleTransform before showing it. A tap on a row reports its current adapter
 * position to the caller through onClick.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Utils.CircleTransform;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvPharmacyItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PharmaciesAdapter extends RecyclerView.Adapter<PharmaciesAdapter.MyViewHolder> {

    private List<Pharmacy> storesList;
    private RvPharmacyItemBinding binding;
    private Context context;
    private onClick click;


    public interface onClick

    {

        void onClickItemStore(int position);

    }


    public PharmaciesAdapter(Context context, List<Pharmacy> storesList, onClick click) {
        this.context = context;
        this.storesList = storesList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for the placeholder.
        binding = RvPharmacyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Pharmacy pharmacy = storesList.get(position);

        holder.binding.tvStoreName.setText(pharmacy.getFull_name());
        // A new drawable for each bind, started so it animates until Picasso replaces it with the
        // loaded image.
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();
        Picasso.get().load(pharmacy
                .getPhoto()).placeholder(placeHolder)
                .resize(120,120)
                .transform(new CircleTransform()).into(holder.binding.storeImg);
        // Position is read when tapped, so it stays correct after items move.
        holder.binding.getRoot().setOnClickListener(view -> click.onClickItemStore(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return storesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RvPharmacyItemBinding binding;

        MyViewHolder(RvPharmacyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
