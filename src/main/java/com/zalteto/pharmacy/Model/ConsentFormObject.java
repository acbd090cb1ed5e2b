package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The consent form data saved for one relationship; callers use the first entry of each list and
 * check for empty lists.
 */
public class ConsentFormObject {
    /**
     * Each list is null when its key is missing and empty when nothing of that kind was saved;
     * check before taking the first entry.
     */
    @SerializedName("consent_form")
    private List<ConsentForm> consentFormList;
    @SerializedName("identity")
    private List<Identity> identityList;
    @SerializedName("insurance")
    private List<Insurance> insuranceList;
    @SerializedName("signature")
    private List<Signature> signatureList;

    public List<ConsentForm> getConsentFormList() {
        return consentFormList;
    }

    public List<Identity> getIdentityList() {
        return identityList;
    }

    public List<Insurance> getInsuranceList() {
        return insuranceList;
    }

    public List<Signature> getSignatureList() {
        return signatureList;
    }
}
