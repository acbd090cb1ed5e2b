/*
 * Shows a pharmacy's products and offers in rows with name, currency, vendor, a price, a
 * centre-cropped photo and a favourite heart. Each item's type decides whether the regular or the
 * offer price is shown and whether the offer badge appears. Taps on the row and on the heart reach
 * the caller separately, by adapter position. removeItem drops a row from the list the caller
 * passed in, which the adapter holds by reference.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public class PharmacyProductsAdapter extends RecyclerView.Adapter<PharmacyProductsAdapter.MyViewHolder> {

    private List<ProductHome> productHomeList;
    private RvPharmacyProfileBinding binding;
    private Context context;
    private onClick click;

    public interface onClick {
        void onClickProductItem(int position);

        void onClickFavoriteItem(int position);
    }

    public PharmacyProductsAdapter(Context context, List<ProductHome> productHomeList, onClick click) {
        this.context = context;
        this.productHomeList = productHomeList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = RvPharmacyProfileBinding.inflate(LayoutInflater.from(context), parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ProductHome home = productHomeList.get(position);

        holder.binding.tvDesc.setText(home.getName());

        holder.binding.tvCurrency.setText(home.getCurrency());
        holder.binding.tvVendorName.setText(home.getVendorName());
        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        // fit() waits until the ImageView is measured and sizes the image to it; centerCrop fills
        // the view and trims the overflow.
        Picasso.get().load(home.getPhoto()).placeholder(placeHolder).fit().centerCrop().into(holder.binding.imgProduct);

        // Only the value 1 counts as a favourite; any other value shows the empty heart.
        if (home.getIsFavorite() == 1) {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite);

        } else {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite_off);

        }
        // Type "Product" shows the regular price and hides the badge with INVISIBLE, so its layout
        // space stays; any other type shows getPriceOffer and the badge.
        if (home.getType().equals("Product")) {
            holder.binding.tvNewPrice.setText(home.getPrice());
            holder.binding.imageOffer.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.tvNewPrice.setText(home.getPriceOffer());
            holder.binding.imageOffer.setVisibility(View.VISIBLE);
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            click.onClickProductItem(holder.getAdapterPosition());

        });
        // The heart tap only reports the position; the icon changes here only when the row is
        // bound again.
        holder.binding.imgFav.setOnClickListener(view -> {
            click.onClickFavoriteItem(holder.getAdapterPosition());

        });
    }


    @Override
    public int getItemCount() {
        return productHomeList.size();
    }

    /**
     * Removes the item from the list shared with the caller, then notifies only that position, so
     * RecyclerView animates one row out and shifts the later ones; position must be in 0 to size-1
     * or List.remove throws.
     */
    public void removeItem(int position){
        productHomeList.remove(position);
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvPharmacyProfileBinding binding;

        MyViewHolder(RvPharmacyProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
