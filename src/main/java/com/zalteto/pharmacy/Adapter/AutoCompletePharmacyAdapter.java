package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.databinding.ItemForPharmacyBinding;

import java.util.List;

/**
 * Dropdown adapter for pharmacy suggestions; each row shows the pharmacy's full name and address
 * and reports taps by the pharmacy's position in the list it was given.
 */
public class AutoCompletePharmacyAdapter extends ArrayAdapter<Pharmacy> {

    List<Pharmacy> pharmacyList;
    private Context context;
    ItemForPharmacyBinding binding;
    private onClick click;

    public AutoCompletePharmacyAdapter(Context context, int textViewResourceId, List<Pharmacy> objects) {
        super(context, textViewResourceId, objects);
        pharmacyList = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so the binding
        // field always refers to the most recently built row.
        binding = ItemForPharmacyBinding.inflate(LayoutInflater.from(context), parent, false);
        // position is in the suggestions the typed text leaves.
        Pharmacy pharmacy = getItem(position);
        binding.tvName.setText(pharmacy.getFull_name());
        binding.tvAddress.setText(pharmacy.getAddress());
        // Reports the pharmacy's position in the full list; taps are ignored while no click
        // callback has been set.
        binding.getRoot().setOnClickListener(v -> {
            if (click != null)
                click.onClickPharmacy(pharmacyList.indexOf(pharmacy));
        });
        return binding.getRoot();
    }

    public interface onClick {
        void onClickPharmacy(int position);
    }

    public onClick getClick() {
        return click;
    }

    public void setClick(onClick click) {
        this.click = click;
    }
}
