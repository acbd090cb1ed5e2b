/*
 * One selectable choice inside an option group, read from JSON by Gson: its own id, the id of the
 * group it belongs to, a name, a product id, an added price and a default flag. It also keeps a
 * local isSelected state that callers toggle.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

public class OptionType {

    @SerializedName("id")
    private String id ;
    @SerializedName("id_option_type")
    private String  id_option_type ;
    @SerializedName("name")
    private String  name ;
    @SerializedName("product_id")
    private String  product_id ;
    /**
     * The surcharge arrives as a string, so it must be parsed before it is added to any price.
     */
    @SerializedName("price_added")
    private String  price_added ;
    @SerializedName("isDefault")
    private String  isDefault ;
    /**
     * Not annotated, so Gson fills it only from a key literally named isSelected. Otherwise it
     * starts false and changes only through the constructor or setSelected.
     */
    private boolean isSelected;

    public OptionType(String id, String id_option_type, String name, String product_id, String price_added, String isDefault, boolean isSelected) {
        this.id = id;
        this.id_option_type = id_option_type;
        this.name = name;
        this.product_id = product_id;
        this.price_added = price_added;
        this.isDefault = isDefault;
        this.isSelected = isSelected;


    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_option_type() {
        return id_option_type;
    }

    public void setId_option_type(String id_option_type) {
        this.id_option_type = id_option_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPrice_added() {
        return price_added;
    }

    public void setPrice_added(String price_added) {
        this.price_added = price_added;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
