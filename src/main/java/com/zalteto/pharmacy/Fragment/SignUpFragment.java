/*
 * Implements the sign-up screen: it validates the form fields and posts them to the register
 * endpoint, or signs the user in through Facebook or Google. Both social paths end in
 * loginRegisterSocialMedia. A new social user is sent on to SignUpSocialFragment. An existing one
 * is stored in Session, and MainActivity opens only after refreshFirebaseToken succeeds. The
 * fragment keeps a small amount of shared state: activity is set in onAttach, apiService and the
 * dialogs and clients are built in setUpFragment after the view exists, and each request builder
 * replaces the params field with a new map.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentSignUpBinding;
import com.orhanobut.hawk.Hawk;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screens are swapped inside the container R.id.login, and each swap is added to the back stack,
 * so back navigation returns here.
 */
public class SignUpFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "SignUpFragment";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and used as the Context for the SDKs, toasts, dialogs and navigation; it
     * stays null if the fragment is attached to a non-Activity context.
     */
    private Activity activity;
    /**
     * Each request method assigns a new HashMap instead of clearing the old one, so the map
     * already handed to a pending call is not changed by a later request.
     */
    private Map<String, Object> params;
    private CustomDialogLoading customDialogLoading;
    private GoogleSignInClient mGoogleSignInClient;
    private Gson gson;
    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from results
     * meant for the Facebook callbackManager.
     */
    private static final int RC_SIGN_IN = 100;
    /**
     * Receives activity results forwarded from onActivityResult and hands them to the LoginManager
     * callback registered in setUpFragment.
     */
    private CallbackManager callbackManager;
    private FragmentSignUpBinding binding;
    private ApiInterface apiService;

    public SignUpFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SignUpFragment.
     */
    public static SignUpFragment newInstance(String param1, String param2) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Stored as fragment arguments rather than fields, so the values are still available
        // through getArguments when the system recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the public constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSignUpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onAttach, so activity is already set; setUpFragment must come first because
        // it builds the clients and the dialog that the click handlers in setUpActions use.
        setUpFragment();
        setUpActions();
    }

    private void setUpFragment() {
        // The Facebook SDK is initialised before LoginManager is used below.
        FacebookSdk.sdkInitialize(activity);
        AppEventsLogger.activateApp(activity);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // Email is requested so that handleSignInResult can send account.getEmail() to the
        // backend.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);

        callbackManager = CallbackManager.Factory.create();
        // This callback fires only after onActivityResult forwards the login result into
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("API123", (AccessToken.getCurrentAccessToken() == null) + " ??");
                        // Continues only when the SDK holds a current token; that token is saved
                        // in Hawk under "accessToken" and then used to fetch the profile.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            Hawk.put("accessToken", AccessToken.getCurrentAccessToken());
                            getUserProfile(AccessToken.getCurrentAccessToken());
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(activity, "Login Cancel", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();

                        Log.d("onError", exception.getMessage());
                    }
                });
        gson = new Gson();
    }

    private void setUpActions() {
        // Opens LoginFragment in the R.id.login container and keeps this screen on the back stack.
        binding.tvLogin.setOnClickListener(v -> {
            FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login);
        });
        binding.btnSignUp.setOnClickListener(v -> {
            String username = binding.etName.getText().toString();
            String password = binding.etPassword.getText().toString();
            String email = binding.etEmail.getText().toString();
            String mobile = binding.etMobile.getText().toString();
            // The && chain checks name, mobile, email and password in that order, and stops at the
            // first check that returns false, so later fields are not checked in that case.
            if (GlobalMethods.setEditTextEmptyError(activity, binding.etName) && GlobalMethods.setEditTextEmptyError(activity, binding.etMobile) && GlobalMethods.setEditTextEmptyError(activity, binding.etEmail) && GlobalMethods.setEditTextEmptyError(activity, binding.etPassword)) {
                // Registration starts only when the terms checkbox is ticked; otherwise a toast
                // asks the user to agree.
                if (binding.cbAgree.isChecked()) {
                    registerUser(username, email, password, mobile);

                } else
                    Toast.makeText(activity, getString(R.string.agree_terms), Toast.LENGTH_SHORT).show();

            }
        });
        binding.imgBack.setOnClickListener(view -> getFragmentManager().popBackStack());
        binding.tvSkip.setOnClickListener(v -> {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });

        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();

            }
        });
        // Starts Facebook login with three read permissions; the result comes back through
        // onActivityResult and callbackManager to the callback in setUpFragment.
        binding.imgFacebook.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile", "user_friends")));
        binding.imgGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Launched with RC_SIGN_IN so that onActivityResult routes the returned Intent to
                // handleSignInResult.
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });


    }


    private String validatePhone(String phoneNumber) {

        if (phoneNumber.charAt(0) == '0') {
            return phoneNumber.substring(1);
        }

        return phoneNumber;
    }

    /**
     * Posts the form to the register endpoint with the language fixed to "ar"; on success it goes
     * to the login screen rather than signing the user in.
     */
    private void registerUser(String username, String email, String password, String mobile) {
        params = new HashMap<>();
        params.put("name", username);
        params.put("email", email);
        params.put("password", password);
        params.put("lang", "ar");
        params.put("api_data", "YOUR_API_DATA");
        // The country code is joined to the mobile text with no separator, so code "20" and input
        // "1012345678" give "201012345678".
        params.put("phone", binding.ccp.getSelectedCountryCode() + mobile);

        Call<ResultAPIModel> call = apiService.register(params);
        // The loading dialog is shown before the call is enqueued and is dismissed first thing in
        // both onResponse and onFailure.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel sampleModel = response.body();
                // isSuccessful covers HTTP 2xx only; inside that range the body's status flag
                // decides between moving on and just showing the server message.
                if (response.isSuccessful()) {
                    if (sampleModel.status) {
                        Log.d("onResponse: ", gson.toJson(sampleModel));
                        Toast.makeText(activity, sampleModel.msg, Toast.LENGTH_SHORT).show();
                        // Passes the registered email to LoginFragment.newInstance, so the login
                        // screen receives the address the user just entered.
                        FragmentUtil.replaceFragmentWithBackStack(activity, LoginFragment.newInstance(email), R.id.login);

                    } else {
                        Log.d("onResponse: ", gson.toJson(sampleModel));
                        Toast.makeText(activity, sampleModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For non-2xx replies, the error body is read as JSON into ErrorModel and its
                    // message is toasted; any failure while reading or parsing is caught and only
                    // printed.
                    try {
                        String responseString = response.errorBody().string();
                        Log.d("onResponse: ", responseString);
                        ErrorModel errorModel = new Gson().fromJson(responseString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only unknown-host and no-route failures show the no-connection dialog; every
                // other failure is only printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }


    /**
     * Asks the Graph API for the signed-in user and, in the async callback, forwards name, picture
     * and email to loginRegisterSocialMedia with "facebook" as the type.
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, (object, response) -> {
                    Log.d("TAG", currentAccessToken.getToken());
                    // A failed profile request brings no object.
                    if (object == null) {
                        return;
                    }

                    try {
                        String first_name = "";
                        String last_name = "";
                        String email = "";
                        String id = "";
                        String image_url = null;
                        Log.e("getUserProfile: ", gson.toJson(object));

                        // org.json getString throws JSONException when a key is absent, for
                        // example when the email was not granted, so the catch below skips the
                        // backend call entirely.
                        first_name = object.getString("first_name");
                        last_name = object.getString("last_name");
                        email = object.getString("email");
                        id = object.getString("id");
                        // The picture is optional; without it image_url stays null and is sent as
                        // such in url_photo.
                        if (object.has("picture")) {
                            image_url = object.getJSONObject("picture").getJSONObject("data").getString("url");
                        }
                        // First and last name are joined with one space, and the Facebook token
                        // string is sent as access_token.
                        loginRegisterSocialMedia(first_name + " " + last_name, image_url, email, currentAccessToken.getToken(), "facebook");


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
        // The fields parameter limits the response to these keys and asks for the large picture,
        // which arrives under picture.data.url.
        Bundle parameters = new Bundle();
        parameters.putString(
                "fields",
                "first_name,last_name,email,id,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }


    // True when at least one of the fields is not empty
    private boolean checkInput(String username, String email, String password, String mobile) {
        return !username.isEmpty() || !email.isEmpty() || !password.isEmpty() || !mobile.isEmpty();
    }


    /**
     * Shared by the Facebook and Google paths; type_social_media ("facebook" or "google") selects
     * the flag passed on to SignUpSocialFragment for new users.
     */
    private void loginRegisterSocialMedia(String name, String image_url, String email, String accessToken, String type_social_media) {
        params = new HashMap<>();
        // Every social call also carries the token and language that GlobalMethods returns,
        // alongside the profile values.
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("lang", GlobalMethods.getLanguage());

        params.put("name", name);
        params.put("url_photo", image_url);
        params.put("email", email);
        params.put("access_token", accessToken);
        params.put("type_social_media", type_social_media);

        Call<ResultAPIModel<List<Customer>>> call = apiService.loginRegisterSocialMedia(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Customer>> sampleModel = response.body();
                if (response.isSuccessful()) {
                    if (sampleModel.status) {
                        Log.d("onResponse: ", gson.toJson(sampleModel));
                        // Only the first customer in data is read; is_new_user equal to 1 means
                        // the account still needs completing, so SignUpSocialFragment gets 1 for
                        // Google, 0 otherwise, plus the customer id.
                        if (sampleModel.data.get(0).getIs_new_user() == 1) {
                            if (type_social_media.equals("google")) {
                                FragmentUtil.replaceFragmentWithBackStack(activity, SignUpSocialFragment.newInstance(1, sampleModel.data.get(0).getId()), R.id.login);

                            } else {
                                FragmentUtil.replaceFragmentWithBackStack(activity, SignUpSocialFragment.newInstance(0, sampleModel.data.get(0).getId()), R.id.login);

                            }
                        } else {
                            Toast.makeText(activity, sampleModel.msg, Toast.LENGTH_SHORT).show();
                            // The token from the response envelope is copied onto the customer
                            // before Session stores it as the logged-in customer.
                            sampleModel.data.get(0).setToken(sampleModel.token);
                            Session.getInstanse().loginCustomer(sampleModel.data.get(0));
                            // The listener is registered with the activity, so it is removed when
                            // that activity stops; on success the Firebase token is sent, and that
                            // request decides whether MainActivity opens.
                            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, (instanceIdResult) -> {
                                String newToken = instanceIdResult.getToken();
                                refreshFirebaseToken(newToken);

                            });


                        }

                    } else {
                        Toast.makeText(activity, sampleModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        String responseString = response.errorBody().string();
                        Log.d("onResponse: ", responseString);
                        ErrorModel errorModel = new Gson().fromJson(responseString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Sends the device's Firebase token along with the token from GlobalMethods; this is the last
     * step of an existing user's social login.
     */
    private void refreshFirebaseToken(String newToken) {
        params = new HashMap<>();

        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("firebaseToken", newToken);
        Call<ResultAPIModel> call = apiService.refreshFirebaseToken(params);
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // Only a true status opens MainActivity and finishes the host activity, so
                    // Back does not return to the sign-up flow; a false status just shows the
                    // message.
                    if (resultAPIModel.status) {
                        startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        String responseString = response.errorBody().string();
                        Log.d("onResponse: ", responseString);
                        ErrorModel errorModel = new Gson().fromJson(responseString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result except the Google request code is fed to the Facebook callbackManager,
        // which then calls the callback registered in setUpFragment.
        if (requestCode != RC_SIGN_IN)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {

            // Reads the Google account out of the returned Intent; a cancelled or failed sign-in
            // surfaces as an ApiException in handleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        }
        Log.e("onActivityResult: ", "onActivityResult");

    }

    /**
     * Unwraps the Google result, stores the account in Hawk under "account" and sends its profile
     * to loginRegisterSocialMedia with "google" as the type.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; that case is only logged, so the
            // user stays on this screen.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Hawk.put("account", account);

            // Signed in successfully, show authenticated UI.
            if (account.getPhotoUrl() != null)
                loginRegisterSocialMedia(account.getDisplayName(), account.getPhotoUrl().toString(), account.getEmail(), account.getId(), "google");
            else
                loginRegisterSocialMedia(account.getDisplayName(), "", account.getEmail(), account.getId(), "google");


        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            Log.w(TAG, "signInResult:failed code=" + e.getStatus().toString());

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept, because the SDK calls, navigation and
        // activity.finish() below all need an Activity.
        if (context instanceof Activity)
            activity = (Activity) context;
    }
}
