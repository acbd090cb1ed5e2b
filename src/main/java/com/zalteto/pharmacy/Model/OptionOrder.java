/*
 * Holds one group of product options as Gson reads it from JSON: the group's name and id, its
 * required and multiple-choice flags, and the OptionType choices in it. It also keeps a total
 * price that the JSON need not supply.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionOrder {
    @SerializedName("option_type_name")
    private String option_type_name ;
    @SerializedName("option_type_id")
    private String option_type_id ;
    /**
     * Both flags stay as the raw strings the server sends, so callers compare the text themselves;
     * nothing here turns them into booleans.
     */
    @SerializedName("isRequired")
    private String isRequired ;
    @SerializedName("isMultChoice")
    private String isMultChoice ;
    /**
     * Stays null, not empty, when the JSON has no option_type_list key, because Gson then leaves
     * the field unset.
     */
    @SerializedName("option_type_list")
    private List<OptionType> optionTypeList;
    private int totalPrice;

    public OptionOrder(String option_type_name, String option_type_id ,String isRequired ,String isMultChoice, List<OptionType> optionTypeList, int totalPrice) {
        this.option_type_name = option_type_name;
        this.option_type_id = option_type_id;
        this.isRequired = isRequired;
        this.isMultChoice = isMultChoice;
        this.optionTypeList = optionTypeList;
        this.totalPrice = totalPrice;
    }



    /**
     * Lets Gson create the object before filling fields; anything absent from the JSON stays null
     * or 0.
     */
    public OptionOrder() {

    }

    public String getOption_type_name() {
        return option_type_name;
    }

    public void setOption_type_name(String option_type_name) {
        this.option_type_name = option_type_name;
    }

    public String getOption_type_id() {
        return option_type_id;
    }

    public void setOption_type_id(String option_type_id) {
        this.option_type_id = option_type_id;
    }

    public List<OptionType> getOptionTypeList() {
        return optionTypeList;
    }

    public void setOptionTypeList(List<OptionType> optionTypeList) {
        this.optionTypeList = optionTypeList;
    }



    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsMultChoice() {
        return isMultChoice;
    }

    public void setIsMultChoice(String isMultChoice) {
        this.isMultChoice = isMultChoice;
    }
}
