// Stand-in for the pharmacy backend, which can't be had here: the catalog calls (lookUp, homePage,
// products of a sub-category, search and filters, a product's page, pharmacies, a pharmacy's page),
// the favorites of the signed-in customer and the customers' ratings. Every product answer carries
// isFavorite for the caller's token; guests (no or unknown token) may browse and get 0.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private static final Comparator<Store.Product> MOST_SOLD = (a, b) -> Integer.compare(b.sold, a.sold);
    private static final Comparator<Store.Product> MOST_RATED = (a, b) -> Double.compare(b.rate, a.rate);

    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    void addRoutes(Map<String, Route> routes) {
        routes.put("lookUp", this::lookUp);
        routes.put("homePage", this::homePage);
        routes.put("viewProducts", this::viewProducts);
        routes.put("searchProductsApi", this::searchProductsApi);
        routes.put("filterProducts", this::filterProducts);
        routes.put("stores", this::stores);
        routes.put("searchStoresApi", this::searchStoresApi);
        routes.put("getVendor", this::getVendor);
        routes.put("filterProductsVendor", this::filterProductsVendor);
        routes.put("addToFavorites", this::addToFavorites);
        routes.put("removeFromFavorites", this::removeFromFavorites);
        routes.put("viewAllFavorite", this::viewAllFavorite);
        routes.put("searchFavoriteApi", this::searchFavoriteApi);
        routes.put("productDetails", this::productDetails);
        routes.put("addRating", this::addRating);
        routes.put("deleteRating", this::deleteRating);
    }

    /**
     * Field: token. The seed's lookup entries plus "0" (the categories with their sub-categories)
     * and "6" (the home page), both built from the catalog.
     */
    private Reply lookUp(Request request) {
        Store.Customer viewer = store.signedIn(request.field("token"));
        List<Object> categories = new ArrayList<>();
        for (Store.Category category : store.categories) {
            Map<String, Object> json = categoryJson(category);
            json.put("sub_category", sectionsOf(Collections.singletonList(category)));
            categories.add(json);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("0", Collections.singletonMap("value", categories));
        for (String key : store.lookups.keySet()) {
            data.put(key, store.lookups.get(key));
        }
        data.put("6", Collections.singletonMap("value", home(viewer)));
        return Reply.ok("", data);
    }

    /** Field: token. */
    private Reply homePage(Request request) {
        return Reply.ok("", home(store.signedIn(request.field("token"))));
    }

    /** Field: subCategoryId. */
    private Reply viewProducts(Request request) {
        String subCategoryId = request.field("subCategoryId");
        if (store.subCategory(subCategoryId) == null) {
            return Reply.refuse("No such category");
        }
        return Reply.ok("", subCategoryJson(subCategoryId, productsOf(subCategoryId),
                store.signedIn(request.field("token"))));
    }

    /** Fields: text, subCategoryId (empty: the whole catalog). Names containing the text. */
    private Reply searchProductsApi(Request request) {
        String subCategoryId = request.field("subCategoryId");
        List<Store.Product> found = new ArrayList<>();
        for (Store.Product product : store.products) {
            if ((subCategoryId.isEmpty() || product.sub_category_id.equals(subCategoryId))
                    && contains(product.name, request.field("text"))) {
                found.add(product);
            }
        }
        return Reply.ok("", subCategoryJson(subCategoryId, found, store.signedIn(request.field("token"))));
    }

    /** Fields: subCategoryId, filter: "1" most sold first, "0" most rated first. */
    private Reply filterProducts(Request request) {
        String subCategoryId = request.field("subCategoryId");
        if (store.subCategory(subCategoryId) == null) {
            return Reply.refuse("No such category");
        }
        Comparator<Store.Product> order = sorting(request.field("filter"), "1", "0");
        if (order == null) {
            return Reply.refuse("Unknown filter");
        }
        List<Store.Product> products = productsOf(subCategoryId);
        products.sort(order);
        return Reply.ok("", subCategoryJson(subCategoryId, products, store.signedIn(request.field("token"))));
    }

    private Reply stores(Request request) {
        return Reply.ok("", store.pharmacies);
    }

    /** Field: text. Pharmacies whose name or address contains it. */
    private Reply searchStoresApi(Request request) {
        List<Store.Pharmacy> found = new ArrayList<>();
        for (Store.Pharmacy pharmacy : store.pharmacies) {
            if (contains(pharmacy.full_name, request.field("text")) || contains(pharmacy.address, request.field("text"))) {
                found.add(pharmacy);
            }
        }
        return Reply.ok("", found);
    }

    /** Field: vendor_id. The pharmacy (as a one-item "store" list) and its products. */
    private Reply getVendor(Request request) {
        Store.Pharmacy pharmacy = store.pharmacy(request.field("vendor_id"));
        if (pharmacy == null) {
            return Reply.refuse("No such pharmacy");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("store", Collections.singletonList(pharmacy));
        data.put("products", productsJson(productsOfVendor(pharmacy.id), store.signedIn(request.field("token"))));
        return Reply.ok("", data);
    }

    /** Fields: vendor_id, filter: "1" most rated first, "2" most sold first. */
    private Reply filterProductsVendor(Request request) {
        Store.Pharmacy pharmacy = store.pharmacy(request.field("vendor_id"));
        if (pharmacy == null) {
            return Reply.refuse("No such pharmacy");
        }
        Comparator<Store.Product> order = sorting(request.field("filter"), "2", "1");
        if (order == null) {
            return Reply.refuse("Unknown filter");
        }
        List<Store.Product> products = productsOfVendor(pharmacy.id);
        products.sort(order);
        return Reply.ok("", productsJson(products, store.signedIn(request.field("token"))));
    }

    /** Fields: token, product_id. */
    private Reply addToFavorites(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Product product = store.product(request.field("product_id"));
        if (product == null) {
            return Reply.refuse("No such product");
        }
        store.favoritesOf(customer.id).add(product.id);
        return Reply.ok("Added to your favorites", null);
    }

    /** Fields: token, product_id (the "type" some screens send is not needed). */
    private Reply removeFromFavorites(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        if (!store.favoritesOf(customer.id).remove(request.field("product_id"))) {
            return Reply.refuse("This product is not in your favorites");
        }
        return Reply.ok("Removed from your favorites", null);
    }

    /** Field: token. */
    private Reply viewAllFavorite(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", productsJson(favoriteProducts(customer, ""), customer));
    }

    /** Fields: token, text. Favorites whose name contains the text. */
    private Reply searchFavoriteApi(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        return Reply.ok("", productsJson(favoriteProducts(customer, request.field("text")), customer));
    }

    /**
     * Fields: token, product_id. The product (the app's ProductDetails) with its description,
     * pictures, options, ratings (average, count and list), its pharmacy, the other products of
     * its sub-category and the pharmacy's other products.
     */
    private Reply productDetails(Request request) {
        Store.Product product = store.product(request.field("product_id"));
        if (product == null) {
            return Reply.refuse("No such product");
        }
        Store.Customer viewer = store.signedIn(request.field("token"));
        List<Object> ratings = new ArrayList<>();
        for (Store.Rating rating : ratingsOf(product)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("rate", rating.rate);
            json.put("full_name", store.customers.get(rating.customerId).full_name);
            json.put("date", rating.date);
            json.put("comment", rating.comment);
            json.put("isMyRate", viewer != null && viewer.id.equals(rating.customerId));
            ratings.add(json);
        }
        List<Store.Product> similar = productsOf(product.sub_category_id);
        similar.remove(product);
        List<Store.Product> others = productsOfVendor(product.vendor_id);
        others.remove(product);
        Map<String, Object> json = productJson(product, viewer);
        json.put("mainCategoryName", store.categoryOf(product.sub_category_id).name);
        json.put("description", product.description);
        json.put("images", product.images);
        json.put("options", product.options);
        json.put("rate", averageRate(product));
        json.put("rateCount", ratings.size());
        json.put("ratings", ratings);
        json.put("vendor", store.pharmacy(product.vendor_id));
        json.put("similarProducts", productsJson(similar, viewer));
        json.put("vendorProducts", productsJson(others, viewer));
        return Reply.ok("", json);
    }

    /** Fields: token, product_id, rate (1 to 5), comment. A second rating replaces the first. */
    private Reply addRating(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Product product = store.product(request.field("product_id"));
        if (product == null) {
            return Reply.refuse("No such product");
        }
        double rate;
        try {
            rate = Double.parseDouble(request.field("rate"));
        } catch (NumberFormatException e) {
            rate = 0;
        }
        if (rate < 1 || rate > 5) {
            return Reply.refuse("Choose from one to five stars");
        }
        Store.Rating rating = ratingOf(customer, product);
        if (rating == null) {
            rating = new Store.Rating();
            rating.customerId = customer.id;
            rating.productId = product.id;
            store.ratings.add(rating);
        }
        rating.rate = String.valueOf(rate);
        rating.comment = request.field("comment");
        rating.date = Store.now();
        product.rate = averageRate(product);
        return Reply.ok("Thank you for your rating", null);
    }

    /** Fields: token, product_id. Deletes the customer's rating of the product. */
    private Reply deleteRating(Request request) {
        Store.Customer customer = store.signedIn(request.field("token"));
        if (customer == null) {
            return Reply.unauthorized();
        }
        Store.Product product = store.product(request.field("product_id"));
        Store.Rating rating = product == null ? null : ratingOf(customer, product);
        if (rating == null) {
            return Reply.refuse("You have not rated this product");
        }
        store.ratings.remove(rating);
        product.rate = averageRate(product);
        return Reply.ok("Your rating was deleted", null);
    }

    /**
     * The home page (the app's HomeModel) built from the catalog: offers in the slider and the
     * offer sections, the main categories, the most sold products, the sub-categories as sections,
     * the best selling sub-category and the best rated product as banners.
     */
    private Map<String, Object> home(Store.Customer viewer) {
        List<Store.Product> offers = new ArrayList<>();
        for (Store.Product product : store.products) {
            if (!product.priceOffer.isEmpty()) {
                offers.add(product);
            }
        }
        List<Store.Product> mostSold = new ArrayList<>(store.products);
        mostSold.sort(MOST_SOLD);
        List<Store.Product> mostRated = new ArrayList<>(store.products);
        mostRated.sort(MOST_RATED);

        List<Object> slider = new ArrayList<>();
        for (Store.Product product : offers) {
            slider.add(link(product.photo, "product", product.id));
        }
        List<Object> categories = new ArrayList<>();
        List<Object> section1 = new ArrayList<>();
        for (Store.Category category : store.categories) {
            slider.add(link(category.photo, "category", category.sub_categories.get(0).id));
            categories.add(Collections.singletonMap("main_category", categoryJson(category)));
            section1.add(titled(category.name, sectionsOf(Collections.singletonList(category))));
        }
        List<Object> summer = new ArrayList<>();
        for (Store.Product product : offers) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("product_id", product.id);
            photo.put("photo", product.photo);
            summer.add(photo);
        }
        Store.SubCategory bestSub = store.subCategory(mostSold.get(0).sub_category_id);

        Map<String, Object> home = new LinkedHashMap<>();
        home.put("slider", slider);
        home.put("category", categories);
        home.put("simelar_products", Collections.singletonList(
                titled(title("seen"), productsJson(mostSold.subList(0, Math.min(6, mostSold.size())), viewer))));
        home.put("offers_section", offers.isEmpty() ? new ArrayList<>()
                : Collections.singletonList(titled(title("offers"), productsJson(offers, viewer))));
        home.put("main_section1", section1);
        home.put("main_section2", Collections.singletonList(titled(title("departments"), sectionsOf(store.categories))));
        home.put("offers", summer.size() < 2 ? new ArrayList<>()
                : Collections.singletonList(titled(title("summer"), summer)));
        home.put("banner1", Collections.singletonList(link(bestSub.photo, "category", bestSub.id)));
        home.put("banner2", Collections.singletonList(link(mostRated.get(0).photo, "product", mostRated.get(0).id)));
        return home;
    }

    /** The product with the app's ProductHome keys, isFavorite for the viewer (null: a guest). */
    private Map<String, Object> productJson(Store.Product product, Store.Customer viewer) {
        Store.SubCategory sub = store.subCategory(product.sub_category_id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", product.id);
        json.put("name", product.name);
        json.put("photo", product.photo);
        json.put("price", product.price);
        json.put("priceOffer", product.priceOffer);
        json.put("currency", product.currency);
        json.put("vendorName", store.pharmacy(product.vendor_id).full_name);
        json.put("subCategoryName", sub.name);
        json.put("type", product.priceOffer.isEmpty() ? "Product" : "Offer");
        json.put("isFavorite", viewer != null && store.favoritesOf(viewer.id).contains(product.id) ? 1 : 0);
        return json;
    }

    private List<Object> productsJson(List<Store.Product> products, Store.Customer viewer) {
        List<Object> list = new ArrayList<>();
        for (Store.Product product : products) {
            list.add(productJson(product, viewer));
        }
        return list;
    }

    /** The app's SubCategoryProducts; the titles stay null when no sub-category was given. */
    private Map<String, Object> subCategoryJson(String subCategoryId, List<Store.Product> products,
                                                Store.Customer viewer) {
        Store.SubCategory sub = store.subCategory(subCategoryId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("mainCategory", sub == null ? null : store.categoryOf(subCategoryId).name);
        json.put("subCategory", sub == null ? null : sub.name);
        json.put("products", productsJson(products, viewer));
        return json;
    }

    private static Map<String, Object> categoryJson(Store.Category category) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("category_id", category.id);
        json.put("category_name", category.name);
        json.put("category_photo", category.photo);
        return json;
    }

    /** The sub-categories of these categories, as the app's Section (id, name, photo). */
    private static List<Store.SubCategory> sectionsOf(List<Store.Category> categories) {
        List<Store.SubCategory> list = new ArrayList<>();
        for (Store.Category category : categories) {
            list.addAll(category.sub_categories);
        }
        return list;
    }

    private List<Store.Product> productsOf(String subCategoryId) {
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product product : store.products) {
            if (product.sub_category_id.equals(subCategoryId)) {
                list.add(product);
            }
        }
        return list;
    }

    private List<Store.Product> productsOfVendor(String vendorId) {
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product product : store.products) {
            if (product.vendor_id.equals(vendorId)) {
                list.add(product);
            }
        }
        return list;
    }

    private List<Store.Product> favoriteProducts(Store.Customer customer, String text) {
        List<Store.Product> list = new ArrayList<>();
        for (String id : store.favoritesOf(customer.id)) {
            Store.Product product = store.product(id);
            if (contains(product.name, text)) {
                list.add(product);
            }
        }
        return list;
    }

    private List<Store.Rating> ratingsOf(Store.Product product) {
        List<Store.Rating> list = new ArrayList<>();
        for (Store.Rating rating : store.ratings) {
            if (rating.productId.equals(product.id)) {
                list.add(rating);
            }
        }
        return list;
    }

    private Store.Rating ratingOf(Store.Customer customer, Store.Product product) {
        for (Store.Rating rating : ratingsOf(product)) {
            if (rating.customerId.equals(customer.id)) {
                return rating;
            }
        }
        return null;
    }

    /** The average of the product's ratings to one decimal, 0 when it has none. */
    private double averageRate(Store.Product product) {
        List<Store.Rating> ratings = ratingsOf(product);
        double sum = 0;
        for (Store.Rating rating : ratings) {
            sum += Double.parseDouble(rating.rate);
        }
        return ratings.isEmpty() ? 0 : Math.round(sum / ratings.size() * 10) / 10.0;
    }

    /** The order a filter value asks for, or null for a value the screen does not send. */
    private static Comparator<Store.Product> sorting(String filter, String mostSold, String mostRated) {
        if (filter.equals(mostSold)) {
            return MOST_SOLD;
        }
        return filter.equals(mostRated) ? MOST_RATED : null;
    }

    private String title(String key) {
        return store.titles.get(key).getAsString();
    }

    /** A slider or banner item: what a tap opens (type) and its product or sub-category id. */
    private static Map<String, Object> link(String photo, String type, String typeVal) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("photo", photo);
        json.put("type", type);
        json.put("type_val", typeVal);
        return json;
    }

    private static Map<String, Object> titled(String title, List<?> list) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("title", title);
        json.put("list", list);
        return json;
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.trim().toLowerCase());
    }
}
