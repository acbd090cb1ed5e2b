package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product line of an order's "cart" list. Serializable because OrderDetails, which holds a list
 * of these, is put in fragment arguments with putSerializable.
 */
public class Cart implements Serializable {
    /**
     * Every field must stay Serializable, since a list of these is Java-serialized with
     * OrderDetails; String fields keep that true.
     */
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("product_name")
    private String product_name;
    /**
     * A string as received; it is shown directly with setText.
     */
    @SerializedName("quantity")
    private String quantity;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getQuantity() {
        return quantity;
    }
}
