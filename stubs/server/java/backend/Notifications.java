// Stand-in for the pharmacy backend, which can't be had here: the notifications of the signed-in
// customer (notification, searchNotificationsApi), made by the store from the customer's own
// events (Store.notify), newest first.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Notifications {
    private final Store store;

    Notifications(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("notification", this::notification);
        routes.put("searchNotificationsApi", this::searchNotificationsApi);
    }

    /** Field: token. */
    private Reply notification(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", newestFirst(customer, ""));
    }

    /** Fields: token, text. Notifications whose body contains the text. */
    private Reply searchNotificationsApi(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", newestFirst(customer, request.field("text")));
    }

    private List<Store.Notice> newestFirst(Store.Customer customer, String text) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice notice : store.noticesOf(customer.id)) {
            if (notice.body.toLowerCase().contains(text.trim().toLowerCase())) {
                list.add(0, notice);
            }
        }
        return list;
    }
}
