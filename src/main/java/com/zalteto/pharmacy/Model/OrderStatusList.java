package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One step of the order tracking stepper. The id ("0" to "3") picks the actions shown; the name is
 * shown in Arabic or English by the app language.
 */
public class OrderStatusList {
    /**
     * A string, so compare it with "0" to "3" as strings, not numbers.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name_ar")
    private String name_ar;
    @SerializedName("name_en")
    private String name_en;

    public String getId() {
        return id;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }
}
