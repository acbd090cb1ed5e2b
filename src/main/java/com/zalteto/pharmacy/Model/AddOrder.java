package com.zalteto.pharmacy.Model;

import java.util.List;

/**
 * One cart line as sent in OrderForApi's cart list; has no Gson annotations, so JSON keys equal
 * the field names.
 */
public class AddOrder {
    /**
     * There are no getters: the fields are read only through JSON, so renaming one changes the key
     * sent.
     */
    private String product_id;
    private double price;
    private int quantity;
    private List<OptionArray> option;
    private double total;

    public AddOrder(String product_id, double price, int quantity, List<OptionArray> option,
                    double total) {
        this.product_id = product_id;
        this.price = price;
        this.quantity = quantity;
        this.option = option;
        this.total = total;
    }
}
