package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.zalteto.pharmacy.Activity.ContentForLoginActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.ContactBottomSheetBinding;
import com.zalteto.pharmacy.databinding.FragmentSettingsBinding;
import com.zalteto.pharmacy.databinding.LanguageBottomSheetBinding;

import java.util.Arrays;

/**
 * The account screen: the signed-in customer's name and picture, and the items that open the
 * profile, the saved addresses, the chats, the common questions, the contact centre, the
 * favorites, the language, the privacy text and logout. Signed out, the items that need an
 * account ask to log in first. The wallet has no screen and stays a plain label.
 */
public class SettingsFragment extends Fragment {
    private Activity activity;
    private FragmentSettingsBinding binding;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        MainActivity.defaultToolbar();
        // Null when signed out; then the name and picture keep what the layout shows.
        Customer customer = Session.getInstanse().getCustomer();
        if (customer != null) {
            binding.username.setText(customer.getUsername());
            Picasso.get().load(customer.getPhoto()).into(binding.imageProfile);
        }
    }

    private void setUpAction() {
        // Items that need an account go through openWithAccount; questions, privacy, contact and
        // language open for anyone.
        binding.tvProfile.setOnClickListener(v -> openWithAccount(new ProfileFragment()));
        // Without arguments the map screen saves the customer's addresses.
        binding.tvAddress.setOnClickListener(v -> openWithAccount(new MapSettingsFragment()));
        binding.tvChat.setOnClickListener(v -> openWithAccount(new ChatsFragment()));
        binding.tvFavorite.setOnClickListener(v -> openWithAccount(new ViewFavoriteFragment()));
        binding.tvCommonQuestions.setOnClickListener(v -> open(new CommonQuestionsFragment()));
        binding.tvPrivacy.setOnClickListener(v -> open(AboutAppFragment.newInstance(1)));
        binding.tvContactCenter.setOnClickListener(v -> showContactSheet());
        binding.tvLanguage.setOnClickListener(v -> showLanguageSheet());
        binding.tvLogout.setOnClickListener(v -> {
            // A signed-out tap leaves the session as it is.
            if (GlobalMethods.checkLogin(activity)) {
                Session.getInstanse().logout();
                Intent intent = new Intent(activity, ContentForLoginActivity.class);
                // Clearing the task together with finish() leaves no signed-in screen behind that
                // Back could return to.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                activity.finish();
            }
        });
    }

    private void open(Fragment fragment) {
        FragmentUtil.replaceFragmentWithBackStack(activity, fragment, R.id.home, "");
    }

    /**
     * When GlobalMethods.checkLogin returns false, nothing is opened.
     */
    private void openWithAccount(Fragment fragment) {
        if (GlobalMethods.checkLogin(activity)) {
            open(fragment);
        }
    }

    /**
     * The customer picks a reason, then the dialer opens with the centre's number from the
     * lookups' contact entry; the user places the call.
     */
    private void showContactSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ContactBottomSheetBinding sheetBinding = ContactBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheetBinding.getRoot());
        sheetBinding.spContactReason.setAdapter(new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.contact_reasons)));
        sheetBinding.btnContact.setOnClickListener(v -> {
            // Read when Contact is tapped, not when the sheet opens, so the number is the one
            // cached at that moment.
            LookUpData lookUpData = Hawk.get("lookUp");
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is put after "tel:"; ACTION_DIAL only fills it in.
            intent.setData(Uri.parse("tel:" + lookUpData.getContactUs().getValue()));
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Keeps the chosen language in Hawk "lang", which GlobalMethods.getLanguage answers, and
     * starts the main screen again so that it loads its lookups in that language.
     */
    private void showLanguageSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LanguageBottomSheetBinding sheetBinding = LanguageBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheetBinding.getRoot());
        // The language_codes and languages arrays must have the same order and length: a spinner
        // position picks the entry at that index in codes.
        String[] codes = getResources().getStringArray(R.array.language_codes);
        sheetBinding.spLanguage.setAdapter(new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.languages)));
        // Preselects the current language by its index in codes.
        sheetBinding.spLanguage.setSelection(Arrays.asList(codes).indexOf(GlobalMethods.getLanguage()));
        sheetBinding.btnEdit.setOnClickListener(v -> {
            Hawk.put("lang", codes[sheetBinding.spLanguage.getSelectedItemPosition()]);
            dialog.dismiss();
            Intent intent = new Intent(activity, MainActivity.class);
            // The whole task is cleared, so no screen built in the old language stays on the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        });
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
