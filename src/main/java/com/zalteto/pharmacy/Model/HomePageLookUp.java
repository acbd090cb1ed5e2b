package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Lookup entry "6": the cached home page data, replaced by HomeFragment after each refresh.
 */
public class HomePageLookUp {
    @SerializedName("value")
    private HomeModel homeModel;

    public HomeModel getHomeModel() {
        return homeModel;
    }

    /**
     * Replaces the whole cached home payload; nothing is merged with the old value.
     */
    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }
}
