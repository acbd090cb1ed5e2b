/*
 * Shows subcategory tiles, each with a title and a photo that Picasso loads behind a spinning
 * placeholder. The click listener is attached once, when a holder is created, and reports the
 * holder's adapter position through the onClick callback so the caller can look up the tapped
 * subcategory.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.SubCategory;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvMainSectionItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {
    private Context context;
    private List<SubCategory> subCategoryList;
    private RvMainSectionItemBinding binding;

    public interface onClick {
        void onClickItemSubCategory(int pos);
    }

    private onClick click;

    public SubCategoryAdapter(Context context, List<SubCategory> subCategoryList, onClick click) {
        this.context = context;
        this.subCategoryList = subCategoryList;
        this.click = click;
    }

    @Override
    public SubCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvMainSectionItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SubCategoryAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.MyViewHolder holder, final int position) {
        final SubCategory subCategory = subCategoryList.get(position);
        holder.binding.tvTitle.setText(subCategory.getName());
        // A new placeholder drawable is made and started for each bind, so each tile shows its own
        // spinner while its photo loads.
        CircularProgressDrawable placeHolder= GlobalMethods.getPlaceHolder(context);
        placeHolder.start();

        Picasso.get().load(subCategory.getPhoto()).placeholder(placeHolder).into(holder.binding.imgProduct);

    }


    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    /**
     * Inner rather than static so the listener set up in its constructor can reach the adapter's
     * click field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvMainSectionItemBinding binding;

        MyViewHolder(@NonNull RvMainSectionItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Attached once per holder, not per bind; since getAdapterPosition is read at tap
            // time, a recycled tile reports its current index, or -1 if its item was removed and
            // no longer has a position.
            itemView.getRoot().setOnClickListener(view -> {
                click.onClickItemSubCategory(getAdapterPosition());
            });
        }
    }
}
