/*
 * Collects the consent form for a prescription through a relationship spinner, four text fields
 * and three full-screen dialogs for a drawn signature, an ID card and an insurance card. Choosing
 * a relationship fetches what the server holds and caches the identity, insurance and signature
 * records in Hawk. The dialogs are then refilled from that cache, and each dialog uploads its part
 * as multipart and re-caches the returned record with local image URIs. Hawk also holds the state
 * shared with other screens, such as "lookUp", "Orders", "order_state" and "lastPhase". onAttach
 * must set activity, and onViewCreated must build the dialogs, before any fetch or upload callback
 * runs.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.ConsentForm;
import com.zalteto.pharmacy.Model.ConsentFormObject;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.Identity;
import com.zalteto.pharmacy.Model.Insurance;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.Prescription;
import com.zalteto.pharmacy.Model.PrescriptionLastPhase;
import com.zalteto.pharmacy.Model.RelationshipObject;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.Signature;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentAddIDCardBinding;
import com.zalteto.pharmacy.databinding.FragmentAddSignatureBinding;
import com.zalteto.pharmacy.databinding.FragmentConsertFormBinding;
import com.zalteto.pharmacy.databinding.FragmentInsuranceCardBinding;
import com.zalteto.pharmacy.databinding.OrderStateBottomSheetBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.NoRouteToHostException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks in this class update views and show toasts directly; on Android, Retrofit
 * delivers enqueue callbacks on the main thread.
 */
public class ConsertFormFragment extends Fragment{

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Full-screen dialogs built once in onViewCreated and reused. setUpIDCard, setUpSignature and
     * setUpInsurance write into their bindings, so these must exist before a getConsentForm
     * response arrives.
     */
    Dialog signaturePopupView;
    Dialog IdCardPopupView;
    Dialog insurancePopupView;
    FragmentAddSignatureBinding fragmentAddSignatureBinding;
    FragmentAddIDCardBinding fragmentAddIDCardBinding;
    FragmentInsuranceCardBinding fragmentInsuranceCardBinding;
    private OrderStateBottomSheetBinding orderStateBinding;
    private FragmentConsertFormBinding binding;
    private String mParam1;
    private String mParam2;
    private Activity activity;
    /**
     * URI of the current signature image. setUpSignature sets it from the cached record, and
     * addSignature sends its text when the pad is empty.
     */
    private Uri imageUriSignature;
    /**
     * Current front and back images of each card, where null means no image, which checkInputID
     * and checkInputInsurance reject. The pickers set these to the picked URI, the setUp methods
     * to the cached record's value, and the remove methods back to null.
     */
    private Uri imageFrontUriID, imageBackUriID, imageFrontUriInsurance, imageBackUriInsurance;
    private LookUpData lookUpData;
    /**
     * Spinner items: the cached lookup relationships with a placeholder inserted at index 0, so a
     * spinner position indexes this list directly.
     */
    private List<RelationshipObject> relationshipList;
    private ArrayAdapter<RelationshipObject> arrayAdapter;
    /**
     * Id of the chosen relationship, parsed from the selected spinner item. The starting value of
     * -1 matches the placeholder and makes checkInput fail until a real item is picked.
     */
    private int relationship_id = -1;
    /**
     * Request map, rebuilt on each call to getConsentForm or addConsentForm.
     */
    private HashMap<String, Object> params;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * Last records read from Hawk by the setUp methods; addConsentForm reads its own copies from
     * Hawk instead of using these fields.
     */
    private Signature signature;
    private boolean isSignature = false;
    private Identity identity;
    /**
     * isIdendityBack is true when the back image was picked in this dialog, so addIdentity uploads
     * the file. When it is false, imageBackUriID holds a stored reference that is sent as text.
     * isChooseDate gates checkInputID until a date is picked or pre-filled.
     */
    private boolean isIdendityBack = false, isChooseDate = false;
    /**
     * Written by the date picker as year-month-day with the picker's raw month value; addIdentity
     * is given the etDob text, not this field.
     */
    private String date;
    private Insurance insurance;
    /**
     * Cart list, loaded from Hawk "Orders" or started empty. addConsentForm appends one CartModel
     * per accepted form and writes the whole list back.
     */
    private List<CartModel> addOrderList;
    /**
     * 2 means the "no" radio button is checked, and 1 that "yes" is or that neither is yet: the
     * details section starts shown, so its fields are then required and sent.
     */
    private int haveInsurance = 1;
    /**
     * Plays the same role for the insurance card's back image that isIdendityBack plays for the ID
     * card; setUpInsurance clears both insurance flags for server records.
     */
    private boolean isInsuranceBack = false;
    /**
     * Latest warning dialog. Its Yes and No listeners dismiss through this field, so each
     * showWarningDialog call replaces what they close.
     */
    private AlertDialog myDialog;
    /**
     * True only after a pick in the ID dialog's front slot; setUpIDCard clears it for server
     * records so the stored front reference is re-sent as text.
     */
    private boolean isIdendityFront;
    private boolean isInsuranceFront;
    /**
     * Bottom sheet built by prepareStatusOrderDialog after a consent form is accepted.
     */
    private BottomSheetDialog status_dialog;

    public ConsertFormFragment() {
        // Required empty public constructor
    }


    /**
     * Packs the two strings into the arguments bundle so they survive the framework recreating the
     * fragment; onCreate reads them back.
     */
    public static ConsertFormFragment newInstance(String param1, String param2) {
        ConsertFormFragment fragment = new ConsertFormFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created through the empty constructor rather
        // than newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentConsertFormBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first, since it creates apiService, the loading dialog and the
        // spinner adapter that setUpAction's listeners use. The three dialog builders must finish
        // before any getConsentForm response is handled, because that handler fills their
        // bindings.
        setUpFragment();
        setUpAction();
        showSignatureDialog();
        showIDCardDialog();
        showInsuranceDialog();
    }

