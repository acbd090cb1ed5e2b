package com.zalteto.pharmacy.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Fragment.CartFragment;
import com.zalteto.pharmacy.Fragment.ChooseLocationFragment;
import com.zalteto.pharmacy.Fragment.ConfirmOrderFragment;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.ActivityOrderStepsBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * The steps of an order in a pager: the cart, the delivery address and the confirmation, with the
 * step view marking the current one. Next posts the step's MessageEvent (its flag is the step
 * number) so the step's screen saves what it holds, then moves on; on the confirmation the event
 * sends the order. The address screen hands its choice to this activity through the setters.
 */
public class OrderStepsActivity extends AppCompatActivity {
    /**
     * Positions of the pager pages. getItem, getCount and the three circles of markStep must agree
     * with them.
     */
    private static final int STEP_LOCATION = 1;
    private static final int STEP_CONFIRM = 2;
    private ActivityOrderStepsBinding binding;
    private double lat, lng;
    private String address;
    /**
     * Set when the geocoder found no address for the chosen point, so the address holds its
     * coordinates.
     */
    private boolean isShownAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderStepsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pager.setAdapter(new StepsPagerAdapter(getSupportFragmentManager()));
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markStep(position);
            }
        });
        // onPageSelected does not fire for the first page shown, so the first step is marked here.
        markStep(0);
        binding.btnNext.setOnClickListener(view -> next());
        binding.btnBack.setOnClickListener(view -> {
            // Back moves one step back, and leaves only from the cart.
            if (binding.pager.getCurrentItem() > 0) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
            } else {
                finish();
            }
        });
        binding.imgBack.setOnClickListener(view -> finish());
    }

    private void next() {
        int step = binding.pager.getCurrentItem();
        // The event goes out before the check below, so the step's screen saves first. On
        // STEP_LOCATION, that save is what puts "address_id".
        EventBus.getDefault().post(new MessageEvent(step, ""));
        // The address screen has just put the chosen address id; 0 means none was chosen or added.
        if (step == STEP_LOCATION && Hawk.get("address_id", 0) == 0) {
            Toast.makeText(this, getString(R.string.choose_delivery_address), Toast.LENGTH_SHORT).show();
            return;
        }
        // On the last step Next only posts the event, and the pager stays where it is.
        if (step < STEP_CONFIRM) {
            binding.pager.setCurrentItem(step + 1);
        }
    }

    /**
     * The inner circle of each step up to the current one is shown.
     */
    private void markStep(int position) {
        binding.stepView.innerCircle1.setVisibility(View.VISIBLE);
        binding.stepView.innerCircle2.setVisibility(position >= 1 ? View.VISIBLE : View.INVISIBLE);
        binding.stepView.innerCircle3.setVisibility(position >= 2 ? View.VISIBLE : View.INVISIBLE);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsShownAddress(boolean isShownAddress) {
        this.isShownAddress = isShownAddress;
    }

    private static class StepsPagerAdapter extends FragmentPagerAdapter {
        StepsPagerAdapter(FragmentManager manager) {
            // Only the page on screen is resumed; the other pages stay merely started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CartFragment();
                case STEP_LOCATION:
                    return new ChooseLocationFragment();
                // Covers STEP_CONFIRM and any other position.
                default:
                    return new ConfirmOrderFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
