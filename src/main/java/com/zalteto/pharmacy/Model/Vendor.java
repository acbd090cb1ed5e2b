package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pharmacy profile: its store data (callers use the first entry) and its products.
 */
public class Vendor {
    /**
     * The JSON "store" is a list even for one pharmacy; callers read its first entry.
     */
    @SerializedName("store")
    private List<Pharmacy> storeItemList;
    @SerializedName("products")
    private List<ProductHome> vendorProductList;

    public List<Pharmacy> getStoreItemList() {
        return storeItemList;
    }

    public List<ProductHome> getVendorProductList() {
        return vendorProductList;
    }
}
