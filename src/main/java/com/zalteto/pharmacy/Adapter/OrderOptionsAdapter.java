/*
 * Lists the option groups of an order. Each row shows the group name and a horizontal nested list
 * of the group's values, handled by a new OptionValuesAdapter. A group is single choice when
 * getIsMultChoice is "0" and multiple choice otherwise. This adapter is the listener for every
 * nested adapter. For each event it finds the value's group with groupOf, stores the group's total
 * price on that OptionOrder, then forwards the group position, the group's type id and the value
 * id to its own onClick.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.OptionOrder;
import com.zalteto.pharmacy.Model.OptionType;
import com.zalteto.pharmacy.R;

import java.util.List;

public class OrderOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OptionValuesAdapter.onClick {

    public static final int ITEM_SINGLE = 0;
    public static final int ITEM_MULTIPLE = 1;
    /**
     * Reassigned on each bind, as are the holder and nested adapter fields below, so they refer
     * only to the row bound last.
     */
    OptionOrder optionOrder;
    private onClick click;
    private Context context;
    private List<OptionOrder> optionOrderList;
    private OptionValuesAdapter optionValuesAdapter;
    private MySingleViewHolder singleViewHolder;
    private MyMultipleViewHolder multipleViewHolder;



    public OrderOptionsAdapter(Context context, List<OptionOrder> optionOrderList, onClick click) {
        this.context = context;
        this.optionOrderList = optionOrderList;
        this.click = click;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_SINGLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.order_single_options_item, parent, false);
            return new MySingleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.order_multible_options_item, parent, false);
            return new MyMultipleViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        optionOrder = optionOrderList.get(position);
        List<OptionType> optionTypeList = optionOrder.getOptionTypeList();

        switch (holder.getItemViewType()) {
            case ITEM_SINGLE:
                singleViewHolder = (MySingleViewHolder) holder;
                singleViewHolder.tv_name.setText(optionOrder.getOption_type_name());
                // A new nested adapter is built on every bind, so scrolling a row back into view
                // resets its mSelectedItem and running price. Checkbox selections still come back
                // through OptionType.isSelected.
                optionValuesAdapter = new OptionValuesAdapter(context, optionTypeList, this, 0, optionOrder.getIsRequired(),singleViewHolder.radio_group);
                singleViewHolder.singles_recycle.setAdapter(optionValuesAdapter);
                singleViewHolder.singles_recycle.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                break;
            case ITEM_MULTIPLE:
                multipleViewHolder = (MyMultipleViewHolder) holder;
                multipleViewHolder.tv_name.setText(optionOrder.getOption_type_name());
                // Multiple-choice groups get flag 1, so every value in the nested list becomes a
                // checkbox.
                optionValuesAdapter = new OptionValuesAdapter(context, optionTypeList, this, 1, optionOrder.getIsRequired(),null);
                multipleViewHolder.values_recycle.setAdapter(optionValuesAdapter);
                multipleViewHolder.values_recycle.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                break;

        }
    }

    @Override
    public int getItemCount() {
        return optionOrderList.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Only the exact string "0" gives single choice; any other value, including "1", gives
        // checkboxes.
        if (optionOrderList.get(position).getIsMultChoice().equals("0")) {
            return ITEM_SINGLE;
        } else {
            return ITEM_MULTIPLE;
        }
    }


    @Override
    public void onClickItemSingle(OptionType optionType) {
        // Nested adapters do not know which group they belong to, so the group is found from the
        // value id.
        int group = groupOf(optionType.getId());
        // For a single choice, the group total becomes the chosen value's price and replaces any
        // earlier choice's price.
        optionOrderList.get(group).setTotalPrice(Integer.parseInt(optionType.getPrice_added()));
        click.onClickItemOption(group,optionOrderList.get(group).getOption_type_id(),optionType.getId(),0);
    }

    @Override
    public void onClickItemMultiple(OptionType optionType, int price) {
        // The group's total becomes the sum of its checked values' prices.
        int group = groupOf(optionType.getId());
        optionOrderList.get(group).setTotalPrice(price);
        click.onClickItemOption(group,optionOrderList.get(group).getOption_type_id(),optionType.getId(),1);

    }

    @Override
    public void onDefaultSelect(int position, String id, int totalPrice,int flag) {
       // The position argument is the value's place inside its nested list, so the group position
       // is found from the id instead.
       int group = groupOf(id);
       optionOrderList.get(group).setTotalPrice(totalPrice);
       click.onDefaultSelect(group,optionOrderList.get(group).getOption_type_id(),id,flag);
    }

    /** The position of the group that holds the value with this id. */
    private int groupOf(String optionId) {
        // Groups are searched in list order and the first group holding the id wins, so an id
        // shared by groups 1 and 3 gives 1. An id found in no group gives −1, and the callers'
        // get(−1) then throws IndexOutOfBoundsException.
        for (int i = 0; i < optionOrderList.size(); i++) {
            for (OptionType optionType : optionOrderList.get(i).getOptionTypeList()) {
                if (optionType.getId().equals(optionId))
                    return i;
            }
        }
        return -1;
    }


    public interface onClick {
        /**
         * flag is 0 for a radio choice and 1 for a checkbox toggle; onDefaultSelect passes on the
         * flag it receives from the nested adapter.
         */
        void onClickItemOption(int optionTypePos, String option_type_id, String option_id, int flag);
        void onDefaultSelect(int optionTypePos, String option_type_id, String option_id, int flag);
    }

    public class MySingleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView singles_recycle;
        RadioGroup radio_group;


        MySingleViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            radio_group = v.findViewById(R.id.radio_group);
            singles_recycle = v.findViewById(R.id.singles_recycle);
        }
    }


    public class MyMultipleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView values_recycle;

        MyMultipleViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            values_recycle = v.findViewById(R.id.values_recycle);
        }
    }



}