    /**
     * Fills the insurance dialog from the cached "insurance" record, if there is one. A local
     * record (isCash() true) holds content URIs shown with setImageURI. A server record holds URLs
     * that Picasso loads, and its fresh-pick flags are cleared so addInsurance re-sends those URLs
     * as text. Unlike setUpIDCard, both URI fields are reassigned whatever the origin. Both slots
     * then count as filled, so the remove links are shown and the attach links hidden.
     */
    private void setUpInsurance() {
        if (Hawk.contains("insurance")) {
            insurance = Hawk.get("insurance");
            if (insurance.isCash()){
                fragmentInsuranceCardBinding.imgFront.setImageURI(Uri.parse(insurance.getInsurance_front()));
                fragmentInsuranceCardBinding.imgBack.setImageURI(Uri.parse(insurance.getInsurance_back()));
            }else {
                // Picasso rejects an empty path, so an empty URL is skipped and that view keeps
                // its current image.
                if (!insurance.getInsurance_front().isEmpty()){
                    Picasso.get().load(insurance.getInsurance_front()).into(fragmentInsuranceCardBinding.imgFront);
                }
                if (!insurance.getInsurance_back().isEmpty()){
                    Picasso.get().load(insurance.getInsurance_back()).into(fragmentInsuranceCardBinding.imgBack);
                }
                isInsuranceFront = false;
                isInsuranceBack = false;
            }
            imageFrontUriInsurance = Uri.parse(insurance.getInsurance_front());
            imageBackUriInsurance = Uri.parse(insurance.getInsurance_back());
            fragmentInsuranceCardBinding.tvRemoveFront.setVisibility(View.VISIBLE);
            fragmentInsuranceCardBinding.tvRemoveBack.setVisibility(View.VISIBLE);
            fragmentInsuranceCardBinding.etInsuranceCompany.setText(insurance.getInsurance_company_name());
            fragmentInsuranceCardBinding.etInsuranceName.setText(insurance.getInsurance_owner_name());
            fragmentInsuranceCardBinding.etMembershipNo.setText(insurance.getMembership_no());
            fragmentInsuranceCardBinding.tvAttachFront.setVisibility(View.GONE);
            fragmentInsuranceCardBinding.tvAttachBack.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the ID card dialog from the cached "identity" record. The image URI fields are only
     * reassigned from the record when it came from the server (isCash() false), and the fresh-pick
     * flags are then cleared, so addIdentity re-sends the stored URLs. Setting
     * isChooseDate lets checkInputID() accept the date that was pre-filled here, without opening
     * the picker.
     */
    private void setUpIDCard() {
        if (Hawk.contains("identity")) {
            identity = Hawk.get("identity");
            // A local record was built by addIdentity from the URIs it was handed out of
            // imageFrontUriID and imageBackUriID, so only the image views are refreshed here.
            if (identity.isCash()) {
                fragmentAddIDCardBinding.imgFront.setImageURI(Uri.parse(identity.getIdentity_front()));
                fragmentAddIDCardBinding.imgBack.setImageURI(Uri.parse(identity.getIdentity_back()));
            } else {
                // Picasso rejects an empty path, so an empty URL is skipped and the view keeps
                // what it shows.
                if (!identity.getIdentity_front().isEmpty()) {
                    Picasso.get().load(identity.getIdentity_front()).into(fragmentAddIDCardBinding.imgFront);
                }
                if (!identity.getIdentity_back().isEmpty()) {
                    Picasso.get().load(identity.getIdentity_back()).into(fragmentAddIDCardBinding.imgBack);
                }
                imageFrontUriID = Uri.parse(identity.getIdentity_front());
                imageBackUriID = Uri.parse(identity.getIdentity_back());
                isIdendityFront = false;
                isIdendityBack = false;

            }

            fragmentAddIDCardBinding.etInsuranceCompany.setText(identity.getName_owner_identity());
            fragmentAddIDCardBinding.etIdNum.setText(identity.getIdentity_number());
            fragmentAddIDCardBinding.etDob.setText(identity.getDate_of_birth());
            fragmentAddIDCardBinding.tvAttachFront.setVisibility(View.GONE);
            fragmentAddIDCardBinding.tvAttachBack.setVisibility(View.GONE);
            fragmentAddIDCardBinding.tvRemoveFront.setVisibility(View.VISIBLE);
            fragmentAddIDCardBinding.tvRemoveBack.setVisibility(View.VISIBLE);
            isChooseDate = true;
        }

    }

    /**
     * With a cached signature, shows its image in place of the pad and keeps its URI for the text
     * branch in addSignature; without one, shows the empty pad. Picasso loads the photo string
     * whether it is a server URL or the content URI stored after an upload. The erase icon is
     * visible in both cases.
     */
    private void setUpSignature() {
        if (Hawk.contains("signature")){
            signature = Hawk.get("signature");
            if (!signature.getPhoto().isEmpty()){
                Picasso.get().load(signature.getPhoto()).into(fragmentAddSignatureBinding.imgSignature);
            }
            fragmentAddSignatureBinding.imageErase.setVisibility(View.VISIBLE);
            fragmentAddSignatureBinding.signaturePad.setVisibility(View.GONE);
            fragmentAddSignatureBinding.imgSignature.setVisibility(View.VISIBLE);
            imageUriSignature = Uri.parse(signature.getPhoto());
        }else{
            fragmentAddSignatureBinding.imgSignature.setVisibility(View.GONE);
            fragmentAddSignatureBinding.imageErase.setVisibility(View.VISIBLE);
            fragmentAddSignatureBinding.signaturePad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Precondition: Hawk must already hold "lookUp", whose relationship list fills the spinner.
     * For example, with three cached relationships the spinner shows four items, and position 2
     * maps to the second cached relationship. The cart list is loaded here so that addConsentForm
     * can append to it.
     */
    private void setUpFragment() {
        Hawk.put("backStack", 0);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // activity is set in onAttach, which the fragment lifecycle runs before onViewCreated.
        customDialogLoading = new CustomDialogLoading(activity);
        lookUpData = Hawk.get("lookUp");

        relationshipList = new ArrayList<>();
        relationshipList.addAll(lookUpData.getRelationship().getRelationshipObjectList());
        relationshipList.add(0,new RelationshipObject("-1",getString(R.string.prescription_owner)));
        arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,relationshipList);
        binding.spPrescriptionHolder.setAdapter(arrayAdapter);
        if (Hawk.contains("Orders")) {
            addOrderList = Hawk.get("Orders");
        } else {
            addOrderList = new ArrayList<>();
        }
    }

    /**
     * The three summary fields only show their dialogs here. The dialogs are built after this
     * method in onViewCreated, which works because each lambda reads its dialog field only when
     * clicked.
     */
    private void setUpAction() {
        binding.etSignature.setOnClickListener(view -> signaturePopupView.show());
        binding.etIdCard.setOnClickListener(view -> IdCardPopupView.show());
        binding.etInsuranceCard.setOnClickListener(view -> insurancePopupView.show());
        binding.spPrescriptionHolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // A spinner reports its initial selection, position 0, when first laid out;
                // skipping that position keeps the placeholder from triggering a fetch.
                if (position != 0) {
                    Hawk.put("relation_position",position);
                    // Ids arrive as strings; parseInt throws NumberFormatException if an id is not
                    // numeric.
                    relationship_id = Integer.parseInt(relationshipList.get(position).getId());
                    getConsentForm(relationshipList.get(position).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Send does not upload the form. It stores the relationship id and the four fields as a
        // PrescriptionLastPhase under "lastPhase" for a later step, then swaps MapSettingsFragment
        // into R.id.home through FragmentUtil.
        binding.btnSend.setOnClickListener(view -> {
            if (checkInput()){
                Hawk.put("lastPhase",new PrescriptionLastPhase(
                        String.valueOf(relationship_id),
                        binding.etFullName.getText().toString(),
                        binding.etPatientPhone.getText().toString(),
                        binding.etContactPhone.getText().toString(),
                        binding.etDeliveryAddress.getText().toString()));

                FragmentUtil.replaceFragmentWithBackStack(activity,MapSettingsFragment.newInstance("show"), R.id.home, "adi");
            }else {
                Toast.makeText(activity, getString(R.string.fill_blank_fields), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Submits the consent form with the ids of the cached identity, signature and insurance
     * records, so all three must be cached before this is called. On success it appends a
     * CartModel, built from the cached "pharmacy" and "presentation" records, to the cart. It then
     * deletes the three cached records and "cashing_form" so the next form starts empty, clears
     * the text fields, advances order_state and opens the order status sheet.
     */
    private void addConsentForm(String relationship_id, String full_name, String phone, String contact_number, String delivery_address) {

        Identity identity = Hawk.get("identity");
        Signature signature = Hawk.get("signature");
        Insurance insurance = Hawk.get("insurance");

        params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("token", GlobalMethods.getToken());
        params.put("relationship_id", relationship_id);
        params.put("identity_id", identity.getIdentity_id());
        params.put("signature_id", signature.getSignature_id());
        params.put("insurance_id", insurance.getInsurance_id());
        params.put("full_name", full_name);
        params.put("phone", phone);
        params.put("contact_number", contact_number);
        params.put("delivery_address", delivery_address);
        params.put("lang", GlobalMethods.getLanguage());

        Call<ResultAPIModel<ConsentForm>> call = apiService.addConsentForm(params);

        // The loading dialog is shown before enqueue and dismissed first thing in both callbacks,
        // so each outcome closes it.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<ConsentForm>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<ConsentForm>> call, Response<ResultAPIModel<ConsentForm>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<ConsentForm> data = response.body();
                if (response.isSuccessful()) {
                    // status is the API's own success flag; a 2xx reply with status false carries
                    // its reason in msg, which is shown as it is.
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        // The accepted form's id is kept under "consent_form_id" and is also the
                        // first value of the new CartModel.
                        Hawk.put("consent_form_id", data.data.getConsent_form_id());
                        Pharmacy pharmacy = Hawk.get("pharmacy");
                        Prescription prescription = Hawk.get("presentation");
                        CartModel model = new CartModel(data.data.getConsent_form_id(),
                                pharmacy.getId(), full_name, prescription.getImage(),
                                1, pharmacy.getFull_name());
                        addOrderList.add(model);
                        Hawk.put("Orders", addOrderList);
                        Hawk.delete("identity");
                        Hawk.delete("signature");
                        Hawk.delete("insurance");
                        Hawk.delete("cashing_form");
                        clearFeilds();

                        // order_state is updated before the status sheet is built and shown.
                        checkOrderState();
                        prepareStatusOrderDialog();


                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // A non-2xx reply carries an ErrorModel JSON body whose message is toasted;
                    // any failure while reading or parsing that body is caught and only printed.
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel mError = gson.fromJson(errorResponse, type.getType());
                        Toast.makeText(activity, mError.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<ConsentForm>> call, Throwable t) {
                // Transport failures only close the loading dialog and print the stack trace;
                // neither instanceof check has a body.
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (!(t instanceof UnknownHostException)) {//Error ocurred because the exception is not UnknownHostException

                }
                if (t instanceof NoRouteToHostException) {//Error ocurred because there is no route to host

                }
            }
        });
    }

    /**
     * Empties the four consent text fields. It runs when the server has no saved form for the
     * chosen relationship and after a form is accepted.
     */
    private void clearFeilds() {
        binding.etFullName.setText("");
        binding.etPatientPhone.setText("");
        binding.etContactPhone.setText("");
        binding.etDeliveryAddress.setText("");
    }

    /**
     * Fetches what the server holds for the chosen relationship and uses only the first element of
     * each of its four lists. A form fills the text fields. An identity, insurance or signature
     * record is marked with setCash(false) as a server record and cached. An empty list deletes
     * that cache key and resets the summary text. The three setUp methods then rebuild the dialogs
     * from the cache, so the Hawk writes must come before them.
     */
    private void getConsentForm(String relationship_id) {
        params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA_KEY");
        params.put("token", GlobalMethods.getToken());
        params.put("lang", GlobalMethods.getLanguage());
        params.put("relationship_id", relationship_id);
        Log.e("getConsentForm: ",relationship_id );
        Call<ResultAPIModel<ConsentFormObject>> call = apiService.getConsentForm(params);

        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<ConsentFormObject>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<ConsentFormObject>> call, Response<ResultAPIModel<ConsentFormObject>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<ConsentFormObject> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {

                        // For example, a reply with one form and no identity fills the four
                        // fields, resets etIdCard to the ID card label and deletes "identity";
                        // setUpIDCard then finds no record and leaves the ID dialog as it is.
                        if (data.data.getConsentFormList().size() != 0) {
                            ConsentForm consentForm = data.data.getConsentFormList().get(0);
                            binding.etFullName.setText(consentForm.getFull_name());
                            binding.etPatientPhone.setText(consentForm.getPhone());
                            binding.etContactPhone.setText(consentForm.getContact_number());
                            binding.etDeliveryAddress.setText(consentForm.getDelivery_address());
                        }else {
                            clearFeilds();
                        }

                        if (data.data.getIdentityList().size() != 0) {
                            Identity identity = data.data.getIdentityList().get(0);
                            binding.etIdCard.setText(identity.getIdentity_number());
                            // Marking the record as a server one makes setUpIDCard load its URLs
                            // with Picasso and makes addIdentity re-send them as text.
                            identity.setCash(false);
                            Hawk.put("identity", identity);
                        } else {
                            binding.etIdCard.setText(getString(R.string.id_card));
                            Hawk.delete("identity");
                        }

                        if (data.data.getInsuranceList().size() != 0) {
                            Insurance insurance = data.data.getInsuranceList().get(0);
                            binding.etInsuranceCard.setText(insurance.getMembership_no());
                            insurance.setCash(false);
                            Hawk.put("insurance", insurance);
                        } else {
                            // setText with a resource id looks up that string, just as the
                            // getString call does for the ID card.
                            binding.etInsuranceCard.setText(R.string.insurance_card);
                            Hawk.delete("insurance");
                        }

                        // The signature has no summary field on this screen, so only its cache
                        // entry changes.
                        if (data.data.getSignatureList().size() != 0) {
                            Signature signature = data.data.getSignatureList().get(0);
                            signature.setCash(false);
                            Hawk.put("signature",signature);
                        }else {
                            Hawk.delete("signature");
                        }

                        setUpIDCard();
                        setUpSignature();
                        setUpInsurance();

                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel mError = gson.fromJson(errorResponse, type.getType());
                        Toast.makeText(activity, mError.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<ConsentFormObject>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (!(t instanceof UnknownHostException)) {//Error ocurred because the exception is not UnknownHostException

                }
                if (t instanceof NoRouteToHostException) {//Error ocurred because there is no route to host

                }
            }
        });
    }

    /**
     * Uploads the signature as a multipart "photo" part together with the language, the token and
     * the api_data value. When the pad has strokes, the image file behind imageUri is sent, with
     * its path resolved by GlobalMethods.getPath. Otherwise the text of imageUriSignature is sent
     * in place of a file. On success, the returned record is cached with photo set to imageUri and
     * marked local, then the dialog closes. A null imageUri leaves the part null, and Retrofit
     * omits null parts.
     */
    public void addSignature(Uri imageUri) {
        Call<ResultAPIModel<Signature>> call;
        MultipartBody.Part signatureImage = null;
        if (imageUri != null) {
            try {
                // The upload button in showSignatureDialog calls this only when the pad is not
                // empty, so from there the file branch is taken.
                if (!fragmentAddSignatureBinding.signaturePad.isEmpty()) {
                    File fileSignature = new File(GlobalMethods.getPath(activity, imageUri));
                    RequestBody requestBodySignature = RequestBody.create(MediaType.parse("multipart/form-data"), fileSignature);
                    signatureImage =
                            MultipartBody.Part.createFormData("photo",
                                    URLEncoder.encode(fileSignature.getName(), "utf-8"), requestBodySignature);
                } else {
                    // Here the URI string itself is the part's body and, URL-encoded, its
                    // filename, so the server receives the stored reference rather than image
                    // bytes.
                    RequestBody requestBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), imageUriSignature.toString());
                    signatureImage =
                            MultipartBody.Part.createFormData("photo",
                                    URLEncoder.encode(imageUriSignature.toString(), "utf-8"), requestBodyPhoto);
                }
            } catch (URISyntaxException | UnsupportedEncodingException e) {
                // If getPath throws or encoding fails, signatureImage stays null and the request
                // is still sent, without the photo part.
                e.printStackTrace();
            }
        }
        RequestBody bLang =
                RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getLanguage());

        RequestBody bDeviceId =
                RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_API_DATA_KEY");

        RequestBody bToken =
                RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getToken());

        call = apiService.addSignature(bDeviceId, bLang, bToken, signatureImage);


        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Signature>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Signature>> call, Response<ResultAPIModel<Signature>> response) {


                customDialogLoading.dismiss();
                ResultAPIModel<Signature> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        Signature signature = data.data;
                        // The server record's photo is replaced by the URI this upload started
                        // from, which for the pad is the MediaStore entry saved by getImageUri.
                        signature.setPhoto(imageUri.toString());
                        signature.setCash(true);
                        Hawk.put("signature", signature);
                        signaturePopupView.dismiss();
                    } else {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    customDialogLoading.dismiss();
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel mError = gson.fromJson(errorResponse, type.getType());
                        Toast.makeText(activity, mError.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Signature>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (!(t instanceof UnknownHostException)) {//Error ocurred because the exception is not UnknownHostException

                }
                if (t instanceof NoRouteToHostException) {//Error ocurred because there is no route to host

                }
            }
        });
    }

    /**
     * Uploads the ID card: owner name, number, birth date, language, token, api_data and both
     * images. Each side is sent as the picked file when its fresh-pick flag is set, or as the
     * stored URI string otherwise, so checkInputID must already have ensured that both URI fields
     * are non-null. On success, the returned record takes the typed values and both passed URIs,
     * is marked local and cached as "identity", and the dialog closes.
     */
    public void addIdentity(Uri frontImageUri, Uri backImageUri, String name, String birthDate, String idNo) {
        Call<ResultAPIModel<Identity>> call;
        MultipartBody.Part frontImage = null;
        MultipartBody.Part backImage = null;

        try {
            // The flag is set by the front picker and cleared by setUpIDCard for server records;
            // when set, the picked file's bytes are sent under its URL-encoded file name.
            if (isIdendityFront) {
                File fileFrontImage = new File(GlobalMethods.getPath(activity, frontImageUri));
                RequestBody requestFrontBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), fileFrontImage);
                frontImage =
                        MultipartBody.Part.createFormData("identity_front",
                                URLEncoder.encode(fileFrontImage.getName(), "utf-8"), requestFrontBodyPhoto);
            } else {
                // As in addSignature, the stored URI string is both the part's body and,
                // URL-encoded, its filename.
                RequestBody requestBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), imageFrontUriID.toString());
                frontImage =
                        MultipartBody.Part.createFormData("identity_front",
                                URLEncoder.encode(imageFrontUriID.toString(), "utf-8"), requestBodyPhoto);
            }

