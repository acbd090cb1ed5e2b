/*
 * Shows a vendor's products as cards with name, subcategory name, currency, price, photo and
 * favorite state. Card taps pass the product id and position to the onClick callback, and heart
 * taps pass the ProductHome itself with its position so the caller can toggle its favorite state.
 * removeItem drops an entry from the caller's list and animates the change.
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

public class VendorProductsAdapter extends RecyclerView.Adapter<VendorProductsAdapter.MyViewHolder> {
    private Context context;
    private List<ProductHome> vendorProductsList;
    private RvProductOfferBinding binding;

    public interface onClick {
        void onClickProductItem(String productId, int pos);
        void onClickFavoriteItem(ProductHome product, int pos);
    }

    private onClick click;

    public VendorProductsAdapter(Context context, List<ProductHome> vendorProductsList, onClick click) {
        this.context = context;
        this.vendorProductsList = vendorProductsList;
        this.click = click;
    }

    @Override
    public VendorProductsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvProductOfferBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VendorProductsAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VendorProductsAdapter.MyViewHolder holder, final int position) {
        final ProductHome product =vendorProductsList.get(position);
        holder.binding.tvDesc.setText(product.getName());
        // This slot shows the product's subcategory name, not a vendor name, since every product
        // in the list belongs to the same vendor.
        holder.binding.tvVendorName.setText(product.getSubCategoryName());
        holder.binding.tvCurrency.setText(product.getCurrency());
        holder.binding.tvNewPrice.setText(product.getPrice());
        CircularProgressDrawable placeHolder= GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        // fit() and centerCrop() size the image to the ImageView, with the placeholder spinning
        // until the load completes.
        Picasso.get().load(product.getPhoto()).placeholder(placeHolder).fit().centerCrop().into(holder.binding.imgProduct);
        // Only the value 1 shows the filled icon; every other value shows the off icon, and both
        // branches run so recycled cards are reset.
        if (product.getIsFavorite()==1)
        {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite);
        }else
        {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite_off);
        }

        // The product is captured at bind time while the position is read at tap time, so the id
        // passed in matches the card the user actually sees.
        holder.itemView.setOnClickListener(view -> click.onClickProductItem(product.getId(),holder.getAdapterPosition()));

        holder.binding.imgFav.setOnClickListener(view -> {
            // Passing the object itself lets the caller update the product even if its position
            // has shifted since binding.
            click.onClickFavoriteItem(product,holder.getAdapterPosition());
        });

    }

    @Override
    public int getItemCount() {
        return vendorProductsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvProductOfferBinding binding;

        MyViewHolder(@NonNull RvProductOfferBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public void removeItem(int position) {
        // Removes from the list passed to the constructor and then notifies; the index must be
        // valid or remove throws before any notify call.
        vendorProductsList.remove(position);
        notifyItemRemoved(position);
    }
}
