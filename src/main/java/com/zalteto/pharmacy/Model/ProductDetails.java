package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product's page: the product with its pictures, options, ratings and pharmacy, the similar
 * products and the pharmacy's other products. Prices are strings as received.
 */
public class ProductDetails {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    @SerializedName("price")
    private String price;
    @SerializedName("priceOffer")
    private String priceOffer;
    @SerializedName("currency")
    private String currency;
    @SerializedName("description")
    private String description;
    @SerializedName("mainCategoryName")
    private String mainCategoryName;
    @SerializedName("subCategoryName")
    private String subCategoryName;
    /**
     * "Product" for a plain product; any other value is on offer at priceOffer.
     */
    @SerializedName("type")
    private String type;
    /**
     * 1 when the product is in the user's favourites, 0 otherwise.
     */
    @SerializedName("isFavorite")
    private int isFavorite;
    @SerializedName("images")
    private List<ImageList> images;
    @SerializedName("options")
    private List<OptionOrder> options;
    /**
     * The average of the ratings, 0 when there are none.
     */
    @SerializedName("rate")
    private float rate;
    @SerializedName("rateCount")
    private int rateCount;
    @SerializedName("ratings")
    private List<Rating> ratings;
    @SerializedName("vendor")
    private Pharmacy vendor;
    @SerializedName("similarProducts")
    private List<ProductHome> similarProducts;
    @SerializedName("vendorProducts")
    private List<ProductHome> vendorProducts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceOffer() {
        return priceOffer;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getType() {
        return type;
    }

    public int getIsFavorite() {
        return isFavorite;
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
