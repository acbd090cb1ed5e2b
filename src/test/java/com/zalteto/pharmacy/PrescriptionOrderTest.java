/*
 * Drives prescription ordering under Robolectric in six jobs: requesting a prescription, the
 * consent form, choosing a pharmacy on the map, the delivery address, the cart and confirming the
 * order. Tests seed the backend through its own routes with OkHttp, then sign in by putting the
 * activated customer into Session. Some tests seed the cart straight into Hawk, which the app and
 * these tests share for the cart, the pharmacy, the order state and the consent parts. Every
 * activity goes through open, which records its controller so closeScreens can stop and destroy it
 * after the test. The map helpers click markers, click the map and set the location through the
 * map and location classes.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.DexterActivity;
import com.orhanobut.hawk.Hawk;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Fragment.ConfirmOrderFragment;
import com.zalteto.pharmacy.Fragment.ConsertFormFragment;
import com.zalteto.pharmacy.Fragment.MapSettingsFragment;
import com.zalteto.pharmacy.Fragment.PharmacyProfileFragment;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.Insurance;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.Prescription;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Utils.FragmentUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PrescriptionOrderTest extends AppTest {
    /**
     * The MainActivity of the running test. launch sets it, and most helpers act on it.
     */
    private MainActivity main;
    /**
     * The activated customer's token, set by signIn. upload and the direct backend posts send it.
     */
    private String token;
    /** Closed after each test, so their screens leave the event bus the app shares. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // The location set by a test is cleared so that the next test's map starts without one.
        FusedLocationProviderClient.setLocation(null);
    }

    // Set-up through the backend's own routes.

    /** Registers and activates a customer through the backend's routes and keeps it signed in. */
    private void signIn() throws Exception {
        // The email and password must be the same here and in activeAccount.
        post("register", new FormBody.Builder().add("name", "Sara Ali").add("email", "sara@example.com")
                .add("password", "secret1").add("phone", "966500000001").build());
        String answer = post("activeAccount", new FormBody.Builder().add("username", "sara@example.com")
                .add("password", "secret1").add("active_code", backend.activationCode("sara@example.com")).build());
        // The anonymous TypeToken subclass keeps the generic Customer type, so Gson can build the
        // data field.
        ResultAPIModel<Customer> result = new Gson().fromJson(answer, new TypeToken<ResultAPIModel<Customer>>() {
        }.getType());
        // The token comes at the top level of the answer. It is copied into the customer before
        // Session stores it, so the app's own calls carry it.
        token = result.token;
        result.data.setToken(token);
        Session.getInstanse().loginCustomer(result.data);
    }

    private String post(String call, RequestBody body) throws Exception {
        // try-with-resources closes the response after body().string() has read it whole.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + call).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    /** Sends the parts (name, value; a value starting with "@" is a file) and answers data.id. */
    private String upload(String call, String... parts) throws Exception {
        // Every upload carries the token as its first part.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        // parts come in name and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException. For example, ("photo", "@s.jpg") becomes a file part
        // named photo with filename s.jpg and a one-byte JPEG body.
        for (int i = 0; i < parts.length; i += 2) {
            if (parts[i + 1].startsWith("@")) {
                form.addFormDataPart(parts[i], parts[i + 1].substring(1), RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1}));
            } else {
                form.addFormDataPart(parts[i], parts[i + 1]);
            }
        }
        // The id is read from data.id in the JSON answer. An answer without it throws here and
        // fails the set-up.
        return JsonParser.parseString(post(call, form.build())).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /** A consent form for "Myself" (relationship 1) sent earlier, with an uninsured record. */
    private void consentFormSentBefore() throws Exception {
        // Each upload answers the id that the consent form then refers to, so the identity,
        // insurance and signature are sent first.
        String identity = upload("addIdentity", "name_owner_identity", "Sara Ali", "identity_number", "1034567890",
                "date_of_birth", "1990/5/12", "identity_front", "@f.jpg", "identity_back", "@b.jpg");
        String insurance = upload("addInsurance", "have_insurance", "2");
        String signature = upload("addSignature", "photo", "@s.jpg");
        upload("addConsentForm", "relationship_id", "1", "identity_id", identity, "insurance_id", insurance,
                "signature_id", signature, "full_name", "Sara Ali", "phone", "0500000001",
                "contact_number", "0500000002", "delivery_address", "Olaya St 12");
    }

    // Driving the app.

    private void launchSignedIn() throws Exception {
        signIn();
        allowPermissions();
        launch();
    }

    /** The customer allows what the app asks for, but a device grants only the permissions its manifest declares. */
    private static void allowPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted up front.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private void launch() {
        // A touch screen: nothing holds the focus, as on a phone.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        main = open(MainActivity.class, null);
        // The test goes on only once the app's start-up has stored lookUp in Hawk.
        waitFor(() -> Hawk.contains("lookUp"));
    }

    /** The customer allows the location in the prompt that the screen's map asked for. */
    private void allowLocationInThePrompt(Activity screen) throws Exception {
        allowPermissions();
        // The permission activity that the screen started is opened, so its prompt runs with the
        // permissions now granted.
        open(DexterActivity.class, started(screen, DexterActivity.class));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume. The controller is recorded before the method
        // returns, so closeScreens closes the screen even when the test later fails.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The next activity the screen started of this type, skipping others (the permission screen). */
    private static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        // Started intents are consumed in order, and those of other types are dropped. If none
        // matches, getNextStartedActivity returns null and the loop throws a NullPointerException.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The order-state sheet's "complete order", opening the order steps. */
    private OrderStepsActivity completeOrder() {
        // The sheet is found as the latest dialog, so this must run right after the step that
        // showed it.
        click(ShadowDialog.getLatestDialog(), R.id.btn_complete_order);
        return open(OrderStepsActivity.class, started(main, OrderStepsActivity.class));
    }

    /** Lines of pharmacy 1 added from products' pages: order state 1. */
    private static void productsInTheCart() {
        Gson gson = new Gson();
        List<CartModel> lines = new ArrayList<>();
        // Gson's lenient parsing accepts the unquoted names and the single quotes. The two lines
        // come to 30.00 + 19.75 = 49.75.
        lines.add(gson.fromJson("{product_id:'1', user_id:'1', name:'Paracetamol 500 mg', categoryName:'Al Noor Pharmacy',"
                + " currency:'SAR', price:15.0, quantity:2, total:30.0, type:0}", CartModel.class));
        lines.add(gson.fromJson("{product_id:'3', user_id:'1', name:'Vitamin C', categoryName:'Al Noor Pharmacy',"
                + " currency:'SAR', price:19.75, quantity:1, total:19.75, type:0}", CartModel.class));
        Hawk.put("Orders", lines);
        Hawk.put("pharmacy", gson.fromJson("{id:'1', full_name:'Al Noor Pharmacy', lat:'24.6995', lon:'46.6856'}", Pharmacy.class));
        // In these tests order state 1 goes with a cart of products only. A prescription alone
        // gives 2, and products with a prescription give 3.
        Hawk.put("order_state", 1);
    }

    /** A prescription line of pharmacy 1 joins the cart; the order steps open on it. */
    private OrderStepsActivity orderStepsWithAPrescription() throws Exception {
        consentFormSentBefore();
        consentFormToTheMap();
        // The line count is taken before the pharmacy is chosen, so the wait can tell the
        // prescription line was added whether or not products were already there.
        int lines = Hawk.contains("Orders") ? cart().size() : 0;
        choosePharmacy(0);
        waitFor(() -> Hawk.contains("Orders") && cart().size() == lines + 1);
        return completeOrder();
    }

    private void savedAddress(String name, String lat, String lon) throws Exception {
        // Saves an address straight through the backend, so the address step's saved list already
        // holds it.
        post("addUserAddress", new FormBody.Builder().add("token", token).add("name", name)
                .add("google_description", name + " street").add("lat", lat).add("lon", lon).build());
    }

    /** The row at this position, scrolled into sight. */
    private static RecyclerView.ViewHolder row(Object window, int list, int position) {
        RecyclerView recycler = view(window, list);
        recycler.scrollToPosition(position);
        idle();
        // scrollToPosition and idle lay the row out first. The holder is still null for a position
        // the list cannot reach.
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private static String rowText(Object window, int list, int position, int id) {
        return ((TextView) row(window, list, position).itemView.findViewById(id)).getText().toString();
    }

    private static void clickRow(Object window, int list, int position, int id) {
        View row = row(window, list, position).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        // idle runs whatever the click posted, such as a dialog or a list refresh.
        idle();
    }

    private static String text(Object window, int id) {
        return ((TextView) view(window, id)).getText().toString();
    }

    /** The view of the order step showing this kind of screen. */
    private static View step(OrderStepsActivity steps, Class<?> type) {
        // Every fragment held by the activity's manager is searched, so the pager must already
        // have created the step. The result is null otherwise.
        for (Fragment fragment : steps.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The saved-addresses dialog of the address step, once it lists this many addresses. */
    private static Dialog savedAddresses(OrderStepsActivity steps, int count) {
        // The dialog's list comes from the server, so each try opens a fresh dialog and dismisses
        // it when the count is not yet right. The dialog opened last is left showing for the
        // caller.
        waitFor(() -> {
            click(steps, R.id.saved_locations_img);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (((RecyclerView) view(dialog, R.id.saved_locations_recycle)).getAdapter().getItemCount() == count) {
                return true;
            }
            dialog.dismiss();
            return false;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Object window, int id) {
        view(window, id).performClick();
        idle();
    }

    private static void type(Object window, int id, String text) {
        ((EditText) view(window, id)).setText(text);
    }

    private static <T extends View> T view(Object window, int id) {
        if (window instanceof View) {
            return ((View) window).findViewById(id);
        }
        // Anything that is neither a View nor an Activity is cast to Dialog, and any other type
        // throws ClassCastException.
        return window instanceof Activity ? ((Activity) window).findViewById(id) : ((Dialog) window).findViewById(id);
    }

    private static Object screen(FragmentActivity activity) {
        // Returned as Object because the tests only check its type.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /**
     * Hands the open picker a new image file, as if it had been taken. Its uri is the bare path:
     * an ImageView given a file: uri opens it through a FileDescriptor, which this JDK does not
     * let Robolectric reach.
     */
    private Uri pick(String name) throws Exception {
        File file = new File(main.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Uri uri = Uri.parse(file.getAbsolutePath());
        // deliver hands the result to the picker, so the tap that opened the picker must come
        // first. The tests later compare the returned uri's string with what the app stored.
        PickImageDialog.deliver(new PickResult(uri));
        idle();
        return uri;
    }

    /** The prescription request with one photo, continued to the consent form. */
    private void requestPrescription() throws Exception {
        // The centre button opens the prescription request. As job 1 shows, one photo is needed
        // before Continue moves on.
        click(main, R.id.center_button);
        click(main, R.id.tv_attach);
        pick("prescription");
        click(main, R.id.btn_continue);
    }

    private void chooseRelationship(int position) {
        ((Spinner) main.findViewById(R.id.sp_prescription_holder)).setSelection(position);
        // idle lets the spinner's selection run, which in job 2 fills the form kept for that
        // relationship.
        idle();
    }

    /** A prescription for "Myself", whose consent form the server already holds, sent to the map. */
    private void consentFormToTheMap() throws Exception {
        requestPrescription();
        chooseRelationship(1);
        // Sending waits until the stored signature has reached Hawk, as job 2's second request
        // shows the kept parts coming back.
        waitFor(() -> Hawk.contains("signature"));
        click(main, R.id.btn_send);
    }

    private GoogleMap map() {
        return map(main);
    }

    private static GoogleMap map(Activity screen) {
        // getMapAsync hands the map to a callback. The one-element array carries it out of the
        // lambda, and idle lets the callback run before it is read. The result is null if the map
        // is still not ready.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.findViewById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        idle();
        return map[0];
    }

    /** The map screen's own view with this id, beside the map, not the one in its info window. */
    private View besideTheMap(int id) {
        // Only the map's siblings are searched, because the info window view carries the same ids.
        ViewGroup column = (ViewGroup) main.findViewById(R.id.map).getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i).getId() == id) {
                return column.getChildAt(i);
            }
        }
        return null;
    }

    /** The map, once it shows the three pharmacies' markers. */
    private GoogleMap mapWithPharmacies() {
        GoogleMap map = map();
        // Three markers mean the pharmacies have loaded. Before that, the marker to click would
        // not be there.
        waitFor(() -> map.getMarkers().size() == 3);
        return map;
    }

    private void choosePharmacy(int index) {
        GoogleMap map = mapWithPharmacies();
        // A marker click selects its pharmacy, and btn_choose then adds that pharmacy's order
        // line.
        map.clickMarker(map.getMarkers().get(index));
        idle();
        click(main, R.id.btn_choose);
    }

    private static void draw(View pad) {
        // One stroke: down, two moves and up over 60 ms. Job 2 shows the upload refused before the
        // stroke and accepted after it.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 140, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, 100, 0));
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // Drags at mid-height from 90% to 10% of the width in eight 10 ms moves, then lifts at 90
        // ms: a leftward swipe.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, view.getWidth() * (0.9f - i * 0.1f), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
        idle();
    }

    /**
     * Robolectric's image store writes through a FileDescriptor that this JDK does not let it
     * close, so the first image saved there (the drawn signature) goes straight to the file the
     * store names for it.
     */
    private void imageStoreWritesPlainFiles() {
        Uri first = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        shadowOf(main.getContentResolver()).registerOutputStreamSupplier(first, () -> {
            // When the app opens this row's output stream, the supplier looks up the row's DATA
            // path and opens a plain file there, creating its folders first.
            try (Cursor cursor = main.getContentResolver().query(first, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                File file = new File(cursor.getString(0));
                file.getParentFile().mkdirs();
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static List<CartModel> cart() {
        // Hawk answers null when no cart is stored, which is why the waits check contains before
        // size.
        return Hawk.get("Orders");
    }

    // Job 1.

    @Test
    public void prescriptionRequestTakesPhotosRemovesOneAndRefusesNone() throws Exception {
        launchSignedIn();
        click(main, R.id.center_button);
        // Continue with no photo is refused with a toast, and nothing is stored under
        // presentation.
        click(main, R.id.btn_continue);
        assertEquals(main.getString(R.string.attach_prescription_image), ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.contains("presentation"));

        click(main, R.id.tv_attach);
        pick("first");
        click(main, R.id.btn_add_more);
        Uri second = pick("second");
        RecyclerView slider = main.findViewById(R.id.slider);
        assertEquals(2, slider.getAdapter().getItemCount());
        // Deleting the first photo leaves only the second, which the stored prescription must then
        // hold.
        slider.getChildAt(0).findViewById(R.id.img_delete).performClick();
        idle();
        assertEquals(1, slider.getAdapter().getItemCount());

        type(main, R.id.et_address, "Olaya St 12");
        click(main, R.id.btn_continue);
        // Continue stores the prescription in Hawk and opens the consent form. Its one image is
        // the second uri, compared as the bare path string that pick returned.
        assertTrue(screen(main) instanceof ConsertFormFragment);
        Prescription prescription = Hawk.get("presentation");
        assertEquals(1, prescription.getImage().size());
        assertEquals(second.toString(), prescription.getImage().get(0));
    }

    // Job 2.

    @Test
    public void consentFormUploadsAreStoredAndComeBackForTheSameRelationship() throws Exception {
        launchSignedIn();
        // Set up before the signature is drawn and saved through the image store.
        imageStoreWritesPlainFiles();
        requestPrescription();
        // Sending before a relationship is chosen is refused for blank fields.
        click(main, R.id.btn_send);
        assertEquals(main.getString(R.string.fill_blank_fields), ShadowToast.getTextOfLatestToast());
        chooseRelationship(1);

        click(main, R.id.et_id_card);
        Dialog idCard = ShadowDialog.getLatestDialog();
        click(idCard, R.id.btn_continue);
        assertEquals(main.getString(R.string.fill_blank_fields), ShadowToast.getTextOfLatestToast());
        fillIdCard(idCard);
        click(idCard, R.id.et_dob);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May. The date comes back later as
        // 1990/5/12.
        datePicker.updateDate(1990, 4, 12);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(idCard, R.id.btn_continue);
        waitFor(() -> Hawk.contains("identity"));

        click(main, R.id.et_insurance_card);
        Dialog insurance = ShadowDialog.getLatestDialog();
        // rb_yes marks the holder as insured before the card's details are filled.
        click(insurance, R.id.rb_yes);
        fillInsurance(insurance);
        click(insurance, R.id.btn_continue);
        waitFor(() -> Hawk.contains("insurance"));

        click(main, R.id.et_signature);
        Dialog signature = ShadowDialog.getLatestDialog();
        // Upload with nothing drawn is refused with a toast. After one stroke, the upload stores
        // the signature.
        click(signature, R.id.btn_upload);
        assertEquals(main.getString(R.string.please_uplad_image_for_signature), ShadowToast.getTextOfLatestToast());
        draw(view(signature, R.id.signature_pad));
        click(signature, R.id.btn_upload);
        waitFor(() -> Hawk.contains("signature"));

        type(main, R.id.et_full_name, "Sara Ali");
        type(main, R.id.et_patient_phone, "0500000001");
        type(main, R.id.et_contact_phone, "0500000002");
        type(main, R.id.et_delivery_address, "Olaya St 12");
        click(main, R.id.btn_send);
        // Send with every part present opens the map, where choosing the first pharmacy adds the
        // order line.
        assertTrue(screen(main) instanceof MapSettingsFragment);
        choosePharmacy(0);
        waitFor(() -> Hawk.contains("Orders"));

        // A second request for the same relationship is filled from what the server kept: name,
        // contact phone, ID number, membership number, and the birth date inside the ID card
        // dialog.
        requestPrescription();
        chooseRelationship(1);
        waitFor(() -> "Sara Ali".equals(((TextView) main.findViewById(R.id.et_full_name)).getText().toString()));
        assertEquals("0500000002", ((TextView) main.findViewById(R.id.et_contact_phone)).getText().toString());
        assertEquals("1034567890", ((TextView) main.findViewById(R.id.et_id_card)).getText().toString());
        assertEquals("M-778", ((TextView) main.findViewById(R.id.et_insurance_card)).getText().toString());
        click(main, R.id.et_id_card);
        assertEquals("1990/5/12", ((TextView) view(ShadowDialog.getLatestDialog(), R.id.et_dob)).getText().toString());
    }

    /** The ID card's images, name and number; the birth date is left to the caller. */
    private void fillIdCard(Dialog idCard) throws Exception {
        click(idCard, R.id.tv_attach_front);
        pick("id-front");
        click(idCard, R.id.tv_attach_back);
        pick("id-back");
        type(idCard, R.id.et_insurance_company, "Sara Ali");
        type(idCard, R.id.et_id_num, "1034567890");
    }

    /** The insurance card's company, name, membership number and images. */
    private void fillInsurance(Dialog insurance) throws Exception {
        type(insurance, R.id.et_insurance_company, "Bupa");
        type(insurance, R.id.et_insurance_name, "Sara Ali");
        type(insurance, R.id.et_membership_no, "M-778");
        click(insurance, R.id.tv_attach_front);
        pick("insurance-front");
        click(insurance, R.id.tv_attach_back);
        pick("insurance-back");
    }

    @Test
    public void insuranceDetailsSentWithoutTappingYesAreKeptAsInsured() throws Exception {
        launchSignedIn();
        requestPrescription();
        click(main, R.id.et_insurance_card);
        Dialog insurance = ShadowDialog.getLatestDialog();
        fillInsurance(insurance);
        click(insurance, R.id.btn_continue);
        waitFor(() -> Hawk.contains("insurance"));
        // Filled-in card details sent without tapping Yes are still stored with have_insurance 1,
        // the value the insured form keeps, and the membership number is kept too.
        Insurance saved = Hawk.get("insurance");
        assertEquals("1", saved.getHave_insurance());
        assertEquals("M-778", saved.getMembership_no());
    }

    @Test
    public void consentFormCallsThatFailCloseTheLoadingDialog() throws Exception {
        launchSignedIn();
        requestPrescription();
        // With the server stopped, each call that follows fails. The loading must close after the
        // relationship is chosen, after the ID card's Continue and after the insurance No, and
        // nothing is stored under identity or insurance.
        backend.stop();
        chooseRelationship(1);
        waitFor(() -> !loading());

        click(main, R.id.et_id_card);
        Dialog idCard = ShadowDialog.getLatestDialog();
        fillIdCard(idCard);
        click(idCard, R.id.et_dob);
        // button1 is the date picker's positive button. It accepts the date the picker opened
        // with.
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        click(idCard, R.id.btn_continue);
        waitFor(() -> !loading());

        click(main, R.id.et_insurance_card);
        Dialog insurance = ShadowDialog.getLatestDialog();
        click(insurance, R.id.rb_no);
        click(insurance, R.id.btn_continue);
        waitFor(() -> !loading());
        assertFalse(Hawk.contains("identity") || Hawk.contains("insurance"));
    }

    // Job 3.

    @Test
    public void pharmacyIsChosenOnTheMapAndAnotherPharmacysCartIsEmptiedOnlyAfterAsking() throws Exception {
        launchSignedIn();
        consentFormSentBefore();
        consentFormToTheMap();
        GoogleMap map = mapWithPharmacies();
        AutoCompleteTextView search = main.findViewById(R.id.autoCompleteTextView);
        // The search suggestions hold the same three pharmacies as the markers. Choose with no
        // pharmacy selected is refused with a toast.
        assertEquals(3, search.getAdapter().getCount());
        assertEquals("Al Shifa Pharmacy", ((Pharmacy) search.getAdapter().getItem(1)).getFull_name());
        click(main, R.id.btn_choose);
        assertEquals(main.getString(R.string.select_pharmacy), ShadowToast.getTextOfLatestToast());

        choosePharmacy(0);
        waitFor(() -> Hawk.contains("Orders"));
        // The first marker's pharmacy has id 1, and a prescription with no products gives order
        // state 2.
        assertEquals("1", cart().get(0).getUser_id());
        assertEquals(2, (int) Hawk.get("order_state"));

        // Al Shifa chosen through the search: "shifa" leaves it alone among the suggestions.
        consentFormToTheMap();
        mapWithPharmacies();
        AutoCompleteTextView byName = main.findViewById(R.id.autoCompleteTextView);
        byName.setText("shifa");
        waitFor(() -> byName.getAdapter().getCount() == 1);
        // The suggestion's row view is clicked to pick it, as a tap in the dropdown would.
        byName.getAdapter().getView(0, null, (ViewGroup) byName.getParent()).performClick();
        click(main, R.id.btn_choose);
        // Choosing a pharmacy other than the cart's asks first. Until Continue, the cart keeps its
        // one line.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(1, cart().size());
        click(ask, R.id.btn_continue);
        // Continue replaces the other pharmacy's line with the new one. The cart again has one
        // line, now of pharmacy 2, and the state is still 2.
        waitFor(() -> cart() != null && "2".equals(cart().get(0).getUser_id()));
        assertEquals(1, cart().size());
        assertEquals("Al Shifa Pharmacy", cart().get(0).getCategoryName());
        assertEquals(2, (int) Hawk.get("order_state"));
    }

    @Test
    public void theMapCentresOnTheCustomersLocationOnceItIsFixed() throws Exception {
        launchSignedIn();
        consentFormSentBefore();
        consentFormToTheMap();
        GoogleMap map = mapWithPharmacies();
        // After the location is set, idle lets the map's location callback move the camera. The
        // check is exact, with zero tolerance.
        Location here = new Location("gps");
        here.setLatitude(24.7);
        here.setLongitude(46.7);
        FusedLocationProviderClient.setLocation(here);
        idle();
        assertEquals(24.7, map.getCameraPosition().target.latitude, 0);
        assertEquals(46.7, map.getCameraPosition().target.longitude, 0);
    }

    @Test
    public void pharmacyCardOpensThePharmacyAndFailedCallsCloseTheLoading() throws Exception {
        launchSignedIn();
        consentFormSentBefore();
        consentFormToTheMap();
        GoogleMap map = mapWithPharmacies();
        // The server stops after the markers have loaded, so choosing and the profile call both
        // fail and must close their loading.
        backend.stop();
        map.clickMarker(map.getMarkers().get(0));
        idle();
        click(main, R.id.btn_choose);
        waitFor(() -> !loading());

        // The map draws an info window as a picture, which takes no taps: the card does.
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_pharmacy).getVisibility());
        assertEquals("Al Noor Pharmacy", ((TextView) besideTheMap(R.id.tv_pharmacy_name)).getText().toString());
        besideTheMap(R.id.tv_pharmacy_profile).performClick();
        idle();
        assertTrue(screen(main) instanceof PharmacyProfileFragment);
        waitFor(() -> !loading());
        // Popping the profile returns to the map screen, whose reload also fails and must close
        // the loading.
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(screen(main) instanceof MapSettingsFragment);
        waitFor(() -> !loading());
    }

    @Test
    public void addressMapFollowsTheCameraOnceLocationIsAllowedAndItsFailedSaveClosesTheLoading() throws Exception {
        signIn();
        launch();
        // The map screen is shown on its own, with no prescription, so its address map can be
        // tested.
        FragmentUtil.replaceFragmentWithBackStack(main, new MapSettingsFragment(), R.id.home, "");
        idle();
        GoogleMap map = map();
        // The location is allowed only after the map is ready, so following the camera has to
        // start once the permission is granted.
        allowLocationInThePrompt(main);
        // The customer drags the map; Robolectric's geocoder knows no place, so the centre is
        // named by its coordinates.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(24.69, 46.68), 16));
        idle();
        // The address is written as latitude, space, comma, longitude.
        assertEquals("24.69 ,46.68", text(main, R.id.ed_address));

        // With the server stopped, a fresh map screen still opens the saved-locations dialog, and
        // saving a new address fails and must close the loading.
        backend.stop();
        FragmentUtil.replaceFragmentWithBackStack(main, new MapSettingsFragment(), R.id.home, "");
        idle();
        click(main, R.id.saved_locations_img);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(main, R.id.ed_address);
        click(ShadowDialog.getLatestDialog(), R.id.btn_add);
        waitFor(() -> !loading());
    }

    // Job 4.

    @Test
    public void deliveryAddressesAreListedOneAddedFromTheMapCentreAndOneDeleted() throws Exception {
        launchSignedIn();
        savedAddress("Home", "24.7136", "46.6753");
        OrderStepsActivity steps = orderStepsWithAPrescription();
        // A swipe would skip the cart's Next: only Next and Back move the steps.
        swipeLeft(steps.findViewById(R.id.pager));
        assertEquals(0, ((ViewPager) steps.findViewById(R.id.pager)).getCurrentItem());
        // The first Next leaves the cart for the address step. The second, with no address chosen,
        // is refused and the pager stays at 1.
        click(steps, R.id.btn_next);
        click(steps, R.id.btn_next);
        assertEquals(steps.getString(R.string.choose_delivery_address), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager) steps.findViewById(R.id.pager)).getCurrentItem());
        // The map's pharmacy search belongs to the pharmacy screen, not to this step.
        assertFalse(steps.findViewById(R.id.autoCompleteTextView).isShown());

        // Waits for the one saved address. Choosing it moves the map to that point.
        Dialog saved = savedAddresses(steps, 1);
        assertEquals("Home", rowText(saved, R.id.saved_locations_recycle, 0, R.id.tv_name));
        clickRow(saved, R.id.saved_locations_recycle, 0, R.id.main_item);
        // Robolectric's geocoder knows no place: the map's centre is named by its coordinates,
        // and the address field is left empty.
        assertEquals("", text(steps, R.id.ed_address));

        click(steps, R.id.ed_address);
        Dialog add = ShadowDialog.getLatestDialog();
        // The add dialog names the map's centre, now the saved point, by its coordinates.
        assertEquals("24.7136 ,46.6753", text(add, R.id.tv_address));
        type(add, R.id.ed_close_address, "Work");
        type(add, R.id.ed_details, "Floor 3");
        click(add, R.id.btn_add);
        // The new address is the second row. Deleting row 0 afterwards leaves only Work.
        saved = savedAddresses(steps, 2);
        assertEquals("24.7136 ,46.6753", rowText(saved, R.id.saved_locations_recycle, 1, R.id.tv_google_des));

        clickRow(saved, R.id.saved_locations_recycle, 0, R.id.img_delete);
        saved = savedAddresses(steps, 1);
        assertEquals("Work", rowText(saved, R.id.saved_locations_recycle, 0, R.id.tv_name));
        saved.dismiss();
        // With an address chosen, Next moves on to the confirmation step at position 2.
        click(steps, R.id.btn_next);
        assertEquals(2, ((ViewPager) steps.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void deliveryMapSavesTheTappedPointFollowsTheCameraOnceLocationIsAllowedAndItsFailedSaveClosesTheLoading() throws Exception {
        signIn();
        launch();
        // A products-only cart lets the order steps open directly, with no prescription.
        productsInTheCart();
        OrderStepsActivity steps = open(OrderStepsActivity.class, null);
        click(steps, R.id.btn_next);
        GoogleMap map = map(steps);
        allowLocationInThePrompt(steps);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(24.69, 46.68), 16));
        idle();
        click(steps, R.id.ed_address);
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("24.69 ,46.68", text(add, R.id.tv_address));
        add.dismiss();
        // A tap on the map chooses that point instead of the centre.
        map.clickMap(new LatLng(24.7136, 46.6753));
        idle();
        click(steps, R.id.ed_address);
        // The earlier dialog object is read again after the second tap, and it now names the
        // tapped point rather than the centre.
        assertEquals("24.7136 ,46.6753", text(add, R.id.tv_address));
        type(add, R.id.ed_close_address, "Work");
        type(add, R.id.ed_details, "Floor 3");
        click(add, R.id.btn_add);
        // After a successful save, the step keeps the saved point's coordinates.
        waitFor(() -> steps.getLat() == 24.7136);
        assertEquals(46.6753, steps.getLng(), 0);

        // Offline, the saved-locations dialog still opens, and the failed save must close the
        // loading.
        backend.stop();
        OrderStepsActivity offline = open(OrderStepsActivity.class, null);
        click(offline, R.id.btn_next);
        click(offline, R.id.saved_locations_img);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(offline, R.id.ed_address);
        click(ShadowDialog.getLatestDialog(), R.id.btn_add);
        waitFor(() -> !loading());
    }

    // Job 5.

    @Test
    public void cartChangesAmountsAndTotalAndItsLastDeletionEmptiesIt() throws Exception {
        launchSignedIn();
        productsInTheCart();
        OrderStepsActivity steps = orderStepsWithAPrescription();
        // Products with a prescription give order state 3 and three lines, and the prescription
        // line adds nothing to 49.75.
        assertEquals(3, (int) Hawk.get("order_state"));
        assertEquals(3, ((RecyclerView) steps.findViewById(R.id.cart_items_recycle)).getAdapter().getItemCount());
        assertEquals("49.75", text(steps, R.id.tv_total));
        assertEquals(View.VISIBLE, steps.findViewById(R.id.tv_note).getVisibility());

        // Row 0 goes from 2 to 3, so 3 × 15.00 + 19.75 = 64.75. Row 1 is at quantity 1 and refuses
        // to go lower. Row 0 back at 2 gives 49.75 again.
        clickRow(steps, R.id.cart_items_recycle, 0, R.id.tv_increase);
        assertEquals("3", rowText(steps, R.id.cart_items_recycle, 0, R.id.tv_amount));
        assertEquals("64.75", text(steps, R.id.tv_total));
        clickRow(steps, R.id.cart_items_recycle, 1, R.id.tv_decrease);
        assertEquals("No Items To Remove", ShadowToast.getTextOfLatestToast());
        clickRow(steps, R.id.cart_items_recycle, 0, R.id.tv_decrease);
        assertEquals("49.75", text(steps, R.id.tv_total));

        clickRow(steps, R.id.cart_items_recycle, 1, R.id.img_delete);
        // No keeps the line.
        click(ShadowDialog.getLatestDialog(), R.id.btn_no);
        assertEquals(3, cart().size());
        // Deleting the first line, then the last: each row's delete takes its row's place then.
        clickRow(steps, R.id.cart_items_recycle, 0, R.id.img_delete);
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        assertEquals("19.75", text(steps, R.id.tv_total));
        assertEquals(2, cart().size());
        clickRow(steps, R.id.cart_items_recycle, 1, R.id.img_delete);
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        // Removing the prescription line leaves 19.75, the one product line left.
        assertEquals("19.75", text(steps, R.id.tv_total));
        assertEquals("Vitamin C", cart().get(0).getName());
        clickRow(steps, R.id.cart_items_recycle, 0, R.id.img_delete);
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        // Deleting the last line clears the cart and its pharmacy from Hawk and finishes the
        // steps.
        assertEquals("Cart become empty", ShadowToast.getTextOfLatestToast());
        assertTrue(steps.isFinishing());
        assertFalse(Hawk.contains("Orders"));
        assertFalse(Hawk.contains("pharmacy"));
    }

    // Job 6.

    @Test
    public void confirmedOrderIsSentAndListedUnderCurrentOrders() throws Exception {
        launchSignedIn();
        productsInTheCart();
        savedAddress("Home", "24.7136", "46.6753");
        OrderStepsActivity steps = orderStepsWithAPrescription();
        // Row 0 raised to 3 makes the total 64.75, which the confirmation and the sent order must
        // both show.
        clickRow(steps, R.id.cart_items_recycle, 0, R.id.tv_increase);
        click(steps, R.id.btn_next);
        clickRow(savedAddresses(steps, 1), R.id.saved_locations_recycle, 0, R.id.main_item);
        click(steps, R.id.btn_next);

        // innerCircle3 shows that the step bar has reached the third step.
        assertEquals(View.VISIBLE, steps.findViewById(R.id.step_view).findViewById(R.id.innerCircle3).getVisibility());
        View confirmation = step(steps, ConfirmOrderFragment.class);
        assertEquals(2, ((RecyclerView) view(confirmation, R.id.orders_recycle)).getAdapter().getItemCount());
        assertEquals("Al Noor Pharmacy", text(confirmation, R.id.tv_pharmacy_name));
        assertEquals("24.7136 ,46.6753", text(confirmation, R.id.tv_address));
        assertEquals("Sara Ali", text(confirmation, R.id.tv_holder_name));
        assertEquals("64.75 SAR", text(confirmation, R.id.tv_total));
        assertEquals(2, ((RecyclerView) view(confirmation, R.id.payment_methods_recycle)).getAdapter().getItemCount());
        // The by-account option of row 1 and the insurance box are set. Back then Next checks that
        // the step keeps both.
        clickRow(confirmation, R.id.payment_methods_recycle, 1, R.id.linear_by_account);
        click(confirmation, R.id.cb_confirm_insurance);
        click(steps, R.id.btn_back);
        assertEquals(1, ((ViewPager) steps.findViewById(R.id.pager)).getCurrentItem());
        click(steps, R.id.btn_next);

        // The last Next sends the order, finishes the steps and clears the cart. The order read
        // back from the server carries total 64.75, card payment, type 3 and quantity 3.
        click(steps, R.id.btn_next);
        waitFor(steps::isFinishing);
        assertEquals("Your order #10001 was sent", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.contains("Orders"));
        String details = post("viewOrderDetails", new FormBody.Builder().add("token", token).add("order_num", "10001").build());
        assertTrue(details, details.contains("\"final_total\":\"64.75\"") && details.contains("\"payment_type\":\"card\"")
                && details.contains("\"order_type\":\"3\"") && details.contains("\"quantity\":\"3\""));

        // The steps start MainActivity, and its orders tab lists the one new order, number 10001.
        MainActivity home = open(MainActivity.class, started(steps, MainActivity.class));
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home) != null);
        click(home, R.id.nav_orders);
        waitFor(() -> {
            RecyclerView orders = home.findViewById(R.id.orders_recycle);
            return orders != null && orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1;
        });
        assertEquals("10001", text(home, R.id.tv_num));
        assertEquals("Al Noor Pharmacy", text(home, R.id.tv_pharmacy_name));
    }
}
