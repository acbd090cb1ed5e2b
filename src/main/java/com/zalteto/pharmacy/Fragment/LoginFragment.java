/*
 * Signs a customer in by three routes that end the same way. Email and password go to login(). The
 * Facebook button starts LoginManager, whose callback registered in onViewCreated fetches the
 * profile with a Graph request. The Google button starts the sign-in intent, whose result comes
 * back in onActivityResult. Both social routes meet in loginRegisterSocialMedia, which sends a new
 * user to SignUpSocialFragment or, like a successful password login, calls startSession.
 * startSession stores the customer and sends the push token, and only that request's response
 * opens MainActivity.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentLoginBinding;

import org.json.JSONException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a customer in with email and password, or through Facebook or Google; an account that is
 * not active yet goes to the activation screen.
 */
public class LoginFragment extends Fragment {
    /**
     * Bundle key for an email that prefills the email field.
     */
    private static final String ARG_EMAIL = "email";
    /**
     * Request code that tells the Google sign-in result apart from results that go to the Facebook
     * callback manager.
     */
    private static final int RC_SIGN_IN = 100;

    private Activity activity;
    private FragmentLoginBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private CallbackManager callbackManager;
    /**
     * Shared by all request methods. Each one assigns a fresh map before filling it, so one
     * request never carries another's keys.
     */
    private Map<String, Object> params;

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance(String email) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        if (getArguments() != null) {
            binding.etEmail.setText(getArguments().getString(ARG_EMAIL));
        }
        // Must exist before onActivityResult, which forwards every non-Google result to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // SignUpSocialFragment reads the token back from Hawk for a new user.
                Hawk.put("accessToken", AccessToken.getCurrentAccessToken());
                getFacebookProfile(AccessToken.getCurrentAccessToken());
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "Login Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        setUpActions();
    }

    private void setUpActions() {
        binding.btnSignIn.setOnClickListener(v -> {
            // login runs only when both checks return true. && skips the password check once the
            // email check fails.
            if (GlobalMethods.setEditTextEmptyError(activity, binding.etEmail) && GlobalMethods.setEditTextEmptyError(activity, binding.etPassword)) {
                login(binding.etEmail.getText().toString(), binding.etPassword.getText().toString());
            }
        });
        binding.tvSignUp.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new SignUpFragment(), R.id.login));
        binding.imgBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.tvSkip.setOnClickListener(v -> {
            // Skipping opens the main screen without a session and closes this activity.
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
        // The result of this login comes back through onActivityResult and callbackManager to the
        // callback registered above.
        binding.imgFacebook.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile", "user_friends")));
        binding.imgGoogle.setOnClickListener(v -> {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            // The result arrives in onActivityResult under RC_SIGN_IN.
            startActivityForResult(GoogleSignIn.getClient(activity, gso).getSignInIntent(), RC_SIGN_IN);
        });
    }

    private void login(String username, String password) {
        params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("lang", GlobalMethods.getLanguage());
        params.put("api_data", "YOUR_API_DATA");
        customDialogLoading.show();
        apiService.login(params).enqueue(new Callback<ResultAPIModel<Customer>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Customer>> call, Response<ResultAPIModel<Customer>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Customer> result = response.body();
                if (!response.isSuccessful()) {
                    // The order of checks matters. A non-2xx response is handled first, then a
                    // false status, then an inactive account, and only then is the session
                    // started.
                    GlobalMethods.showError(activity, response);
                } else if (!result.status) {
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                } else if ("0".equals(result.data.getStatus())) {
                    // The account is not active yet: the code sent at sign-up activates it.
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    // Username and password are both handed to the activation screen, which
                    // replaces this one with a back stack entry.
                    FragmentUtil.replaceFragmentWithBackStack(activity, ActivateAccountFragment.newInstance(username, password), R.id.login);
                } else {
                    // The token comes from the response envelope, not from the customer object.
                    startSession(result.data, result.token);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Customer>> call, Throwable t) {
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    private void getFacebookProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            // A failed profile request brings no object.
            if (object == null) {
                return;
            }
            try {
                // The two names are joined with a space, so "A" and "B" become "A B". A missing
                // field throws JSONException, which is only printed, and the login goes no
                // further.
                loginRegisterSocialMedia(object.getString("first_name") + " " + object.getString("last_name"),
                        object.getString("email"), accessToken.getToken(), "facebook");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        Bundle parameters = new Bundle();
        // Limits the Graph response to these fields, which are the ones read in the callback
        // above.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void loginRegisterSocialMedia(String name, String email, String accessToken, String type_social_media) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("lang", GlobalMethods.getLanguage());
        params.put("name", name);
        // Always sent empty.
        params.put("url_photo", "");
        params.put("email", email);
        // For Facebook this is the access token string; for Google it is the account id passed
        // from onActivityResult.
        params.put("access_token", accessToken);
        params.put("type_social_media", type_social_media);
        customDialogLoading.show();
        apiService.loginRegisterSocialMedia(params).enqueue(new Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Customer>> result = response.body();
                if (!response.isSuccessful()) {
                    GlobalMethods.showError(activity, response);
                } else if (!result.status) {
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                } else if (result.data.get(0).getIs_new_user() == 1) {
                    // The sign-up type is 1 for Google and 0 for any other provider.
                    int type = type_social_media.equals("google") ? 1 : 0;
                    // A new user goes on to finish sign-up with the server's id for the first
                    // customer in the list.
                    FragmentUtil.replaceFragmentWithBackStack(activity, SignUpSocialFragment.newInstance(type, result.data.get(0).getId()), R.id.login);
                } else {
                    // Only the first customer of the returned list is used.
                    startSession(result.data.get(0), result.token);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                // A failure only dismisses the dialog; no message is shown.
                customDialogLoading.dismiss();
            }
        });
    }

    /**
     * Keeps the customer in the session, registers the push token and opens the main screen.
     */
    private void startSession(Customer customer, String token) {
        // The envelope's token is set on the customer before the session stores it.
        customer.setToken(token);
        Session.getInstanse().loginCustomer(customer);
        // The listener is tied to the activity, so it is removed when the activity stops. Without
        // a successful token, MainActivity is never opened.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, instanceIdResult -> refreshFirebaseToken(instanceIdResult.getToken()));
    }

    private void refreshFirebaseToken(String firebaseToken) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("firebaseToken", firebaseToken);
        apiService.refreshFirebaseToken(params).enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                // The main screen opens whatever the server answers. Only a network failure keeps
                // the user here, with the error printed.
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code goes to the Facebook callback manager, which calls the callback
        // registered in onViewCreated.
        if (requestCode != RC_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled; it is caught
            // and printed, and nothing is sent.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            Hawk.put("account", account);
            // The account id is sent in place of an access token for Google.
            loginRegisterSocialMedia(account.getDisplayName(), account.getEmail(), account.getId(), "google");
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (Activity) context;
    }
}
