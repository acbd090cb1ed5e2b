package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "0": the main categories, each with its sub-categories, shown by
 * MainCategoriesFragment.
 */
public class CategoryLookUp {
    /**
     * Null when the response has no "value" key, since Gson leaves missing fields null.
     */
    @SerializedName("value")
    private List<MainCategory> categoryList;

    public List<MainCategory> getCategoryList() {
        return categoryList;
    }
}
