package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One image of the home slider. type says what a tap opens ("product", "link" or "category") and
 * type_val holds the product id, the URL or the category id.
 */
public class Slider {
    @SerializedName("photo")
    private String photo;
    @SerializedName("type")
    private String type;
    @SerializedName("type_val")
    private String type_val;

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    public String getType_val() {
        return type_val;
    }
}
