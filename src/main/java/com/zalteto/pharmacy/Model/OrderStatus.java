package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "10": the order states, in step order, shown by the order tracking stepper.
 */
public class OrderStatus {
    /**
     * The list order sets the stepper order, so do not sort it.
     */
    @SerializedName("value")
    private List<OrderStatusList> value;

    public List<OrderStatusList> getValue() {
        return value;
    }
}
