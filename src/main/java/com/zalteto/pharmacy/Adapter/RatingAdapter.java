/*
 * Shows a list of ratings, binding each Rating's star value, author name, date and comment text
 * into an inflated row. Rows where isMyRate is true get visible delete and edit icons and a
 * grayDark background, and all other rows hide the icons and use white. Icon taps go back through
 * the onClick callback with the row's current adapter position and a type code. removeItem drops
 * an entry from the list the caller passed in and animates the removal.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.Rating;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.RvRatingItemBinding;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.MyViewHolder> {
    private Context context;
    private List<Rating> ratingList;
    /**
     * Overwritten on each inflation, so it only ever points at the newest row; binding uses the
     * holder's own binding instead.
     */
    private RvRatingItemBinding binding;
    private onClick click;


    public interface onClick {
        /**
         * type is 0 for the delete icon and 1 for the edit icon, as set in onBindViewHolder.
         */
        void onClickItem(int pos,int type);
    }

    public RatingAdapter(Context context, List<Rating> ratingList,onClick click) {
        this.context = context;
        this.ratingList = ratingList;
        this.click=click;
    }

    @Override
    public RatingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvRatingItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RatingAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RatingAdapter.MyViewHolder holder, final int position) {
        final Rating rating= ratingList.get(position);
        // The rate arrives as a string and is parsed here, e.g. "4.5" gives four and a half stars;
        // a non-numeric or null value throws.
        holder.binding.tvRate.setRating(Float.parseFloat(rating.getRate()));
        holder.binding.tvName.setText(rating.getFull_name());
        holder.binding.tvDate.setText(rating.getDate());
        holder.binding.tvDesc.setText(rating.getComment());
        // Both branches set visibility and background because recycled holders keep whatever the
        // previous row left behind.
        if (rating.isMyRate())
        {
            holder.binding.imgDelete.setVisibility(View.VISIBLE);
            holder.binding.imgEdit.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grayDark));
        }else
        {
            holder.binding.imgDelete.setVisibility(View.GONE);
            holder.binding.imgEdit.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.binding.imgDelete.setOnClickListener(view -> {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after earlier rows are removed.
            click.onClickItem(holder.getAdapterPosition(),0);
        });

        holder.binding.imgEdit.setOnClickListener(view -> {
            click.onClickItem(holder.getAdapterPosition(),1);
        });
    }

    @Override
    public int getItemCount() {
        return ratingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvRatingItemBinding binding;

        MyViewHolder(@NonNull RvRatingItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public void removeItem(int position) {
        // Changes the caller's list in place; the position must be in range, and the notify call
        // must follow so the view sees the new size.
        ratingList.remove(position);
        notifyItemRemoved(position);
    }

}
