package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation of the chats list: the other side's name and photo with the last message.
 */
public class ChatList {
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("msg")
    private String msg;
    @SerializedName("date")
    private String date;
    @SerializedName("photo")
    private String photo;

    public String getFull_name() {
        return full_name;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getPhoto() {
        return photo;
    }
}
