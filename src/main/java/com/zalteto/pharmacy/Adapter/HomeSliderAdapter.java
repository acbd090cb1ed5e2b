/*
 * Binds slider entries to image-only rows. Each bind loads the entry's photo behind a spinning
 * placeholder and sets a tap listener that reports the holder's current position through
 * onClickSlider.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.Slider;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvProductItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeSliderAdapter extends RecyclerView.Adapter<HomeSliderAdapter.MyViewHolder> {

    private Context context;
    private List<Slider> sliderList;
    private onClick click;
    /**
     * Last binding inflated; each MyViewHolder keeps its own, which is what bind uses.
     */
    private RvProductItemBinding binding;

    public HomeSliderAdapter(Context context, List<Slider> sliderList, onClick click) {
        this.context = context;
        this.sliderList = sliderList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = RvProductItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Slider slider = sliderList.get(position);
        // A new placeholder per bind, started so it animates until Picasso replaces it with the
        // photo.
        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();
        Picasso.get().load(slider.getPhoto()).placeholder(circularProgressDrawable)
                .into(holder.binding.productImg);

        // getAdapterPosition is read when tapped, not at bind, so the reported index follows later
        // inserts or removals.
        holder.binding.getRoot().setOnClickListener(v -> click.onClickSlider(holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size at each call, so changes to the shared list need an
        // adapter notify to show.
        return sliderList.size();
    }

    public interface onClick {
        void onClickSlider(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvProductItemBinding binding;

        MyViewHolder(RvProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
