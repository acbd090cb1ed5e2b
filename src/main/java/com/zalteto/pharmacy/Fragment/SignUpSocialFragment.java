/*
 * Shows a sign-up form pre-filled from a social login and sends it to the server to update the
 * user. onAttach stores the host activity, and onCreate reads a provider flag and a token from the
 * arguments. onViewCreated builds the API client, loading dialog and Gson, then fills name, email
 * and photo either from a Facebook Graph "me" request or from a Google account, both read from
 * Hawk. The sign-up button checks the three text fields and the agreement box, then calls
 * updateUser. If the server reports a positive status, the first returned customer is logged into
 * Session and the Firebase instance id is sent through refreshFirebaseToken, which opens
 * MainActivity and finishes the host activity when that call also succeeds.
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
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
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
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentSignUpSocialBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpSocialFragment extends Fragment {
    private static final String TAG = "TAG";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentSignUpSocialBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    /**
     * Rebuilt on each updateUser call, so values from an earlier submit never carry over.
     */
    private HashMap<String, Object> params;
    private CustomDialogLoading customDialogLoading;
    private Gson gson;

    /**
     * Selects the profile source in onViewCreated: 0 reads a Facebook access token and any other
     * value reads a Google account; it is set only from the arguments, so it stays 0 when none
     * were given.
     */
    private int flag;
    /**
     * token comes from the second argument and is sent unchanged as "token" in updateUser; photo
     * holds the profile picture URL once a profile load finds one, and stays null otherwise.
     */
    private String token, photo;

    public SignUpSocialFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param flag Parameter 1. google ==> 1 , facebook ==> 0
     * @param param2 Parameter 2. token sent when updating the user.
     * @return A new instance of fragment SignUpSocialFragment.
     */
    public static SignUpSocialFragment newInstance(int flag, String param2) {
        // Values go through the argument Bundle rather than fields, so onCreate can read them back
        // when the system recreates the fragment with the empty constructor.
        SignUpSocialFragment fragment = new SignUpSocialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, flag);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, flag keeps its default 0, which selects the Facebook path, and token
        // stays null.
        if (getArguments() != null) {
            flag = getArguments().getInt(ARG_PARAM1);
            token = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSignUpSocialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because the API client, loading dialog and Gson it creates are used by
        // the click handler and by the Graph callback that logs with gson.
        setUpFragment();
        setUpActions();

        if (flag == 0) {
            // Both values are read from Hawk under fixed keys, so the screen that starts this
            // fragment must have stored them there beforehand.
            AccessToken accessToken = Hawk.get("accessToken");
            getUserProfile(accessToken);

        } else {
            GoogleSignInAccount account = Hawk.get("account");
            handleSignInResult(account);

        }

    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // activity is set in onAttach, which runs before onViewCreated, so the dialog is built
        // with the host activity.
        customDialogLoading = new CustomDialogLoading(activity);
        gson = new Gson();
    }

    private void setUpActions() {
        binding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain checks name, then mobile, then email, and stops at the first call
                // that returns false, so the checkbox is only looked at once all three pass.
                if (GlobalMethods.setEditTextEmptyError(activity, binding.etName) &&
                        GlobalMethods.setEditTextEmptyError(activity, binding.etMobile) &&
                        GlobalMethods.setEditTextEmptyError(activity, binding.etEmail)) {
                    if (binding.cbAgree.isChecked()) {
                        // photo is only set by a profile load that found a picture; when none was
                        // found, null is passed and updateUser sends an empty string.
                        if (photo != null) {
                            updateUser(binding.etEmail.getText().toString(), binding.etName.getText().toString(), binding.etMobile.getText().toString(), photo);
                        } else {
                            updateUser(binding.etEmail.getText().toString(), binding.etName.getText().toString(), binding.etMobile.getText().toString(), null);

                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.agree_terms), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Returns to the previous back-stack entry without sending anything.
        binding.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });
    }

    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, (object, response) -> {
                    // object is null when the Graph request fails; the form is then left empty
                    // for the user to fill.
                    if (object == null) {
                        return;
                    }
                    Log.d(TAG, object.toString());
                    try {
                        Log.e("getUserProfile: ", gson.toJson(object));
                        // getString throws JSONException when a field is absent; the email is
                        // absent when it is not granted, so it is read as empty instead and the
                        // names are still filled.
                        String first_name = object.getString("first_name");
                        String last_name = object.getString("last_name");
                        String email = object.optString("email");
                        String id = object.getString("id");

                        // Set the name and email fields
                        binding.etName.setText(first_name + " " + last_name);
                        binding.etEmail.setText(email);

                        // The picture is optional; when present, a missing data or url inside it
                        // throws and is caught below, after name and email have already been set.
                        if (object.has("picture")) {
                            JSONObject picture = object.getJSONObject("picture");
                            JSONObject data = picture.getJSONObject("data");
                            String profilePicUrl = data.getString("url");
                            // Picasso loads asynchronously and scales the image to 80 by 80 pixels
                            // before placing it in the image view.
                            Picasso.get()
                                    .load(profilePicUrl)
                                    .resize(80, 80)
                                    .into(binding.imageProfile);
                            photo = profilePicUrl;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });

        Bundle parameters = new Bundle();
        // picture.type(large) returns the picture nested as picture.data.url, which is the path
        // read in the callback.
        parameters.putString("fields", "first_name,last_name,email,id,picture.type(large)");
        request.setParameters(parameters);
        // executeAsync returns at once and the callback runs later, so the fields may still be
        // empty when the view first shows.
        request.executeAsync();
    }

    /**
     * Fills the form straight from the account with no network call; the photo is set only when
     * the account has a photo URL.
     */
    private void handleSignInResult(GoogleSignInAccount account) {
        binding.etEmail.setText(account.getEmail());
        binding.etName.setText(account.getDisplayName());
        if (account.getPhotoUrl() != null) {
            Picasso.get()
                    .load(account.getPhotoUrl())
                    .resize(80, 80)
                    .into(binding.imageProfile);
            photo = account.getPhotoUrl().toString();
        }
    }

    /**
     * Sends the form values with the token from the arguments; image may be null and is then sent
     * as an empty string, so a profile with no picture gives photo="" in the map.
     */
    private void updateUser(String email, String fullName, String phone, String image) {
        params = new HashMap<>();
        params.put("token", token);
        params.put("api_data", "YOUR_API_DATA");
        params.put("lang", GlobalMethods.getLanguage());
        params.put("full_name", fullName);
        params.put("email", email);
        params.put("phone", phone);
        if (image != null) {
            params.put("photo", image);
        } else {
            params.put("photo", "");
        }

        retrofit2.Call<ResultAPIModel<List<Customer>>> call = apiService.updateUser(params);
        // The dialog is shown before the call is queued and is dismissed first thing in both
        // onResponse and onFailure.
        customDialogLoading.show();
        call.enqueue(new retrofit2.Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(retrofit2.Call<ResultAPIModel<List<Customer>>> call, retrofit2.Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Customer>> resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // A 2xx reply whose status is false goes to the else branch and only shows the
                    // server message, leaving the session unchanged.
                    if (resultAPIModel.status) {
                        Log.d("onResponse: ", String.valueOf(resultAPIModel.msg));
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        List<Customer> customers = resultAPIModel.data;
                        // Only the first customer in data is used; it is given the token from the
                        // outer result before being stored, so the session holds that token
                        // alongside the customer fields.
                        customers.get(0).setToken(resultAPIModel.token);
                        Session.getInstanse().loginCustomer(customers.get(0));
                        // The device id is fetched only after the session is saved, and
                        // refreshFirebaseToken runs from its success listener, which is registered
                        // against the activity's lifecycle.
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(activity, instanceIdResult -> {
                                    String deviceToken = instanceIdResult.getToken();
                                    refreshFirebaseToken(deviceToken);
                                });
                    } else {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For non-2xx replies, the error body is parsed as ErrorModel to show its
                    // message; any read or parse error is caught and only printed, so no toast
                    // appears then.
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(retrofit2.Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only host-lookup and no-route failures show the no-connection dialog; other
                // failures, such as timeouts, are just printed.
                if (t instanceof UnknownHostException) {
                    NoConnectionDialog.with(activity);
                } else if (t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Sends the Firebase device token together with the value from GlobalMethods.getToken(); the
     * host activity is replaced by MainActivity only when this reply is 2xx with a positive
     * status.
     */
    private void refreshFirebaseToken(String firebaseToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("firebaseToken", firebaseToken);

        retrofit2.Call<ResultAPIModel> call = apiService.refreshFirebaseToken(params);
        call.enqueue(new retrofit2.Callback<ResultAPIModel>() {
            @Override
            public void onResponse(retrofit2.Call<ResultAPIModel> call, retrofit2.Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        startActivity(new Intent(activity, MainActivity.class));
                        // finish removes the sign-up activity, so pressing back from MainActivity
                        // does not return to this form.
                        activity.finish();
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel errorModel = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(retrofit2.Call<ResultAPIModel> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; otherwise activity stays null, and every toast, dialog
        // and listener that uses it is given null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
