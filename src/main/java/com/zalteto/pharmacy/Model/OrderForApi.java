/*
 * Gathers what an order request needs: a token and api_data string, the delivery address id and
 * coordinates, a list of AddOrder cart entries, and the charge and payment values. It holds no
 * logic; every value is stored as given and returned unchanged.
 */
package com.zalteto.pharmacy.Model;

import java.util.List;

public class OrderForApi {
    private String token ;
    private String api_data ;
    private String address_id ;
    private String lat ;
    private String lon ;
    private List<AddOrder> cart;
    private String tax_value ;
    private String delivery ;
    private String capone ;
    private String discount ;
    private String final_total ;
    private String payment_type ;

    /**
     * Arguments are positional, with cart between lon and tax_value. Its neighbouring parameters
     * are all Strings, so a misplaced argument compiles and silently lands in the wrong field.
     */
    public OrderForApi(String token, String api_data, String address_id, String lat, String lon, List<AddOrder> cart, String tax_value, String delivery, String capone, String discount, String final_total, String payment_type) {
        this.token = token;
        this.api_data = api_data;
        this.address_id = address_id;
        this.lat = lat;
        this.lon = lon;
        this.cart = cart;
        this.tax_value = tax_value;
        this.delivery = delivery;
        this.capone = capone;
        this.discount = discount;
        this.final_total = final_total;
        this.payment_type = payment_type;
    }

    /**
     * Leaves every field null so the object can be filled step by step through the setters.
     */
    public OrderForApi() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApi_data() {
        return api_data;
    }

    public void setApi_data(String api_data) {
        this.api_data = api_data;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<AddOrder> getCart() {
        return cart;
    }

    public void setCart(List<AddOrder> cart) {
        this.cart = cart;
    }

    public String getTax_value() {
        return tax_value;
    }

    public void setTax_value(String tax_value) {
        this.tax_value = tax_value;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCapone() {
        return capone;
    }

    public void setCapone(String capone) {
        this.capone = capone;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFinal_total() {
        return final_total;
    }

    public void setFinal_total(String final_total) {
        this.final_total = final_total;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
