/*
 * Gson model of a sub-category card, where the JSON keys id, name and photo fill three fields that
 * are only read through getters.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-category card shown by SubCategoryAdapter.
 */
public class SubCategory {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
