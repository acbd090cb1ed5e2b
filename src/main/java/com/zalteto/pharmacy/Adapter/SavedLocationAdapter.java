/*
 * Lists the user's saved addresses, each row showing the address name and its description text.
 * Taps on the whole row and on the delete icon are reported through the onClick callback with the
 * holder's current adapter position. removeItem takes an entry out of the caller's list and
 * animates the change.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.UserAddress;
import com.zalteto.pharmacy.databinding.RvLocationItemBinding;

import java.util.List;

public class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.MyViewHolder> {
    private Context context;
    private List<UserAddress> addressList;
    private RvLocationItemBinding binding;


    public interface onClick {
        void onClickSavedAddress(int pos);
        void onDeleteSavedAddress(int pos);
    }
    /**
     * Supplied by the constructor and called on every tap; it is not null-checked, so a missing
     * callback only fails when a row is tapped.
     */
    private onClick onClick;
    public SavedLocationAdapter(Context context, List<UserAddress> addressList, onClick onClick) {
        this.context = context;
        this.addressList = addressList;
        this.onClick = onClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final UserAddress address= addressList.get(position);
        holder.binding.tvName.setText(address.getName());
        holder.binding.tvGoogleDes.setText(address.getGoogle_description());
        // Listeners are set again on each bind, and each reads the position at tap time, so a
        // recycled row reports its new index.
        holder.binding.imgDelete.setOnClickListener(v -> {
            onClick.onDeleteSavedAddress(holder.getAdapterPosition());
        });
        holder.binding.mainItem.setOnClickListener(v -> {
            onClick.onClickSavedAddress(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RvLocationItemBinding binding;

        MyViewHolder(@NonNull RvLocationItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public void removeItem(int position) {
        // Removes from the list given to the constructor, then notifies; an out-of-range index
        // throws before the view is touched.
        addressList.remove(position);
        notifyItemRemoved(position);
    }
}
