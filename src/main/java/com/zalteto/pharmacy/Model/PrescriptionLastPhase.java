package com.zalteto.pharmacy.Model;

/**
 * Consent form input kept in Hawk under "lastPhase" until a pharmacy is chosen; has no Gson
 * annotations, so JSON keys equal the field names.
 */
public class PrescriptionLastPhase {
    /**
     * The field names are the JSON keys stored in Hawk, so renaming one loses the value saved
     * under the old name.
     */
    private String relationship_id;
    private String fullName;
    private String patientPhone;
    private String contactPhone;
    private String deliveryAddress;

    /**
     * All five arguments are strings, so swapping two still compiles; keep this order at every
     * call.
     */
    public PrescriptionLastPhase(String relationship_id, String fullName, String patientPhone,
                                 String contactPhone, String deliveryAddress) {
        this.relationship_id = relationship_id;
        this.fullName = fullName;
        this.patientPhone = patientPhone;
        this.contactPhone = contactPhone;
        this.deliveryAddress = deliveryAddress;
    }

    public String getRelationship_id() {
        return relationship_id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }
}
