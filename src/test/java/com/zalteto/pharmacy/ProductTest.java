/*
 * Robolectric tests that drive the app's product page, its cart options sheet, the favorites list,
 * the pharmacies list, a pharmacy's page and the chat against the backend server, checking both
 * what the screens show and what the server stores. The helpers nest: startMain, then
 * openPharmacies, then openPharmacy, then openProduct or openChat, each waiting until its screen
 * has filled and returning it for the next step. signIn registers and activates the customer
 * through post, puts the customer in Session and keeps the token that later post calls send, so it
 * must run before any call that needs a token. Cart state is seeded and read through the Hawk keys
 * "Orders", "pharmacy" and "order_state". The failure tests stop the backend partway through, then
 * check only that loading indicators close and that local state stays as it was.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Fragment.PharmaciesFragment;
import com.zalteto.pharmacy.Fragment.PharmacyProfileFragment;
import com.zalteto.pharmacy.Fragment.ViewFavoriteFragment;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Utils.FragmentUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The product page, the favorites, the pharmacies with a pharmacy's page, and the chat.
 */
public class ProductTest extends AppTest {
    /**
     * Used for register, as the username for activeAccount, and to ask the backend for this
     * account's activation code.
     */
    private static final String EMAIL = "sara@example.com";
    /**
     * Set by signIn and sent by post calls that need a signed-in customer. It stays null in tests
     * that never sign in.
     */
    private String token;

