/*
 * Drives the orders screen end to end under Robolectric. Each test first registers and activates
 * an account with plain HTTP form posts, then seeds orders with backend.placeOrder. It signs in on
 * the login activity and launches MainActivity from the intent that activity starts. The helpers
 * form one path: openOrders leaves the orders screen showing, tab and steps find the list of a tab
 * or of the tracking screen once it exists, and row scrolls a position into view before it is
 * read. open, search and settle wait for the loading dialog to close, so assertions read the
 * server's answers. The app field holds the main activity so closeApp can stop it after each test.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Activity.ContentForLoginActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Fragment.OrderDetailsBeforePayFragment;
import com.zalteto.pharmacy.Fragment.OrderDetailsFragment;
import com.zalteto.pharmacy.Fragment.PayOrderFragment;
import com.zalteto.pharmacy.Fragment.TrackOrderFragment;
import com.zalteto.pharmacy.Fragment.UsageInstructionsFragment;
import com.zalteto.pharmacy.Fragment.Tabs.CompletedOrdersFragment;
import com.zalteto.pharmacy.Fragment.Tabs.CurrentOrdersFragment;
import com.zalteto.pharmacy.Fragment.Tabs.OrdersFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The orders tab: current and archived orders, their search, tracking, details, payment, usage
 * instructions and rating. Orders are held by the server as earlier calls left them.
 */
public class OrdersTest extends AppTest {
    /**
     * The same credentials are posted by register and typed into the login form by openOrders, so
     * the two must match for sign-in to reach the main screen.
     */
    private static final String EMAIL = "sara@example.com";
    private static final String PASSWORD = "secret12";
    /**
     * Set by openOrders. It stays null in a test that throws before sign-in, which is why closeApp
     * checks it.
     */
    private ActivityController<MainActivity> app;

    @After
    public void closeApp() {
        // Stopping unregisters the order tabs from the process-wide EventBus.
        if (app != null) {
            app.pause().stop();
        }
    }

    @Test
    public void ordersTabSplitsTheServersOrdersAndSearchesEachTab() throws Exception {
        register();
        // Five orders placed one after another. The current tab lists the three not yet archived
        // newest first, so the last placed of them, delivered, comes before accepted and fresh.
        String fresh = backend.placeOrder(EMAIL, "0", false, "1");
        String accepted = backend.placeOrder(EMAIL, "1", true, "2");
        String delivered = backend.placeOrder(EMAIL, "2", true, "4");
        String completed = backend.placeOrder(EMAIL, "3", true, "3");
        String cancelled = backend.placeOrder(EMAIL, "10", false, "5");
        openOrders();
        assertEquals(Arrays.asList(delivered, accepted, fresh), numbers(tab(CurrentOrdersFragment.class)));

        // The search narrows the shown tab to its one matching order. An empty search brings the
        // full list back in the same newest-first order.
        search("shifa");
        assertEquals(Arrays.asList(accepted), numbers(tab(CurrentOrdersFragment.class)));
        search("");
        assertEquals(Arrays.asList(delivered, accepted, fresh), numbers(tab(CurrentOrdersFragment.class)));

        // Position 1 is the archived tab, also newest first: the order placed with status 10 comes
        // before the one placed with 3, and their status texts read Cancelled and Completed.
        selectTab(1);
        RecyclerView archived = tab(CompletedOrdersFragment.class);
        assertEquals(Arrays.asList(cancelled, completed), numbers(archived));
        assertEquals("Cancelled", text(row(archived, 0), R.id.tv_status));
        assertEquals("Completed", text(row(archived, 1), R.id.tv_status));
        // Al Shifa also has a current order, which the archived tab leaves out.
        search("shifa");
        assertEquals(Arrays.asList(cancelled), numbers(tab(CompletedOrdersFragment.class)));
        search("");
        assertEquals(Arrays.asList(cancelled, completed), numbers(tab(CompletedOrdersFragment.class)));
    }

