package com.zalteto.pharmacy.Model;

import java.util.List;

/**
 * The prescription being ordered, kept in Hawk under "presentation"; image holds its photo
 * uris, and the first one is shown in the cart. address is the one typed on the request screen.
 */
public class Prescription {
    /**
     * Holds uri strings; only the first one is shown in the cart, so order matters.
     */
    private List<String> image;
    private String address;

    public Prescription(List<String> image, String address) {
        this.image = image;
        this.address = address;
    }

    public List<String> getImage() {
        return image;
    }
}
