package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A product as listed on the home page, in searches, favourites and vendor pages. Prices are kept
 * as strings as received and shown as text.
 */
public class ProductHome {
    /**
     * ProductDetails extends this class, so these JSON keys are read from the details response
     * too.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    @SerializedName("price")
    private String price;
    /**
     * Prices are strings: parse them before comparing or adding.
     */
    @SerializedName("priceOffer")
    private String priceOffer;
    @SerializedName("currency")
    private String currency;
    @SerializedName("vendorName")
    private String vendorName;
    @SerializedName("subCategoryName")
    private String subCategoryName;
    /**
     * "Product" for a plain product; any other value is shown as an offer.
     */
    @SerializedName("type")
    private String type;
    /**
     * 1 when the product is in the user's favourites, 0 otherwise.
     */
    @SerializedName("isFavorite")
    private int isFavorite;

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

    public String getVendorName() {
        return vendorName;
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

    /**
     * Changes only this local copy; use 1 or 0, the values isFavorite comes with.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
