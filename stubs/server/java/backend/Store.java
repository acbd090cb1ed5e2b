// Stand-in for the pharmacy backend, which can't be had here: the in-memory state of one server,
// the catalog loaded from the seed file "/backend/seed.json" plus everything the calls create
// (customers, sessions, favorites, ratings, addresses, uploads, consent forms, orders, chats,
// notifications) and the common questions.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    // Catalog, from the seed.

    static class Category {
        String id;
        String name;
        String photo;
        List<SubCategory> sub_categories;
    }

    static class SubCategory {
        String id;
        String name;
        String photo;
    }

    /** Field names are the app's Pharmacy keys, so it is answered as it is. */
    static class Pharmacy {
        String id;
        String full_name;
        String photo;
        String phone;
        String address;
        String lat;
        String lon;
    }

    /**
     * priceOffer is "" when the product is not on offer; sold and rate order the filters, rate is
     * the seed's until a customer rates the product, then the average of its ratings. images and
     * options are answered as the seed holds them (the app's ImageList and OptionOrder keys).
     */
    static class Product {
        String id;
        String name;
        String photo;
        String price;
        String priceOffer;
        String currency;
        String sub_category_id;
        String vendor_id;
        int sold;
        double rate;
        List<Object> images;
        String description;
        List<Object> options;
    }

    // State made by the calls.

    static class Customer {
        String id;
        String fname;
        String lname;
        String username;
        String email;
        String password;
        String photo;
        String status;
        String date;
        String phone;
        String full_name;
        String activeCode;
        String firebaseToken;
    }

    /** Field names are the app's UserAddress keys. */
    static class Address {
        String id;
        String name;
        String google_description;
        String lat;
        String lon;
    }

    /** Field names are the app's Notification keys. */
    static class Notice {
        String body;
        String date;
    }

    /** A customer's rating of a product, one per customer and product; rate is from 1 to 5. */
    static class Rating {
        String customerId;
        String productId;
        String rate;
        String comment;
        String date;
    }

    /** fromPharmacy marks the pharmacy's answers; the others are the customer's. */
    static class Message {
        String customerId;
        String vendorId;
        String productId;
        String msg;
        String date;
        boolean fromPharmacy;
    }

    /** Something a customer uploaded or filled in, with its id and the customer's id. */
    static class Owned {
        String id;
        String user_id;
    }

    /** With Owned's, the field names are the app's Identity keys. */
    static class Identity extends Owned {
        String name_owner_identity;
        String identity_number;
        String date_of_birth;
        String identity_front;
        String identity_back;
    }

    /** With Owned's, the field names are the app's Insurance keys. */
    static class Insurance extends Owned {
        String have_insurance;
        String insurance_company_name;
        String insurance_owner_name;
        String membership_no;
        String insurance_front;
        String insurance_back;
    }

    /** With Owned's, the field names are the app's Signature keys. */
    static class Signature extends Owned {
        String photo;
    }

    /** With Owned's, the field names are the app's ConsentForm keys. */
    static class ConsentForm extends Owned {
        String relationship_id;
        String insurance_id;
        String phone;
        String contact_number;
        String delivery_address;
        String full_name;
        String identity_id;
        String signature_id;
    }

    /**
     * An order, with the app's OrderDetails keys; the names that depend on the reader (status
     * name, pharmacy name and photo) are added when it is answered. addOrder fills id, order_num,
     * date, day and status.
     */
    static class Order {
        String id;
        String order_num;
        String user_id;
        String address_id;
        String lat;
        String lon;
        String tax_value;
        String delivery;
        String capone;
        String discount;
        String final_total;
        String payment_type;
        String status;
        String date;
        String day;
        String vendorID;
        String is_rated = "0";
        String is_paid = "0";
        String bill_pay_url = "";
        String order_type;
        int is_reviewed_pharmacy;
        List<CartLine> cart = new ArrayList<>();
        /** For an order without a prescription: no photos, no lines and zero amounts. */
        Prescription prescription = new Prescription();
        List<Rate> rate_data = new ArrayList<>();
        /** The consent forms of the order's prescriptions; use_insurance "1" when insurance pays. */
        List<String> consent_form_ids = new ArrayList<>();
        String use_insurance;
    }

    /** One line of an order's "cart", with the app's Cart keys. */
    static class CartLine {
        String product_id;
        String product_name;
        String quantity;
    }

    /** An order's prescription as its pharmacy priced it, with the app's PrescriptionFromApi keys. */
    static class Prescription {
        String id;
        String user_id;
        String photos;
        String title;
        String use_insurance;
        String consent_form_id;
        List<PrescriptionLine> details_prescription = new ArrayList<>();
        String date;
        String price_prescription = "0.00";
        String deduction_insurance = "0.00";
        String go_to_pharmacy;
        String note;
    }

    /** One medicine of a prescription, with the app's PrescriptionDetails keys; 0 available: none. */
    static class PrescriptionLine {
        String name;
        String quantity;
        String how_to_use;
        int available;
    }

    /** The customer's rating of an order. */
    static class Rate {
        String rate;
        String comment;
        String date;
    }

    final List<Category> categories;
    final List<Pharmacy> pharmacies;
    final List<Product> products;
    /** The lookup entries the seed holds, by LookUpData key, in the shape the app parses. */
    final JsonObject lookups;
    /** Titles of the home page sections. */
    final JsonObject titles;
    /** The questions of the account screen's common questions. */
    final List<String> commonQuestions;

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Set<String>> favorites = new HashMap<>();
    final Map<String, List<Address>> addresses = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Identity> identities = new ArrayList<>();
    final List<Insurance> insurances = new ArrayList<>();
    final List<Signature> signatures = new ArrayList<>();
    final List<ConsentForm> consentForms = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Rating> ratings = new ArrayList<>();
    private final Map<String, List<Notice>> notices = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private int lastId = 100;

    Store() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        Gson gson = new Gson();
        categories = gson.fromJson(seed.get("categories"), new TypeToken<List<Category>>() {
        }.getType());
        pharmacies = gson.fromJson(seed.get("pharmacies"), new TypeToken<List<Pharmacy>>() {
        }.getType());
        products = gson.fromJson(seed.get("products"), new TypeToken<List<Product>>() {
        }.getType());
        lookups = seed.getAsJsonObject("lookups");
        titles = seed.getAsJsonObject("titles");
        commonQuestions = gson.fromJson(seed.get("common_questions"), new TypeToken<List<String>>() {
        }.getType());
    }

    /** A new number, unique within this store, for anything the calls create. */
    int newId() {
        return ++lastId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    // Customers and sessions.

    Customer customerByEmail(String email) {
        for (Customer customer : customers.values()) {
            if (customer.email != null && customer.email.equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }

    /** A new session token for the customer; earlier ones stay valid. */
    String newSession(Customer customer) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, customer.id);
        return token;
    }

    /** The customer a session token belongs to, or null for an empty or unknown token. */
    Customer signedIn(String token) {
        String id = sessions.get(token);
        return id == null ? null : customers.get(id);
    }

    /** The activation code waiting for this email, or null. */
    String activationCode(String email) {
        Customer customer = customerByEmail(email);
        return customer == null ? null : customer.activeCode;
    }

    // Catalog look-ups.

    Product product(String id) {
        for (Product product : products) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    Pharmacy pharmacy(String id) {
        for (Pharmacy pharmacy : pharmacies) {
            if (pharmacy.id.equals(id)) {
                return pharmacy;
            }
        }
        return null;
    }

    SubCategory subCategory(String id) {
        for (Category category : categories) {
            for (SubCategory sub : category.sub_categories) {
                if (sub.id.equals(id)) {
                    return sub;
                }
            }
        }
        return null;
    }

    Category categoryOf(String subCategoryId) {
        for (Category category : categories) {
            for (SubCategory sub : category.sub_categories) {
                if (sub.id.equals(subCategoryId)) {
                    return category;
                }
            }
        }
        return null;
    }

    /** The customer's favorite product ids, in the order they were added. */
    Set<String> favoritesOf(String customerId) {
        Set<String> set = favorites.get(customerId);
        if (set == null) {
            set = new LinkedHashSet<>();
            favorites.put(customerId, set);
        }
        return set;
    }

    List<Address> addressesOf(String customerId) {
        List<Address> list = addresses.get(customerId);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(customerId, list);
        }
        return list;
    }

    /** Keeps an uploaded file and answers the path the app gets for it. */
    String keepUpload(byte[] bytes) {
        String path = "uploads/" + newId() + ".jpg";
        uploads.put(path, bytes);
        return path;
    }

    // Notifications and orders.

    /** Adds a notification for the customer, dated now. */
    void notify(String customerId, String body) {
        Notice notice = new Notice();
        notice.body = body;
        notice.date = now();
        noticesOf(customerId).add(notice);
    }

    List<Notice> noticesOf(String customerId) {
        List<Notice> list = notices.get(customerId);
        if (list == null) {
            list = new ArrayList<>();
            notices.put(customerId, list);
        }
        return list;
    }

    /**
     * Records a new order of order.user_id: gives it an id, an order number, today's date and the
     * first order state ("0"), and tells the customer.
     */
    Order addOrder(Order order) {
        order.id = String.valueOf(newId());
        order.order_num = String.valueOf(10000 + orders.size() + 1);
        Date date = new Date();
        order.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(date);
        order.day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
        order.status = "0";
        orders.add(order);
        notify(order.user_id, "Your order #" + order.order_num + " was received");
        return order;
    }

    /** The name of an order state from lookup "10", in Arabic for lang "ar", else in English. */
    String orderStatusName(String status, String lang) {
        for (JsonElement element : lookups.getAsJsonObject("10").getAsJsonArray("value")) {
            JsonObject state = element.getAsJsonObject();
            if (state.get("id").getAsString().equals(status)) {
                return state.get("ar".equals(lang) ? "name_ar" : "name_en").getAsString();
            }
        }
        return status;
    }
}
