/*
 * Lets the signed-in customer edit the name, email and phone, and change the password, through two
 * Retrofit calls. setUpFragment fills the fields and the photo from the Session customer and
 * creates the API service and the loading dialog. setUpAction checks the fields before either
 * request is sent. Both requests show the loading dialog and dismiss it when a response arrives.
 * They report an HTTP error through showError and hand a failed call to showFailure together with
 * the dialog. The params field is replaced with a new map at the start of each request.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentProfileBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in customer's profile: edits the name, email and phone, which the session keeps once
 * the server took them, and changes the password, which the server checks against the old one.
 */
public class ProfileFragment extends Fragment {
    private Activity activity;
    private FragmentProfileBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    /**
     * A fresh map per request, so fields of the profile request never carry into the password
     * request or the other way round.
     */
    private Map<String, Object> params;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        MainActivity.showBackButton();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // The session customer is read without a null check, so this screen expects a signed-in
        // customer.
        Customer customer = Session.getInstanse().getCustomer();
        binding.edFullName.setText(customer.getUsername());
        binding.edEmail.setText(customer.getEmail());
        binding.edPhone.setText(customer.getPhone());
        // Picasso loads the photo URL in the background and puts it into the profile image when it
        // arrives.
        Picasso.get().load(customer.getPhoto()).into(binding.imageProfile);
    }

    private void setUpAction() {
        binding.btnEdit.setOnClickListener(v -> {
            // The checks are chained with &&, so a false result from one skips the checks after it
            // and the request.
            if (GlobalMethods.setEditTextEmptyError(activity, binding.edFullName)
                    && GlobalMethods.setEditTextEmptyError(activity, binding.edEmail)
                    && GlobalMethods.setEditTextEmptyError(activity, binding.edPhone)) {
                // The three values are trimmed before they are sent, and the same trimmed values
                // go to the session on success.
                updateUser(binding.edFullName.getText().toString().trim(),
                        binding.edEmail.getText().toString().trim(), binding.edPhone.getText().toString().trim());
            }
        });
        binding.btnEditPass.setOnClickListener(v -> {
            if (GlobalMethods.setEditTextEmptyError(activity, binding.edOldPassword)
                    && GlobalMethods.setEditTextEmptyError(activity, binding.edNewPassword)
                    && GlobalMethods.setEditTextEmptyError(activity, binding.edConfirmNewPassword)) {
                // The new password and its confirmation are compared exactly, untrimmed and
                // case-sensitive. On a mismatch the error goes on the confirmation field and
                // nothing is sent.
                if (!binding.edNewPassword.getText().toString().equals(binding.edConfirmNewPassword.getText().toString())) {
                    binding.edConfirmNewPassword.setError(getString(R.string.passwords_not_match));
                } else {
                    // Passwords are sent as typed, without the trimming applied to the profile
                    // fields.
                    changePassword(binding.edOldPassword.getText().toString(), binding.edNewPassword.getText().toString());
                }
            }
        });
    }

    private void updateUser(String name, String email, String phone) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        // The language comes from GlobalMethods.getLanguage, along with the token and the three
        // profile values.
        params.put("lang", GlobalMethods.getLanguage());
        params.put("full_name", name);
        params.put("email", email);
        params.put("phone", phone);
        // Shown before the call is queued. onResponse dismisses it, and on failure it is passed to
        // showFailure.
        customDialogLoading.show();
        apiService.updateUser(params).enqueue(new Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                // Dismissed before the branches, so every outcome of a response leaves the dialog
                // closed.
                customDialogLoading.dismiss();
                ResultAPIModel<List<Customer>> result = response.body();
                // For a non-2xx response the body is not used; showError reports the response.
                if (!response.isSuccessful()) {
                    GlobalMethods.showError(activity, response);
                } else {
                    // The session keeps the new name, email and phone only when the server reports
                    // status true, and the photo stays as it was. The server's message is shown in
                    // both cases.
                    if (result.status) {
                        Session.getInstanse().editCustomer(name, email, phone, Session.getInstanse().getCustomer().getPhoto());
                    }
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    private void changePassword(String oldPassword, String newPassword) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("lang", GlobalMethods.getLanguage());
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        customDialogLoading.show();
        apiService.changePassword(params).enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                // The body is read only in the branches after the HTTP success check.
                ResultAPIModel result = response.body();
                if (!response.isSuccessful()) {
                    GlobalMethods.showError(activity, response);
                } else if (!result.status) {
                    binding.edOldPassword.setError(result.msg);
                } else {
                    // On success all three password fields are cleared, so the next change starts
                    // empty.
                    binding.edOldPassword.setText("");
                    binding.edNewPassword.setText("");
                    binding.edConfirmNewPassword.setText("");
                    Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                // showFailure receives the dialog along with the error, as no response arrived to
                // dismiss it.
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
