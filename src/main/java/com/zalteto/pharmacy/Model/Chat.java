package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message. type "sent" puts it on the user's side; any other value on the other side.
 */
public class Chat {
    @SerializedName("msg")
    private String msg;
    @SerializedName("date")
    private String date;
    @SerializedName("photo")
    private String photo;
    /**
     * Matched against "sent" only; every other value, unknown ones included, goes to the other
     * side.
     */
    @SerializedName("type")
    private String type;

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }
}
