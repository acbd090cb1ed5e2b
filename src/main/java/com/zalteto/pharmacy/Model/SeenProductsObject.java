package com.zalteto.pharmacy.Model;

import java.util.List;

/**
 * An item of the home payload's "simelar_products" list. It has the same shape as
 * OfferSectionObject (a title and a "list" of ProductHome), so it reuses that class.
 */
public class SeenProductsObject extends OfferSectionObject {

    /**
     * Both values go straight to the OfferSectionObject constructor; this class adds no state of
     * its own.
     */
    public SeenProductsObject(String title, List<ProductHome> seenProductsList) {
        super(title, seenProductsList);
    }
}
