/*
 * Collects prescription photos and an address as the first step of a prescription order. Three
 * controls open the same image picker. Each picked image's URI string is appended to the list the
 * slider adapter shares, and delete taps go to the adapter, which removes from that list. Continue
 * needs at least one photo. It then stores a Prescription with a copy of the list and the address
 * text in Hawk, and opens the consent form with a back-stack entry.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.hawk.Hawk;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.zalteto.pharmacy.Adapter.PrescriptionSliderAdapter;
import com.zalteto.pharmacy.Model.Prescription;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.databinding.FragmentRequestPrescriptionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of a prescription order: the photos of the prescription, picked one at a time into
 * the slider, and an address. Continue keeps them in Hawk under "presentation" and opens the
 * consent form.
 */
public class RequestPrescriptionFragment extends Fragment implements PrescriptionSliderAdapter.onClick {
    private FragmentRequestPrescriptionBinding binding;
    private Activity activity;
    /**
     * The adapter holds this same list, so photos are added and removed in place.
     */
    private List<String> imageList;
    /**
     * Removal goes through the adapter's removeItem; this fragment only appends to the list.
     */
    private PrescriptionSliderAdapter sliderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRequestPrescriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        // A new list is made each time the view is created, so coming back from the consent form
        // starts with an empty slider, while Hawk still holds the stored Prescription.
        imageList = new ArrayList<>();
        sliderAdapter = new PrescriptionSliderAdapter(activity, imageList, this);
        binding.slider.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.slider.setAdapter(sliderAdapter);
    }

    private void setUpAction() {
        binding.tvAttach.setOnClickListener(view -> pickImage());
        binding.fbUplaod.setOnClickListener(view -> pickImage());
        binding.btnAddMore.setOnClickListener(view -> pickImage());
        binding.btnContinue.setOnClickListener(view -> {
            // With no photo, a toast is shown and nothing is stored or opened.
            if (imageList.isEmpty()) {
                Toast.makeText(activity, getString(R.string.attach_prescription_image), Toast.LENGTH_SHORT).show();
                return;
            }
            // A copy of the list is stored, so photos added or removed here afterwards do not
            // change the saved Prescription. The address is stored as typed and may be empty.
            Hawk.put("presentation", new Prescription(new ArrayList<>(imageList), binding.etAddress.getText().toString()));
            FragmentUtil.replaceFragmentWithBackStack(activity, new ConsertFormFragment(), R.id.home, "");
        });
    }

    private void pickImage() {
        PickImageDialog.build(new PickSetup())
                .setOnPickResult(result -> {
                    // Each pick appends one URI string at the end, so the slider order is the pick
                    // order. The same image picked twice appears twice.
                    imageList.add(result.getUri().toString());
                    // The whole slider is redrawn after each pick.
                    sliderAdapter.notifyDataSetChanged();
                })
                .show(getParentFragmentManager());
    }

    @Override
    public void onDeleteItem(int position) {
        // The position comes from the slider, which shows imageList, so it is the index of the
        // photo to remove.
        sliderAdapter.removeItem(position);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
