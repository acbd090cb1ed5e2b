package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of a summer offer and the product it opens.
 */
public class SummerPhoto {
    /**
     * The product a tap on this photo opens; a missing key leaves it null.
     */
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("photo")
    private String photo;

    public String getProduct_id() {
        return product_id;
    }

    public String getPhoto() {
        return photo;
    }
}
