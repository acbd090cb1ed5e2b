// Stand-in for the pharmacy backend, which can't be had here: the consent form of a prescription
// order (addSignature, addIdentity, addInsurance, addConsentForm, getConsentForm). Uploaded images
// are kept in memory and answered as "uploads/<n>.jpg"; a form links the customer's identity,
// insurance and signature to one relationship of lookup "12".
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConsentForms {
    private final Store store;

    ConsentForms(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("addSignature", this::addSignature);
        routes.put("addIdentity", this::addIdentity);
        routes.put("addInsurance", this::addInsurance);
        routes.put("addConsentForm", this::addConsentForm);
        routes.put("getConsentForm", this::getConsentForm);
    }

    /** Multipart: token and the file "photo". */
    private Reply addSignature(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (request.file("photo") == null) {
            return Reply.refuse("Sign first");
        }
        Store.Signature signature = new Store.Signature();
        signature.id = String.valueOf(store.newId());
        signature.photo = store.keepUpload(request.file("photo"));
        signature.user_id = customer.id;
        store.signatures.add(signature);
        return Reply.ok("Signature saved", signature);
    }

    /**
     * Multipart: token, name_owner_identity, identity_number, date_of_birth and the files
     * "identity_front" and "identity_back".
     */
    private Reply addIdentity(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (request.file("identity_front") == null || request.file("identity_back") == null) {
            return Reply.refuse("Add both sides of the ID card");
        }
        Store.Identity identity = new Store.Identity();
        identity.id = String.valueOf(store.newId());
        identity.name_owner_identity = request.field("name_owner_identity");
        identity.identity_number = request.field("identity_number");
        identity.date_of_birth = request.field("date_of_birth");
        identity.identity_front = store.keepUpload(request.file("identity_front"));
        identity.identity_back = store.keepUpload(request.file("identity_back"));
        identity.user_id = customer.id;
        store.identities.add(identity);
        return Reply.ok("ID card saved", identity);
    }

    /**
     * Multipart: token, have_insurance ("1" when insured), and when insured
     * insurance_company_name, insurance_owner_name, membership_no and the files "insurance_front"
     * and "insurance_back". The texts and images of an uninsured record are "".
     */
    private Reply addInsurance(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        boolean insured = "1".equals(request.field("have_insurance"));
        if (insured && (request.file("insurance_front") == null || request.file("insurance_back") == null)) {
            return Reply.refuse("Add both sides of the insurance card");
        }
        Store.Insurance insurance = new Store.Insurance();
        insurance.id = String.valueOf(store.newId());
        insurance.have_insurance = request.field("have_insurance");
        insurance.insurance_company_name = request.field("insurance_company_name");
        insurance.insurance_owner_name = request.field("insurance_owner_name");
        insurance.membership_no = request.field("membership_no");
        insurance.insurance_front = insured ? store.keepUpload(request.file("insurance_front")) : "";
        insurance.insurance_back = insured ? store.keepUpload(request.file("insurance_back")) : "";
        insurance.user_id = customer.id;
        store.insurances.add(insurance);
        return Reply.ok("Insurance saved", insurance);
    }

    /**
     * Fields: token, relationship_id, identity_id, signature_id, insurance_id, full_name, phone,
     * contact_number, delivery_address. The three ids must be the customer's own uploads.
     */
    private Reply addConsentForm(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (!isRelationship(request.field("relationship_id"))) {
            return Reply.refuse("Choose the relationship");
        }
        if (find(store.identities, request.field("identity_id"), customer) == null) {
            return Reply.refuse("Add the ID card first");
        }
        if (find(store.insurances, request.field("insurance_id"), customer) == null) {
            return Reply.refuse("Add the insurance first");
        }
        if (find(store.signatures, request.field("signature_id"), customer) == null) {
            return Reply.refuse("Sign first");
        }
        Store.ConsentForm form = new Store.ConsentForm();
        form.id = String.valueOf(store.newId());
        form.user_id = customer.id;
        form.relationship_id = request.field("relationship_id");
        form.insurance_id = request.field("insurance_id");
        form.phone = request.field("phone");
        form.contact_number = request.field("contact_number");
        form.delivery_address = request.field("delivery_address");
        form.full_name = request.field("full_name");
        form.identity_id = request.field("identity_id");
        form.signature_id = request.field("signature_id");
        store.consentForms.add(form);
        return Reply.ok("Consent form saved", form);
    }

    /**
     * Fields: token, relationship_id. The customer's latest form for that relationship with its
     * identity, insurance and signature, each as a list of at most one; all empty when there is
     * none.
     */
    private Reply getConsentForm(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.ConsentForm form = null;
        for (Store.ConsentForm each : store.consentForms) {
            if (each.user_id.equals(customer.id) && each.relationship_id.equals(request.field("relationship_id"))) {
                form = each;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("consent_form", listOf(form));
        data.put("identity", listOf(form == null ? null : find(store.identities, form.identity_id, customer)));
        data.put("insurance", listOf(form == null ? null : find(store.insurances, form.insurance_id, customer)));
        data.put("signature", listOf(form == null ? null : find(store.signatures, form.signature_id, customer)));
        return Reply.ok("", data);
    }

    private boolean isRelationship(String id) {
        for (JsonElement element : store.lookups.getAsJsonObject("12").getAsJsonArray("value")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The customer's record with this id, or null. */
    private static <T extends Store.Owned> T find(List<T> records, String id, Store.Customer customer) {
        for (T record : records) {
            if (record.id.equals(id) && record.user_id.equals(customer.id)) {
                return record;
            }
        }
        return null;
    }

    private static List<Object> listOf(Object record) {
        return record == null ? new ArrayList<>() : Collections.singletonList(record);
    }
}
