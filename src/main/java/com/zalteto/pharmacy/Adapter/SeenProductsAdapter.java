/*
 * Renders recently seen products as bordered cards with name, vendor, currency, photo and favorite
 * state. The price layout depends on the product type: "Product" shows one price and hides the
 * offer views, while any other type shows the regular price as the old price, the offer price as
 * the new one, and the offer badge. Card and heart taps are reported through the onClick callback
 * with the row's adapter position.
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
import com.zalteto.pharmacy.databinding.RvProductItemWithBorderBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Declared with the generic holder type, so binding casts to ProductViewHolder; that cast holds
 * because onCreateViewHolder only ever builds that one kind.
 */
public class SeenProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductHome> seenProductsList;
    private RvProductItemWithBorderBinding binding;

    public interface onClick {
        void onClickProductItem(int pos);
        void onClickFavoriteItem(int pos);
    }

    private onClick click;

    public SeenProductsAdapter(Context context, List<ProductHome> seenProductsList, onClick click) {
        this.context = context;
        this.seenProductsList = seenProductsList;
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        binding = RvProductItemWithBorderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        final ProductHome product = seenProductsList.get(pos);
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        holder.binding.tvDesc.setText(product.getName());
        holder.binding.tvVendorName.setText(product.getVendorName());
        holder.binding.tvCurrency.setText(product.getCurrency());
        // A fresh placeholder per bind, started so it animates while Picasso fetches the photo.
        CircularProgressDrawable placeHolder= GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        // fit() with centerCrop() scales the image to the ImageView's measured size, cropping the
        // overflow instead of distorting it.
        Picasso.get().load(product.getPhoto()).placeholder(placeHolder).fit().centerCrop().into(holder.binding.imgProduct);
        // Only the exact value 1 counts as a favorite; 0 or any other number shows the off icon.
        if (product.getIsFavorite()==1)
        {
            holder.binding.imgFav.setImageResource(R.drawable.ic_favorite);
        }else
            {
                holder.binding.imgFav.setImageResource(R.drawable.ic_favorite_off);
        }
        // Case-sensitive match called on getType, so a null type throws; e.g. "product" in lower
        // case falls into the offer branch.
        if (product.getType().equals("Product"))
        {
            holder.binding.tvNewPrice.setText(product.getPrice());
            holder.binding.frameOffer.setVisibility(View.INVISIBLE);
            holder.binding.imageOffer.setVisibility(View.INVISIBLE);
        }else
        {
            // In the offer case the regular price moves to the old-price view and the offer price
            // takes the main price view.
            holder.binding.tvOldPrice.setText(product.getPrice());
            holder.binding.tvNewPrice.setText(product.getPriceOffer());
            holder.binding.frameOffer.setVisibility(View.VISIBLE);
            holder.binding.imageOffer.setVisibility(View.VISIBLE);
        }
        // The position is read from the holder at tap time so removals made since binding don't
        // shift the reported index.
        holder.binding.getRoot().setOnClickListener(view -> click.onClickProductItem(viewHolder.getAdapterPosition()));
        holder.binding.imgFav.setOnClickListener(view -> {
            click.onClickFavoriteItem(viewHolder.getAdapterPosition());
        });
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        RvProductItemWithBorderBinding binding;

        ProductViewHolder(@NonNull RvProductItemWithBorderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    @Override
    public int getItemCount() {
        return seenProductsList.size();
    }
}
