package com.zalteto.pharmacy.Model;

import java.util.List;

/**
 * The prescription being ordered, kept in Hawk under "presentation"; image holds its photo
 * uris, and the first one is shown in the cart.
 */
public class Prescription {
    private List<String> image;

    public List<String> getImage() {
        return image;
    }
}
