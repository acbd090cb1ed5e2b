package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of every API response; data holds the payload typed by the call, token is only
 * filled by the login and activation calls.
 */
public class ResultAPIModel<T> {
    @Expose
    @SerializedName("status")
    public boolean status;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("token")
    public String token;
}
