package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Response data of adding an address: the new address id, read as an int.
 */
public class AddUserAddress {
    /**
     * Parsed as an int, so a non-numeric address_id makes Gson fail.
     */
    @SerializedName("address_id")
    private int address_id;

    public int getAddress_id() {
        return address_id;
    }
}
