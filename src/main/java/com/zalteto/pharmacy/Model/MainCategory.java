package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A main category as carried under the "main_category" key of each home category item, and as an
 * item of the categories lookup, which also carries its sub-categories.
 */
public class MainCategory {
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("category_photo")
    private String category_photo;
    /**
     * Carried only by the categories lookup items, so it is null for a main category read under a
     * home item's main_category.
     */
    @SerializedName("sub_category")
    private List<SubCategory> subCategoryList;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_photo() {
        return category_photo;
    }

    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}
