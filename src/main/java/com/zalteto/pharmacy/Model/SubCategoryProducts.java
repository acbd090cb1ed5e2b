package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Products of one sub-category, with the names of the sub-category and its main category shown
 * as the page titles.
 */
public class SubCategoryProducts {
    /**
     * The answer type of viewProducts, searchProductsApi and filterProducts. products is null when
     * the answer has no "products" key.
     */
    @SerializedName("mainCategory")
    private String mainCategory;
    @SerializedName("subCategory")
    private String subCategory;
    @SerializedName("products")
    private List<ProductHome> products;

    public String getMainCategory() {
        return mainCategory;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public List<ProductHome> getProducts() {
        return products;
    }
}
