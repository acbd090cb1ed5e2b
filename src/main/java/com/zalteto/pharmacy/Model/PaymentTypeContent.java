/*
 * Holds one payment method's id, display name and photo as strings, filled by Gson from the
 * annotated keys and read only through getters.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method shown by PaymentTypeAdapter.
 */
public class PaymentTypeContent {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
