/*
 * Verifies a new account with a code typed across five single-character boxes, using the username
 * and password passed in as arguments. Typing in each of the first four boxes moves focus to the
 * next one. Confirm joins the boxes into one code and posts it with the credentials. On success
 * the returned customer is saved to the session, a push token is fetched and sent to the server,
 * and only that answer opens MainActivity and finishes the host activity. A 30-second countdown
 * started with the view keeps the resend button disabled, and resend posts the username to ask for
 * a new code.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.zalteto.pharmacy.databinding.FragmentActivateAccountBinding;

import java.lang.reflect.Type;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivateAccountFragment extends Fragment {

    /**
     * The first argument carries the username and the second the password; onCreate reads them
     * back into userName and password.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentActivateAccountBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    /**
     * Created and started by prepareTimer each time the view is created. It is cancelled in
     * onDestroyView and again just before leaving for MainActivity.
     */
    private CountDownTimer countDownTimer;
    /**
     * Shared request body that activeAccount, refreshFirebaseToken and sendActiveCode each replace
     * with a new map, so it only ever holds the latest request's fields.
     */
    private Map<String, Object> params;
    private CustomDialogLoading customDialogLoading;
    private String userName;
    private String password;


    /**
     * Stores the username and password in the argument bundle rather than in fields, so they come
     * back if the system recreates the fragment.
     */
    public static ActivateAccountFragment newInstance(String param1, String param2) {
        ActivateAccountFragment fragment = new ActivateAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userName and password stay null and are sent that way by both
        // activation and resend.
        if (getArguments() != null) {
            userName = getArguments().getString(ARG_PARAM1);
            password = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentActivateAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment must run first, because the listeners set up next and the request methods
        // use the apiService and loading dialog it creates.
        setUpFragment();
        setUpAction();
        prepareTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is made with the view, so it ends with it rather than ticking on a
        // screen that has been left.
        countDownTimer.cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; every toast, dialog, navigation call and Firebase
        // listener below uses this field.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

    }


    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        // Focus starts on the first code box, and the watchers below move it forward one box at a
        // time.
        binding.ed1.requestFocus();
    }

    private void setUpAction() {
        // afterTextChanged runs on any edit, including deleting a character, so any change in a
        // box moves focus to the next box.
        binding.ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ed1.clearFocus();
                binding.ed2.requestFocus();
            }
        });

        binding.ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ed2.clearFocus();
                binding.ed3.requestFocus();
            }
        });

        binding.ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ed3.clearFocus();
                binding.ed4.requestFocus();
            }
        });

        // The fifth box has no watcher, so focus stays on it after the last character.
        binding.ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ed4.clearFocus();
                binding.ed5.requestFocus();
            }
        });

        // Builds the code by joining the five boxes in order; for example "1", "2", "", "4", "5"
        // becomes "1245". Empty boxes add nothing.
        binding.btnConfirm.setOnClickListener(view -> {

                    String input1 = binding.ed1.getText().toString();
                    String input2 = binding.ed2.getText().toString();
                    String input3 = binding.ed3.getText().toString();
                    String input4 = binding.ed4.getText().toString();
                    String input5 = binding.ed5.getText().toString();

                    String input = input1 + input2 + input3 + input4 + input5;

                    // checkInput rejects only the case where all five boxes are empty; in that
                    // case a fixed toast is shown and no request is made.
                    if (checkInput(input)) {

                        activeAccount(input);

                    } else {
                        Toast.makeText(activity, "الرجاء ادخال كود التفعيل", Toast.LENGTH_SHORT).show();

                    }


                }
        );

        binding.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        binding.btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored username is what goes out as the "email" field of the resend request.
                sendActiveCode(userName);
            }
        });

    }

    /**
     * Leaves the loading dialog open on success; it is dismissed only once the push token refresh
     * answers or fails, or the push token cannot be fetched.
     */
    private void activeAccount(String input) {

        // The body carries the credentials from the arguments, the joined code and the current app
        // language.
        params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        params.put("active_code", input);
        params.put("lang", GlobalMethods.getLanguage());
        params.put("api_data", "YOUR_API_DATA");

        Call<ResultAPIModel<Customer>> call = apiService.activeAccount(params);
        customDialogLoading.show();


        call.enqueue(new Callback<ResultAPIModel<Customer>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Customer>> call, Response<ResultAPIModel<Customer>> response) {
                ResultAPIModel<Customer> resultAPIModel = response.body();
                // There are three outcomes: HTTP success with status true, HTTP success with
                // status false, and an HTTP error whose body is parsed for a message.
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        Customer customer = resultAPIModel.data;
                        // The token from the response envelope is copied onto the customer before
                        // saving, so the session copy carries it.
                        customer.setToken(resultAPIModel.token);
                        Session.getInstanse().loginCustomer(customer);

                        // Registering the listeners with the activity ties them to that
                        // activity's lifecycle, so they are dropped if the activity stops first. A
                        // failed fetch closes the loading dialog.
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(activity, instanceIdResult -> {
                                    String newFirebaseToken = instanceIdResult.getToken();
                                    refreshFirebaseToken(newFirebaseToken);
                                })
                                .addOnFailureListener(activity, e -> customDialogLoading.dismiss());
                    } else {
                        customDialogLoading.dismiss();
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    customDialogLoading.dismiss();
                    // The error body is read as JSON into ErrorModel; if reading or parsing
                    // throws, the stack trace is printed and no toast appears.
                    try {
                        String errormessage = response.errorBody().string();
                        Log.d("onResponse: ", errormessage);
                        Gson gson = new Gson();
                        Type type = new TypeToken<ErrorModel>() {
                        }.getType();
                        ErrorModel errorResponse = gson.fromJson(errormessage, type);
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Customer>> call, Throwable t) {
                // Only host lookup and routing failures get a dialog; other failures such as
                // timeouts only close the loading dialog.
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });

    }

    /**
     * Reached only after a successful activation. It sends the session token from GlobalMethods
     * together with the new push token, and its answer decides whether the user leaves this
     * screen.
     */
    private void refreshFirebaseToken(String firebaseToken) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", "YOUR_API_DATA");
        params.put("firebaseToken", firebaseToken);

        Call<ResultAPIModel> call = apiService.refreshFirebaseToken(params);
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                // This dismisses the dialog opened in activeAccount; after a successful activation
                // only this answer, this call's failure or a failed token fetch closes it.
                customDialogLoading.dismiss();

                ResultAPIModel resultAPIModel = response.body();
                // On status true, the timer is cancelled so it stops updating the resend button,
                // MainActivity starts, and the host activity finishes. On status false or an HTTP
                // error, the user stays here although the customer is already saved in the
                // session.
                if (response.isSuccessful()) {
                    if (resultAPIModel.status) {
                        countDownTimer.cancel();
                        startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errormessage = response.errorBody().string();
                        Log.d("onResponse: ", errormessage);
                        Gson gson = new Gson();
                        Type type = new TypeToken<ErrorModel>() {
                        }.getType();
                        ErrorModel errorResponse = gson.fromJson(errormessage, type);
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                }
            }
        });

    }

    /**
     * Asks the server to send a new activation code to the given username. It shows the loading
     * dialog until the answer or the failure arrives.
     */
    private void sendActiveCode(String userName) {
        params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA");
        params.put("email", userName);


        Call<ResultAPIModel> call = apiService.sendActiveCode(params);
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    // A successful resend disables the button; prepareTimer runs only from
                    // onViewCreated, so the button stays disabled until the view is created again.
                    if (resultAPIModel.status) {

                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        binding.btnResend.setEnabled(false);

                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    customDialogLoading.dismiss();
                    // The fixed toast is shown before the server's parsed message, so an HTTP
                    // error can queue two toasts.
                    Toast.makeText(activity, "الكود المدخل خاطئ", Toast.LENGTH_SHORT).show();
                    try {
                        String errormessage = response.errorBody().string();
                        Log.d("onResponse: ", errormessage);
                        Gson gson = new Gson();
                        Type type = new TypeToken<ErrorModel>() {
                        }.getType();
                        ErrorModel errorResponse = gson.fromJson(errormessage, type);
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only host lookup or routing failures show a toast; other failures just close the
                // dialog.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    Toast.makeText(activity, "الكود المدخل خاطئ", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void prepareTimer() {

        // The timer runs for 30000 ms and ticks every 1000 ms. Each tick appends the whole seconds
        // left to the resend label; for example 12400 ms left gives 12400 / 1000 = 12.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnResend.setText(getString(R.string.resend) + millisUntilFinished / 1000);
                // The button is disabled again on every tick, which also covers a resend tapped
                // before the countdown finished.
                binding.btnResend.setEnabled(false);

            }

            @Override
            public void onFinish() {

                // When the countdown ends, the button is re-enabled and restyled with the gradient
                // background, white text and a fixed label.
                binding.btnResend.setEnabled(true);
                binding.btnResend.setBackgroundResource(R.drawable.background_btn_gradiant);
                binding.btnResend.setTextColor(getResources().getColor(R.color.white));
                binding.btnResend.setText("اعادة ارسال");

            }
        }.start();
    }

    /**
     * Returns true for any non-empty string, so a partly filled code still passes.
     */
    private boolean checkInput(String input) {
        return !input.isEmpty();
    }


}
