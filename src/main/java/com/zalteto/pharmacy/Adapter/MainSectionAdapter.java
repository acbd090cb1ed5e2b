/*
 * Shows the store's sections as rows with a name and a photo, and reports taps through the onClick
 * callback. Picasso loads each photo and shows a spinning placeholder from GlobalMethods until the
 * image arrives. Tapping a row's mainLinear passes that section's id to onClickItemSection. The
 * constructor keeps a reference to the caller's list, so later changes to it appear only after the
 * caller notifies this adapter.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.Section;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvMainSectionItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainSectionAdapter extends RecyclerView.Adapter<MainSectionAdapter.MyViewHolder> {
    private List<Section> sectionList;
    /**
     * Holds only the most recently inflated row; each MyViewHolder keeps its own binding, and
     * onBindViewHolder uses that one.
     */
    private RvMainSectionItemBinding binding;
    private onClick click;
    private Context context;


    public MainSectionAdapter(Context context, List<Section> sectionList, onClick click) {
        this.context = context;
        this.sectionList = sectionList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = RvMainSectionItemBinding.inflate(LayoutInflater.from( parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Section item = sectionList.get(position);
        holder.binding.tvTitle.setText(item.getName());
        // Each bind gets a new placeholder, started so it spins until Picasso puts the loaded
        // photo in its place.
        CircularProgressDrawable drawable = GlobalMethods.getPlaceHolder(context);
        drawable.start();
        Picasso.get().load(item.getPhoto()).placeholder(drawable).into(holder.binding.imgProduct);
        // The lambda captures this bind's item, so a tap reports the section shown at that moment;
        // rebinding replaces the listener.
        holder.binding.mainLinear.setOnClickListener(v->{
            click.onClickItemSection(item.getId());
        });

    }

    @Override
    public int getItemCount() {

        return sectionList.size();
    }

    public interface onClick{
        void onClickItemSection(String id);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RvMainSectionItemBinding binding;

        MyViewHolder(RvMainSectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
