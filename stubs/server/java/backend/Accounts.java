// Stand-in for the pharmacy backend, which can't be had here: the account calls (register, login,
// activeAccount, sendActiveCode, loginRegisterSocialMedia, updateUser, refreshFirebaseToken,
// changePassword) and the account screen's commonQuestions.
// Accounts are keyed by email; activation codes are printed to stdout as a mail would send them.
package backend;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class Accounts {
    /** The photo of a customer who has none, so the app always gets something to load. */
    private static final String NO_PHOTO = "img/user.png";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Accounts(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("register", this::register);
        routes.put("login", this::login);
        routes.put("activeAccount", this::activeAccount);
        routes.put("sendActiveCode", this::sendActiveCode);
        routes.put("loginRegisterSocialMedia", this::loginRegisterSocialMedia);
        routes.put("updateUser", this::updateUser);
        routes.put("refreshFirebaseToken", this::refreshFirebaseToken);
        routes.put("changePassword", this::changePassword);
        routes.put("commonQuestions", this::commonQuestions);
    }

    /** Fields: name, email, password, phone. The account starts inactive, waiting for its code. */
    private Reply register(Request request) {
        String email = request.field("email").trim();
        if (email.isEmpty() || request.field("password").isEmpty()) {
            return Reply.refuse("Email and password are required");
        }
        if (store.customerByEmail(email) != null) {
            return Reply.refuse("This email is already registered");
        }
        Store.Customer customer = new Store.Customer();
        customer.id = String.valueOf(store.newId());
        customer.email = email;
        customer.password = request.field("password");
        customer.phone = request.field("phone");
        customer.photo = NO_PHOTO;
        customer.status = "0";
        customer.date = Store.now();
        setName(customer, request.field("name"));
        store.customers.put(customer.id, customer);
        sendCode(customer);
        store.notify(customer.id, "Welcome " + customer.full_name + ", your account was created");
        return Reply.ok("Account created: enter the activation code sent to " + email, null);
    }

    /** Fields: username (the email), password. Answers the customer, active or not, and a new token. */
    private Reply login(Request request) {
        Store.Customer customer = store.customerByEmail(request.field("username"));
        if (customer == null) {
            return Reply.refuse("No account with this email");
        }
        if (!request.field("password").equals(customer.password)) {
            return Reply.refuse("Wrong password");
        }
        String msg = "0".equals(customer.status)
                ? "Your account is not active yet: enter the code sent to your email" : "Welcome back";
        return Reply.ok(msg, customerJson(customer, 0), store.newSession(customer));
    }

    /** Fields: username (the email), password, active_code. */
    private Reply activeAccount(Request request) {
        Store.Customer customer = store.customerByEmail(request.field("username"));
        if (customer == null || !request.field("password").equals(customer.password)) {
            return Reply.refuse("Wrong email or password");
        }
        if (customer.activeCode == null || !customer.activeCode.equals(request.field("active_code").trim())) {
            return Reply.refuse("Wrong activation code");
        }
        customer.status = "1";
        customer.activeCode = null;
        return Reply.ok("Your account is active", customerJson(customer, 0), store.newSession(customer));
    }

    /** Field: email (the user name). Makes and sends a new activation code. */
    private Reply sendActiveCode(Request request) {
        Store.Customer customer = store.customerByEmail(request.field("email"));
        if (customer == null) {
            return Reply.refuse("No account with this email");
        }
        sendCode(customer);
        return Reply.ok("A new activation code was sent to " + customer.email, null);
    }

    /**
     * Fields: name, email, url_photo, access_token, type_social_media. A new email makes an active
     * account and answers it with is_new_user 1 (the app then asks for the rest of the profile); a
     * known email signs in.
     */
    private Reply loginRegisterSocialMedia(Request request) {
        String email = request.field("email").trim();
        if (email.isEmpty()) {
            return Reply.refuse("The account has no email");
        }
        Store.Customer customer = store.customerByEmail(email);
        if (customer != null) {
            return Reply.ok("Welcome back", Collections.singletonList(customerJson(customer, 0)),
                    store.newSession(customer));
        }
        customer = new Store.Customer();
        customer.id = String.valueOf(store.newId());
        customer.email = email;
        customer.phone = "";
        customer.photo = request.field("url_photo").isEmpty() ? NO_PHOTO : request.field("url_photo");
        customer.status = "1";
        customer.date = Store.now();
        setName(customer, request.field("name"));
        store.customers.put(customer.id, customer);
        store.notify(customer.id, "Welcome " + customer.full_name + ", your account was created");
        return Reply.ok("Complete your profile", Collections.singletonList(customerJson(customer, 1)));
    }

    /**
     * Fields: token, full_name, email, phone, photo. The sign-up screen of a new social account
     * sends the customer id as "token"; a session token is taken too.
     */
    private Reply updateUser(Request request) {
        Store.Customer customer = store.customers.get(request.field("token"));
        if (customer == null) {
            customer = store.signedIn(request.field("token"));
        }
        if (customer == null) {
            return Reply.unauthorized();
        }
        String email = request.field("email").trim();
        Store.Customer owner = email.isEmpty() ? null : store.customerByEmail(email);
        if (owner != null && owner != customer) {
            return Reply.refuse("This email is already registered");
        }
        if (!email.isEmpty()) {
            customer.email = email;
        }
        setName(customer, request.field("full_name"));
        customer.phone = request.field("phone");
        if (!request.field("photo").isEmpty()) {
            customer.photo = request.field("photo");
        }
        return Reply.ok("Profile saved", Collections.singletonList(customerJson(customer, 0)),
                store.newSession(customer));
    }

    /** Fields: token, firebaseToken. Keeps the push token of the signed-in customer. */
    private Reply refreshFirebaseToken(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        customer.firebaseToken = request.field("firebaseToken");
        return Reply.ok("Push token saved", null);
    }

    /**
     * Fields: token, old_password, new_password. An account made through social media has no
     * password, so no old one can match.
     */
    private Reply changePassword(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (!request.field("old_password").equals(customer.password)) {
            return Reply.refuse("The old password is wrong");
        }
        if (request.field("new_password").isEmpty()) {
            return Reply.refuse("Enter the new password");
        }
        customer.password = request.field("new_password");
        return Reply.ok("Your password was changed", null);
    }

    /** No fields needed. */
    private Reply commonQuestions(Request request) {
        return Reply.ok("", store.commonQuestions);
    }

    private void sendCode(Store.Customer customer) {
        customer.activeCode = String.valueOf(10000 + random.nextInt(90000));
        System.out.println("activation code for " + customer.email + ": " + customer.activeCode);
    }

    /** Sets the full name, the user name and the first and last names from one name. */
    private static void setName(Store.Customer customer, String name) {
        String full = name.trim();
        int space = full.indexOf(' ');
        customer.full_name = full;
        customer.username = full;
        customer.fname = space < 0 ? full : full.substring(0, space);
        customer.lname = space < 0 ? "" : full.substring(space + 1).trim();
    }

    /** The customer with the app's Customer keys; the password and the token are not sent. */
    private static Map<String, Object> customerJson(Store.Customer customer, int isNewUser) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", customer.id);
        json.put("fname", customer.fname);
        json.put("lname", customer.lname);
        json.put("username", customer.username);
        json.put("email", customer.email);
        json.put("photo", customer.photo);
        json.put("status", customer.status);
        json.put("date", customer.date);
        json.put("phone", customer.phone);
        json.put("full_name", customer.full_name);
        json.put("is_new_user", isNewUser);
        return json;
    }
}
