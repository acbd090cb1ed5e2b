// Stand-in for the pharmacy backend, which can't be had here: the chats of the signed-in customer
// with the pharmacies (productChat, viewChatWithVendor, viewChatProduct), oldest message first, and
// the list of the customer's conversations (viewUserChats). The customer's messages are answered
// with type "sent"; the pharmacy's answers (Backend.answerChat, standing in for the pharmacy's own
// app) with type "received", and each answer is a notification for the customer.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Chats {
    private final Store store;

    Chats(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("productChat", this::productChat);
        routes.put("viewChatWithVendor", this::viewChatWithVendor);
        routes.put("viewChatProduct", this::viewChatProduct);
        routes.put("viewUserChats", this::viewUserChats);
    }

    /**
     * Fields: token, msg, vendor_id, product_id. Without a vendor_id the message goes to the
     * pharmacy selling the product. product_id is kept as sent (one screen sends the pharmacy id).
     */
    private Reply productChat(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (request.field("msg").trim().isEmpty()) {
            return Reply.refuse("Write a message first");
        }
        String vendorId = request.field("vendor_id");
        Store.Product product = store.product(request.field("product_id"));
        if (vendorId.isEmpty() && product != null) {
            vendorId = product.vendor_id;
        }
        if (store.pharmacy(vendorId) == null) {
            return Reply.refuse("No such pharmacy");
        }
        Store.Message message = new Store.Message();
        message.customerId = customer.id;
        message.vendorId = vendorId;
        message.productId = request.field("product_id");
        message.msg = request.field("msg");
        message.date = Store.now();
        store.messages.add(message);
        return Reply.ok("Message sent", null);
    }

    /** Fields: token, to_id (the pharmacy id). */
    private Reply viewChatWithVendor(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (store.pharmacy(request.field("to_id")) == null) {
            return Reply.refuse("No such pharmacy");
        }
        List<Object> list = new ArrayList<>();
        for (Store.Message message : store.messages) {
            if (message.customerId.equals(customer.id) && message.vendorId.equals(request.field("to_id"))) {
                list.add(chatJson(message, customer));
            }
        }
        return Reply.ok("", list);
    }

    /** Fields: token, product_id. */
    private Reply viewChatProduct(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        List<Object> list = new ArrayList<>();
        for (Store.Message message : store.messages) {
            if (message.customerId.equals(customer.id) && message.productId.equals(request.field("product_id"))) {
                list.add(chatJson(message, customer));
            }
        }
        return Reply.ok("", list);
    }

    /**
     * Field: token. One conversation per pharmacy with its last message, the conversation with
     * the latest message first.
     */
    private Reply viewUserChats(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Map<String, Store.Message> last = new LinkedHashMap<>();
        for (Store.Message message : store.messages) {
            if (message.customerId.equals(customer.id)) {
                last.remove(message.vendorId);
                last.put(message.vendorId, message);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Message message : last.values()) {
            Store.Pharmacy pharmacy = store.pharmacy(message.vendorId);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("vendor_id", pharmacy.id);
            json.put("full_name", pharmacy.full_name);
            json.put("msg", message.msg);
            json.put("date", message.date);
            json.put("photo", pharmacy.photo);
            list.add(0, json);
        }
        return Reply.ok("", list);
    }

    /** The pharmacy writes to the customer; false when either is unknown or the text is empty. */
    boolean answer(String customerEmail, String pharmacyId, String msg) {
        Store.Customer customer = store.customerByEmail(customerEmail);
        Store.Pharmacy pharmacy = store.pharmacy(pharmacyId);
        if (customer == null || pharmacy == null || msg.trim().isEmpty()) {
            return false;
        }
        Store.Message message = new Store.Message();
        message.customerId = customer.id;
        message.vendorId = pharmacy.id;
        message.productId = "";
        message.msg = msg;
        message.date = Store.now();
        message.fromPharmacy = true;
        store.messages.add(message);
        store.notify(customer.id, pharmacy.full_name + " answered you: " + msg);
        return true;
    }

    /** The message with the app's Chat keys; photo is the writer's. */
    private Map<String, Object> chatJson(Store.Message message, Store.Customer customer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("msg", message.msg);
        json.put("date", message.date);
        json.put("photo", message.fromPharmacy ? store.pharmacy(message.vendorId).photo : customer.photo);
        json.put("type", message.fromPharmacy ? "received" : "sent");
        return json;
    }
}
