/*
 * Pairs a type_id with a type_list_id as strings. With no @SerializedName, Gson would use the
 * field names themselves as JSON keys.
 */
package com.zalteto.pharmacy.Model;

public class OptionArray {
    private String type_id;
    private String type_list_id;

    public OptionArray(String type_id, String type_list_id) {
        this.type_id = type_id;
        this.type_list_id = type_list_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_list_id() {
        return type_list_id;
    }

    public void setType_list_id(String type_list_id) {
        this.type_list_id = type_list_id;
    }
}
