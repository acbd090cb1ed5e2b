package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One relationship choice of the consent form spinner.
 */
public class RelationshipObject {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * Lets code build a choice without JSON; Gson fills instances without calling this
     * constructor.
     */
    public RelationshipObject(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * The spinner's ArrayAdapter shows each item through toString, so this returns the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
