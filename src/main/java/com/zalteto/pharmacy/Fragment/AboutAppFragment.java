/*
 * Shows one HTML text from cached lookup data, chosen by an int flag given to newInstance: 0 shows
 * the about text and 1 the privacy text. The flag travels in the fragment's arguments so it
 * survives re-creation. It is read in onCreate, and the text is set in onViewCreated after
 * onCreateView has created the binding.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.databinding.FragmentAboutAppBinding;
import com.orhanobut.hawk.Hawk;

public class AboutAppFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int flag;
    private String mParam2;

    private FragmentAboutAppBinding binding;
    private LookUpData lookUpData;
    private Activity activity;

    public AboutAppFragment() {
        // Required empty public constructor
    }

    /**
     * A flag other than 0 or 1 leaves the content as the layout defines it.
     */
    public static AboutAppFragment newInstance(int flag) {
        AboutAppFragment fragment = new AboutAppFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag stays 0, so the about text is shown.
        if (getArguments() != null) {
            flag = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAboutAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set.
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        // Expects a LookUpData saved earlier under the "lookUp" key; if it is absent the value is
        // null and the getAbout or getPrivacy call throws.
        lookUpData = Hawk.get("lookUp");

        switch (flag) {
            case 0:
                // The overload taking a mode flag exists only from API 24 (N); older devices use
                // the single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.tvContent.setText(Html.fromHtml(lookUpData.getAbout().getFulldescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.tvContent.setText(Html.fromHtml(lookUpData.getAbout().getFulldescription()));
                }
                break;
            case 1:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.tvContent.setText(Html.fromHtml(lookUpData.getPrivacy().getFulldescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.tvContent.setText(Html.fromHtml(lookUpData.getPrivacy().getFulldescription()));
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    private void setUpAction() {

    }
}
