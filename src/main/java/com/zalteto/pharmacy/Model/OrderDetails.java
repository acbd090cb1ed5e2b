/*
 * Holds the full detail of one order as Gson reads it from JSON: who placed it and where, the
 * charges and totals, payment and status, the vendor, rating data, the cart lines and an attached
 * prescription. Unlike Order it also carries the cart, address, coordinates and payment fields. It
 * implements Serializable so the whole object, including its lists and prescription, can be passed
 * as one value. PrescriptionFromApi is already Serializable; the Cart and OrderRateData elements
 * must be as well for that to succeed.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field makes copies serialized before the change unreadable.
 */
public class OrderDetails implements Serializable {
    @SerializedName("id")
    private String id ;
    @SerializedName("order_num")
    private String order_num ;
    @SerializedName("user_id")
    private String user_id ;
    @SerializedName("address_id")
    private String address_id ;
    /**
     * Coordinates arrive as strings and must be converted, for example with Double.parseDouble,
     * before any map or distance use; malformed text throws NumberFormatException.
     */
    @SerializedName("lat")
    private String lat ;
    @SerializedName("lon")
    private String lon ;
    /**
     * Tax, delivery, capone, discount and final_total are all strings as received. Nothing in this
     * class computes final_total from the others, so it is only as consistent as the server makes
     * it.
     */
    @SerializedName("tax_value")
    private String tax_value ;
    @SerializedName("delivery")
    private String delivery ;
    @SerializedName("capone")
    private String capone ;
    @SerializedName("discount")
    private String discount ;
    @SerializedName("final_total")
    private String final_total ;
    @SerializedName("payment_type")
    private String payment_type ;
    @SerializedName("status")
    private String status ;
    @SerializedName("statusName")
    private String statusName ;
    @SerializedName("date")
    private String date ;
    @SerializedName("vendorName")
    private String vendorName ;
    @SerializedName("vendorPhoto")
    private String vendorPhoto ;
    /**
     * The Java field is vendor_id but the JSON key is vendorID. The annotation sets the key, so
     * the field can be renamed freely, but the key must match the server exactly.
     */
    @SerializedName("vendorID")
    private String vendor_id ;
    @SerializedName("vendor_phone")
    private String vendor_phone ;
    @SerializedName("is_rated")
    private String is_rated ;
    @SerializedName("is_paid")
    private String is_paid ;
    @SerializedName("bill_pay_url")
    private String bill_pay_url ;
    @SerializedName("order_type")
    private String order_type ;
    @SerializedName("rate_data")
    private List<OrderRateData> rate_data ;
    /**
     * An int, unlike the string flags around it, so the JSON value must be numeric for Gson to
     * parse it.
     */
    @SerializedName("is_reviewed_pharmacy")
    private int is_reviewed_pharmacy ;
    /**
     * Null, not empty, when the JSON lacks the cart key.
     */
    @SerializedName("cart")
    private List<Cart> cartList ;
    @SerializedName("prescription")
    private PrescriptionFromApi prescriptionList ;

    /**
     * Arguments are positional and most are Strings, so swapping two neighbours still compiles but
     * stores values in the wrong fields; follow the parameter list exactly.
     */
    public OrderDetails(String id, String order_num, String user_id, String address_id, String lat, String lon, String tax_value, String delivery, String capone, String discount, String final_total, String payment_type, String status, String statusName, String date, String vendorName, String vendorPhoto, String vendor_id, String vendor_phone, String is_rated, String is_paid, String bill_pay_url, String order_type, List<OrderRateData> rate_data, int is_reviewed_pharmacy, List<Cart> cartList ,PrescriptionFromApi prescriptionList) {
        this.id = id;
        this.order_num = order_num;
        this.user_id = user_id;
        this.address_id = address_id;
        this.lat = lat;
        this.lon = lon;
        this.tax_value = tax_value;
        this.delivery = delivery;
        this.capone = capone;
        this.discount = discount;
        this.final_total = final_total;
        this.payment_type = payment_type;
        this.status = status;
        this.statusName = statusName;
        this.date = date;
        this.vendorName = vendorName;
        this.vendorPhoto = vendorPhoto;
        this.vendor_id = vendor_id;
        this.vendor_phone = vendor_phone;
        this.is_rated = is_rated;
        this.is_paid = is_paid;
        this.bill_pay_url = bill_pay_url;
        this.order_type = order_type;
        this.rate_data = rate_data;
        this.is_reviewed_pharmacy = is_reviewed_pharmacy;
        this.cartList = cartList;
        this.prescriptionList = prescriptionList;
    }

    /**
     * Used by Gson to create the instance; fields absent from the JSON keep null or 0.
     */
    public OrderDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorPhoto() {
        return vendorPhoto;
    }

    public void setVendorPhoto(String vendorPhoto) {
        this.vendorPhoto = vendorPhoto;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public List<OrderRateData> getRate_data() {
        return rate_data;
    }

    public void setRate_data(List<OrderRateData> rate_data) {
        this.rate_data = rate_data;
    }

    public List<Cart> getCartList() {
        return cartList;
    }

    public void setCartList(List<Cart> cartList) {
        this.cartList = cartList;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_phone() {
        return vendor_phone;
    }

    public void setVendor_phone(String vendor_phone) {
        this.vendor_phone = vendor_phone;
    }

    public String getBill_pay_url() {
        return bill_pay_url;
    }

    public void setBill_pay_url(String bill_pay_url) {
        this.bill_pay_url = bill_pay_url;
    }

    public int getIs_reviewed_pharmacy() {
        return is_reviewed_pharmacy;
    }

    public void setIs_reviewed_pharmacy(int is_reviewed_pharmacy) {
        this.is_reviewed_pharmacy = is_reviewed_pharmacy;
    }

    /**
     * These accessors are named prescription while the field is prescriptionList; both refer to
     * the single object mapped from the prescription key.
     */
    public PrescriptionFromApi getPrescription() {
        return prescriptionList;
    }

    public void setPrescription(PrescriptionFromApi prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