            if (isIdendityBack) {
                File fileBackImage = new File(GlobalMethods.getPath(activity, backImageUri));
                RequestBody requestBackBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), fileBackImage);
                backImage =
                        MultipartBody.Part.createFormData("identity_back",
                                URLEncoder.encode(fileBackImage.getName(), "utf-8"), requestBackBodyPhoto);
            } else {
                RequestBody requestBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), imageBackUriID.toString());
                backImage =
                        MultipartBody.Part.createFormData("identity_back",
                                URLEncoder.encode(imageBackUriID.toString(), "utf-8"), requestBodyPhoto);
            }

        } catch (URISyntaxException | UnsupportedEncodingException e) {
            // If a path lookup or encoding fails, any part not yet built stays null and the
            // request goes out without it.
            e.printStackTrace();
        }


        RequestBody bLang =
                RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getLanguage());

        RequestBody bDeviceId =
                RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_API_DATA_KEY");

        RequestBody bToken =
                RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getToken());

        RequestBody bName =
                RequestBody.create(MediaType.parse("multipart/form-data"), name);


        RequestBody bIdentityNo =
                RequestBody.create(MediaType.parse("multipart/form-data"), idNo);

        RequestBody bBirthDate =
                RequestBody.create(MediaType.parse("multipart/form-data"), birthDate);


        // The argument order must match ApiInterface.addIdentity's parameter list, which differs
        // from the order of this method's own parameters.
        call = apiService.addIdentity(bDeviceId, bToken, bName, bIdentityNo, bBirthDate, bLang, frontImage, backImage);


        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Identity>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Identity>> call, Response<ResultAPIModel<Identity>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Identity> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        Identity identity = data.data;
                        identity.setName_owner_identity(name);
                        identity.setIdentity_number(idNo);
                        identity.setDate_of_birth(birthDate);
                        // The cached record keeps the URIs handed in, content URIs for fresh
                        // picks; because the record is marked local, a later setUpIDCard shows
                        // them with setImageURI.
                        identity.setIdentity_front(frontImageUri.toString());
                        identity.setIdentity_back(backImageUri.toString());
                        identity.setCash(true);
                        Hawk.put("identity", identity);
                        IdCardPopupView.dismiss();
                    } else {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel mError = gson.fromJson(errorResponse, type.getType());
                        Toast.makeText(activity, mError.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<Identity>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (!(t instanceof UnknownHostException)) {//Error ocurred because the exception is not UnknownHostException

                }
                if (t instanceof NoRouteToHostException) {//Error ocurred because there is no route to host

                }
            }
        });
    }

    /**
     * Uploads the insurance choice. With have_insurance "1", both images and the company, owner
     * and membership fields are sent, with the images going as files or as stored URI text by the
     * same rule as addIdentity. With "2", only the language, token, api_data and the flag are
     * sent; the other parts are null, and Retrofit leaves null parts out of the body. On success,
     * a "1" record is filled with the typed values and URIs and marked local, while a "2" record
     * only gets have_insurance set. Either way the record is cached as "insurance" and the dialog
     * closes.
     */
    public void addInsurance(Uri frontImageUri, Uri backImageUri, String have_insurance, String insurance_company_name, String insurance_owner_name, String membership_no) {
        Call<ResultAPIModel<Insurance>> call;
        MultipartBody.Part frontImage = null;
        MultipartBody.Part backImage = null;

            try {
                // Image parts are built only for "1", so on the "2" path both stay null from their
                // declarations.
                if (have_insurance.equals("1")) {
                    if (isInsuranceFront) {
                        File fileFrontImage = new File(GlobalMethods.getPath(activity, frontImageUri));
                        RequestBody requestFrontBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), fileFrontImage);
                        frontImage =
                                MultipartBody.Part.createFormData("insurance_front",
                                        URLEncoder.encode(fileFrontImage.getName(), "utf-8"), requestFrontBodyPhoto);
                    } else {
                        RequestBody requestBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), imageFrontUriInsurance.toString());
                        frontImage =
                                MultipartBody.Part.createFormData("insurance_front",
                                        URLEncoder.encode(imageFrontUriInsurance.toString(), "utf-8"), requestBodyPhoto);
                    }
                    if (isInsuranceBack) {
                        File fileBackImage = new File(GlobalMethods.getPath(activity, backImageUri));
                        RequestBody requestBackBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), fileBackImage);
                        backImage =
                                MultipartBody.Part.createFormData("insurance_back",
                                        URLEncoder.encode(fileBackImage.getName(), "utf-8"), requestBackBodyPhoto);
                    } else {
                        RequestBody requestBodyPhoto = RequestBody.create(MediaType.parse("multipart/form-data"), imageBackUriInsurance.toString());
                        backImage =
                                MultipartBody.Part.createFormData("insurance_back",
                                        URLEncoder.encode(imageBackUriInsurance.toString(), "utf-8"), requestBodyPhoto);
                    }

                }
            }catch (URISyntaxException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            RequestBody bLang;
            RequestBody bDeviceId;
            RequestBody bToken;
            RequestBody bHaveInsurance;
            RequestBody bCompanyName;
            RequestBody bMembershipNo;
            RequestBody bOwnerName;


            // The language, api_data, token and flag parts are built the same way in both
            // branches; only the detail parts differ.
            if (have_insurance.equals("1")) {
                 bLang =
                        RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getLanguage());
                 bDeviceId =
                        RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_API_DATA_KEY");

                 bToken =
                        RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getToken());
                 bCompanyName =
                        RequestBody.create(MediaType.parse("multipart/form-data"), insurance_company_name);
                 bMembershipNo =
                        RequestBody.create(MediaType.parse("multipart/form-data"), membership_no);

                 bOwnerName =
                        RequestBody.create(MediaType.parse("multipart/form-data"), insurance_owner_name);

                 bHaveInsurance =
                        RequestBody.create(MediaType.parse("multipart/form-data"), have_insurance);

            } else {
                 bLang =
                        RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getLanguage());
                 bDeviceId =
                        RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_API_DATA_KEY");

                 bToken =
                        RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getToken());

                 bHaveInsurance =
                        RequestBody.create(MediaType.parse("multipart/form-data"), have_insurance);
                 bCompanyName = null;
                 bMembershipNo = null;
                 bOwnerName = null;
                 frontImage = null;
                 backImage = null;

            }

            // The argument order follows ApiInterface.addInsurance: owner name before language,
            // and membership number after it.
            call = apiService.addInsurance(bDeviceId, bToken, bHaveInsurance, bCompanyName, bOwnerName, bLang, bMembershipNo, frontImage, backImage);

        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Insurance>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Insurance>> call, Response<ResultAPIModel<Insurance>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Insurance> data = response.body();
                if (response.isSuccessful()) {
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        Insurance insurance = data.data;
                        if (have_insurance.equals("1")) {
                            insurance.setHave_insurance(have_insurance);
                            insurance.setInsurance_company_name(insurance_company_name);
                            insurance.setInsurance_owner_name(insurance_owner_name);
                            insurance.setMembership_no(membership_no);
                            insurance.setInsurance_front(frontImageUri.toString());
                            insurance.setInsurance_back(backImageUri.toString());
                            insurance.setCash(true);
                        } else {
                            insurance.setHave_insurance("2");
                        }
                        Hawk.put("insurance", insurance);
                        insurancePopupView.dismiss();
                    } else {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        Log.d("onResponse: ", errorResponse);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> type = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel mError = gson.fromJson(errorResponse, type.getType());
                        Toast.makeText(activity, mError.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Insurance>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (!(t instanceof UnknownHostException)) {//Error ocurred because the exception is not UnknownHostException

                }
                if (t instanceof NoRouteToHostException) {//Error ocurred because there is no route to host

                }
            }
        });
    }

    /**
     * Passes only when the name, number and birth date fields are filled, a date was picked or
     * pre-filled (isChooseDate), and both image URIs are set. For example, after the back image is
     * removed, imageBackUriID is null and this returns false until a new back image is picked.
     */
    private boolean checkInputID() {
        boolean isDone = true;
        if (fragmentAddIDCardBinding.etInsuranceCompany.getText().toString().isEmpty() ||
                fragmentAddIDCardBinding.etIdNum.getText().toString().isEmpty() ||
                fragmentAddIDCardBinding.etDob.getText().toString().isEmpty() || !isChooseDate) {
            isDone = false;
        }


        if (imageFrontUriID == null || imageBackUriID == null) {
            isDone = false;
        }
        return isDone;
    }

    /**
     * Builds a new bottom sheet on each call, reinflating its layout. Both buttons start
     * OrderStepsActivity with no extras and do not dismiss the sheet.
     */
    private void prepareStatusOrderDialog() {
        orderStateBinding = OrderStateBottomSheetBinding.inflate(getLayoutInflater());
        NestedScrollView nestedScrollView = orderStateBinding.getRoot();
        status_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        status_dialog.setContentView(nestedScrollView);
        orderStateBinding.btnAddProducts.setOnClickListener(view -> {
            startActivity(new Intent(activity, OrderStepsActivity.class));
        });
        orderStateBinding.btnCompleteOrder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
        status_dialog.show();
    }


    /**
     * Advances the shared "order_state" value after a form is accepted: when absent it becomes 2,
     * a stored 1 or 3 becomes 3, 2 stays 2, and any other stored value is left unchanged. For
     * example, a stored 1 is rewritten as 3.
     */
    private void checkOrderState() {
        if (Hawk.contains("order_state")) {
            int order_state = Hawk.get("order_state");
            if (order_state == 1 || order_state == 3) {
                Hawk.put("order_state", 3);
            } else if (order_state == 2) {
                Hawk.put("order_state", 2);
            }
        } else {
            Hawk.put("order_state", 2);

        }
    }

    /**
     * Requires a chosen relationship (not the -1 placeholder) and all four text fields non-empty;
     * the text is not trimmed, so a field holding only spaces passes.
     */
    private boolean checkInput() {
        boolean isDone = true;
        if (relationship_id == -1) {
            isDone = false;
        }
        if (binding.etFullName.getText().toString().isEmpty() ||
                binding.etPatientPhone.getText().toString().isEmpty() ||
                binding.etContactPhone.getText().toString().isEmpty() ||
                binding.etDeliveryAddress.getText().toString().isEmpty()) {
            isDone = false;
        }
        return isDone;
    }

    /**
     * With "no" selected, everything passes, since addInsurance then sends no details; otherwise
     * the three text fields and both insurance image URIs are required.
     */
    private boolean checkInputInsurance() {
        boolean isDone = true;
        if (haveInsurance == 2) {
            isDone = true;
        } else {
            if (fragmentInsuranceCardBinding.etInsuranceCompany.getText().toString().isEmpty() ||
                    fragmentInsuranceCardBinding.etInsuranceName.getText().toString().isEmpty() ||
                    fragmentInsuranceCardBinding.etMembershipNo.getText().toString().isEmpty() ||
                    imageBackUriInsurance == null || imageFrontUriInsurance == null
            ) {
                isDone = false;
            }
        }
        return isDone;
    }

    /**
     * Gives the fragment's root view key focus and installs a listener that returns true for every
     * key event, so while the root holds focus no key reaches other handlers. Back on key-up only
     * logs which section is visible.
     */
    private void prepareBackButton() {
        // getView() is null before onCreateView returns and after the view is destroyed.
        if (getView() == null)
            return;

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (binding.consertFormSection.getVisibility() == View.GONE) {
                        Log.e("onKey: ", "2");
                    } else {
                        Log.e("onKey: ", "3");
                    }
                }
                return true;
            }
        });
    }

    /**
     * Builds the signature dialog. Upload copies the pad's bitmap into imgSignature, hides the
     * pad, saves the bitmap to MediaStore through getImageUri and uploads the resulting URI; with
     * an empty pad it only shows a toast. Erase switches from a shown image back to the pad, and
     * when the pad is already showing it clears the strokes.
     */
    private void showSignatureDialog() {
        // getContext() is null once the fragment is detached; requireNonNull then throws at once.
        signaturePopupView = new Dialog(Objects.requireNonNull(getContext()), R.style.full_screen_dialog);
        fragmentAddSignatureBinding = FragmentAddSignatureBinding.inflate(getLayoutInflater(), null, false);
        signaturePopupView.setContentView(fragmentAddSignatureBinding.getRoot());
        fragmentAddSignatureBinding.inclu.tvTitle.setText(getString(R.string.signature));
        signaturePopupView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fragmentAddSignatureBinding.btnUpload.setOnClickListener(view -> {
            if (!fragmentAddSignatureBinding.signaturePad.isEmpty()) {
                fragmentAddSignatureBinding.imgSignature.setImageBitmap(fragmentAddSignatureBinding.signaturePad.getSignatureBitmap());
                fragmentAddSignatureBinding.signaturePad.setVisibility(View.GONE);
                fragmentAddSignatureBinding.imgSignature.setVisibility(View.VISIBLE);
                // The URI returned by getImageUri becomes the cached signature photo once the
                // upload succeeds.
                addSignature(getImageUri(activity, fragmentAddSignatureBinding.signaturePad.getSignatureBitmap()));
            } else {
                Toast.makeText(activity, getString(R.string.please_uplad_image_for_signature), Toast.LENGTH_SHORT).show();
            }
        });
        fragmentAddSignatureBinding.imageErase.setOnClickListener(view -> {
            if (fragmentAddSignatureBinding.imgSignature.getVisibility() == View.VISIBLE) {
                fragmentAddSignatureBinding.imgSignature.setVisibility(View.GONE);
                fragmentAddSignatureBinding.signaturePad.setVisibility(View.VISIBLE);
            } else {
                fragmentAddSignatureBinding.signaturePad.clear();
            }
        });

        fragmentAddSignatureBinding.tvRemove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Type 0 makes showWarningDialog close without removing anything.
                showWarningDialog(getString(R.string.are_you_sure_delete_signature), 0);
            }
        });
        fragmentAddSignatureBinding.inclu.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                signaturePopupView.dismiss();
            }
        });
    }

    /**
     * Builds the ID card dialog. Each image slot opens PickImageDialog, and a pick stores the URI,
     * sets the slot's fresh-pick flag so addIdentity uploads the file, shows the image and swaps
     * the attach link for the remove link. The remove links confirm through showWarningDialog with
     * types 3 and 4. Continue validates with checkInputID, then uploads through addIdentity.
     */
    private void showIDCardDialog() {
        IdCardPopupView = new Dialog(Objects.requireNonNull(getContext()), R.style.full_screen_dialog);
        fragmentAddIDCardBinding = FragmentAddIDCardBinding.inflate(getLayoutInflater(), null, false);
        IdCardPopupView.setContentView(fragmentAddIDCardBinding.getRoot());
        fragmentAddIDCardBinding.inclu.tvTitle.setText(getString(R.string.id_card));
        IdCardPopupView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //attachment
        fragmentAddIDCardBinding.tvAttachFront.setOnClickListener(view -> PickImageDialog.build(new PickSetup())
                .setOnPickResult(result -> {
                    isIdendityFront = true;
                    imageFrontUriID = result.getUri();
                    fragmentAddIDCardBinding.imgFront.setImageURI(result.getUri());
                    fragmentAddIDCardBinding.tvAttachFront.setVisibility(View.GONE);
                    fragmentAddIDCardBinding.tvRemoveFront.setVisibility(View.VISIBLE);
                })
                .setOnPickCancel(() -> {

                }).show(getFragmentManager()));


        fragmentAddIDCardBinding.tvAttachBack.setOnClickListener(view -> PickImageDialog.build(new PickSetup())
                .setOnPickResult(result -> {
                    isIdendityBack = true;
                    imageBackUriID = result.getUri();
                    fragmentAddIDCardBinding.imgBack.setImageURI(result.getUri());
                    fragmentAddIDCardBinding.tvAttachBack.setVisibility(View.GONE);
                    fragmentAddIDCardBinding.tvRemoveBack.setVisibility(View.VISIBLE);
                })
                .setOnPickCancel(() -> {

                }).show(getFragmentManager()));


        // The picker opens on today's date. DatePickerDialog reports a zero-based month, so etDob
        // shows monthOfYear + 1; for example, the third month arrives as 2 and is shown as 3.
        // addIdentity sends etDob's text as birthDate.
        fragmentAddIDCardBinding.etDob.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        fragmentAddIDCardBinding.etDob.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        date = year + "-" + monthOfYear + "-" + dayOfMonth;
                        isChooseDate = true;
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        fragmentAddIDCardBinding.btnContinue.setOnClickListener(view -> {
            if (checkInputID()) {
                // etInsuranceCompany's text is passed as the owner name, and the birth date comes
                // before the id number to match addIdentity's parameters.
                addIdentity(imageFrontUriID, imageBackUriID, fragmentAddIDCardBinding.etInsuranceCompany.getText().toString()
                        , fragmentAddIDCardBinding.etDob.getText().toString(), fragmentAddIDCardBinding.etIdNum.getText().toString());
            } else {
                Toast.makeText(activity, getString(R.string.fill_blank_fields), Toast.LENGTH_SHORT).show();
            }
        });

        fragmentAddIDCardBinding.tvRemoveFront.setOnClickListener(view -> {
            showWarningDialog(getString(R.string.are_you_sure_delete_image), 3);
        });
        fragmentAddIDCardBinding.tvRemoveBack.setOnClickListener(view -> {
            showWarningDialog(getString(R.string.are_you_sure_delete_image), 4);
        });
        fragmentAddIDCardBinding.inclu.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                IdCardPopupView.dismiss();
            }
        });
    }

    /**
     * Builds the insurance dialog. A yes/no radio group toggles the details section and sets
     * haveInsurance. The two image slots work like the ID dialog's but set the insurance flags,
     * and the remove links confirm with warning types 1 and 2. Continue validates with
     * checkInputInsurance before calling addInsurance.
     */
    private void showInsuranceDialog() {
        insurancePopupView = new Dialog(Objects.requireNonNull(getContext()), R.style.full_screen_dialog);
        fragmentInsuranceCardBinding = FragmentInsuranceCardBinding.inflate(getLayoutInflater(), null, false);
        insurancePopupView.setContentView(fragmentInsuranceCardBinding.getRoot());
        fragmentInsuranceCardBinding.incl.tvTitle.setText(getString(R.string.insurance_card));
        insurancePopupView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //radio button
        fragmentInsuranceCardBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes: {
                    // The visibility checks only skip a setVisibility call that would change
                    // nothing.
                    if (fragmentInsuranceCardBinding.insuranceDetailsSection.getVisibility() == View.GONE) {
                        fragmentInsuranceCardBinding.insuranceDetailsSection.setVisibility(View.VISIBLE);
                    }
                    haveInsurance = 1;
                }
                break;
                case R.id.rb_no: {
                    if (fragmentInsuranceCardBinding.insuranceDetailsSection.getVisibility() == View.VISIBLE) {
                        fragmentInsuranceCardBinding.insuranceDetailsSection.setVisibility(View.GONE);
                    }
                    haveInsurance = 2;
                }
                break;
            }
        });

        //attatchment
        fragmentInsuranceCardBinding.tvAttachFront.setOnClickListener(view -> PickImageDialog.build(new PickSetup())
                .setOnPickResult(result -> {
                    isInsuranceFront = true;
                    imageFrontUriInsurance = result.getUri();
                    fragmentInsuranceCardBinding.imgFront.setImageURI(result.getUri());
                    fragmentInsuranceCardBinding.tvAttachFront.setVisibility(View.GONE);
                    fragmentInsuranceCardBinding.tvRemoveFront.setVisibility(View.VISIBLE);
                })
                .setOnPickCancel(() -> {

                }).show(getFragmentManager()));


        fragmentInsuranceCardBinding.tvAttachBack.setOnClickListener(view -> PickImageDialog.build(new PickSetup())
                .setOnPickResult(result -> {
                    isInsuranceBack = true;
                    imageBackUriInsurance = result.getUri();
                    fragmentInsuranceCardBinding.imgBack.setImageURI(result.getUri());
                    fragmentInsuranceCardBinding.tvAttachBack.setVisibility(View.GONE);
                    fragmentInsuranceCardBinding.tvRemoveBack.setVisibility(View.VISIBLE);
                })
                .setOnPickCancel(() -> {

                }).show(getFragmentManager()));
        fragmentInsuranceCardBinding.btnContinue.setOnClickListener(view -> {
            if (checkInputInsurance()) {
                // haveInsurance is sent as a string, "1" or "2".
                addInsurance(imageFrontUriInsurance, imageBackUriInsurance, String.valueOf(haveInsurance), fragmentInsuranceCardBinding.etInsuranceCompany.getText().toString(),
                        fragmentInsuranceCardBinding.etInsuranceName.getText().toString(), fragmentInsuranceCardBinding.etMembershipNo.getText().toString());
            } else {
                Toast.makeText(activity, getString(R.string.fill_blank_fields), Toast.LENGTH_SHORT).show();
            }
        });

        fragmentInsuranceCardBinding.tvRemoveFront.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showWarningDialog(getString(R.string.are_you_sure_delete_image), 1);
            }
        });
        fragmentInsuranceCardBinding.tvRemoveBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showWarningDialog(getString(R.string.are_you_sure_delete_image), 2);
            }
        });
        fragmentInsuranceCardBinding.incl.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                insurancePopupView.dismiss();
            }
        });
    }


    /**
     * Shows a yes/no dialog with msg as its title. Yes runs the removal selected by type (1 and 2
     * for the insurance front and back, 3 and 4 for the ID front and back, 0 for nothing) and then
     * closes; No only closes. Because the dialog is cancelable, Back or a tap outside also closes
     * it.
     */
    public void showWarningDialog(String msg, int type) {

        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_warning, null);

        // Setting up Alert Dialog views
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvYes = dialogView.findViewById(R.id.btn_yes);
        TextView tvNo = dialogView.findViewById(R.id.btn_no);
        tvTitle.setText(msg);
        tvYes.setOnClickListener(v -> {
            switch (type) {
                case 0:
                    break;
                case 1:
                    removeInsuranceFrontImage();
                    break;
                case 2:
                    removeInsuranceBackImage();
                    break;
                case 3:
                    removeIDFrontImage();
                    break;
                case 4:
                    removeIDBackImage();
                    break;
            }
            myDialog.dismiss();
        });
        tvNo.setOnClickListener(v -> myDialog.dismiss());

        // Setting up custom view to alert dialog
        alertdialogbuilder.setView(dialogView);

        // Shows the custom dialog
        myDialog = alertdialogbuilder.create();
        myDialog.setCancelable(true);
        myDialog.show();
    }


    /**
     * Clears the back ID image and restores the attach link. With imageBackUriID null,
     * checkInputID fails until a new back image is picked. The cached "identity" record is left as
     * it is.
     */
    private void removeIDBackImage() {
        imageBackUriID = null;
        fragmentAddIDCardBinding.imgBack.setImageDrawable(null);
        fragmentAddIDCardBinding.tvRemoveBack.setVisibility(View.GONE);
        fragmentAddIDCardBinding.tvAttachBack.setVisibility(View.VISIBLE);
    }

    /**
     * Front-slot counterpart of removeIDBackImage; checkInputID fails until a new front image is
     * picked.
     */
    private void removeIDFrontImage() {
        imageFrontUriID = null;
        fragmentAddIDCardBinding.imgFront.setImageDrawable(null);
        fragmentAddIDCardBinding.tvRemoveFront.setVisibility(View.GONE);
        fragmentAddIDCardBinding.tvAttachFront.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern for the insurance front slot; while "yes" is selected, checkInputInsurance
     * fails until a new front image is picked.
     */
    private void removeInsuranceFrontImage() {
        imageFrontUriInsurance = null;
        fragmentInsuranceCardBinding.imgFront.setImageDrawable(null);
        fragmentInsuranceCardBinding.tvAttachFront.setVisibility(View.VISIBLE);
        fragmentInsuranceCardBinding.tvRemoveFront.setVisibility(View.GONE);
    }

    /**
     * Same pattern for the insurance back slot, which makes checkInputInsurance require a new back
     * image while "yes" is selected.
     */
    private void removeInsuranceBackImage() {
        imageBackUriInsurance = null;
        fragmentInsuranceCardBinding.imgBack.setImageDrawable(null);
        fragmentInsuranceCardBinding.tvAttachBack.setVisibility(View.VISIBLE);
        fragmentInsuranceCardBinding.tvRemoveBack.setVisibility(View.GONE);
    }

    /**
     * Saves the bitmap to the device's image store through MediaStore.Images.Media.insertImage
     * under the title "Title" and returns the URI string that call yields, parsed into a Uri.
     * insertImage returns null if the insert fails.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
