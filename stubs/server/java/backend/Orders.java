// Stand-in for the pharmacy backend, which can't be had here: the orders of the signed-in customer
// (addOrder, viewOrdersUser, searchOrdersApi, viewOrderDetails, cancelOrder, payOrder, rateOrder),
// newest first. Orders are made through Store.addOrder; the state names come from lookup "10".
// Payments are only recorded: no payment service is involved.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Orders {
    /** The state of a cancelled order, an archived state outside the steps of lookup "10". */
    private static final String CANCELLED = "10";
    /** The share of a prescription's price the customer's insurance pays. */
    private static final double INSURANCE_SHARE = 0.2;

    private final Store store;

    Orders(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("addOrder", this::addOrder);
        routes.put("viewOrdersUser", this::viewOrdersUser);
        routes.put("searchOrdersApi", this::searchOrdersApi);
        routes.put("viewOrderDetails", this::viewOrderDetails);
        routes.put("cancelOrder", this::cancelOrder);
        routes.put("payOrder", this::payOrder);
        routes.put("rateOrder", this::rateOrder);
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

    /** Fields: token, order_num. Only a new order can be cancelled; it is archived as cancelled. */
    private Reply cancelOrder(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Order order = orderOf(customer, request.field("order_num"));
        if (order == null) {
            return Reply.refuse("No such order");
        }
        if (!"0".equals(order.status)) {
            return Reply.refuse("This order can no longer be cancelled");
        }
        order.status = CANCELLED;
        return Reply.ok("Your order was cancelled", null);
    }

    /**
     * Fields: token, order_num, payment_type (an id of lookup "11"). Records the payment of a new
     * order, which then moves on to the next state.
     */
    private Reply payOrder(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Order order = orderOf(customer, request.field("order_num"));
        if (order == null) {
            return Reply.refuse("No such order");
        }
        if (!"0".equals(order.status) || "1".equals(order.is_paid)) {
            return Reply.refuse("This order can no longer be paid");
        }
        if (!isPaymentType(request.field("payment_type"))) {
            return Reply.refuse("Choose a payment method");
        }
        order.payment_type = request.field("payment_type");
        order.is_paid = "1";
        order.status = "1";
        return Reply.ok("Your payment was received", null);
    }

    /** Fields: token, order_num, rate (1 to 5), comment. A delivered order is rated once. */
    private Reply rateOrder(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Order order = orderOf(customer, request.field("order_num"));
        if (order == null) {
            return Reply.refuse("No such order");
        }
        if (!"2".equals(order.status) && !"3".equals(order.status)) {
            return Reply.refuse("Only a delivered order can be rated");
        }
        if ("1".equals(order.is_rated)) {
            return Reply.refuse("This order is already rated");
        }
        double stars;
        try {
            stars = Double.parseDouble(request.field("rate"));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) {
            return Reply.refuse("Choose from one to five stars");
        }
        Store.Rate rate = new Store.Rate();
        rate.rate = request.field("rate");
        rate.comment = request.field("comment");
        rate.date = Store.now();
        order.rate_data.add(rate);
        order.is_rated = "1";
        return Reply.ok("Thank you for your rating", null);
    }

    /**
     * Records an order of the customer as the earlier calls and its pharmacy left it: one of each
     * product, from the first product's pharmacy, in the given state (paid once past "0"). With
     * prescription, the products are the medicines of a prescription the pharmacy priced, the ones
     * it does not sell out of stock, and the insurance pays its share; else they are the cart.
     */
    static Store.Order place(Store store, Store.Customer customer, String status, boolean prescription,
                             String... productIds) {
        Store.Pharmacy pharmacy = store.pharmacy(store.product(productIds[0]).vendor_id);
        Store.Order order = new Store.Order();
        order.user_id = customer.id;
        order.vendorID = pharmacy.id;
        order.address_id = "";
        order.lat = pharmacy.lat;
        order.lon = pharmacy.lon;
        order.capone = "";
        order.discount = "0";
        double price = 0;
        double deduction = 0;
        if (prescription) {
            order.order_type = "2";
            order.is_reviewed_pharmacy = 1;
            order.prescription.id = String.valueOf(store.newId());
            order.prescription.user_id = customer.id;
            order.prescription.title = customer.full_name;
            order.prescription.use_insurance = "1";
            order.prescription.consent_form_id = "";
            order.prescription.date = Store.now();
            order.prescription.go_to_pharmacy = "0";
            order.prescription.note = "";
            for (String id : productIds) {
                Store.Product product = store.product(id);
                Store.PrescriptionLine line = new Store.PrescriptionLine();
                line.name = product.name;
                line.quantity = "1";
                line.how_to_use = "One every 8 hours, after a meal";
                line.available = product.vendor_id.equals(pharmacy.id) ? 1 : 0;
                order.prescription.details_prescription.add(line);
                price += line.available == 1 ? priceOf(product) : 0;
            }
            deduction = price * INSURANCE_SHARE;
            order.prescription.price_prescription = amount(price);
            order.prescription.deduction_insurance = amount(deduction);
        } else {
            order.order_type = "1";
            for (String id : productIds) {
                Store.Product product = store.product(id);
                Store.CartLine line = new Store.CartLine();
                line.product_id = product.id;
                line.product_name = product.name;
                line.quantity = "1";
                order.cart.add(line);
                price += priceOf(product);
            }
        }
        double tax = (price - deduction) * lookupNumber(store, "3") / 100;
        double delivery = lookupNumber(store, "4");
        order.tax_value = amount(tax);
        order.delivery = amount(delivery);
        order.final_total = amount(price - deduction + tax + delivery);
        store.addOrder(order);
        order.status = status;
        order.is_paid = "0".equals(status) ? "0" : "1";
        order.payment_type = "0".equals(status) ? "" : store.lookups.getAsJsonObject("11")
                .getAsJsonArray("value").get(0).getAsJsonObject().get("id").getAsString();
        return order;
    }

    private static double priceOf(Store.Product product) {
        return Double.parseDouble(product.priceOffer.isEmpty() ? product.price : product.priceOffer);
    }

    private static double lookupNumber(Store store, String key) {
        return Double.parseDouble(store.lookups.getAsJsonObject(key).get("value").getAsString());
    }

    private static String amount(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    private Store.Order orderOf(Store.Customer customer, String orderNum) {
        for (Store.Order order : store.orders) {
            if (order.user_id.equals(customer.id) && order.order_num.equals(orderNum)) {
                return order;
            }
        }
        return null;
    }

    /** The state's name; a cancelled order's is not in lookup "10". */
    private String statusName(Store.Order order, String lang) {
        if (CANCELLED.equals(order.status)) {
            return "ar".equals(lang) ? "ملغي" : "Cancelled";
        }
        return store.orderStatusName(order.status, lang);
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
        json.put("statusName", statusName(order, lang));
        json.put("vendor", pharmacy.full_name);
        json.put("photo", pharmacy.photo);
        json.put("is_paid", order.is_paid);
        json.put("is_rated", order.is_rated);
        json.put("total", order.final_total);
        json.put("order_type", order.order_type);
        json.put("is_reviewed_pharmacy", order.is_reviewed_pharmacy);
        json.put("rate_data", order.rate_data);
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
        json.put("statusName", statusName(order, lang));
        json.put("date", order.date);
        json.put("vendorName", pharmacy.full_name);
        json.put("vendorPhoto", pharmacy.photo);
        json.put("vendorID", pharmacy.id);
        json.put("vendor_phone", pharmacy.phone);
        json.put("is_rated", order.is_rated);
        json.put("is_paid", order.is_paid);
        json.put("bill_pay_url", order.bill_pay_url);
        json.put("order_type", order.order_type);
        json.put("rate_data", order.rate_data);
        json.put("is_reviewed_pharmacy", order.is_reviewed_pharmacy);
        json.put("cart", order.cart);
        json.put("prescription", order.prescription);
        return json;
    }
}
