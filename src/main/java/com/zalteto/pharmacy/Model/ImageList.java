package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of a product's image slider.
 */
public class ImageList {
    /**
     * Each slider image comes as an object with a photo key.
     */
    @SerializedName("photo")
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