    @Test
    public void productPageShowsTheProductAndItsActions() throws Exception {
        // Signing in first gives the favorite toggle and the later server checks a customer to act
        // for.
        signIn();
        // Pharmacies list, then its first pharmacy (Al Noor), then that pharmacy's first product
        // (Paracetamol, id 1).
        ProductDetailsActivity page = openProduct(openPharmacy(openPharmacies()));
        // Java picks the text(ProductDetailsActivity, int) overload here, because page's static
        // type is more specific than Activity. That overload searches only the page's own column,
        // since list rows reuse ids such as tv_desc.
        assertEquals("15.00", text(page, R.id.tv_new_price));
        assertEquals("18.50", text(page, R.id.tv_old_price));
        assertEquals("SAR", text(page, R.id.tv_currency));
        assertTrue(text(page, R.id.tv_desc).startsWith("Relieves mild to moderate pain"));
        assertEquals("Medicines", text(page, R.id.tv_main_category));
        assertEquals("Pain & fever", text(page, R.id.tv_sub_category));
        assertEquals("Al Noor Pharmacy", text(page, R.id.tv_vendor_name));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.imageSlider)).getChildCount());
        // The adapter's item count is used rather than the child count, so the check does not
        // depend on how many rows have been laid out.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.seller_products_recycle)).getAdapter().getItemCount());

        page.findViewById(R.id.img_fav).performClick();
        // The test waits until the heart's drawable comes from ic_favorite, and only then asks the
        // server, so the toggle's request has been answered.
        waitFor(() -> favoriteIcon(page.findViewById(R.id.img_fav)) == R.drawable.ic_favorite);
        assertEquals("1", post("viewAllFavorite", "token", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString());

        page.findViewById(R.id.img_share).performClick();
        // The started activity is a chooser, and the send intent travels inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Paracetamol 500 mg, 24 tablets at Al Noor Pharmacy: 15.00 SAR", share.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.linear_chat).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each click's
        // intent is read before the next click.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("product_id"));
        assertEquals("1", chat.getStringExtra("vendor_id"));

        RecyclerView similar = page.findViewById(R.id.similar_products_recycle);
        // The first similar product is Ibuprofen, and tapping it asks for a page with product id
        // 2.
        assertEquals("Ibuprofen 400 mg, 30 tablets", text(similar.getChildAt(0), R.id.tv_desc));
        similar.getChildAt(0).performClick();
        assertEquals("2", shadowOf(page).getNextStartedActivity().getStringExtra("product_id"));
    }

    @Test
    public void signedInCustomerRatesTheProduct() throws Exception {
        signIn();
        ProductDetailsActivity page = openProduct(openPharmacy(openPharmacies()));
        // The counter's label has the form "N ratings", and it starts at zero on a fresh backend.
        assertEquals("0 ratings", text(page, R.id.rate_count));
        page.findViewById(R.id.linear_add_rating).performClick();
        // The latest dialog is the rating sheet that the click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        ((EditText) sheet.findViewById(R.id.ed_comment)).setText("Works fast");
        sheet.findViewById(R.id.btn_add_rate).performClick();
        // Waiting on the counter covers the server round trip. With a single rating of 4, the
        // average shows as "4.0".
        waitFor(() -> text(page, R.id.rate_count).equals("1 ratings"));
        assertFalse(sheet.isShowing());
        assertEquals("4.0", text(page, R.id.tv_rate_avg));
        View row = ((RecyclerView) page.findViewById(R.id.rating_recycle)).getChildAt(0);
        // The row shows the name that signIn registered.
        assertEquals("Sara Ali", text(row, R.id.tv_name));
        assertEquals("Works fast", text(row, R.id.tv_desc));
    }

    @Test
    public void ratingIsRefusedWhenSignedOut() {
        // There is no signIn, so the session holds no customer. The click shows a plain dialog
        // with the login_first message instead of the rating sheet.
        ProductDetailsActivity page = openProduct(openPharmacy(openPharmacies()));
        page.findViewById(R.id.linear_add_rating).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof BottomSheetDialog);
        assertEquals(page.getString(R.string.login_first),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void cartLineTotalsAmountAndOptionsAndJoinsThePrescriptionCart() {
        // The cart is seeded with one prescription line (a CartModel holding an image path) for
        // pharmacy 1, and order_state is set to 2. No one is signed in.
        Pharmacy alNoor = new Gson().fromJson("{\"id\":\"1\",\"full_name\":\"Al Noor Pharmacy\"}", Pharmacy.class);
        Hawk.put("Orders", new ArrayList<>(Collections.singletonList(new CartModel("55", "1", "Sara Ali",
                Collections.singletonList("uploads/1.jpg"), 1, "Al Noor Pharmacy"))));
        Hawk.put("pharmacy", alNoor);
        Hawk.put("order_state", 2);
        ProductDetailsActivity page = openProduct(openPharmacy(openPharmacies()));

        page.findViewById(R.id.tv_add_to_cart).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows prices through Double.toString, so the page's "15.00" appears here as
        // "15.0".
        assertEquals("15.0", text(sheet.findViewById(R.id.tv_new_price)));
        // The second value of the first group raises the unit price to 29.0 (seen at the check on
        // price), so that value adds 14. Two units then give 29 × 2 = 58.0.
        tapValue(sheet, 0, 1);
        sheet.findViewById(R.id.tv_increase).performClick();
        assertEquals("2", text(sheet.findViewById(R.id.tv_amount)));
        assertEquals("58.0", text(sheet.findViewById(R.id.tv_new_price)));
        sheet.findViewById(R.id.btn_continue).performClick();

        List<CartModel> orders = Hawk.get("Orders");
        // The new line is appended after the seeded prescription line, so it sits at index 1.
        assertEquals(2, orders.size());
        CartModel line = orders.get(1);
        assertEquals("1", line.getProduct_id());
        assertEquals(2, line.getQuantity());
        assertEquals(29.0, line.getPrice(), 0);
        assertEquals(58.0, line.getTotal(), 0);
        assertEquals("2", line.getOption().get(0).getType_list_id());
        assertEquals("Al Noor Pharmacy", line.getCategoryName());
        // Adding the product moves order_state from the seeded 2 to 3, and the stored pharmacy
        // stays id 1.
        assertEquals(3, (int) Hawk.get("order_state"));
        assertEquals("1", Hawk.<Pharmacy>get("pharmacy").getId());
        assertEquals(page.getString(R.string.added_to_cart), ShadowToast.getTextOfLatestToast());
    }

    /** The options sheet of the seed toothbrush, which has Colour, Size and Extras groups. */
    private Dialog toothbrushOptions() {
        // Product 8 is opened straight from an intent, without a sign-in or the pharmacy lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("product_id", "8");
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(page, R.id.tv_product_name).equals("Soft toothbrush"));
        page.findViewById(R.id.tv_add_to_cart).performClick();
        // idle lets the options sheet show before it is fetched as the latest dialog.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachOptionCountsInItsOwnGroupAndUncheckedExtrasCostNothing() {
        Dialog sheet = toothbrushOptions();
        // Picking the second Size value and the second Colour value leaves the price at 15.0.
        tapValue(sheet, 1, 1);
        tapValue(sheet, 0, 1);
        assertEquals("15.0", text(sheet.findViewById(R.id.tv_new_price)));
        // Checking both extras gives 25.0. Unchecking the second gives 19.0, so that extra costs
        // 6. Unchecking the first gives 15.0, so that one costs 4.
        tapValue(sheet, 2, 0);
        tapValue(sheet, 2, 1);
        assertEquals("25.0", text(sheet.findViewById(R.id.tv_new_price)));
        tapValue(sheet, 2, 1);
        assertEquals("19.0", text(sheet.findViewById(R.id.tv_new_price)));
        tapValue(sheet, 2, 0);
        assertEquals("15.0", text(sheet.findViewById(R.id.tv_new_price)));
        sheet.findViewById(R.id.btn_continue).performClick();

        // The cart was empty before this test, so the saved line is at index 0.
        CartModel line = Hawk.<List<CartModel>>get("Orders").get(0);
        assertEquals(15.0, line.getPrice(), 0);
        // Only the Colour and Size choices are stored, as type:value pairs 3:6 and 5:10. Extras
        // that were unchecked add no option.
        assertEquals(2, line.getOption().size());
        assertEquals("3:6", line.getOption().get(0).getType_id() + ":" + line.getOption().get(0).getType_list_id());
        assertEquals("5:10", line.getOption().get(1).getType_id() + ":" + line.getOption().get(1).getType_list_id());
    }

    @Test
    public void aCheckBoxShownForAnotherExtraShowsThatExtrasState() {
        Dialog sheet = toothbrushOptions();
        tapValue(sheet, 2, 0);
        assertEquals("16.0", text(sheet.findViewById(R.id.tv_new_price)));
        // The travel cap's check box given to the spare head, as when the list scrolls.
        RecyclerView extras = ((RecyclerView) sheet.findViewById(R.id.options_recycle)).getLayoutManager()
                .findViewByPosition(2).findViewById(R.id.values_recycle);
        // box is the view at value position 0, the travel cap, which is checked at this point.
        CheckBox box = (CheckBox) extras.getLayoutManager().findViewByPosition(0);
        ((RecyclerView.Adapter) extras.getAdapter()).bindViewHolder(extras.findViewHolderForAdapterPosition(0), 1);
        // After being rebound to value 1, the spare head, the box must show that extra's own
        // unchecked state, not the cap's.
        assertFalse(box.isChecked());
        box.performClick();
        // The click checks the spare head, adding its 6 to the 16.0 that already counts the cap:
        // 16 + 6 = 22.0.
        assertEquals("22.0", text(sheet.findViewById(R.id.tv_new_price)));
    }

    @Test
    public void favoritesAreListedSearchedOpenedAndRemoved() throws Exception {
        signIn();
        // Products 1 and 2 are made favorites on the server first, so the list opens with two
        // rows.
        post("addToFavorites", "token", token, "product_id", "1");
        post("addToFavorites", "token", token, "product_id", "2");
        MainActivity main = startMain();
        FragmentUtil.replaceFragmentWithBackStack(main, new ViewFavoriteFragment(), R.id.home, "");
        waitFor(() -> main.findViewById(R.id.fav_products_recycle) != null
                && ((RecyclerView) main.findViewById(R.id.fav_products_recycle)).getChildCount() == 2);
        RecyclerView list = main.findViewById(R.id.fav_products_recycle);

        search(main, "ibu");
        // The test waits on both counts, so that getChildAt(0) is the one remaining row and not a
        // stale one.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Ibuprofen 400 mg, 30 tablets", text(list.getChildAt(0), R.id.tv_desc));
        list.getChildAt(0).performClick();
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("product_id"));

        // The heart asks for confirmation, and btn_yes removes the favorite on the server and from
        // the filtered list.
        list.getChildAt(0).findViewById(R.id.img_fav).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        JsonArray left = post("viewAllFavorite", "token", token).getAsJsonArray("data");
        assertEquals(1, left.size());
        // Only product 1 remains on the server.
        assertEquals("1", left.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void favoritesCallsThatFailCloseTheLoadingDialog() throws Exception {
        signIn();
        post("addToFavorites", "token", token, "product_id", "1");
        MainActivity main = startMain();
        FragmentUtil.replaceFragmentWithBackStack(main, new ViewFavoriteFragment(), R.id.home, "");
        waitFor(() -> main.findViewById(R.id.fav_products_recycle) != null
                && ((RecyclerView) main.findViewById(R.id.fav_products_recycle)).getChildCount() == 1);
        RecyclerView list = main.findViewById(R.id.fav_products_recycle);
        // The backend stops after the list has loaded, so every later call fails.
        backend.stop();
        search(main, "para");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        list.getChildAt(0).findViewById(R.id.img_fav).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failed removal leaves the row in the list.
        assertEquals(1, list.getAdapter().getItemCount());

        // The favorites opened again, when they cannot be loaded.
        FragmentUtil.replaceFragmentWithBackStack(main, new ViewFavoriteFragment(), R.id.home, "");
        // idle lets the new fragment start its load before the dialog is checked.
        idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pharmaciesAreSearchedRefreshedAndOpenTheirPage() throws Exception {
        signIn();
        MainActivity main = openPharmacies();
        RecyclerView grid = main.findViewById(R.id.pharms_recycle);
        search(main, "shifa");
        // The search for "shifa" narrows the three pharmacies to one.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Al Shifa Pharmacy", text(grid.getChildAt(0), R.id.tv_store_name));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        // Setting refreshing by hand stands in for the pull gesture. Calling onRefresh must then
        // reload all three pharmacies and clear the spinner.
        swipe.setRefreshing(true);
        ((PharmaciesFragment) main.getSupportFragmentManager().findFragmentById(R.id.home)).onRefresh();
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertFalse(swipe.isRefreshing());

        openPharmacy(main);
        assertEquals("Al Noor Pharmacy", text(main, R.id.tv_seller_name));
        RecyclerView products = main.findViewById(R.id.pharmacy_products_recycle);
        main.findViewById(R.id.tv_properties).performClick();
        ListView menu = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing the popup's second entry reloads the products, and the first row becomes the
        // cereal.
        menu.performItemClick(null, 1, 0);
        waitFor(() -> text(products.getChildAt(0), R.id.tv_desc).equals("Wheat cereal with milk, 250 g"));

        products.getChildAt(0).findViewById(R.id.img_fav).performClick();
        waitFor(() -> favoriteIcon(products.getChildAt(0).findViewById(R.id.img_fav)) == R.drawable.ic_favorite);
        // The server's first favorite is id 10, which is the cereal row that was just tapped.
        assertEquals("10", post("viewAllFavorite", "token", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString());

        main.findViewById(R.id.tv_chat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("vendor_id"));
    }

    @Test
    public void failedCallsOnThePharmaciesAndAPharmacysPageCloseTheLoading() throws Exception {
        signIn();
        MainActivity main = openPharmacy(openPharmacies());
        RecyclerView products = main.findViewById(R.id.pharmacy_products_recycle);
        // The backend is stopped once Al Noor's page is loaded, so the favorite call and the popup
        // reload both fail.
        backend.stop();
        products.getChildAt(0).findViewById(R.id.img_fav).performClick();
        waitFor(() -> !loading());
        main.findViewById(R.id.tv_properties).performClick();
        ((ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 0);
        waitFor(() -> !loading());

        // Back on the pharmacies, which load again.
        main.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> !loading());
        search(main, "shifa");
        waitFor(() -> !loading());
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        swipe.setRefreshing(true);
        ((PharmaciesFragment) main.getSupportFragmentManager().findFragmentById(R.id.home)).onRefresh();
        waitFor(() -> !loading() && !swipe.isRefreshing());

        // A pharmacy's page whose vendor never came: chat waits, call says there is no number.
        FragmentUtil.replaceFragmentWithBackStack(main, PharmacyProfileFragment.newInstance("1"), R.id.home, "");
        waitFor(() -> !loading());
        main.findViewById(R.id.tv_chat).performClick();
        // Without vendor data, the chat button starts no activity, and the call button shows the
        // pharmacy_call toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.tv_call).performClick();
        assertEquals(main.getString(R.string.pharmacy_call), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatLoadsTheConversationAndSendsAMessage() throws Exception {
        signIn();
        // One message is stored on the server first, so the conversation opens with one row.
        post("productChat", "token", token, "vendor_id", "1", "product_id", "1", "msg", "Is it in stock?");
        ChatMsgActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.chats_recycle);
        waitFor(() -> messages.getChildCount() == 1);
        ((EditText) chat.findViewById(R.id.ed_send)).setText("Do you deliver today?");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages.getChildCount() == 2);
        assertEquals("Do you deliver today?", text(messages.getChildAt(1), R.id.tv_msg));
        // A message that was sent clears the field, and the server keeps it second, after the
        // seeded one.
        assertEquals("", text(chat, R.id.ed_send));
        JsonArray stored = post("viewChatWithVendor", "token", token, "to_id", "1").getAsJsonArray("data");
        assertEquals("Do you deliver today?", stored.get(1).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void emptyMessageShowsTheErrorAndSendsNothing() throws Exception {
        signIn();
        ChatMsgActivity chat = openChat();
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        // An empty field gets the write_message error, and the server stays with no messages.
        assertEquals(chat.getString(R.string.write_message), ((EditText) chat.findViewById(R.id.ed_send)).getError().toString());
        assertEquals(0, post("viewChatWithVendor", "token", token, "to_id", "1").getAsJsonArray("data").size());
    }

    @Test
    public void chatCallsThatFailCloseTheLoadingDialog() throws Exception {
        signIn();
        ChatMsgActivity chat = openChat();
        // With the server down, the send fails and the typed text stays in the field.
        backend.stop();
        ((EditText) chat.findViewById(R.id.ed_send)).setText("Do you deliver today?");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Do you deliver today?", text(chat, R.id.ed_send));

        // The conversation loaded while the server cannot be reached.
        Robolectric.buildActivity(ChatMsgActivity.class, chat.getIntent()).setup();
        // The rebuilt chat loads the conversation while the server is still down, and its dialog
        // must still close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Registers and activates Sara through the server, then keeps her signed in as the login screen does. */
    private void signIn() throws IOException {
        // The activation code is read from the backend for EMAIL, and the same EMAIL and password
        // are used as the credentials.
        post("register", "name", "Sara Ali", "email", EMAIL, "password", "secret1", "phone", "0501234567");
        JsonObject answer = post("activeAccount", "username", EMAIL, "password", "secret1",
                "active_code", backend.activationCode(EMAIL));
        // The customer object comes from "data", and the token comes from the answer's top level.
        Customer customer = new Gson().fromJson(answer.get("data"), Customer.class);
        customer.setToken(answer.get("token").getAsString());
        // Putting the customer in Session lets the app's screens see the sign-in.
        Session.getInstanse().loginCustomer(customer);
        token = customer.getToken();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the home container holds a fragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) != null);
        return main;
    }

    /** The main screen with the pharmacies opened from its toolbar's icon. */
    private MainActivity openPharmacies() {
        MainActivity main = startMain();
        // The pharmacies icon sits inside the toolbar view, tool.
        main.findViewById(R.id.tool).findViewById(R.id.img_pharmcies).performClick();
        // The null check covers the time before the pharmacies fragment has created its list.
        waitFor(() -> main.findViewById(R.id.pharms_recycle) != null
                && ((RecyclerView) main.findViewById(R.id.pharms_recycle)).getChildCount() == 3);
        return main;
    }

    /** Taps the first pharmacy, Al Noor, and waits for its four products. */
    private MainActivity openPharmacy(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.pharms_recycle)).getChildAt(0).performClick();
        // Any product row is enough here. Tests that need particular rows wait for them
        // themselves.
        waitFor(() -> main.findViewById(R.id.pharmacy_products_recycle) != null
                && ((RecyclerView) main.findViewById(R.id.pharmacy_products_recycle)).getChildCount() > 0);
        return main;
    }

    /** Taps the pharmacy's first product, Paracetamol, and starts the page it asks for. */
    private ProductDetailsActivity openProduct(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.pharmacy_products_recycle)).getChildAt(0).performClick();
        // The click only queues an intent under Robolectric. This helper checks it and then builds
        // the page from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("product_id"));
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Waiting for the product name means the page's data has arrived.
        waitFor(() -> text(page, R.id.tv_product_name).equals("Paracetamol 500 mg, 24 tablets"));
        return page;
    }

    /** Opens the chat from Al Noor's page, as a customer would. */
    private ChatMsgActivity openChat() {
        MainActivity main = openPharmacy(openPharmacies());
        main.findViewById(R.id.tv_chat).performClick();
        // The chat is built from the intent that the chat button queued.
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return chat;
    }

    /** Taps a value (radio button or check box) of an option group in the options sheet. */
    private static void tapValue(Dialog sheet, int group, int value) {
        // The layout manager returns the group's row. Radio groups hold their values in
        // singles_recycle, and other groups hold them in values_recycle.
        View row = ((RecyclerView) sheet.findViewById(R.id.options_recycle)).getLayoutManager().findViewByPosition(group);
        RecyclerView values = row.findViewById(R.id.singles_recycle) != null ? row.findViewById(R.id.singles_recycle)
                : row.findViewById(R.id.values_recycle);
        // Scrolling and then idling lays out the value's view. Without that, findViewByPosition
        // can return null.
        values.scrollToPosition(value);
        idle();
        values.getLayoutManager().findViewByPosition(value).performClick();
        // idle lets the price update run before the caller reads it.
        idle();
    }

    /** Types the text in the toolbar's search field and presses Enter. */
    private static void search(MainActivity main, String text) {
        EditText field = main.findViewById(R.id.ed_search);
        field.setText(text);
        // Only the key-down event is sent. That is enough for the app's search to run.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static int favoriteIcon(ImageView icon) {
        // Robolectric's drawable shadow records the resource id the drawable was made from, so it
        // can be compared with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        // This throws if the id is missing or the view is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view of the page itself, not of the product rows in its lists, which reuse some ids. */
    private static String text(ProductDetailsActivity page, int id) {
        // The search goes from the content frame to the layout's root and then to its first child,
        // and it looks only at that column's direct children.
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i).getId() == id) {
                return text(column.getChildAt(i));
            }
        }
        // The error names the id's resource entry, such as tv_desc, to show which view was
        // missing.
        throw new AssertionError("no view " + page.getResources().getResourceEntryName(id));
    }

    /** Calls the server as the app does, with form fields given as name, value pairs. */
    private JsonObject post(String call, String... fields) throws IOException {
        // fields holds alternating names and values, and an odd count fails at fields[i + 1]. With
        // no fields, the body is empty.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Only the first pair has no leading "&". For example, ("token", "a b") encodes to
            // "token=a+b".
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + call).openConnection();
        // Allowing output and writing a body makes HttpURLConnection send the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Answers with status 400 or above are read from the error stream, so their JSON bodies
        // are still parsed.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The whole body must be one JSON object. Anything else throws instead of returning.
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
