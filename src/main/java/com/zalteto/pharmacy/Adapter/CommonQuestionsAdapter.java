/*
 * Shows a list of question strings as collapsible rows. Each row's open or closed state is kept
 * only in its answer view's visibility. Bind resets it to closed, and tapping the title flips it,
 * switching the background colour, title colour and arrow icon along with it.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.RvCommonQuestionItemBinding;

import java.util.List;

public class CommonQuestionsAdapter extends RecyclerView.Adapter<CommonQuestionsAdapter.MyViewHolder> {

    private Context context;
    private List<String> questionList;
    /**
     * Last inflated binding only; rows use their holder's binding.
     */
    private RvCommonQuestionItemBinding binding;

    public CommonQuestionsAdapter(Context context, List<String> questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = RvCommonQuestionItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String question = questionList.get(position);
        holder.binding.tvTitle.setText(question);
        // Expanded state lives only in the view's visibility, so each bind starts collapsed: a
        // recycled row must not show expanded for a different position.
        holder.binding.linearTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_keyboard_arrow_left_24, 0, 0, 0);
        // Hiding the answer is what marks the row closed; the tap handler tests this visibility.
        holder.binding.tvDesc.setVisibility(View.GONE);

        // The listener sits on the title text only, so taps elsewhere in the row do not toggle it.
        holder.binding.tvTitle.setOnClickListener(v -> {
            // Closed to open: green header, white title, up arrow and the answer shown.
            if (holder.binding.tvDesc.getVisibility() == View.GONE) {
                holder.binding.linearTitle.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
                holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_arrow_up, 0, 0, 0);
                holder.binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                // Open to closed: the same four settings as the bind reset, so a closed row looks
                // the same whether it was just bound or toggled.
                holder.binding.linearTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
                holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_keyboard_arrow_left_24, 0, 0, 0);
                holder.binding.tvDesc.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RvCommonQuestionItemBinding binding;

        MyViewHolder(RvCommonQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
