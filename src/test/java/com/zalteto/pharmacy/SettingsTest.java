/*
 * Drives the app end to end under Robolectric for the account tab. Each test reaches the main
 * screen in one of two ways: it registers, activates and logs in a customer through HTTP posts to
 * the backend and the real login screen, or it skips the welcome screen as a guest. Helpers then
 * walk the account tab's items and lay out RecyclerViews to read row text. The tests check toasts,
 * dialogs, started intents and the Session singleton. Results arrive after server round trips, so
 * the tests poll conditions with waitFor rather than asserting right after a click.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Activity.ContentForLoginActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Fragment.SettingsFragment;
import com.zalteto.pharmacy.Utils.GlobalMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The account screen and the notifications, each from the app's start: a customer registered
 * through the server logs in on the real login screen, or a guest skips the welcome screen.
 */
public class SettingsTest extends AppTest {
    /**
     * These are the credentials signedIn registers with. The password tests change this password
     * and then check it again against the server.
     */
    private static final String EMAIL = "sara@example.com";
    private static final String PASSWORD = "secret1";

    @Test
    public void notificationsShowTheCustomersEventsNewestFirstAndSearchFindsOne() throws Exception {
        MainActivity main = signedIn();
        // A reply from vendor 2 adds a second event after the welcome event that registration
        // created, so the list holds two rows with the reply first.
        backend.answerChat(EMAIL, "2", "Your medicine is ready");
        main.findViewById(R.id.nav_notification).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.notification_recycle);
        // This is polled because the list fills only after a server call, and an assertion
        // straight after idle could see fewer rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Al Shifa Pharmacy answered you: Your medicine is ready", rowText(list, 0, R.id.tv_title));
        assertEquals("Welcome Sara Ali, your account was created", rowText(list, 1, R.id.tv_title));

