/*
 * Holds a lookup payload whose JSON object uses numeric string keys, each mapped to one typed
 * section: categories, several Privacy-shaped text entries, a home-page lookup, order statuses,
 * payment types and relationships. Gson picks each field by its key, so the mapping lives entirely
 * in the @SerializedName values. Keys not listed here, such as "7", "9", "13" and "14", are
 * ignored when parsing.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

public class LookUpData {
    /**
     * Keys are strings like "0" because JSON object keys are always strings; changing one moves
     * the value to a different field.
     */
    @SerializedName("0")
    private CategoryLookUp categories;
    @SerializedName("1")
    private Privacy privacy;
    /**
     * privacy, contactUs, tax, delivery, terms, about and currency all use the Privacy type, so
     * each of those keys must share its JSON shape.
     */
    @SerializedName("2")
    private Privacy contactUs;
    @SerializedName("3")
    private Privacy tax;
    @SerializedName("4")
    private Privacy delivery;
    @SerializedName("5")
    private Privacy terms;
    @SerializedName("6")
    private HomePageLookUp homePageLookUp;
    @SerializedName("8")
    private Privacy about;
    /**
     * currency comes from key "15" although it is declared between "8" and "10"; field order does
     * not matter to Gson, only the key.
     */
    @SerializedName("15")
    private Privacy currency;
    /**
     * Keys "10", "11" and "12" each map to their own dedicated type rather than Privacy.
     */
    @SerializedName("10")
    private OrderStatus orderStatus;
    @SerializedName("11")
    private PaymentType paymentType;
    @SerializedName("12")
    private Relationship relationship;

    /**
     * Twelve arguments in field order, with currency before orderStatus; seven arguments share the
     * Privacy type, so the compiler will not catch two of them passed in the wrong order.
     */
    public LookUpData(CategoryLookUp categories, Privacy privacy, Privacy contactUs, Privacy tax,
                      Privacy delivery, Privacy terms, HomePageLookUp homePageLookUp, Privacy about,
                      Privacy currency, OrderStatus orderStatus, PaymentType paymentType,
                      Relationship relationship) {
        this.categories = categories;
        this.privacy = privacy;
        this.contactUs = contactUs;
        this.tax = tax;
        this.delivery = delivery;
        this.terms = terms;
        this.homePageLookUp = homePageLookUp;
        this.about = about;
        this.currency = currency;
        this.orderStatus = orderStatus;
        this.paymentType = paymentType;
        this.relationship = relationship;
    }

    public CategoryLookUp getCategories() {
        return categories;
    }

    public void setCategories(CategoryLookUp categories) {
        this.categories = categories;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Privacy privacy) {
        this.privacy = privacy;
    }

    public Privacy getContactUs() {
        return contactUs;
    }

    public void setContactUs(Privacy contactUs) {
        this.contactUs = contactUs;
    }

    public Privacy getTax() {
        return tax;
    }

    public void setTax(Privacy tax) {
        this.tax = tax;
    }

    public Privacy getDelivery() {
        return delivery;
    }

    public void setDelivery(Privacy delivery) {
        this.delivery = delivery;
    }

    public Privacy getTerms() {
        return terms;
    }

    public void setTerms(Privacy terms) {
        this.terms = terms;
    }

    public HomePageLookUp getHomePageLookUp() {
        return homePageLookUp;
    }

    public void setHomePageLookUp(HomePageLookUp homePageLookUp) {
        this.homePageLookUp = homePageLookUp;
    }

    public Privacy getAbout() {
        return about;
    }

    public void setAbout(Privacy about) {
        this.about = about;
    }

    public Privacy getCurrency() {
        return currency;
    }

    public void setCurrency(Privacy currency) {
        this.currency = currency;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public Relationship getRelationship() {
        return relationship;
    }

    public void setRelationship(Relationship relationship) {
        this.relationship = relationship;
    }
}
