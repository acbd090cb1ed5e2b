package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A text entry of the lookup data (privacy, contact, tax, delivery, terms, about, currency).
 * fulldescription holds HTML; value holds a short value such as the currency label.
 */
public class Privacy {
    @SerializedName("value")
    private String value;
    /**
     * HTML, so show it through an HTML renderer; plain setText would show the tags.
     */
    @SerializedName("fulldescription")
    private String fulldescription;

    public String getValue() {
        return value;
    }

    public String getFulldescription() {
        return fulldescription;
    }
}
