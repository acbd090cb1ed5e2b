/*
 * Lists the user's favourite products, using the same row layout as the pharmacy product list.
 * Every row gets the filled heart, because being in this list marks an item as a favourite. The
 * row and the heart report taps by adapter position, and removeItem drops an entry from the
 * caller's list and animates that row out.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvPharmacyProfileBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductFavoriteAdapter extends RecyclerView.Adapter<ProductFavoriteAdapter.MyViewHolder> {

    private List<ProductHome> favoriteList;
    private RvPharmacyProfileBinding binding;
    private Context context;
    private onClick click;

    public interface onClick {
        void onClickProductItem(int position);

        void onClickFavoriteItem(int position);
    }

    public ProductFavoriteAdapter(Context context, List<ProductHome> favoriteList, onClick click) {
        this.context = context;
        this.favoriteList = favoriteList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = RvPharmacyProfileBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ProductHome home = favoriteList.get(position);

        // Set on every row; the item's own favourite flag isn't read here.
        holder.binding.imgFav.setImageResource(R.drawable.ic_favorite);
        holder.binding.tvDesc.setText(home.getName());

        holder.binding.tvCurrency.setText(home.getCurrency());
        holder.binding.tvVendorName.setText(home.getVendorName());

        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        // Same loading chain as the product list: a spinning placeholder while loading, then
        // fitted and centre-cropped.
        Picasso.get().load(home.getPhoto()).placeholder(placeHolder).fit().centerCrop().into(holder.binding.imgProduct);


        holder.binding.getRoot().setOnClickListener(view -> {
            click.onClickProductItem(holder.getAdapterPosition());

        });
        // The caller gets the position and can pass it to removeItem to drop the row.
        holder.binding.imgFav.setOnClickListener(view -> {
            click.onClickFavoriteItem(holder.getAdapterPosition());

        });
    }


    @Override
    public int getItemCount() {
        return favoriteList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvPharmacyProfileBinding binding;

        MyViewHolder(RvPharmacyProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Position must be a valid index; List.remove shifts later items down, and notifyItemRemoved
     * keeps the rows in step with that shift.
     */
    public void removeItem(int position){
        favoriteList.remove(position);
        notifyItemRemoved(position);
    }
}
