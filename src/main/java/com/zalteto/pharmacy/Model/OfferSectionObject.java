/*
 * Pairs a section title with the ProductHome items read from the JSON key "list"; HomeModel's
 * "offers_section" holds these.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferSectionObject {
    @SerializedName("title")
    private String title;
    /**
     * Stored as seenProductsList but exposed through getProductList and setProductList; the
     * element type is ProductHome.
     */
    @SerializedName("list")
    private List<ProductHome> seenProductsList;

    public OfferSectionObject(String title, List<ProductHome> seenProductsList) {
        this.title = title;
        this.seenProductsList = seenProductsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductHome> getProductList() {
        return seenProductsList;
    }

    public void setProductList(List<ProductHome> seenProductsList) {
        this.seenProductsList = seenProductsList;
    }
}
