package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A card of a home main section; a tap opens the sub-category products for its id.
 */
public class Section {
    /**
     * The id a tap passes on to load this section's sub-category products; a missing key leaves it
     * null.
     */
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
