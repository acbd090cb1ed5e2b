/*
 * Reads a server error reply: its message under "msg", an HTTP code, a status flag and a data
 * payload of any shape.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorModel {
    @Expose
    @SerializedName("msg")
    public String message;

    @Expose
    @SerializedName("http_code")
    public int http_code;

    @Expose
    @SerializedName("status")
    public boolean status;

    @Expose
    @SerializedName("data")
    public Object data;
}
