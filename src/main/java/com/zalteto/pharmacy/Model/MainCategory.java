package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A main category as carried under the "main_category" key of each home category item.
 */
public class MainCategory {
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("category_photo")
    private String category_photo;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_photo() {
        return category_photo;
    }
}
