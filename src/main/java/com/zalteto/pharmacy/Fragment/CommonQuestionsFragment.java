/*
 * Loads the common questions from the server once the view exists and shows them in a vertical
 * list. onViewCreated builds the loading dialog, the empty list and its adapter before it calls
 * commonQuestions(), because the callback fills that same list and then notifies the adapter. The
 * activity saved in onAttach is the context for the dialog, the adapter, the layout manager and
 * the toasts.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Adapter.CommonQuestionsAdapter;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.FragmentCommonQuestionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The common questions from the server, each row expanding and collapsing on a tap.
 */
public class CommonQuestionsFragment extends Fragment {
    private Activity activity;
    private FragmentCommonQuestionsBinding binding;
    private CustomDialogLoading customDialogLoading;
    /**
     * The adapter keeps this same list instance, so it is changed in place and never reassigned.
     */
    private ArrayList<String> questionList;
    private CommonQuestionsAdapter commonQuestionsAdapter;

    public CommonQuestionsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment's container adds the returned
        // root itself.
        binding = FragmentCommonQuestionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Static call, so it needs no MainActivity instance; it shows the back button while this
        // screen is up.
        MainActivity.showBackButton();
        customDialogLoading = new CustomDialogLoading(activity);
        questionList = new ArrayList<>();
        // The adapter gets the list created on the line above, so the list must exist before this
        // call.
        commonQuestionsAdapter = new CommonQuestionsAdapter(activity, questionList);
        binding.recycleCommonQuestions.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycleCommonQuestions.setAdapter(commonQuestionsAdapter);
        // Called last, because its callback uses the dialog, the list and the adapter built above.
        commonQuestions();
    }

    private void commonQuestions() {
        Map<String, Object> params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA");
        // The current app language goes with the request.
        params.put("lang", GlobalMethods.getLanguage());
        // The dialog is shown before the request is queued. onResponse dismisses it, and onFailure
        // hands it to GlobalMethods.showFailure.
        customDialogLoading.show();
        ApiClient.getRetrofitInstance().create(ApiInterface.class).commonQuestions(params).enqueue(new Callback<ResultAPIModel<List<String>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<String>>> call, Response<ResultAPIModel<List<String>>> response) {
                customDialogLoading.dismiss();
                if (!response.isSuccessful() || !response.body().status) {
                    // response.message() is the HTTP reason phrase, not the body's msg; the list
                    // is left unchanged.
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Appended, not replaced. The list is new each time the view is created, so one
                // call fills it once per view.
                questionList.addAll(response.body().data);
                commonQuestionsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<String>>> call, Throwable t) {
                GlobalMethods.showFailure(activity, customDialogLoading, t);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null if the context is not an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
