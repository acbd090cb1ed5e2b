package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A saved delivery address of the user; keys match the parameters sent when adding one. lat and
 * lon are strings as received.
 */
public class UserAddress {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * The place description, kept apart from name, which is the user's own label for the address.
     */
    @SerializedName("google_description")
    private String google_description;
    /**
     * lat and lon stay strings as received. A caller that needs numbers must parse them, and a
     * missing key leaves them null.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGoogle_description() {
        return google_description;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
