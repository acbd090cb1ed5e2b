/*
 * Robolectric tests that drive MainActivity against a local backend server and check the home
 * page, favorites, search and sub-category pages. The private helpers fall into three groups: post
 * talks to the server directly, to set state up or read it back; signIn stores the new customer in
 * Session; the view helpers lay lists out, read item text and heart icons, and tap dialogs. Each
 * test that needs a customer calls signIn, and any server-side set-up, before openHome, so the
 * screen loads with that state. Server answers arrive on the main looper, so tests wait on a
 * condition through waitFor instead of a single idle.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.Adapter.CategoriesAdapter;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Fragment.HomeFragment;
import com.zalteto.pharmacy.Fragment.HomeSerachResultsFragment;
import com.zalteto.pharmacy.Fragment.MainCategoriesFragment;
import com.zalteto.pharmacy.Fragment.SubCategoryProductsFragment;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Utils.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class HomeTest extends AppTest {

    // Set-up: the server's own calls, the app's start, and what a finger does on a list.

    private JsonObject post(String call, String... fields) throws Exception {
        // Fields alternate name and value, so an odd count throws at fields[i + 1]; only values
        // are URL-encoded, so ("token", "a b") gives "token=a+b", and later pairs are joined with
        // "&".
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // setDoOutput(true) makes HttpURLConnection send a POST, with the body written before the
        // answer is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + call).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failing server call fails the test. The
        // answer must be a JSON object at top level, or getAsJsonObject throws.
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Registers and activates a customer through the server and keeps it as the app's session. */
    private String signIn() throws Exception {
        // The account is activated with the code the server issued for this email; the answer
        // carries the id under "data" and the token at top level.
        post("register", "name", "Sara Ali", "email", "sara@example.com", "password", "secret1", "phone", "0500000000");
        JsonObject active = post("activeAccount", "username", "sara@example.com", "password", "secret1",
                "active_code", backend.activationCode("sara@example.com"));
        Customer customer = new Customer();
        customer.setId(active.getAsJsonObject("data").get("id").getAsString());
        customer.setToken(active.get("token").getAsString());
        // Sets the session directly rather than through a login screen, which is why tests call
        // this before building the activity.
        Session.getInstanse().loginCustomer(customer);
        return customer.getToken();
    }

    /** The ids of the customer's favorites, as the server keeps them. */
    private List<String> favorites(String token) throws Exception {
        // Reads favorites from the server, not from the screen, so a test can tell whether a heart
        // tap actually reached the server.
        List<String> ids = new ArrayList<>();
        for (JsonElement product : post("viewAllFavorite", "token", token).getAsJsonArray("data")) {
            ids.add(product.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private MainActivity openHome() {
        // setup() runs create, start and resume; the home page is placed in R.id.home later, so
        // the method waits for it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // R.id.home holds the current page, and tests tell the pages apart by fragment type.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** Lays the list out on its own with room for the item, so the item's view exists. */
    private static View item(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // scrollToPosition only records the target; the exact 1000 by 2000 measure and layout bind
        // the holders around it. Without them, findViewHolderForAdapterPosition returns null and
        // itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The product names a list shows, in order. */
    private static List<String> names(MainActivity activity, int listId) {
        List<String> names = new ArrayList<>();
        // item lays the list out again for each position, so every row is bound in turn, however
        // long the list.
        for (int i = 0; i < ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount(); i++) {
            names.add(text(item(activity, listId, i), R.id.tv_desc));
        }
        return names;
    }

    private static boolean favorite(View item) {
        // A heart counts as set only when the drawable was created from ic_favorite; any other
        // icon reads as not a favorite.
        return shadowOf(((ImageView) item.findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite;
    }

    /** Types in the toolbar's search field and presses Enter. */
    private static void search(MainActivity activity, String text) {
        EditText field = activity.findViewById(R.id.ed_search);
        // Fails early if the toolbar search field is hidden on the current page. Only an
        // ACTION_DOWN Enter is sent, and idle lets the app handle it.
        assertTrue(field.isShown());
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static void assertOpensProduct(MainActivity activity, String productId) {
        // getNextStartedActivity consumes the recorded intent, so successive calls check
        // successive starts; it is null, and the next line throws, if the tap started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(productId, intent.getStringExtra("product_id"));
    }

    private static void click(int id) {
        // Acts on the most recently shown dialog, such as the remove confirmation with btn_yes and
        // btn_no.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Home, category chip, then sub-category card, until its products arrived. */
    private static void openSubCategory(MainActivity activity, int category, int subCategory, String name) {
        item(activity, R.id.categories_recycle, category).performClick();
        // idle lets the sub-category chips bind before they are looked up; the products load from
        // the server, so the last step polls instead.
        idle();
        item(activity, R.id.sub_categories_recycle, subCategory).performClick();
        waitForSubCategory(activity, name);
    }

    private static void waitForSubCategory(MainActivity activity, String name) {
        // The header text must match as well, so an earlier sub-category page that is still shown
        // does not end the wait.
        waitFor(() -> shown(activity) instanceof SubCategoryProductsFragment
                && name.equals(text(activity.findViewById(R.id.home), R.id.tv_sub_category)));
    }

    /**
     * Pulls the page down until it refreshes. The page's listener is called when the spinner's
     * animation ends, a frame Robolectric never draws, so it is called here.
     */
    private static void pullToRefresh(MainActivity activity) {
        SwipeRefreshLayout page = activity.findViewById(R.id.swipe_to_refresh);
        // Every event shares down time now. The finger drags from y 10 to 900 over 150 ms, far
        // enough that the layout is refreshing after release.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(page.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) shown(activity)).onRefresh();
    }

    // Job 1: the home page from the lookups, redrawn by a pull to refresh.

    @Test
    public void homeShowsTheLookUpsAndPullToRefreshRedrawsFromTheServer() throws Exception {
        // Signed in first, so the home page's products carry this customer's favorite flags.
        String token = signIn();
        MainActivity activity = openHome();
        // The server's lookups hold three categories, and the one at position 1 is "Personal
        // care".
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.categories_recycle)).getAdapter().getItemCount());
        assertEquals("Personal care", text(item(activity, R.id.categories_recycle, 1), R.id.tv_title));
        assertEquals("Most sold", text(activity.findViewById(R.id.home), R.id.tv_seen_products));
        assertEquals("Offers", text(activity.findViewById(R.id.home), R.id.tv_offers));
        assertEquals("Medicines", text(activity.findViewById(R.id.home), R.id.tv_main_section1));
        assertEquals("Summer offers", text(activity.findViewById(R.id.home), R.id.tv_summer_offer));
        View seen = item(activity, R.id.seen_products_recycle, 0);
        assertEquals("Paracetamol 500 mg, 24 tablets", text(seen, R.id.tv_desc));
        assertFalse(favorite(seen));

        // Another device adds a favorite; pulling the page down asks the server again.
        post("addToFavorites", "token", token, "product_id", "1");
        // Product 1 is the first seen product. Its heart turns on only if the refresh fetched the
        // lookups again rather than reusing the first answer.
        pullToRefresh(activity);
        waitFor(() -> favorite(item(activity, R.id.seen_products_recycle, 0)));
        // The refreshed lookups are also kept in Hawk under "lookUp", with the first product of
        // the first seen section now flagged 1.
        LookUpData lookUp = Hawk.get("lookUp");
        assertEquals(1, lookUp.getHomePageLookUp().getHomeModel().getSeenProductsList().get(0).getProductList().get(0).getIsFavorite());
    }

    @Test
    public void recreatedMainScreenKeepsOneHome() {
        // The controller is kept so the same screen can be recreated.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown(main.get()) instanceof HomeFragment);
        main.recreate();
        // The recreated screen asks for the lookups again; its answer has come once no call runs.
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofitInstance().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
        // One fragment after recreation and the reload means no second home page was stacked on
        // the first.
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void sliderBannersAndOffersOpenTheirProductOrCategory() {
        // Signed out. The slider item, banner2 and offer_img2 open product pages with ids 1, 6 and
        // 4; banner1 opens a sub-category page instead.
        MainActivity activity = openHome();
        item(activity, R.id.products_recycle, 0).performClick();
        assertOpensProduct(activity, "1");
        activity.findViewById(R.id.banner2).performClick();
        assertOpensProduct(activity, "6");
        activity.findViewById(R.id.offer_img2).performClick();
        assertOpensProduct(activity, "4");
        activity.findViewById(R.id.banner1).performClick();
        waitForSubCategory(activity, "Pain & fever");
        assertEquals(Arrays.asList("Paracetamol 500 mg, 24 tablets", "Ibuprofen 400 mg, 30 tablets"),
                names(activity, R.id.sub_products_recycle));
    }

    /** Taps the heart of item 1 (not a favorite) and removes item 0 (a favorite) with no server. */
    private void heartsFailToChange(MainActivity activity, int listId) {
        // Used after the server stops: adding fails at once, and removing first needs the
        // confirmation, so btn_yes is clicked before waiting for the loading dialog to close.
        item(activity, listId, 1).findViewById(R.id.img_fav).performClick();
        waitFor(() -> !loading());
        item(activity, listId, 0).findViewById(R.id.img_fav).performClick();
        idle();
        click(R.id.btn_yes);
        waitFor(() -> !loading());
    }

    @Test
    public void homeCallsThatFailStopTheRefreshAndCloseTheLoadingDialog() throws Exception {
        String token = signIn();
        post("addToFavorites", "token", token, "product_id", "1");
        MainActivity activity = openHome();
        // Once the server is stopped every later call fails; the spinner must stop instead of
        // turning forever.
        backend.stop();
        pullToRefresh(activity);
        waitFor(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_to_refresh)).isRefreshing());

        heartsFailToChange(activity, R.id.seen_products_recycle);
        // A failed removal leaves the heart of item 0 set.
        assertTrue(favorite(item(activity, R.id.seen_products_recycle, 0)));
    }

    // Job 2: favorites.

    @Test
    public void signedInHeartAddsThenRemovesAfterConfirmation() throws Exception {
        String token = signIn();
        MainActivity activity = openHome();
        // Item 1 is product 7. Adding needs no confirmation, but removing shows a dialog that must
        // be answered with btn_yes.
        item(activity, R.id.seen_products_recycle, 1).findViewById(R.id.img_fav).performClick();
        waitFor(() -> favorite(item(activity, R.id.seen_products_recycle, 1)));
        assertEquals(Arrays.asList("7"), favorites(token));

        item(activity, R.id.seen_products_recycle, 1).findViewById(R.id.img_fav).performClick();
        idle();
        click(R.id.btn_yes);
        waitFor(() -> !favorite(item(activity, R.id.seen_products_recycle, 1)));
        assertEquals(new ArrayList<String>(), favorites(token));
    }

    @Test
    public void signedOutHeartAsksToLogInFirst() {
        MainActivity activity = openHome();
        // Signed out, a heart tap shows a dialog whose message is login_first and leaves the icon
        // unset.
        item(activity, R.id.category_offer_recycle, 0).findViewById(R.id.img_fav).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.login_first), text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertFalse(favorite(item(activity, R.id.category_offer_recycle, 0)));
    }

    @Test
    public void subCategoryFavoriteIsRemovedOnlyAfterConfirmation() throws Exception {
        String token = signIn();
        post("addToFavorites", "token", token, "product_id", "8");
        MainActivity activity = openHome();
        // Category 1 then sub-category 1 is "Oral care", where product 8 sits at position 1.
        openSubCategory(activity, 1, 1, "Oral care");
        assertTrue(favorite(item(activity, R.id.sub_products_recycle, 1)));

        item(activity, R.id.sub_products_recycle, 1).findViewById(R.id.img_fav).performClick();
        idle();
        assertEquals(activity.getString(R.string.are_you_sure_delete), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        // Answering no keeps the favorite on the server and the heart set.
        click(R.id.btn_no);
        idle();
        assertEquals(Arrays.asList("8"), favorites(token));
        assertTrue(favorite(item(activity, R.id.sub_products_recycle, 1)));

        item(activity, R.id.sub_products_recycle, 1).findViewById(R.id.img_fav).performClick();
        idle();
        click(R.id.btn_yes);
        waitFor(() -> !favorite(item(activity, R.id.sub_products_recycle, 1)));
        assertEquals(new ArrayList<String>(), favorites(token));
    }

    // Job 3: search from the home toolbar.

    @Test
    public void enterInTheSearchFieldListsMatchingProducts() {
        MainActivity activity = openHome();
        search(activity, "tooth");
        // The page switches before the answer arrives, so the wait also needs a non-empty list;
        // result 1 is product 8.
        waitFor(() -> shown(activity) instanceof HomeSerachResultsFragment
                && ((RecyclerView) activity.findViewById(R.id.results_recycle)).getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Sensitive toothpaste, 75 ml", "Soft toothbrush"), names(activity, R.id.results_recycle));
        item(activity, R.id.results_recycle, 1).performClick();
        assertOpensProduct(activity, "8");
    }

    @Test
    public void searchWithoutMatchShowsAnEmptyList() {
        MainActivity activity = openHome();
        search(activity, "aspirin");
        waitFor(() -> shown(activity) instanceof HomeSerachResultsFragment);
        // With no match the count stays zero from the start, so the wait is for the loading dialog
        // to close instead.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.results_recycle)).getAdapter().getItemCount());
    }

    // Job 4: categories and a sub-category's products.

    @Test
    public void categoryTapShowsItsSubCategoriesAndTheirProducts() {
        MainActivity activity = openHome();
        item(activity, R.id.categories_recycle, 1).performClick();
        idle();
        assertTrue(shown(activity) instanceof MainCategoriesFragment);
        RecyclerView categories = activity.findViewById(R.id.categories_recycle);
        // The tapped chip takes the ITEM_CLICKED view type.
        assertEquals(CategoriesAdapter.ITEM_CLICKED, categories.getAdapter().getItemViewType(1));
        assertEquals("Skin care", text(item(activity, R.id.sub_categories_recycle, 0), R.id.tv_title));
        assertEquals("Oral care", text(item(activity, R.id.sub_categories_recycle, 1), R.id.tv_title));

        // Tapping another chip swaps the sub-categories on the same page.
        item(activity, R.id.categories_recycle, 2).performClick();
        idle();
        assertEquals("Baby food", text(item(activity, R.id.sub_categories_recycle, 0), R.id.tv_title));
        item(activity, R.id.sub_categories_recycle, 1).performClick();
        waitForSubCategory(activity, "Diapers & wipes");
        assertEquals("Mother & baby", text(activity.findViewById(R.id.home), R.id.tv_main_category));
        assertEquals(Arrays.asList("Baby diapers size 3, 52 pcs", "Baby wipes, 3 x 64"), names(activity, R.id.sub_products_recycle));
    }

    @Test
    public void subCategoryFilterReordersAndSearchNarrowsTheList() {
        MainActivity activity = openHome();
        openSubCategory(activity, 0, 0, "Pain & fever");
        assertEquals(Arrays.asList("Paracetamol 500 mg, 24 tablets", "Ibuprofen 400 mg, 30 tablets"),
                names(activity, R.id.sub_products_recycle));

        // The header opens a popup menu of orderings; its item 1 is "Most rated", and choosing it
        // puts Ibuprofen first.
        activity.findViewById(R.id.tv_sub_category).performClick();
        idle();
        ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Most rated", menu.getAdapter().getItem(1).toString());
        menu.performItemClick(null, 1, 1);
        waitFor(() -> names(activity, R.id.sub_products_recycle).get(0).startsWith("Ibuprofen"));
        assertEquals(Arrays.asList("Ibuprofen 400 mg, 30 tablets", "Paracetamol 500 mg, 24 tablets"),
                names(activity, R.id.sub_products_recycle));

        // A search on this page narrows the sub-category's own list: "para" leaves one product.
        search(activity, "para");
        waitFor(() -> names(activity, R.id.sub_products_recycle).size() == 1);
        assertEquals("Paracetamol 500 mg, 24 tablets", names(activity, R.id.sub_products_recycle).get(0));
    }

    @Test
    public void subCategoryCallsThatFailCloseTheLoadingDialog() throws Exception {
        String token = signIn();
        post("addToFavorites", "token", token, "product_id", "1");
        MainActivity activity = openHome();
        openSubCategory(activity, 0, 0, "Pain & fever");
        // The page is loaded first, then the server stops, so search and sort must each fail and
        // close the loading dialog.
        backend.stop();
        search(activity, "para");
        waitFor(() -> !loading());
        activity.findViewById(R.id.tv_sub_category).performClick();
        idle();
        ((ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        waitFor(() -> !loading());

        heartsFailToChange(activity, R.id.sub_products_recycle);
        // Neither failed change took effect: item 0 stays a favorite and item 1 stays unset.
        assertEquals(Arrays.asList(true, false), Arrays.asList(favorite(item(activity, R.id.sub_products_recycle, 0)),
                favorite(item(activity, R.id.sub_products_recycle, 1))));

        // Another sub-category, whose products cannot be loaded.
        activity.onBackPressed();
        idle();
        // With the server down, a tap on the second sub-category still opens its page and closes
        // the loading dialog.
        item(activity, R.id.sub_categories_recycle, 1).performClick();
        idle();
        waitFor(() -> !loading());
        assertTrue(shown(activity) instanceof SubCategoryProductsFragment);
    }
}
