/*
 * Wraps one MainCategory taken from the JSON key "main_category"; HomeModel's "category" list
 * holds these, so each entry is an object with that single key.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("main_category")
    private MainCategory mainCategory;

    public Category(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }

    public MainCategory getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategory mainCategory) {
        this.mainCategory = mainCategory;
    }
}
