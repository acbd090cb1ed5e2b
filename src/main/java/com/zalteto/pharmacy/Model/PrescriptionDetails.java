package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One medicine line of a prescription's "details_prescription" list. Serializable because
 * PrescriptionFromApi is written with writeSerializable and OrderDetails is Java-serialized.
 */
public class PrescriptionDetails implements Serializable {
    /**
     * Every field is a String or int, which keeps this class Java-serializable; any new field type
     * must be Serializable too.
     */
    @SerializedName("name")
    private String name;
    /**
     * A string as received; it is shown directly with setText.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("how_to_use")
    private String how_to_use;
    /**
     * 0 when the pharmacy does not have the item; any other value means available.
     */
    @SerializedName("available")
    private int available;

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getHow_to_use() {
        return how_to_use;
    }

    public int getAvailable() {
        return available;
    }
}