    @Test
    public void trackingANewOrderAndCancellingItArchivesIt() throws Exception {
        register();
        String number = backend.placeOrder(EMAIL, "0", false, "1");
        openOrders();
        // Tapping the only current row opens the tracking screen for that order.
        open(row(tab(CurrentOrdersFragment.class), 0));
        View track = screen().getView();
        assertEquals(number, text(track, R.id.tv_order_num));
        assertEquals("Al Noor Pharmacy", text(track, R.id.tv_vendro_name));
        assertEquals("37.25 SAR", text(track, R.id.tv_total));
        // The states of the lookups, the first one current: it offers the details, the payment
        // and the cancelling; the later states offer nothing yet.
        RecyclerView steps = steps();
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals("New", text(row(steps, 0), R.id.tv_status));
        assertTrue(shown(row(steps, 0), R.id.tv_order_details));
        assertTrue(shown(row(steps, 0), R.id.tv_order_pay));
        assertFalse(shown(row(steps, 1), R.id.tv_order_details));

        // The call icon starts a dial intent rather than placing a call. The shadow records the
        // started intent without running it.
        track.findViewById(R.id.img_call).performClick();
        Intent dial = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+966112345601", dial.getDataString());

        // Cancelling from the current step. The toast is read after settle, and the current tab is
        // polled until the orders screen shows it again. It is then empty, and the order has moved
        // to the archive.
        row(steps, 0).findViewById(R.id.tv_cancel_order).performClick();
        settle();
        assertEquals("Your order was cancelled", ShadowToast.getTextOfLatestToast());
        waitFor(() -> tab(CurrentOrdersFragment.class) != null);
        assertEquals(0, tab(CurrentOrdersFragment.class).getAdapter().getItemCount());
        selectTab(1);
        assertEquals(Arrays.asList(number), numbers(tab(CompletedOrdersFragment.class)));
    }

