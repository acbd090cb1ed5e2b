/*
 * Renders chat messages as two bubble layouts: a message whose type equals "sent" uses the right
 * layout, and any other type uses the left one. getItemViewType picks the layout from the message
 * type, and onCreateViewHolder inflates the matching binding. onBindViewHolder checks the holder
 * class, then fills in the text and time. It shows the profile photo only on the first message of
 * a run of messages with the same type. Later messages in the run hide the photo but keep its
 * space, so their bubbles stay lined up under the first one.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.Chat;
import com.zalteto.pharmacy.databinding.RvChatItemLeftBinding;
import com.zalteto.pharmacy.databinding.RvChatItemRightBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MSG_TYPE_LEFT = 0;
    public static final int MSG_TYPE_RIGHT = 1;
    public static final int MSG_DATE=2;
    private Context mContext;
    private List<Chat> mChat;
    /**
     * These two fields only hold the latest inflated binding of each kind; each holder keeps its
     * own copy and binding reads only from the holder.
     */
    private RvChatItemLeftBinding rvChatItemLeftBinding;
    private RvChatItemRightBinding rvChatItemRightBinding;

    public MessageAdapter(Context mContext, List<Chat> mChat){
        this.mChat = mChat;
        this.mContext = mContext;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only MSG_TYPE_RIGHT gets the right layout; every other view type falls to the left
        // layout.
        if (viewType == MSG_TYPE_RIGHT) {

           rvChatItemRightBinding = RvChatItemRightBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewHolderRight(rvChatItemRightBinding);

        } else {

            rvChatItemLeftBinding = RvChatItemLeftBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewHolderLeft(rvChatItemLeftBinding);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Chat chat = mChat.get(position);
        // The holder class always matches the view type chosen in getItemViewType, so checking the
        // class is enough to pick the binding.
        if (holder instanceof ViewHolderRight) {
            ViewHolderRight viewHolderRight = (ViewHolderRight) holder;
            viewHolderRight.rvChatItemRightBinding.tvMsg.setText(chat.getMsg());
            viewHolderRight.rvChatItemRightBinding.tvTime.setText(chat.getDate());
            // The first message has no earlier message to compare with, so it always starts a run
            // and shows the photo.
            if (position == 0) {
                viewHolderRight.rvChatItemRightBinding.imgProfile.setVisibility(View.VISIBLE);
                Picasso.get().load(chat.getPhoto()).resize(100, 100).into(viewHolderRight.rvChatItemRightBinding.imgProfile);
            } else {
                // A new run starts when the type differs from the previous message. For types
                // sent, sent, received, positions 0 and 2 show the photo and position 1 hides it.
                if (!mChat.get(position - 1).getType().equals(mChat.get(position).getType())) {
                    viewHolderRight.rvChatItemRightBinding.imgProfile.setVisibility(View.VISIBLE);
                    Picasso.get().load(chat.getPhoto()).resize(100, 100).into(viewHolderRight.rvChatItemRightBinding.imgProfile);
                } else {
                    // INVISIBLE keeps the photo's space in the layout. The value is set on every
                    // bind because a recycled holder may still show a photo from its last row.
                    viewHolderRight.rvChatItemRightBinding.imgProfile.setVisibility(View.INVISIBLE);

                }

            }


        } else {
            ViewHolderLeft viewHolderLeft = (ViewHolderLeft) holder;
            viewHolderLeft.rvChatItemLeftBinding.tvMsg.setText(chat.getMsg());
            viewHolderLeft.rvChatItemLeftBinding.tvTime.setText(chat.getDate());
            if (position == 0) {
                viewHolderLeft.rvChatItemLeftBinding.imgProfile.setVisibility(View.VISIBLE);
                Picasso.get().load(chat.getPhoto()).resize(100, 100).into(viewHolderLeft.rvChatItemLeftBinding.imgProfile);
            } else {
                if (!mChat.get(position - 1).getType().equals(mChat.get(position).getType())) {
                    viewHolderLeft.rvChatItemLeftBinding.imgProfile.setVisibility(View.VISIBLE);
                    Picasso.get().load(chat.getPhoto()).resize(100, 100).into(viewHolderLeft.rvChatItemLeftBinding.imgProfile);
                } else {
                    viewHolderLeft.rvChatItemLeftBinding.imgProfile.setVisibility(View.INVISIBLE);

                }

            }


        }

    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison with "sent" is exact and case-sensitive; any other value, including
        // "received" or a different spelling, is drawn on the left.
        if (mChat.get(position).getType().equals("sent")) {
            return MSG_TYPE_RIGHT;
        } else {
            return MSG_TYPE_LEFT;

        }
    }



    public class ViewHolderRight extends RecyclerView.ViewHolder{
        private RvChatItemRightBinding rvChatItemRightBinding;

        public ViewHolderRight(RvChatItemRightBinding rvChatItemRightBinding) {
            super(rvChatItemRightBinding.getRoot());
            this.rvChatItemRightBinding = rvChatItemRightBinding;
        }
    }


    public class ViewHolderLeft extends RecyclerView.ViewHolder{
        private RvChatItemLeftBinding rvChatItemLeftBinding;

        public ViewHolderLeft(RvChatItemLeftBinding rvChatItemLeftBinding) {
            super(rvChatItemLeftBinding.getRoot());
            this.rvChatItemLeftBinding = rvChatItemLeftBinding;
        }


    }
}
