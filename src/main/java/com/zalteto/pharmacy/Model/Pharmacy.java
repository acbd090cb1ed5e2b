package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A pharmacy (store). lat and lon are strings as received and are parsed to doubles for the map.
 */
public class Pharmacy {
    @SerializedName("id")
    private String id;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("photo")
    private String photo;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    /**
     * Strings as received; they are parsed to doubles for the map, so a missing value throws
     * NullPointerException and a non-numeric one NumberFormatException there.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    /** The name, which the map's pharmacy search matches what is typed against. */
    @Override
    public String toString() {
        // Changing this changes what the map's pharmacy search matches.
        return full_name;
    }
}