        // The search field of the toolbar the customer sees.
        EditText search = main.findViewById(R.id.tool).findViewById(R.id.ed_search);
        search.setText("welcome");
        // The search is submitted by an Enter key-down event sent to the field.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Welcome Sara Ali, your account was created", rowText(list, 0, R.id.tv_title));
    }

    @Test
    public void notificationCallsThatFailCloseTheLoadingDialog() throws Exception {
        MainActivity main = signedIn();
        main.findViewById(R.id.nav_notification).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.notification_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Stopping the backend makes the search call fail. The point of the check is that the
        // loading dialog is still dismissed on that failure path.
        backend.stop();
        EditText search = main.findViewById(R.id.tool).findViewById(R.id.ed_search);
        search.setText("welcome");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> !loading());

        // The notifications opened again, when they cannot be loaded.
        main.findViewById(R.id.nav_notification).performClick();
        idle();
        // This repeats the dismissal check for the initial load of the notifications, not only for
        // the search.
        waitFor(() -> !loading());
    }

    @Test
    public void profileEditIsKeptInTheSessionAndThePasswordChanges() throws Exception {
        MainActivity main = signedIn();
        // The profile form is expected to be pre-filled from the session's customer.
        View profile = openFromAccount(main, R.id.tv_profile);
        EditText name = profile.findViewById(R.id.ed_fullName);
        assertEquals("Sara Ali", name.getText().toString());
        assertEquals(EMAIL, ((EditText) profile.findViewById(R.id.ed_email)).getText().toString());
        name.setText("Sara Hassan");
        ((EditText) profile.findViewById(R.id.ed_phone)).setText("0511111111");
        profile.findViewById(R.id.btn_edit).performClick();
        // The save finishes after a server round trip, so the toast is polled rather than read
        // once.
        waitFor(() -> "Profile saved".equals(ShadowToast.getTextOfLatestToast()));
        // The edited name and phone must also land in the local session, not only on the server.
        assertEquals("Sara Hassan", Session.getInstanse().getCustomer().getUsername());
        assertEquals("0511111111", Session.getInstanse().getCustomer().getPhone());

        ((EditText) profile.findViewById(R.id.ed_oldPassword)).setText(PASSWORD);
        ((EditText) profile.findViewById(R.id.ed_newPassword)).setText("secret2");
        ((EditText) profile.findViewById(R.id.ed_confirm_newPassword)).setText("secret2");
        profile.findViewById(R.id.btn_edit_pass).performClick();
        waitFor(() -> "Your password was changed".equals(ShadowToast.getTextOfLatestToast()));
        // This checks on the server, independently of the app, that the new password is now
        // accepted.
        assertTrue(post("login", "username", EMAIL, "password", "secret2").contains("\"status\":true"));

        // Back on the account screen, the name is the one the session keeps.
        main.onBackPressed();
        idle();
        assertEquals("Sara Hassan", ((TextView) main.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void profileRefusesAnotherCustomersEmailAWrongOldPasswordAndAMismatchedConfirmation() throws Exception {
        // A second customer is registered first, so that email is already taken when the profile
        // tries to use it.
        post("register", "name", "Omar", "email", "omar@example.com", "password", "x", "phone", "1");
        MainActivity main = signedIn();
        View profile = openFromAccount(main, R.id.tv_profile);
        ((EditText) profile.findViewById(R.id.ed_email)).setText("omar@example.com");
        profile.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the session's email as it was.
        assertEquals(EMAIL, Session.getInstanse().getCustomer().getEmail());

        EditText oldPassword = profile.findViewById(R.id.ed_oldPassword);
        EditText confirm = profile.findViewById(R.id.ed_confirm_newPassword);
        oldPassword.setText("wrong");
        ((EditText) profile.findViewById(R.id.ed_newPassword)).setText("secret2");
        confirm.setText("secret3");
        profile.findViewById(R.id.btn_edit_pass).performClick();
        // The mismatch is caught in the form before any call, so the error is already set and no
        // waitFor is needed.
        assertEquals(main.getString(R.string.passwords_not_match), confirm.getError().toString());

        confirm.setText("secret2");
        profile.findViewById(R.id.btn_edit_pass).performClick();
        // With matching fields the request reaches the server, which rejects the old password. The
        // error then appears later on the old-password field.
        waitFor(() -> oldPassword.getError() != null);
        assertEquals("The old password is wrong", oldPassword.getError().toString());
        // The original password still logs in, so the failed change altered nothing on the server.
        assertTrue(post("login", "username", EMAIL, "password", PASSWORD).contains("\"status\":true"));
    }

    @Test
    public void chatsListOnePerPharmacyLatestFirstAndOpenTheConversation() throws Exception {
        MainActivity main = signedIn();
        // A message to vendor 1 with an empty product id opens a second conversation. The token is
        // the one stored by the login.
        post("productChat", "token", GlobalMethods.getToken(), "vendor_id", "1", "product_id", "",
                "msg", "Do you have vitamin D?");
        backend.answerChat(EMAIL, "2", "Hello, how can we help?");
        backend.answerChat(EMAIL, "2", "Your medicine is ready");
        RecyclerView list = openFromAccount(main, R.id.tv_chat).findViewById(R.id.chats_recycle);
        // Two replies from vendor 2 still give a single row for that pharmacy. That row is listed
        // first because its message is the latest, and its title is the latest text.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Al Shifa Pharmacy", rowText(list, 0, R.id.tv_name));
        assertEquals("Your medicine is ready", rowText(list, 0, R.id.tv_title));
        assertEquals("Al Noor Pharmacy", rowText(list, 1, R.id.tv_name));

        // Under Robolectric the click only records the started intent, so the chat activity is
        // built from that intent by hand.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), intent.getComponent().getClassName());
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.chats_recycle);
        // Both replies appear in the conversation, with the latest at position 1.
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("Your medicine is ready", rowText(messages, 1, R.id.tv_msg));
    }

    @Test
    public void commonQuestionsExpandAndCollapse() throws Exception {
        MainActivity main = guest();
        RecyclerView list = openFromAccount(main, R.id.tv_common_questions).findViewById(R.id.recycle_common_questions);
        // Four questions are expected even for a guest, with no login.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("How do I order a prescription medicine?", rowText(list, 0, R.id.tv_title));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView title = row.findViewById(R.id.tv_title);
        assertEquals(View.GONE, row.findViewById(R.id.tv_desc).getVisibility());
        // One click shows the description and turns the title white; a second click reverses both.
        title.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_desc).getVisibility());
        assertEquals(main.getColor(R.color.white), title.getCurrentTextColor());
        title.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.tv_desc).getVisibility());
        assertEquals(main.getColor(R.color.black), title.getCurrentTextColor());

        // An expanded row's view given to another question, as when the list scrolls.
        title.performClick();
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(0), 3);
        // Rebinding position 3 into the expanded holder must reset it to collapsed and black.
        // Otherwise a recycled view would show another question with its answer open.
        assertEquals("Can I cancel an order?", title.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_desc).getVisibility());
        assertEquals(main.getColor(R.color.black), title.getCurrentTextColor());
    }

    @Test
    public void contactCentreDialsTheLookupsNumberPrivacyShowsItsTextAndLanguageChanges() throws Exception {
        MainActivity main = guest();
        openFromAccount(main, R.id.tv_contact_center);
        Dialog contact = ShadowDialog.getLatestDialog();
        ((Spinner) contact.findViewById(R.id.sp_contact_reason)).setSelection(1);
        contact.findViewById(R.id.btn_contact).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+966112345600", dial.getData().toString());
        assertFalse(contact.isShowing());

        View privacy = openFromAccount(main, R.id.tv_privacy);
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString()
                .contains("We keep your name, email, phone"));
        // Back pops the privacy screen, so the account screen's language item is present again.
        main.onBackPressed();
        idle();

        main.findViewById(R.id.tv_language).performClick();
        idle();
        Dialog language = ShadowDialog.getLatestDialog();
        ((Spinner) language.findViewById(R.id.sp_language)).setSelection(1);
        language.findViewById(R.id.btn_edit).performClick();
        assertEquals("ar", GlobalMethods.getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The screen is replaced: a new MainActivity is started and this one finishes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndFavoritesAskToLogInAgain() throws Exception {
        MainActivity main = signedIn();
        // Logout must clear the session flag and the stored token, start the login activity and
        // finish the main screen.
        openFromAccount(main, R.id.tv_logout);
        assertFalse(Session.getInstanse().isUserLogIn());
        assertEquals("", GlobalMethods.getToken());
        assertEquals(ContentForLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        MainActivity again = guest();
        // For a guest, favorites show a login prompt dialog instead of opening a screen, and the
        // account screen stays in the container.
        openFromAccount(again, R.id.tv_favorite);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(again.getString(R.string.login_first),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SettingsFragment);
    }

    /** Clicks the account item, then the item with this id; answers the view of the screen shown then. */
    private static View openFromAccount(MainActivity main, int itemId) {
        // idle after each click lets the work posted by the click, such as the fragment switch,
        // run before the next view lookup.
        main.findViewById(R.id.nav_account).performClick();
        idle();
        main.findViewById(itemId).performClick();
        idle();
        // The container R.id.home holds the current screen. requireView throws if that fragment
        // has no view yet.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.home);
        return shown.requireView();
    }

    /** The welcome screen's skip, as a guest starts; answers the main screen with its lookups. */
    private static MainActivity guest() {
        ContentForLoginActivity welcome = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        idle();
        // Skip is expected to start MainActivity, which startMain checks.
        welcome.findViewById(R.id.tv_skip).performClick();
        return startMain(welcome);
    }

    /**
     * Registers and activates Sara through the server, logs her in on the real login screen and
     * answers the main screen it opens, with its lookups loaded.
     */
    private MainActivity signedIn() throws Exception {
        // Activation uses the code that the backend recorded for this email, so the account is
        // active before the login screen is used.
        post("register", "name", "Sara Ali", "email", EMAIL, "password", PASSWORD, "phone", "0500000001");
        post("activeAccount", "username", EMAIL, "password", PASSWORD, "active_code", backend.activationCode(EMAIL));
        ContentForLoginActivity login = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        idle();
        // btn_login leads to the sign-in form whose email and password fields are filled next.
        login.findViewById(R.id.btn_login).performClick();
        idle();
        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_sign_in).performClick();
        // Sign-in is complete once the login activity finishes, and by then the intent for the
        // main screen has been recorded.
        waitFor(login::isFinishing);
        return startMain(login);
    }

    private static MainActivity startMain(Activity from) {
        // Robolectric does not launch started activities, so the recorded intent is checked here
        // and the activity is built from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Several tests read values from the lookups, so returning before they are stored under
        // the key lookUp would race with them.
        waitFor(() -> Hawk.contains("lookUp"));
        return main;
    }

    /** The text of a view in a row of the list, after laying the list out. */
    private static String rowText(RecyclerView list, int position, int viewId) {
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null. 1080 by 5000 pixels fits these short
        // lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        TextView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        return view.getText().toString();
    }

    /** Posts a form to the backend stand-in (name, value, ...) and answers the JSON it sent back. */
    private String post(String call, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // fields alternate name and value, so the step is 2, and an odd count throws on fields[i +
        // 1]. For example, (a, "x y", b, "1") gives a=x+y&b=1.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The call name is appended directly to the backend's base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + call).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the output stream ends the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failing call fails the test instead
        // of returning text.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of stream. Each chunk is copied up to the count actually
            // read, so the last partial buffer adds no stale bytes.
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
