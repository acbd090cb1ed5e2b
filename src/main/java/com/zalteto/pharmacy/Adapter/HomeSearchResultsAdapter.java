/*
 * Shows product search results as bordered cards with name, vendor, photo and a favourite icon.
 * Two taps are reported separately through onClick: one on the card itself and one on its
 * favourite icon, each by the holder's position at tap time. The icon is drawn from the product's
 * isFavorite value on bind and is not flipped here, so it changes only when the row is bound
 * again.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvProductItemWithBorderBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductHome> productList;
    private onClick click;
    private RvProductItemWithBorderBinding binding;

    public HomeSearchResultsAdapter(Context context, List<ProductHome> productList, onClick click) {
        this.context = context;
        this.productList = productList;
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type only; onBindViewHolder casts every holder to ProductViewHolder.
        binding = RvProductItemWithBorderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProductHome productHome = productList.get(position);
        ((ProductViewHolder) holder).binding.tvDesc.setText(productHome.getName());
        ((ProductViewHolder) holder).binding.tvVendorName.setText(productHome.getVendorName());
        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();
        // resize scales the loaded photo to 180 by 220 pixels before it is set, with the started
        // spinner shown meanwhile.
        Picasso.get().load(productHome.getPhoto()).placeholder(circularProgressDrawable)
                .resize(180, 220)
                .into(((ProductViewHolder) holder).binding.imgProduct);
        // Only the value 1 counts as favourite; 0 or any other value shows the off icon.
        if (productHome.getIsFavorite() == 1) {
            ((ProductViewHolder) holder).binding.imgFav.setImageResource(R.drawable.ic_favorite);
        } else
            ((ProductViewHolder) holder).binding.imgFav.setImageResource(R.drawable.ic_favorite_off);

        ((ProductViewHolder) holder).binding.getRoot().setOnClickListener(v -> click.onClickProductItem(holder.getAdapterPosition()));
        ((ProductViewHolder) holder).binding.imgFav.setOnClickListener(v -> click.onClickFavoriteItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * The icon has its own listener, so a tap on it is taken by the icon and reported as a
     * favourite tap rather than a product tap.
     */
    public interface onClick {
        void onClickProductItem(int position);

        void onClickFavoriteItem(int position);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private RvProductItemWithBorderBinding binding;

        ProductViewHolder(RvProductItemWithBorderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
