/*
 * Gson fills the inherited listing fields and the page fields declared here from one JSON object,
 * because the superclass's keys and these keys sit side by side. One object thus serves both the
 * page header, with price and favourite state, and its lists. All fields are read through getters
 * only.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product's page: the product as listed, with its description, pictures, options, ratings and
 * pharmacy, the similar products and the pharmacy's other products.
 */
public class ProductDetails extends ProductHome {
    @SerializedName("description")
    private String description;
    @SerializedName("mainCategoryName")
    private String mainCategoryName;
    @SerializedName("images")
    private List<ImageList> images;
    @SerializedName("options")
    private List<OptionOrder> options;
    /**
     * The average of the ratings, 0 when there are none.
     */
    @SerializedName("rate")
    private float rate;
    /**
     * The count of ratings that rate averages.
     */
    @SerializedName("rateCount")
    private int rateCount;
    @SerializedName("ratings")
    private List<Rating> ratings;
    /**
     * The selling pharmacy, as a full Pharmacy object nested under the vendor key.
     */
    @SerializedName("vendor")
    private Pharmacy vendor;
    /**
     * Both product lists reuse ProductHome, so their items carry only listing fields and none of
     * the page fields declared here.
     */
    @SerializedName("similarProducts")
    private List<ProductHome> similarProducts;
    @SerializedName("vendorProducts")
    private List<ProductHome> vendorProducts;

    public String getDescription() {
        return description;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public List<ImageList> getImages() {
        return images;
    }

    public List<OptionOrder> getOptions() {
        return options;
    }

    public float getRate() {
        return rate;
    }

    public int getRateCount() {
        return rateCount;
    }

    public List<Rating> getRatings() {
        return ratings;
    }

    public Pharmacy getVendor() {
        return vendor;
    }

    public List<ProductHome> getSimilarProducts() {
        return similarProducts;
    }

    public List<ProductHome> getVendorProducts() {
        return vendorProducts;
    }
}
