/*
 * Builds the main screen, points each toolbar and bottom-navigation button at a screen to put into
 * R.id.home, then requests the lookup data. The first screen is only added once that request
 * succeeds, so R.id.home stays empty until then. A failed answer shows a toast, and a network
 * failure shows the no-connection dialog. The binding is static so fragments can switch the
 * toolbars through the static methods without a reference to the activity. Those calls need
 * onCreate to have run first, because the binding is set there.
 */
package com.zalteto.pharmacy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Fragment.HomeFragment;
import com.zalteto.pharmacy.Fragment.NotificationFragment;
import com.zalteto.pharmacy.Fragment.PharmaciesFragment;
import com.zalteto.pharmacy.Fragment.PharmacyProfileFragment;
import com.zalteto.pharmacy.Fragment.SettingsFragment;
import com.zalteto.pharmacy.Fragment.RequestPrescriptionFragment;
import com.zalteto.pharmacy.Fragment.Tabs.OrdersFragment;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.ActivityMainBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's main screen: loads the lookups into Hawk "lookUp", then hosts the screens in R.id.home
 * under its toolbars and bottom navigation. The fragments drive the toolbars through the static
 * calls below.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Each onCreate overwrites this field, so after a recreate the static toolbar calls act on the
     * newest activity's views.
     */
    private static ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tool.imgBack.setOnClickListener(v -> onBackPressed());
        binding.tool.imgPharmcies.setOnClickListener(v -> open(new PharmaciesFragment()));
        binding.tool.imgBasket.setOnClickListener(v -> openCart());
        binding.navHome.setOnClickListener(v -> open(new HomeFragment()));
        binding.navOrders.setOnClickListener(v -> open(new OrdersFragment()));
        binding.navNotification.setOnClickListener(v -> open(new NotificationFragment()));
        binding.navAccount.setOnClickListener(v -> open(new SettingsFragment()));
        binding.centerButton.setOnClickListener(v -> open(new RequestPrescriptionFragment()));
        // This runs after the listeners are set, so taps already open screens before the lookups
        // have arrived.
        getLookUp();
    }

    private void getLookUp() {
        Map<String, Object> params = new HashMap<>();
        // The request sends the token and language that GlobalMethods has saved.
        params.put("token", GlobalMethods.getToken());
        params.put("lang", GlobalMethods.getLanguage());
        params.put("api_data", "YOUR_API_DATA");
        ApiClient.getRetrofitInstance().create(ApiInterface.class).lookUp(params).enqueue(new Callback<ResultAPIModel<LookUpData>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<LookUpData>> call, Response<ResultAPIModel<LookUpData>> response) {
                // An HTTP error and a false status flag both end here with a toast of the HTTP
                // reason phrase, and neither the lookups nor the first screen get set.
                if (!response.isSuccessful() || !response.body().status) {
                    Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The lookups are stored before any screen is added, so the home screen can read
                // Hawk "lookUp" as soon as it starts.
                Hawk.put("lookUp", response.body().data);
                // A recreated activity has its screen back already.
                if (getSupportFragmentManager().findFragmentById(R.id.home) == null) {
                    FragmentUtil.addFragment(MainActivity.this, new HomeFragment(), R.id.home);
                }
                // If the launch intent has a "store" id, that pharmacy's profile opens through
                // open(), on top of the home screen just added.
                String store = getIntent().getStringExtra("store");
                if (store != null) {
                    open(PharmacyProfileFragment.newInstance(store));
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<LookUpData>> call, Throwable t) {
                // Only a network-level failure reaches this callback; the lookups stay unloaded
                // and no first screen is added.
                NoConnectionDialog.with(MainActivity.this);
            }
        });
    }

    /**
     * The cart screen needs lines in Hawk "Orders", so an empty cart only says so.
     */
    private void openCart() {
        if (Hawk.contains("Orders")) {
            startActivity(new Intent(this, OrderStepsActivity.class));
        } else {
            Toast.makeText(this, R.string.cart_empty, Toast.LENGTH_SHORT).show();
        }
    }

    private void open(Fragment fragment) {
        // Every navigation tap goes through here with an empty tag, so tapping the screen already
        // shown still creates and adds a new instance.
        FragmentUtil.replaceFragmentWithBackStack(this, fragment, R.id.home, "");
    }

    public static void hideBackButton() {
        binding.tool.imgBack.setVisibility(View.GONE);
    }

    public static void showBackButton() {
        binding.tool.imgBack.setVisibility(View.VISIBLE);
    }

    public static void showToolbar() {
        binding.tool.getRoot().setVisibility(View.VISIBLE);
        binding.categoryTool.getRoot().setVisibility(View.GONE);
        binding.prescripTool.getRoot().setVisibility(View.GONE);
    }

    /**
     * All three toolbars are hidden; showToolbar afterwards brings back only the main one.
     */
    public static void hideToolbar() {
        binding.tool.getRoot().setVisibility(View.GONE);
        binding.categoryTool.getRoot().setVisibility(View.GONE);
        binding.prescripTool.getRoot().setVisibility(View.GONE);
    }

    public static void defaultToolbar() {
        // This is the top-level state: the main toolbar is shown, the category and prescription
        // toolbars are hidden, and there is no back arrow.
        showToolbar();
        hideBackButton();
    }

    public static void hideCategoryToolbar() {
        // Only the category toolbar is hidden here; the other two keep their current visibility.
        binding.categoryTool.getRoot().setVisibility(View.GONE);
    }
}
