/*
 * Carries a consent form between JSON and the app: contact and delivery details plus string ids
 * that link it to a user, a relationship, an insurance record, an identity record and a signature.
 * Gson fills the fields by their @SerializedName keys, so any key missing from the JSON leaves its
 * field null. The short constructor builds a form from what a person types in, before any ids are
 * known.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

public class ConsentForm {
    /**
     * Stored under the JSON key "id", not "consent_form_id"; renaming the Java field is harmless,
     * but changing the annotation breaks reading and writing.
     */
    @SerializedName("id")
    private String consent_form_id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("relationship_id")
    private String relationship_id;
    /**
     * Kept as a plain string id; the matching insurance, identity and signature data are not
     * embedded in this object.
     */
    @SerializedName("insurance_id")
    private String insurance_id;
    /**
     * phone and contact_number are separate JSON keys and separate values; neither setter copies
     * into the other.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("contact_number")
    private String contact_number;
    @SerializedName("delivery_address")
    private String delivery_address;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("identity_id")
    private String identity_id;
    @SerializedName("signature_id")
    private String signature_id;

    /**
     * Fills every field, for when the whole form, ids included, is already known.
     */
    public ConsentForm(String consent_form_id, String user_id, String relationship_id,
                       String insurance_id, String phone, String contact_number,
                       String delivery_address, String full_name, String identity_id,
                       String signature_id) {
        this.consent_form_id = consent_form_id;
        this.user_id = user_id;
        this.relationship_id = relationship_id;
        this.insurance_id = insurance_id;
        this.phone = phone;
        this.contact_number = contact_number;
        this.delivery_address = delivery_address;
        this.full_name = full_name;
        this.identity_id = identity_id;
        this.signature_id = signature_id;
    }

    /**
     * Sets only the five entered values; consent_form_id, user_id, insurance_id, identity_id and
     * signature_id stay null until their setters are called.
     */
    public ConsentForm(String relationship_id, String phone, String contact_number,
                       String delivery_address, String full_name) {
        this.relationship_id = relationship_id;
        this.phone = phone;
        this.contact_number = contact_number;
        this.delivery_address = delivery_address;
        this.full_name = full_name;
    }

    public String getConsent_form_id() {
        return consent_form_id;
    }

    public void setConsent_form_id(String consent_form_id) {
        this.consent_form_id = consent_form_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRelationship_id() {
        return relationship_id;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }

    public String getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(String insurance_id) {
        this.insurance_id = insurance_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }

    public String getSignature_id() {
        return signature_id;
    }

    public void setSignature_id(String signature_id) {
        this.signature_id = signature_id;
    }
}
