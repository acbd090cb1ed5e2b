package com.zalteto.pharmacy.Model;

import java.util.List;

/**
 * One cart line kept in Hawk under "Orders"; has no Gson annotations, so JSON keys equal the field
 * names. type 0 is a product and 1 a prescription. price is the unit price and total the line total.
 */
public class CartModel {
    private String product_id;
    private String user_id;
    private String name;
    private String categoryName;
    private String currency;
    private String photo;
    private double price;
    private int quantity;
    private double total;
    private List<OptionArray> option;
    private List<String> prescriptionList;
    /**
     * The product constructor always sets 0; only the prescription constructor can set another
     * value.
     */
    private int type;

    /**
     * Prescription line: product_id carries the consent form id, user_id the pharmacy id and
     * categoryName the pharmacy name.
     */
    public CartModel(String product_id, String user_id, String name, List<String> prescriptionList,
                     int type, String categoryName) {
        // A prescription line leaves currency, photo and option null, and price, quantity and
        // total at 0.
        this.product_id = product_id;
        this.user_id = user_id;
        this.name = name;
        this.prescriptionList = prescriptionList;
        this.type = type;
        this.categoryName = categoryName;
    }

    /**
     * Product line (type 0): user_id carries the pharmacy id and categoryName the pharmacy name, as
     * on a prescription line; price is the unit price with the chosen options.
     */
    public CartModel(String product_id, String user_id, String name, String categoryName, String currency,
                     String photo, double price, int quantity, double total, List<OptionArray> option) {
        this.product_id = product_id;
        this.user_id = user_id;
        this.name = name;
        this.categoryName = categoryName;
        this.currency = currency;
        this.photo = photo;
        this.price = price;
        this.quantity = quantity;
        this.total = total;
        this.option = option;
        // A product line is always type 0, whatever the caller means.
        this.type = 0;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPhoto() {
        return photo;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Unit price; changing it does not update total.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Does not update total; a caller changing quantity has to set total too, or the line stops
     * adding up.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Stored as given; nothing here checks it against price times quantity.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public List<OptionArray> getOption() {
        return option;
    }

    public List<String> getPrescriptionList() {
        return prescriptionList;
    }

    public int getType() {
        return type;
    }
}
