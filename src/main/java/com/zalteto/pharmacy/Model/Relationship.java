package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lookup entry "12": the relationships a prescription holder can have to the user.
 */
public class Relationship {
    /**
     * Null when the lookup has no "value"; each item becomes one spinner choice.
     */
    @SerializedName("value")
    private List<RelationshipObject> relationshipObjectList;

    public List<RelationshipObject> getRelationshipObjectList() {
        return relationshipObjectList;
    }
}
