package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled group of sections from the home payload's "main_section1" and "main_section2" lists.
 */
public class MainSection1Object {
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is "list", not the field name; keep the annotation when renaming.
     */
    @SerializedName("list")
    private List<Section> sectionList;

    public String getTitle() {
        return title;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }
}
