// Stand-in for the pharmacy backend, which can't be had here: the orders of the signed-in customer
// (addOrder, viewOrdersUser, searchOrdersApi, viewOrderDetails), newest first. Orders are made
// through Store.addOrder; the state names come from lookup "10".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    private final Store store;

    Orders(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("addOrder", this::addOrder);
        routes.put("viewOrdersUser", this::viewOrdersUser);
        routes.put("searchOrdersApi", this::searchOrdersApi);
        routes.put("viewOrderDetails", this::viewOrderDetails);
    }

    /**
     * Fields: token, vendor_id, address_id (one of the customer's addresses), lat, lon, cart (the
     * app's AddOrder lines as a JSON list), tax_value, delivery, capone, discount, final_total,
     * payment_type (an id of lookup "11"), use_insurance. A line is a product of that pharmacy or,
     * by its product_id, one of the customer's consent forms: a prescription. The order type is
     * "1" for products only, "2" for prescriptions only and "3" for both. Answers the order number.
     */
    private Reply addOrder(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Pharmacy pharmacy = store.pharmacy(request.field("vendor_id"));
        if (pharmacy == null) {
            return Reply.refuse("Choose a pharmacy");
        }
        if (!isAddressOf(customer, request.field("address_id"))) {
            return Reply.refuse("Choose a delivery address");
        }
        if (!isPaymentType(request.field("payment_type"))) {
            return Reply.refuse("Choose a payment method");
        }
        Store.Order order = new Store.Order();
        String cart = request.field("cart");
        List<JsonElement> lines = new ArrayList<>();
        if (!cart.isEmpty()) {
            JsonParser.parseString(cart).getAsJsonArray().forEach(lines::add);
        }
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            String id = line.get("product_id").getAsString();
            Store.Product product = store.product(id);
            if (product != null && product.vendor_id.equals(pharmacy.id)) {
                Store.CartLine cartLine = new Store.CartLine();
                cartLine.product_id = id;
                cartLine.product_name = product.name;
                cartLine.quantity = line.get("quantity").getAsString();
                order.cart.add(cartLine);
            } else if (isConsentFormOf(customer, id)) {
                order.consent_form_ids.add(id);
            } else {
                return Reply.refuse(pharmacy.full_name + " has no product " + id);
            }
        }
        if (order.cart.isEmpty() && order.consent_form_ids.isEmpty()) {
            return Reply.refuse("The cart is empty");
        }
        order.user_id = customer.id;
        order.vendorID = pharmacy.id;
        order.address_id = request.field("address_id");
        order.lat = request.field("lat");
        order.lon = request.field("lon");
        order.tax_value = request.field("tax_value");
        order.delivery = request.field("delivery");
        order.capone = request.field("capone");
        order.discount = request.field("discount");
        order.final_total = request.field("final_total");
        order.payment_type = request.field("payment_type");
        order.use_insurance = request.field("use_insurance");
        order.order_type = order.consent_form_ids.isEmpty() ? "1" : order.cart.isEmpty() ? "2" : "3";
        store.addOrder(order);
        return Reply.ok("Your order #" + order.order_num + " was sent",
                Collections.singletonMap("order_num", order.order_num));
    }

    private boolean isAddressOf(Store.Customer customer, String id) {
        for (Store.Address address : store.addressesOf(customer.id)) {
            if (address.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPaymentType(String id) {
        for (JsonElement element : store.lookups.getAsJsonObject("11").getAsJsonArray("value")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean isConsentFormOf(Store.Customer customer, String id) {
        for (Store.ConsentForm form : store.consentForms) {
            if (form.id.equals(id) && form.user_id.equals(customer.id)) {
                return true;
            }
        }
        return false;
    }

    /** Field: token. */
    private Reply viewOrdersUser(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", ordersJson(customer, "", request.field("lang")));
    }

    /** Fields: token, text. Orders whose number or pharmacy name contains the text. */
    private Reply searchOrdersApi(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", ordersJson(customer, request.field("text"), request.field("lang")));
    }

    /** Fields: token, order_num. Answers a one-item list. */
    private Reply viewOrderDetails(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        for (Store.Order order : store.orders) {
            if (order.user_id.equals(customer.id) && order.order_num.equals(request.field("order_num"))) {
                return Reply.ok("", Collections.singletonList(detailsJson(order, request.field("lang"))));
            }
        }
        return Reply.refuse("No such order");
    }

    private List<Object> ordersJson(Store.Customer customer, String text, String lang) {
        String part = text.trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (Store.Order order : store.orders) {
            Store.Pharmacy pharmacy = store.pharmacy(order.vendorID);
            if (order.user_id.equals(customer.id)
                    && (order.order_num.contains(part) || pharmacy.full_name.toLowerCase().contains(part))) {
                list.add(0, orderJson(order, pharmacy, lang));
            }
        }
        return list;
    }

    /** The order with the app's Order keys. */
    private Map<String, Object> orderJson(Store.Order order, Store.Pharmacy pharmacy, String lang) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", order.id);
        json.put("order_num", order.order_num);
        json.put("day", order.day);
        json.put("date", order.date);
        json.put("status", order.status);
        json.put("statusName", store.orderStatusName(order.status, lang));
        json.put("vendor", pharmacy.full_name);
        json.put("photo", pharmacy.photo);
        json.put("is_paid", order.is_paid);
        json.put("is_rated", order.is_rated);
        json.put("total", order.final_total);
        json.put("order_type", order.order_type);
        json.put("is_reviewed_pharmacy", order.is_reviewed_pharmacy);
        json.put("rate_data", new ArrayList<>());
        return json;
    }

    /** The order with the app's OrderDetails keys. */
    private Map<String, Object> detailsJson(Store.Order order, String lang) {
        Store.Pharmacy pharmacy = store.pharmacy(order.vendorID);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", order.id);
        json.put("order_num", order.order_num);
        json.put("user_id", order.user_id);
        json.put("address_id", order.address_id);
        json.put("lat", order.lat);
        json.put("lon", order.lon);
        json.put("tax_value", order.tax_value);
        json.put("delivery", order.delivery);
        json.put("capone", order.capone);
        json.put("discount", order.discount);
        json.put("final_total", order.final_total);
        json.put("payment_type", order.payment_type);
        json.put("status", order.status);
        json.put("statusName", store.orderStatusName(order.status, lang));
        json.put("date", order.date);
        json.put("vendorName", pharmacy.full_name);
        json.put("vendorPhoto", pharmacy.photo);
        json.put("vendorID", pharmacy.id);
        json.put("vendor_phone", pharmacy.phone);
        json.put("is_rated", order.is_rated);
        json.put("is_paid", order.is_paid);
        json.put("bill_pay_url", order.bill_pay_url);
        json.put("order_type", order.order_type);
        json.put("rate_data", new ArrayList<>());
        json.put("is_reviewed_pharmacy", order.is_reviewed_pharmacy);
        json.put("cart", order.cart);
        return json;
    }
}
