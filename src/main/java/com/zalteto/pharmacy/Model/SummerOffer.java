package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled offer from the home payload's "offers" list; the home page shows the first two photos.
 */
public class SummerOffer {
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is "list"; getPhotoList() exposes it under a name that matches neither the key
     * nor the field.
     */
    @SerializedName("list")
    private List<SummerPhoto> stringList;

    public String getTitle() {
        return title;
    }

    public List<SummerPhoto> getPhotoList() {
        return stringList;
    }
}
