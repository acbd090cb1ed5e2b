/*
 * Holds one insurance record moved to and from JSON: whether the user has insurance, the company
 * and owner names, membership number, front and back values and the owning user id, all as
 * strings. have_insurance is a string, not a boolean, so its values are whatever the server sends.
 * Like Identity, it adds an unannotated isCash flag, which Gson maps under the key "isCash".
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

public class Insurance {
    /**
     * Read from the JSON key "id"; the Java name insurance_id does not appear in the JSON.
     */
    @SerializedName("id")
    private String insurance_id;
    @SerializedName("have_insurance")
    private String have_insurance;
    @SerializedName("insurance_company_name")
    private String insurance_company_name;
    @SerializedName("insurance_owner_name")
    private String insurance_owner_name;
    /**
     * membership_no is a string, so leading zeros or letters survive intact.
     */
    @SerializedName("membership_no")
    private String membership_no;
    /**
     * insurance_front and insurance_back are kept as plain strings; this class does not load or
     * check what they refer to.
     */
    @SerializedName("insurance_front")
    private String insurance_front;
    @SerializedName("insurance_back")
    private String insurance_back;
    @SerializedName("user_id")
    private String user_id;

    private boolean isCash;

    /**
     * Nine arguments in field order; user_id comes just before isCash, and all string values are
     * stored as passed.
     */
    public Insurance(String insurance_id, String have_insurance, String insurance_company_name,
                     String insurance_owner_name, String membership_no, String insurance_front,
                     String insurance_back, String user_id, boolean isCash) {
        this.insurance_id = insurance_id;
        this.have_insurance = have_insurance;
        this.insurance_company_name = insurance_company_name;
        this.insurance_owner_name = insurance_owner_name;
        this.membership_no = membership_no;
        this.insurance_front = insurance_front;
        this.insurance_back = insurance_back;
        this.user_id = user_id;
        this.isCash = isCash;
    }

    public String getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(String insurance_id) {
        this.insurance_id = insurance_id;
    }

    public String getHave_insurance() {
        return have_insurance;
    }

    public void setHave_insurance(String have_insurance) {
        this.have_insurance = have_insurance;
    }

    public String getInsurance_company_name() {
        return insurance_company_name;
    }

    public void setInsurance_company_name(String insurance_company_name) {
        this.insurance_company_name = insurance_company_name;
    }

    public String getInsurance_owner_name() {
        return insurance_owner_name;
    }

    public void setInsurance_owner_name(String insurance_owner_name) {
        this.insurance_owner_name = insurance_owner_name;
    }

    public String getMembership_no() {
        return membership_no;
    }

    public void setMembership_no(String membership_no) {
        this.membership_no = membership_no;
    }

    public String getInsurance_front() {
        return insurance_front;
    }

    public void setInsurance_front(String insurance_front) {
        this.insurance_front = insurance_front;
    }

    public String getInsurance_back() {
        return insurance_back;
    }

    public void setInsurance_back(String insurance_back) {
        this.insurance_back = insurance_back;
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
