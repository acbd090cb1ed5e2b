package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's rating with comment. rate is a string that must parse as a float for the rating bar.
 */
public class Rating {
    /**
     * A string; Float.parseFloat throws NullPointerException on null and NumberFormatException on
     * a non-number.
     */
    @SerializedName("rate")
    private String rate;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("date")
    private String date;
    @SerializedName("comment")
    private String comment;
    /**
     * True for the current user's own rating, which can be edited or deleted.
     */
    @SerializedName("isMyRate")
    private boolean isMyRate;

    public String getRate() {
        return rate;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }

    public boolean isMyRate() {
        return isMyRate;
    }
}
