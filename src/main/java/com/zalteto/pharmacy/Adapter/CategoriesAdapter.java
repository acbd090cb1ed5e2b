/*
 * Shows category tiles with name and photo, drawing the row at the select position with a separate
 * highlighted layout. Highlighting is on only when the adapter is built with select other than -1.
 * A tap then moves select to the tapped row, reports it, and rebinds every row so the layout types
 * are recomputed. With select -1, no position matches, so every row uses the default layout and
 * taps are only reported.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.Category;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvCategoriesItemBinding;
import com.zalteto.pharmacy.databinding.RvCategoryItemClickedBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_DEFAULT = 0;
    public static final int ITEM_CLICKED = 1;
    private RvCategoriesItemBinding binding;
    private RvCategoryItemClickedBinding bindingOnClick;
    private Context context;
    private List<Category> categoryDataList;
    private onClick click;
    /**
     * Position drawn with the clicked layout; -1 means none and also turns off tap selection.
     */
    private int select;

    public CategoriesAdapter(Context context, List<Category> categoryDataList, int select, onClick click) {
        this.context = context;
        this.categoryDataList = categoryDataList;
        this.click = click;
        this.select = select;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_DEFAULT) {
            binding = RvCategoriesItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(binding);
        } else {
            bindingOnClick = RvCategoryItemClickedBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolderOnClick(bindingOnClick);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Category category = categoryDataList.get(position);
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).binding.tvTitle.setText(category.getMainCategory().getCategory_name());
            // The placeholder is started so it spins while Picasso loads the category photo.
            CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
            circularProgressDrawable.start();
            Picasso.get().load(category.getMainCategory().getCategory_photo()).placeholder(circularProgressDrawable)
                    .into(((MyViewHolder) holder).binding.img);
        } else {
            ((MyViewHolderOnClick) holder).bindingOnClick.tvTitle.setText(category.getMainCategory().getCategory_name());
            CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
            circularProgressDrawable.start();
            Picasso.get().load(category.getMainCategory().getCategory_photo()).placeholder(circularProgressDrawable)
                    .into(((MyViewHolderOnClick) holder).bindingOnClick.img);
        }

        holder.itemView.setOnClickListener(v -> {
            // Example: select is 2 and row 5 is tapped; select becomes 5, the callback gets 5, and
            // the full refresh gives row 5 the clicked layout and row 2 the default one again.
            if (select != -1) {
                select = holder.getAdapterPosition();
                click.onClickItemCategory(holder.getAdapterPosition());
                // A full refresh is used because both the old and the new selected rows change
                // view type.
                notifyDataSetChanged();
            } else
                click.onClickItemCategory(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns ITEM_CLICKED only at the select position; a changed view type makes RecyclerView
        // use a holder of the other class instead of rebinding the same one.
        if (select == position)
            return ITEM_CLICKED;
        else
            return ITEM_DEFAULT;
    }

    public interface onClick {
        void onClickItemCategory(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RvCategoriesItemBinding binding;

        MyViewHolder(RvCategoriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public class MyViewHolderOnClick extends RecyclerView.ViewHolder {
        RvCategoryItemClickedBinding bindingOnClick;

        MyViewHolderOnClick(RvCategoryItemClickedBinding binding) {
            super(binding.getRoot());
            this.bindingOnClick = binding;

        }
    }
}
