package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "11": the payment methods offered when an order is confirmed.
 */
public class PaymentType {
    /**
     * Null when the lookup carries no "value" key.
     */
    @SerializedName("value")
    private List<PaymentTypeContent> value;

    public List<PaymentTypeContent> getValue() {
        return value;
    }
}
