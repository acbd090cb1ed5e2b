package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A notification shown as its body text and date.
 */
public class Notification {
    /**
     * Both fields are plain strings shown as received; date is not parsed.
     */
    @SerializedName("body")
    private String body;
    @SerializedName("date")
    private String date;

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }
}
