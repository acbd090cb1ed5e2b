/*
 * Drives the account screens end to end under Robolectric. ContentForLoginActivity is built,
 * fields are typed and buttons clicked by view id, and each test waits until the expected
 * fragment, toast or session state appears. Accounts are made through the backend's register route
 * with OkHttp, so login tests have an existing account, and activation codes are read back from
 * the backend. Several tests stop the backend partway through to check that a failed call still
 * closes the loading dialog. The last tests build MainActivity to check the skip path, the basket
 * and the store extra.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.ContentForLoginActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Fragment.ActivateAccountFragment;
import com.zalteto.pharmacy.Fragment.HomeFragment;
import com.zalteto.pharmacy.Fragment.LoginFragment;
import com.zalteto.pharmacy.Fragment.PharmacyProfileFragment;
import com.zalteto.pharmacy.Fragment.SignUpFragment;
import com.zalteto.pharmacy.Fragment.SignUpSocialFragment;
import com.zalteto.pharmacy.Model.CartModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Gets backend, idle(), waitFor() and loading() from AppTest.
 */
public class AccountTest extends AppTest {
    /**
     * Set by launch(); every helper below reads views from it, so launch must run first.
     */
    private ContentForLoginActivity activity;

    private void launch() {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached before idle() is called.
        activity = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        idle();
    }

    private Fragment screen() {
        // The login container holds whichever account fragment is current, so tests follow
        // navigation by checking its type.
        return activity.getSupportFragmentManager().findFragmentById(R.id.login);
    }

    /**
     * Sets the text directly; text watchers still fire, but no key events are sent.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // performClick runs the listener at once, and idle() follows each click so the next step
        // sees its effect.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Registers an account through the backend's own route, as the sign-up screen does. */
    private void register(String email, String password) throws Exception {
        // A fixed name and phone are sent with the given email and password.
        FormBody form = new FormBody.Builder().add("name", "Sara").add("email", email)
                .add("password", password).add("phone", "966500000001").build();
        // execute() runs on the test thread and close() releases the response; the answer is not
        // checked, so a failed registration only shows in later steps.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "register").post(form).build()).execute().close();
    }

    private void logIn(String email, String password) {
        // Opens the login form from the start screen, fills it and submits; the next screen
        // depends on the account's state.
        launch();
        click(R.id.btn_login);
        type(R.id.et_email, email);
        type(R.id.et_password, password);
        click(R.id.btn_sign_in);
    }

    /**
     * Split from typeCode so a test can type the code and click without the idle that click()
     * adds.
     */
    private void enterCode(String code) {
        typeCode(code);
        click(R.id.btn_confirm);
    }

