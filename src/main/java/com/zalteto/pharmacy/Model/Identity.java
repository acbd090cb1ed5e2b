/*
 * Holds one identity record sent or received as JSON: owner name, number, date of birth, front and
 * back values and the owning user id, all as strings. It also carries an isCash flag that has no
 * @SerializedName, so Gson reads and writes it under its field name "isCash".
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

public class Identity {
    /**
     * The record's own id is read from the JSON key "id", not "identity_id".
     */
    @SerializedName("id")
    private String identity_id;
    @SerializedName("name_owner_identity")
    private String name_owner_identity;
    @SerializedName("identity_number")
    private String identity_number;
    /**
     * date_of_birth stays a raw string; no format is checked or parsed here.
     */
    @SerializedName("date_of_birth")
    private String date_of_birth;
    @SerializedName("identity_front")
    private String identity_front;
    @SerializedName("identity_back")
    private String identity_back;
    @SerializedName("user_id")
    private String user_id;

    /**
     * Gson includes this field under the key "isCash" unless configured otherwise, so it can
     * appear in JSON sent to the server as well.
     */
    private boolean isCash;

    /**
     * All eight values are required; there is no empty constructor, so every creation in code
     * supplies isCash explicitly.
     */
    public Identity(String identity_id, String name_owner_identity, String identity_number,
                    String date_of_birth, String identity_front, String identity_back, String user_id,
                    boolean isCash) {
        this.identity_id = identity_id;
        this.name_owner_identity = name_owner_identity;
        this.identity_number = identity_number;
        this.date_of_birth = date_of_birth;
        this.identity_front = identity_front;
        this.identity_back = identity_back;
        this.user_id = user_id;
        this.isCash = isCash;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }

    public String getName_owner_identity() {
        return name_owner_identity;
    }

    public void setName_owner_identity(String name_owner_identity) {
        this.name_owner_identity = name_owner_identity;
    }

    public String getIdentity_number() {
        return identity_number;
    }

    public void setIdentity_number(String identity_number) {
        this.identity_number = identity_number;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getIdentity_front() {
        return identity_front;
    }

    public void setIdentity_front(String identity_front) {
        this.identity_front = identity_front;
    }

    public String getIdentity_back() {
        return identity_back;
    }

    public void setIdentity_back(String identity_back) {
        this.identity_back = identity_back;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isCash() {
        return isCash;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }
}
