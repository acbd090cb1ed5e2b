// Stand-in for the pharmacy backend, which can't be had here: the delivery addresses of the
// signed-in customer (addUserAddress, deleteAddressUser, viewUserAddresses).
package backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Addresses {
    private final Store store;

    Addresses(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("addUserAddress", this::addUserAddress);
        routes.put("deleteAddressUser", this::deleteAddressUser);
        routes.put("viewUserAddresses", this::viewUserAddresses);
    }

    /** Fields: token, name, google_description, lat, lon (details is not kept). Answers address_id. */
    private Reply addUserAddress(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        int id = store.newId();
        Store.Address address = new Store.Address();
        address.id = String.valueOf(id);
        address.name = request.field("name");
        address.google_description = request.field("google_description");
        address.lat = request.field("lat");
        address.lon = request.field("lon");
        store.addressesOf(customer.id).add(address);
        return Reply.ok("Address saved", Collections.singletonMap("address_id", id));
    }

    /** Fields: token, address_id. */
    private Reply deleteAddressUser(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        List<Store.Address> list = store.addressesOf(customer.id);
        for (Store.Address address : list) {
            if (address.id.equals(request.field("address_id"))) {
                list.remove(address);
                return Reply.ok("Address deleted", null);
            }
        }
        return Reply.refuse("No such address");
    }

    /** Field: token. */
    private Reply viewUserAddresses(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", store.addressesOf(customer.id));
    }
}
