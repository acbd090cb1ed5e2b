package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an uploaded signature; the JSON "id" lands in signature_id, as in Identity and
 * Insurance.
 */
public class Signature {
    /**
     * Gson fills this from the JSON "id" by the annotation, so renaming the field is harmless but
     * changing the key string is not.
     */
    @SerializedName("id")
    private String signature_id;
    @SerializedName("photo")
    private String photo;

    /**
     * Unannotated flag like the one in Identity; true when photo holds the local image uri rather
     * than the server's.
     */
    private boolean isCash;

    public String getSignature_id() {
        return signature_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }
}