    @Test
    public void payingAPricedPrescriptionWithAChosenMethodMovesTheOrderOn() throws Exception {
        register();
        // Al Noor prices the prescription; it does not sell the last medicine (an Al Shifa product).
        backend.placeOrder(EMAIL, "0", true, "1", "3", "2");
        openOrders();
        open(row(tab(CurrentOrdersFragment.class), 0));
        assertTrue(shown(row(steps(), 0), R.id.tv_order_pay));
        // Unlike the unpriced new order of the tracking test, a priced prescription at the first
        // step offers payment but not cancelling.
        assertFalse(shown(row(steps(), 0), R.id.tv_cancel_order));

        open(row(steps(), 0).findViewById(R.id.tv_order_details));
        assertTrue(screen() instanceof OrderDetailsBeforePayFragment);
        View details = screen().getView();
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recipe_list_recycle)).getAdapter().getItemCount());
        assertEquals("4.17 SAR", text(details, R.id.tv_tax));
        assertEquals("20.00 SAR", text(details, R.id.tv_deliver));
        assertEquals("6.95SAR", text(details, R.id.tv_insurance_discount));
        // The final amount must be the same price the payment screen shows on the next step.
        assertEquals("51.97 SAR", text(details, R.id.final_products));
        assertEquals("Refuse to continue", text(details, R.id.btn_contact));

        open(details.findViewById(R.id.btn_pay));
        View pay = screen().getView();
        assertEquals("51.97 SAR", text(pay, R.id.tv_price));
        // Row 1 of the payment methods is chosen before continuing. With no choice, the payment is
        // refused, as paymentIsNotSentBeforeAMethodIsChosen shows.
        RecyclerView methods = pay.findViewById(R.id.payment_methods_recycle);
        assertEquals("Credit card", text(row(methods, 1), R.id.tv_name));
        row(methods, 1).performClick();
        open(pay.findViewById(R.id.btn_continue));
        assertEquals("Your payment was received", ShadowToast.getTextOfLatestToast());
        // Back on the tracking screen: paid and accepted, the second state is the current step.
        assertTrue(screen() instanceof TrackOrderFragment);
        assertTrue(shown(row(steps(), 1), R.id.tv_order_details));
        assertFalse(shown(row(steps(), 0), R.id.tv_order_pay));
    }

    @Test
    public void archivedOrderShowsItsDetailsAndItsUsageInstructions() throws Exception {
        register();
        String number = backend.placeOrder(EMAIL, "3", true, "1", "3");
        openOrders();
        selectTab(1);
        // A prescription order offers its usage instructions in place of its price.
        assertTrue(shown(row(tab(CompletedOrdersFragment.class), 0), R.id.linear_instructions));
        assertFalse(shown(row(tab(CompletedOrdersFragment.class), 0), R.id.linear_price));

        // An archived row opens the full details screen, not the tracking screen.
        open(row(tab(CompletedOrdersFragment.class), 0));
        assertTrue(screen() instanceof OrderDetailsFragment);
        View details = screen().getView();
        assertEquals(number, text(details, R.id.tv_order_num));
        assertTrue(shown(details, R.id.tv_paid));
        assertEquals("34.75 SAR", text(details, R.id.id_final_total));
        assertEquals("6.95 SAR", text(details, R.id.tv_insurance_discount));
        assertEquals("51.97 SAR", text(details, R.id.tv_total));

        // Back returns to the orders screen showing its current tab, so the archive must be
        // selected again before the row's instructions can be tapped.
        app.get().onBackPressed();
        waitFor(() -> tab(CurrentOrdersFragment.class) != null);
        selectTab(1);
        open(row(tab(CompletedOrdersFragment.class), 0).findViewById(R.id.linear_instructions));
        assertTrue(screen() instanceof UsageInstructionsFragment);
        View usage = screen().getView();
        assertEquals("Al Noor Pharmacy", text(usage, R.id.tv_pharamcy));
        RecyclerView lines = usage.findViewById(R.id.usage_recycle);
        assertEquals("Cold & flu relief, 12 capsules", text(row(lines, 1), R.id.tv_pill_name));
        assertEquals("One every 8 hours, after a meal", text(row(lines, 1), R.id.tv_usage));
    }

    @Test
    public void aPrescriptionOrdersDetailsOpenTheChatWithItsPharmacy() throws Exception {
        register();
        backend.placeOrder(EMAIL, "3", true, "1");
        openOrders();
        selectTab(1);
        open(row(tab(CompletedOrdersFragment.class), 0));
        // The chat icon starts the chat activity and passes the pharmacy's name as the vendor_name
        // extra.
        screen().getView().findViewById(R.id.img_chat).performClick();
        Intent chat = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Al Noor Pharmacy", chat.getStringExtra("vendor_name"));
    }

    @Test
    public void archivedTabCallsThatFailCloseTheLoadingDialog() throws Exception {
        register();
        backend.placeOrder(EMAIL, "3", true, "1");
        openOrders();
        selectTab(1);
        // With the server stopped, the calls that follow fail. The search and the row tap must
        // each close their loading dialog, and the failed details call leaves the orders screen on
        // top.
        backend.stop();
        search("noor");
        waitFor(() -> !loading());
        open(row(tab(CompletedOrdersFragment.class), 0));
        assertFalse(loading());
        assertTrue(screen() instanceof OrdersFragment);
    }

    @Test
    public void ordersAskedForJustBeforeTheScreenTurnsAreShownAfterIt() throws Exception {
        register();
        backend.placeOrder(EMAIL, "0", false, "1");
        openOrders();
        // Back on the screen it asks for the orders again; the screen turns before they come.
        app.pause().resume();
        // recreate tears down and rebuilds the activity while the reload asked for by resume is
        // still pending. The wait passes only when the rebuilt orders screen's pager has an
        // adapter, so the answer has to reach the new screen.
        app.recreate();
        waitFor(() -> {
            // The rebuilt fragment is looked up by type among the new activity's fragments,
            // because the one seen before recreate belonged to the destroyed activity.
            for (Fragment fragment : app.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OrdersFragment && fragment.getView() != null) {
                    return ((ViewPager2) fragment.getView().findViewById(R.id.viewPager)).getAdapter() != null;
                }
            }
            return false;
        });
    }

    @Test
    public void anArchivedProductsOrderShownInARecycledRowKeepsItsPrice() throws Exception {
        register();
        // The products order is placed first, so in the newest-first archive it sits last, at
        // position 5, after five prescription orders.
        String products = backend.placeOrder(EMAIL, "3", false, "1");
        for (int i = 0; i < 5; i++) {
            backend.placeOrder(EMAIL, "3", true, "1");
        }
        openOrders();
        selectTab(1);
        RecyclerView archived = tab(CompletedOrdersFragment.class);
        assertTrue(shown(row(archived, 0), R.id.linear_instructions));
        // Scrolled down row by row, the oldest order's row reuses a prescription order's view.
        assertEquals(products, numbers(archived).get(5));
        // The row shown at position 5 must show the price and hide the instructions, so binding
        // has to set both visibilities instead of keeping the earlier row's.
        View last = row(archived, 5);
        assertTrue(shown(last, R.id.tv_price));
        assertFalse(shown(last, R.id.linear_instructions));
    }

    @Test
    public void aCancelledProductsOrderShowsItsDetailsWithNoPrescriptionAmounts() throws Exception {
        register();
        String number = backend.placeOrder(EMAIL, "10", false, "1");
        openOrders();
        selectTab(1);
        open(row(tab(CompletedOrdersFragment.class), 0));
        assertTrue(screen() instanceof OrderDetailsFragment);
        View details = screen().getView();
        assertEquals(number, text(details, R.id.tv_order_num));
        // A products order carries no insurance amounts, so its discount field reads zero.
        assertEquals("0.00 SAR", text(details, R.id.tv_insurance_discount));
    }

    @Test
    public void ratingADeliveredOrderIsKeptWithTheOrder() throws Exception {
        register();
        backend.placeOrder(EMAIL, "2", true, "1");
        openOrders();
        open(row(tab(CurrentOrdersFragment.class), 0));
        // Status 2 makes the third state, Delivered, the current step, and that step shows the
        // usage instructions.
        assertEquals("Delivered", text(row(steps(), 2), R.id.tv_status));
        assertTrue(shown(row(steps(), 2), R.id.tv_instructions));

        // The rate link opens a dialog. The rating of 4 and a comment are sent with btn_add_rate,
        // and open waits for the loading to close before the dialog and the toast are checked.
        row(steps(), 2).findViewById(R.id.tv_rate_order).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        ((EditText) sheet.findViewById(R.id.ed_comment)).setText("Quick and friendly");
        open(sheet.findViewById(R.id.btn_add_rate));
        assertFalse(sheet.isShowing());
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        // The order as the server now answers it.
        assertEquals("The order has been rated", text(row(steps(), 2), R.id.tv_rate_order));
        // A second tap on the now rated order is answered with a toast.
        row(steps(), 2).findViewById(R.id.tv_rate_order).performClick();
        assertEquals("الطلب مقيم بالفعل", ShadowToast.getTextOfLatestToast());

        // The current step's view given to the last step, as when the list scrolls.
        View current = row(steps(), 2);
        ((RecyclerView.Adapter) steps().getAdapter()).bindViewHolder(steps().findViewHolderForAdapterPosition(2), 3);
        // Bound to position 3, which is not the current step, the reused view must hide the
        // current step's card and ring rather than keep them from its earlier binding.
        assertFalse(shown(current, R.id.card_status));
        assertFalse(shown(current, R.id.outer_circle));
    }

    @Test
    public void paymentIsNotSentBeforeAMethodIsChosen() throws Exception {
        register();
        backend.placeOrder(EMAIL, "0", false, "1");
        openOrders();
        open(row(tab(CurrentOrdersFragment.class), 0));
        open(row(steps(), 0).findViewById(R.id.tv_order_pay));
        // Continue with no method chosen is refused with a toast, and the payment screen stays on
        // top.
        open(screen().getView().findViewById(R.id.btn_continue));
        assertEquals("Choose a payment method", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof PayOrderFragment);
        app.get().onBackPressed();
        settle();
        // Still unpaid: the first state is still the current step.
        assertTrue(shown(row(steps(), 0), R.id.tv_order_pay));
    }

    @Test
    public void aSearchResultOpensTheOrderTapped() throws Exception {
        register();
        // Two new orders. The search leaves only the first, and tapping row 0 of the filtered list
        // must open that order, not whichever order held row 0 before filtering.
        String noor = backend.placeOrder(EMAIL, "0", false, "1");
        backend.placeOrder(EMAIL, "0", false, "2");
        openOrders();
        search("noor");
        open(row(tab(CurrentOrdersFragment.class), 0));
        assertEquals(noor, text(screen().getView(), R.id.tv_order_num));
    }

    // Set-up and the user's steps.

    /** Sara's account, made and activated through the server's calls. */
    private void register() throws Exception {
        // Registering and then activating with the code the backend made for this email gives an
        // account that can sign in.
        post("register", "name=Sara+Ali&email=" + EMAIL + "&password=" + PASSWORD + "&phone=0500000001");
        post("activeAccount", "username=" + EMAIL + "&password=" + PASSWORD
                + "&active_code=" + backend.activationCode(EMAIL));
    }

    /**
     * Posts a url-encoded form. The values are joined raw, with + for spaces, because nothing here
     * encodes them.
     */
    private void post(String call, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + call).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the answer sends the request. getInputStream throws on an error status, so a
        // refused call fails the test here.
        connection.getInputStream().close();
    }

    /** From the app's start: signs Sara in on the login screen, then taps the orders item. */
    private void openOrders() {
        // btn_login is tapped first, and idle runs the resulting work before the email and
        // password fields are looked up and filled.
        ContentForLoginActivity login = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        idle();
        login.findViewById(R.id.btn_login).performClick();
        idle();
        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_sign_in).performClick();
        // Sign-in runs asynchronously. The wait ends when the login screen has started its next
        // activity, and MainActivity is then built from that same intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        app = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        waitFor(() -> screen() != null);
        // The bottom navigation item opens the orders screen. The wait ends once its current tab
        // has a view.
        app.get().findViewById(R.id.nav_orders).performClick();
        waitFor(() -> tab(CurrentOrdersFragment.class) != null);
    }

    /**
     * The fragment in the home container, which is the screen the user sees. It is null before any
     * fragment is added.
     */
    private Fragment screen() {
        return app.get().getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** The list of the orders screen's tab of this type, once it is shown. */
    private RecyclerView tab(Class<? extends Fragment> type) {
        // idle first runs pending main-looper work. The method returns null while the orders
        // screen is not on top or the tab's page has no view, which lets waitFor poll it.
        idle();
        if (!(screen() instanceof OrdersFragment)) {
            return null;
        }
        // The pager's pages are the orders screen's child fragments, matched here by type.
        for (Fragment page : screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) {
                return page.getView().findViewById(R.id.orders_recycle);
            }
        }
        return null;
    }

    private void selectTab(int position) {
        // getTabAt returns null for a position not yet added, so the wait makes sure the tab
        // exists first.
        waitFor(() -> ((TabLayout) app.get().findViewById(R.id.tabLayout)).getTabCount() > position);
        ((TabLayout) app.get().findViewById(R.id.tabLayout)).getTabAt(position).select();
        // The pager scrolls to the page with an animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types the text in the toolbar's search field and presses Enter; waits for the answers. */
    private void search(String text) {
        // The Enter key event on the field starts the search, and settle then waits for its
        // loading dialog to close.
        EditText field = app.get().findViewById(R.id.ed_search);
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** Taps the view and waits for the server's answers. */
    private static void open(View view) {
        view.performClick();
        settle();
    }

    /** Whether a loading dialog shows. */
    /** Waits until no loading dialog shows. */
    private static void settle() {
        // Passes when no dialog has been shown yet or when the latest one is closed. Only the
        // latest dialog is checked, so an older dialog left open does not hold it up.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The tracking screen's steps, once the order is loaded. */
    private RecyclerView steps() {
        // Waits for both the tracking screen and an adapter on its list. The screen check comes
        // first, so getView is never read from another fragment.
        waitFor(() -> screen() instanceof TrackOrderFragment
                && ((RecyclerView) screen().getView().findViewById(R.id.steps_recycle)).getAdapter() != null);
        return screen().getView().findViewById(R.id.steps_recycle);
    }

    /**
     * Reads every row's number through row, which scrolls to each position in turn. A list longer
     * than the screen is therefore read with its views reused.
     */
    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(text(row(list, i), R.id.tv_num));
        }
        return numbers;
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so the list scrolls and
     * idles first. A position past the adapter still gives null, and the itemView access throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * isShown also needs every parent to be visible, so a view inside a hidden group counts as not
     * shown.
     */
    private static boolean shown(View parent, int id) {
        return parent.findViewById(id).isShown();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