    private void typeCode(String code) {
        int[] boxes = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5};
        // One character per box, so code must have at least five characters or substring throws.
        for (int i = 0; i < 5; i++) {
            type(boxes[i], code.substring(i, i + 1));
        }
    }

    private static Intent startedActivity(Activity activity) {
        // Each call takes the next started intent off the shadow's queue, so a second call returns
        // a different intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signUpOpensLoginWithTheEmail() {
        launch();
        click(R.id.btn_create_account);
        type(R.id.et_name, "Sara");
        type(R.id.et_mobile, "500000001");
        type(R.id.et_email, "sara@example.com");
        type(R.id.et_password, "secret1");
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        click(R.id.btn_sign_up);
        // et_email is checked too, since the fragment can be current before its view exists.
        waitFor(() -> screen() instanceof LoginFragment && activity.findViewById(R.id.et_email) != null);
        assertEquals("sara@example.com", ((EditText) activity.findViewById(R.id.et_email)).getText().toString());
        // A code for the email shows the sign-up reached the server.
        assertNotNull(backend.activationCode("sara@example.com"));
    }

    @Test
    public void signUpRefusesAnEmptyFieldAndAnUntickedTermsBox() {
        launch();
        click(R.id.btn_create_account);
        type(R.id.et_name, "Sara");
        type(R.id.et_email, "sara@example.com");
        type(R.id.et_password, "secret1");
        // Mobile is still empty, so this click stops at the empty-field check with an error on
        // that field.
        click(R.id.btn_sign_up);
        assertNotNull(((EditText) activity.findViewById(R.id.et_mobile)).getError());

        type(R.id.et_mobile, "500000001");
        // Every field is filled but the terms box is unticked, so the agree-terms toast appears
        // instead.
        click(R.id.btn_sign_up);
        assertEquals(activity.getString(R.string.agree_terms), ShadowToast.getTextOfLatestToast());
        // No code for the email shows that neither click reached the server.
        assertNull(backend.activationCode("sara@example.com"));
    }

    @Test
    public void inactiveLoginActivatesWithTheMailedCodeAndOpensMain() throws Exception {
        register("omar@example.com", "secret1");
        logIn("omar@example.com", "secret1");
        // An inactive account goes from login to the activation screen.
        waitFor(() -> screen() instanceof ActivateAccountFragment);

        // Picks a code that differs from the mailed one: 11111 if the real code is 00000,
        // otherwise 00000.
        enterCode("00000".equals(backend.activationCode("omar@example.com")) ? "11111" : "00000");
        waitFor(() -> "Wrong activation code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the session signed out.
        assertFalse(Session.getInstanse().isUserLogIn());

        enterCode(backend.activationCode("omar@example.com"));
        // Activation both stores the customer and finishes the login activity.
        waitFor(() -> Session.getInstanse().isUserLogIn() && activity.isFinishing());
        // MainActivity is the activity started on success.
        assertEquals(MainActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertEquals("omar@example.com", Session.getInstanse().getCustomer().getEmail());
    }

    @Test
    public void resendAfterTheCountdownMakesANewCode() throws Exception {
        register("lina@example.com", "secret1");
        logIn("lina@example.com", "secret1");
        waitFor(() -> screen() instanceof ActivateAccountFragment);
        // Kept so the code after the resend can be compared with it.
        String first = backend.activationCode("lina@example.com");
        // Resend stays disabled while the countdown runs.
        assertFalse(activity.findViewById(R.id.btn_resend).isEnabled());

        // Idling the main looper for 31 seconds moves its clock past the countdown, so the
        // countdown's end runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(activity.findViewById(R.id.btn_resend).isEnabled());
        click(R.id.btn_resend);
        // The resend restarts the countdown, which disables the button again.
        waitFor(() -> !activity.findViewById(R.id.btn_resend).isEnabled());
        // The resend made a new code.
        assertNotEquals(first, backend.activationCode("lina@example.com"));
    }

    @Test
    public void failedActivationAndResendCloseTheLoadingDialog() throws Exception {
        register("omar@example.com", "secret1");
        logIn("omar@example.com", "secret1");
        waitFor(() -> screen() instanceof ActivateAccountFragment);
        // Stopped once activation shows, so the confirm and resend calls below both fail.
        backend.stop();

        enterCode(backend.activationCode("omar@example.com"));
        // The failed activation must close the loading dialog and leave the session empty.
        waitFor(() -> !loading());
        assertFalse(Session.getInstanse().isUserLogIn());
        // Runs the countdown out so resend is enabled before its click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(R.id.btn_resend);
        waitFor(() -> !loading());
    }

    @Test
    public void failedPushTokenRegistrationAfterActivationClosesTheLoadingDialog() throws Exception {
        register("omar@example.com", "secret1");
        logIn("omar@example.com", "secret1");
        waitFor(() -> screen() instanceof ActivateAccountFragment);
        typeCode(backend.activationCode("omar@example.com"));
        // Clicked without idle() so the loop below can stop as soon as the session is set.
        activity.findViewById(R.id.btn_confirm).performClick();

        // The activation's answer is run alone; the server is gone before the push token is sent.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time for up to ten seconds until activation signs the
        // customer in, sleeping while idle to wait for the network answer.
        long end = System.currentTimeMillis() + 10000;
        while (!Session.getInstanse().isUserLogIn() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(Session.getInstanse().isUserLogIn());
        // Stopping now makes the following push-token call fail.
        backend.stop();
        waitFor(() -> !loading());
        // After that failure the activity stays open, and its loading dialog is closed.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingActivationBeforeTheCountdownEndsStopsIt() throws Exception {
        register("lina@example.com", "secret1");
        logIn("lina@example.com", "secret1");
        waitFor(() -> screen() instanceof ActivateAccountFragment);
        // Back leaves activation for the login screen while the countdown is still running.
        click(R.id.img_back);
        assertTrue(screen() instanceof LoginFragment);
        // Letting the countdown time pass afterwards must not move the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register("omar@example.com", "secret1");
        logIn("omar@example.com", "wrong");
        // The toast text comes from the server's answer.
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen() instanceof LoginFragment);
        assertFalse(Session.getInstanse().isUserLogIn());
    }

    @Test
    public void loginRefusesEmptyFields() {
        launch();
        click(R.id.btn_login);
        // Submitting the empty form sets an error on the email field.
        click(R.id.btn_sign_in);
        assertNotNull(((EditText) activity.findViewById(R.id.et_email)).getError());
    }

    /** The Facebook profile of a customer the server does not know yet. */
    private static JSONObject nourProfile() throws Exception {
        // first_name and last_name are later expected joined as the name field.
        return new JSONObject().put("first_name", "Nour").put("last_name", "Ali")
                .put("email", "nour@example.com").put("id", "fb1");
    }

    @Test
    public void newFacebookUserCompletesTheProfileThenReachesMain() throws Exception {
        launch();
        click(R.id.btn_login);
        // Hands the login screen a Facebook login carrying this profile.
        LoginManager.deliverLogin(new AccessToken("fb-token"), nourProfile());
        // A customer the server doesn't know is sent to the social sign-up form.
        waitFor(() -> screen() instanceof SignUpSocialFragment && activity.findViewById(R.id.et_mobile) != null);
        // The email is filled in after the form's own profile request answers, so it is waited for
        // separately.
        waitFor(() -> "nour@example.com".equals(((EditText) activity.findViewById(R.id.et_email)).getText().toString()));
        assertEquals("Nour Ali", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());

        type(R.id.et_mobile, "500000002");
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // Completing the profile signs the customer in and finishes the activity.
        click(R.id.btn_sign_up);
        waitFor(() -> activity.isFinishing());
        assertEquals("nour@example.com", Session.getInstanse().getCustomer().getEmail());
        // The mobile typed on the form ends up on the stored customer.
        assertEquals("500000002", Session.getInstanse().getCustomer().getPhone());
    }

    @Test
    public void failedFacebookProfileLeavesTheSocialSignUpFormToFill() throws Exception {
        launch();
        click(R.id.btn_login);
        // The login screen's own profile request fails first: the screen stays.
        LoginManager.deliverLogin(new AccessToken("fb-token"), null);
        idle();
        assertTrue(screen() instanceof LoginFragment);
        LoginManager.deliverLogin(new AccessToken("fb-token"), nourProfile());
        // The sign-up form's own profile request fails.
        GraphRequest.setMeProfile(null);
        waitFor(() -> screen() instanceof SignUpSocialFragment && activity.findViewById(R.id.et_mobile) != null);
        idle();
        // With no profile the email field stays empty for the user to fill.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_email)).getText().toString());
    }

    @Test
    public void signUpScreenFailuresCloseTheLoadingDialog() throws Exception {
        launch();
        click(R.id.btn_create_account);
        // A Facebook login whose profile request fails brings no profile.
        LoginManager.deliverLogin(new AccessToken("fb-token"), null);
        idle();
        // The failed Facebook login keeps the sign-up screen.
        assertTrue(screen() instanceof SignUpFragment);
        // Stopped so the sign-up and Google calls below both fail.
        backend.stop();

        type(R.id.et_name, "Sara");
        type(R.id.et_mobile, "500000001");
        type(R.id.et_email, "sara@example.com");
        type(R.id.et_password, "secret1");
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        click(R.id.btn_sign_up);
        // The failed sign-up still closes the dialog.
        waitFor(() -> !loading());

        // This account is handed to the next Google sign-in.
        GoogleSignIn.setNextAccount(new GoogleSignInAccount("g1", "hana@example.com", "Hana", null));
        click(R.id.img_google);
        // Answers the sign-in intent the click started with RESULT_OK.
        shadowOf(activity).receiveResult(startedActivity(activity), Activity.RESULT_OK, new Intent());
        waitFor(() -> !loading());
        // The failed social call keeps the sign-up screen.
        assertTrue(screen() instanceof SignUpFragment);
    }

    @Test
    public void knownGoogleUserReachesMainDirectly() throws Exception {
        // Registered first so the Google email belongs to a known customer and the profile form is
        // skipped.
        register("hana@example.com", "secret1");
        launch();
        click(R.id.btn_login);
        GoogleSignIn.setNextAccount(new GoogleSignInAccount("g1", "hana@example.com", "Hana", null));
        click(R.id.img_google);
        Intent signIn = startedActivity(activity);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        // A known customer's Google login finishes the activity directly.
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertEquals("hana@example.com", Session.getInstanse().getCustomer().getEmail());
    }

    @Test
    public void skipOpensMainWhichLoadsTheLookupsBeforeHome() {
        launch();
        // Skip opens MainActivity without signing in.
        click(R.id.tv_skip);
        Intent main = startedActivity(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Built from the intent that Skip started.
        FragmentActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> mainActivity.getSupportFragmentManager().findFragmentById(R.id.home) instanceof HomeFragment);
        // The look-up data is in Hawk by the time HomeFragment appears.
        assertNotNull(Hawk.get("lookUp"));
    }

    @Test
    public void basketOpensTheCartOnlyWhenItHoldsLines() {
        // Built with no extras and an empty cart, so the basket only shows a toast.
        FragmentActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainActivity.findViewById(R.id.img_basket).performClick();
        assertEquals(mainActivity.getString(R.string.cart_empty), ShadowToast.getTextOfLatestToast());
        // Nothing is started while the cart is empty.
        assertNull(startedActivity(mainActivity));

        // One CartModel stored under the Hawk key Orders is enough for the basket to open
        // OrderStepsActivity.
        Hawk.put("Orders", new ArrayList<>(Collections.singletonList(new CartModel("1", "1", "Paracetamol", "Al Noor Pharmacy",
                "SAR", "img/p1.png", 12, 1, 12, new ArrayList<>()))));
        mainActivity.findViewById(R.id.img_basket).performClick();
        assertEquals(OrderStepsActivity.class.getName(), startedActivity(mainActivity).getComponent().getClassName());
    }

    @Test
    public void mainOpensThePharmacyTheCartNames() {
        // The store extra carries a pharmacy id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("store", "2");
        FragmentActivity mainActivity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> mainActivity.getSupportFragmentManager().findFragmentById(R.id.home) instanceof PharmacyProfileFragment);
        // The store id reaches PharmacyProfileFragment as its param1 argument.
        assertEquals("2", mainActivity.getSupportFragmentManager().findFragmentById(R.id.home).getArguments().getString("param1"));
    }
}
