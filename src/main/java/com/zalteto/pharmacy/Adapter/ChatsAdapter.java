/*
 * Binds a caller-owned list of ChatList entries to one reusable row layout. The list is read on
 * each bind and shrunk in place by removeItem, so the caller's list and the shown rows stay in
 * step.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.pharmacy.Model.ChatList;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.RvChatItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows one row per chat with name, last message, date and photo; taps are reported through
 * onClickChat.
 */
public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.MyViewHolder> {

    private Context context;
    private List<ChatList> chatsList;
    private onClick click;
    /**
     * Holds only the last binding inflated; each holder keeps its own.
     */
    private RvChatItemBinding binding;

    public ChatsAdapter(Context context, List<ChatList> chatsList, onClick click) {
        this.context = context;
        this.chatsList = chatsList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvChatItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ChatList chatItem = chatsList.get(position);
        holder.binding.tvName.setText(chatItem.getFull_name());
        holder.binding.tvTitle.setText(chatItem.getMsg());
        holder.binding.tvDate.setText(chatItem.getDate());

        // The placeholder is started so it animates while Picasso fetches the photo.
        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();
        Picasso.get().load(chatItem.getPhoto()).placeholder(circularProgressDrawable)
                .into(holder.binding.userImg);

        // getAdapterPosition is read at tap time, so after removals the callback gets the row's
        // current index in chatsList.
        holder.binding.getRoot().setOnClickListener(v -> click.onClickChat(holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return chatsList.size();
    }

    /**
     * Removes from the shared list first, then notifies, so positions after it shift down by one;
     * the position must be in range or remove throws.
     */
    public void removeItem(int position) {
        chatsList.remove(position);
        notifyItemRemoved(position);
    }

    public interface onClick {
        void onClickChat(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvChatItemBinding binding;

        MyViewHolder(RvChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
