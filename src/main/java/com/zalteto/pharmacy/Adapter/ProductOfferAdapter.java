/*
 * Shows offer products in rows with name, currency, vendor, price, photo and a favourite heart set
 * from getIsFavorite. Row taps pass the product id together with the position. Heart taps pass the
 * whole product object, so the caller can read or change it without looking it up. Unlike the
 * product list, it always shows getPrice and has no removeItem.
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
import com.zalteto.pharmacy.databinding.RvProductOfferBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductOfferAdapter extends RecyclerView.Adapter<ProductOfferAdapter.MyViewHolder> {

    private List<ProductHome> offerList;
    private RvProductOfferBinding binding;
    private Context context;
    private onClick click;

    public interface onClick {
        void onClickOfferItem(String product_id, int position);

        void onClickFavItem(ProductHome productHome, int position);
    }

    public ProductOfferAdapter(Context context, List<ProductHome> offerList, onClick click) {
        this.context = context;
        this.offerList = offerList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = RvProductOfferBinding.inflate(LayoutInflater.from(context), parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ProductHome home = offerList.get(position);
        holder.binding.tvDesc.setText(home.getName());

        holder.binding.tvCurrency.setText(home.getCurrency());
        holder.binding.tvVendorName.setText(home.getVendorName());
        holder.binding.tvNewPrice.setText(home.getPrice());

        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        Picasso.get().load(home.getPhoto()).placeholder(placeHolder).fit().centerCrop().into(holder.binding.imgProduct);

        // Only the value 1 shows the filled heart.
        if (home.getIsFavorite() == 1) {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite);

        } else {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite_off);

        }

        holder.itemView.setOnClickListener(
                v -> {
                    // The id comes from the item captured at bind time, while the position is read
                    // at tap time.
                    click.onClickOfferItem(home.getId(),holder.getAdapterPosition());

                });
        holder.binding.imgFav.setOnClickListener(
                v -> {
                    // Passes the bound object itself, by reference, so a change the caller makes
                    // to it shows on the next bind.
                    click.onClickFavItem(home,holder.getAdapterPosition());

                });
    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvProductOfferBinding binding;

        MyViewHolder(RvProductOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
