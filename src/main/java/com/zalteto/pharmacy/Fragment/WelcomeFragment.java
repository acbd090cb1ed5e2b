/*
 * Inflates the welcome layout through view binding and wires three taps. Log in and create account
 * each put a new fragment into the R.id.login container through FragmentUtil, and skip starts
 * MainActivity and finishes the host. The host Activity is captured in onAttach, which runs before
 * the view exists, so every listener can use it.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.databinding.FragmentWelcomeBinding;

/**
 * First screen of the login flow: log in, create an account, or skip into the app.
 */
public class WelcomeFragment extends Fragment {
    /**
     * Set in onAttach when the context is an Activity. It serves as the FragmentUtil host and as
     * the activity that skip finishes.
     */
    private Activity activity;
    private FragmentWelcomeBinding binding;

    public WelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each tap builds a fresh fragment instance, so nothing is shared between repeated taps.
        binding.btnLogin.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login));
        binding.btnCreateAccount.setOnClickListener(v ->
                FragmentUtil.replaceFragmentWithBackStack(activity, new SignUpFragment(), R.id.login));
        binding.tvSkip.setOnClickListener(v -> {
            // Finishing after the start removes this activity, so back from MainActivity does not
            // return here.
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (Activity) context;
    }
}
