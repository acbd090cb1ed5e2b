/*
 * Shows the values of one option group, as radio buttons when flag is 0 or as checkboxes for any
 * other flag. The choice applies to every row of the adapter. A radio tap reports the value
 * through onClickItemSingle, records mSelectedItem and rebinds all rows so only that radio stays
 * checked. A checkbox toggle stores the value's selected state, updates the running price sum and
 * reports both. When the group's isRequired is "1", values marked as default are checked on bind
 * and reported through onDefaultSelect. OrderOptionsAdapter creates one of these adapters for each
 * group row.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.OptionType;
import com.zalteto.pharmacy.databinding.RvCheckBoxBinding;
import com.zalteto.pharmacy.databinding.RvRadioButtonBinding;

import java.util.List;

public class OptionValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Running sum of price_added over the checkboxes toggled on in this adapter instance. It
     * starts at 0, so a new adapter starts counting again.
     */
    int price = 0;
    /**
     * Adapter position of the last radio tapped. −1 matches no row, so no radio is checked from it
     * until one is tapped.
     */
    public int mSelectedItem = -1;
    public static final int ITEM_SINGLE = 0;
    public static final int ITEM_MULTIPLE = 1;
    /**
     * Reassigned on every bind, so it holds the value bound last, not the one a listener belongs
     * to.
     */
    OptionType optionType;
    private onClick click;
    private Context context;
    private List<OptionType> optionTypeList;
    private RvRadioButtonBinding rvRadioButtonBinding;
    private RvCheckBoxBinding rvCheckBoxBinding;
    int flag;
    String isRequired;
    RadioGroup radioGroup;




    public OptionValuesAdapter(Context context, List<OptionType> optionTypeList, onClick click, int flag,String isRequired,RadioGroup radioGroup) {
        this.context = context;
        this.optionTypeList = optionTypeList;
        this.click = click;
        this.flag=flag;
        this.isRequired = isRequired;
        this.radioGroup = radioGroup;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_SINGLE) {
            rvRadioButtonBinding = RvRadioButtonBinding.inflate(LayoutInflater.from( context), parent, false);
            return  new MySingleViewHolder(rvRadioButtonBinding);
        } else {
            rvCheckBoxBinding = RvCheckBoxBinding.inflate(LayoutInflater.from( context), parent, false);
            return  new MyMultipleViewHolder(rvCheckBoxBinding);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       optionType=optionTypeList.get(position);


        switch (holder.getItemViewType()) {
            case ITEM_SINGLE:
                final MySingleViewHolder singleViewHolder = (MySingleViewHolder) holder;
                // The radio's view id is the value's id parsed as an int; an id that is not
                // numeric throws NumberFormatException here.
                singleViewHolder.rvRadioButtonBinding.rb.setId(Integer.parseInt(optionType.getId()));
                singleViewHolder.rvRadioButtonBinding.rb.setText(optionType.getName());
                singleViewHolder.rvRadioButtonBinding.rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this bind's position, so it reports the value at
                        // that position in optionTypeList.
                        click.onClickItemSingle(optionTypeList.get(position));
                        mSelectedItem = singleViewHolder.getAdapterPosition();
                        // The radios sit in separate rows, so nothing else unchecks the others.
                        // Rebinding every row sets each one from position == mSelectedItem.
                        notifyDataSetChanged();

                    }
                });

                // Only a required group applies defaults. Clearing isDefault means the default is
                // checked and reported once; later binds from notifyDataSetChanged or scrolling
                // fall to the mSelectedItem branch. The value's price goes out as the group total,
                // with flag 0.
                if (isRequired.equals("1")&&optionType.getIsDefault().equals("1")){
                    singleViewHolder.rvRadioButtonBinding.rb.setChecked(true);
                    optionType.setIsDefault("0");
                    click.onDefaultSelect(position,optionType.getId(),Integer.parseInt(optionType.getPrice_added()),0);
                }else {
                    singleViewHolder.rvRadioButtonBinding.rb.setChecked(position == mSelectedItem);
                }


                break;
            case ITEM_MULTIPLE:
                final MyMultipleViewHolder multipleViewHolder = (MyMultipleViewHolder) holder;
                multipleViewHolder.rvCheckBoxBinding.cb.setId(Integer.parseInt(optionType.getId()));
                multipleViewHolder.rvCheckBoxBinding.cb.setText(optionType.getName());
                // A recycled holder still has the listener of the row it showed before; it is
                // removed so that setting this row's checked state reaches no listener.
                multipleViewHolder.rvCheckBoxBinding.cb.setOnCheckedChangeListener(null);
                // Here isDefault stays "1", so every bind of a required default checkbox checks it
                // and calls onDefaultSelect again with flag 1. The price sum is not changed; the
                // default's price goes only through onDefaultSelect.
                if (isRequired.equals("1")&&optionType.getIsDefault().equals("1")){
                    multipleViewHolder.rvCheckBoxBinding.cb.setChecked(true);
                    click.onDefaultSelect(position,optionType.getId(),Integer.parseInt(optionType.getPrice_added()),1);
                }else {
                    // Outside the default case, a checkbox shows the selected state kept on the
                    // model, which the listener below writes.
                    multipleViewHolder.rvCheckBoxBinding.cb.setChecked(optionType.isSelected());
                }
                multipleViewHolder.rvCheckBoxBinding.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                         // Writing the state to the model lets a rebind of a recycled row restore
                         // it through isSelected.
                         optionTypeList.get(position).setSelected(isChecked);
                         // A check adds the value's price and an uncheck subtracts it. With prices
                         // 5 and 3, checking both gives 5 then 8, and unchecking the first gives
                         // 3.
                         price = price + (isChecked ? 1 : -1) * Integer.parseInt(optionTypeList.get(position).getPrice_added());
                         click.onClickItemMultiple(optionTypeList.get(position),price);
                    }
                });
                break;
        }


    }



    @Override
    public int getItemCount() {
        return optionTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type from the group-level flag, so one adapter never mixes
        // radios and checkboxes.
        if (flag==0){
            return ITEM_SINGLE;
        }else{
            return  ITEM_MULTIPLE;
        }

    }

    public interface onClick{
        void onClickItemSingle(OptionType optionType);
        void onClickItemMultiple(OptionType optionType, int price);
        void onDefaultSelect(int position, String id, int totalPrice, int flag);

    }

    public class MyMultipleViewHolder extends RecyclerView.ViewHolder {
        private RvCheckBoxBinding rvCheckBoxBinding;

        MyMultipleViewHolder(RvCheckBoxBinding rvCheckBoxBinding) {
            super(rvCheckBoxBinding.getRoot());
            this.rvCheckBoxBinding = rvCheckBoxBinding;
        }


    }

    public class MySingleViewHolder extends RecyclerView.ViewHolder {
        private RvRadioButtonBinding rvRadioButtonBinding;

        MySingleViewHolder(RvRadioButtonBinding rvRadioButtonBinding) {
            super(rvRadioButtonBinding.getRoot());
           this.rvRadioButtonBinding = rvRadioButtonBinding;
        }


    }
}
