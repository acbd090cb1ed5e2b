/*
 * Describes one prescription as Gson reads it from JSON: its owner, photos, title, insurance and
 * consent values, a list of PrescriptionDetails, date, price, insurance deduction, a pharmacy flag
 * and a note. It implements Serializable because Order writes it into a Parcel with
 * writeSerializable and OrderDetails serializes it as one of its fields. It must stay serializable
 * for both to work.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, including details_prescription, so PrescriptionDetails
 * must also be Serializable or parceling an Order that holds a prescription fails. With no
 * serialVersionUID declared, changing the fields also changes the derived id.
 */
public class PrescriptionFromApi implements Serializable {

    @SerializedName("id")
    private String id ;
    @SerializedName("user_id")
    private String user_id ;
    @SerializedName("photos")
    private String photos ;
    @SerializedName("title")
    private String title ;
    @SerializedName("use_insurance")
    private String use_insurance ;
    @SerializedName("consent_form_id")
    private String consent_form_id ;
    /**
     * Null when the JSON lacks this key, since Gson leaves unset fields alone.
     */
    @SerializedName("details_prescription")
    private List<PrescriptionDetails> details_prescription;
    @SerializedName("date")
    private String date;
    /**
     * The price and the insurance deduction are strings as received; parse them before any
     * arithmetic, since nothing here subtracts one from the other.
     */
    @SerializedName("price_prescription")
    private String price_prescription ;
    @SerializedName("deduction_insurance")
    private String deduction_insurance ;
    @SerializedName("go_to_pharmacy")
    private String go_to_pharmacy ;
    @SerializedName("note")
    private String note ;

    /**
     * Every argument except details_prescription is a String, so the compiler cannot catch two of
     * them swapped; only their position decides which field each fills.
     */
    public PrescriptionFromApi(String id, String user_id, String photos, String title, String use_insurance, String consent_form_id, List<PrescriptionDetails> details_prescription, String date, String price_prescription, String deduction_insurance, String go_to_pharmacy, String note) {
        this.id = id;
        this.user_id = user_id;
        this.photos = photos;
        this.title = title;
        this.use_insurance = use_insurance;
        this.consent_form_id = consent_form_id;
        this.details_prescription = details_prescription;
        this.date = date;
        this.price_prescription = price_prescription;
        this.deduction_insurance = deduction_insurance;
        this.go_to_pharmacy = go_to_pharmacy;
        this.note = note;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUse_insurance() {
        return use_insurance;
    }

    public void setUse_insurance(String use_insurance) {
        this.use_insurance = use_insurance;
    }

    public String getConsent_form_id() {
        return consent_form_id;
    }

    public void setConsent_form_id(String consent_form_id) {
        this.consent_form_id = consent_form_id;
    }

    public List<PrescriptionDetails> getDetails_prescription() {
        return details_prescription;
    }

    public void setDetails_prescription(List<PrescriptionDetails> details_prescription) {
        this.details_prescription = details_prescription;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice_prescription() {
        return price_prescription;
    }

    public void setPrice_prescription(String price_prescription) {
        this.price_prescription = price_prescription;
    }

    public String getDeduction_insurance() {
        return deduction_insurance;
    }

    public void setDeduction_insurance(String deduction_insurance) {
        this.deduction_insurance = deduction_insurance;
    }

    public String getGo_to_pharmacy() {
        return go_to_pharmacy;
    }

    public void setGo_to_pharmacy(String go_to_pharmacy) {
        this.go_to_pharmacy = go_to_pharmacy;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
