/*
 * Lists notifications as plain rows, each showing the notification's body and its date. Rows are
 * filled from the list given to the constructor, and the item count follows that list's size.
 * Binding sets only text; nothing else in a row changes.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.Notification;
import com.zalteto.pharmacy.databinding.RvNotificationItemBinding;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private List<Notification> notificationList;
    /**
     * Only the most recently inflated row; each holder keeps its own binding, which is the one
     * used when binding.
     */
    private RvNotificationItemBinding binding;
    private onClick click;
    private Context context;


    public NotificationAdapter(Context context, List<Notification> notificationList, onClick click) {
        this.context = context;
        this.notificationList = notificationList;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = RvNotificationItemBinding.inflate(LayoutInflater.from( parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position comes from RecyclerView and must be inside the list, because get throws for
        // any index outside 0 to size − 1.
        Notification notification = notificationList.get(position);
        // The body text goes into tvTitle, so the row has no separate title.
        holder.binding.tvTitle.setText(notification.getBody());
        // The date is shown exactly as the model returns it, without any formatting.
        holder.binding.tvTime.setText(notification.getDate());

    }

    @Override
    public int getItemCount() {

        return notificationList.size();
    }

    public interface onClick{
        void onClickNotification(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RvNotificationItemBinding binding;

        MyViewHolder(RvNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
