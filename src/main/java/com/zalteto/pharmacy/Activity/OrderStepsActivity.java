package com.zalteto.pharmacy.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until the order steps screen is written. */
public class OrderStepsActivity extends AppCompatActivity {
    public void setLat(double lat) {
    }

    public void setLng(double lng) {
    }

    public void setAddress(String address) {
    }

    public void setIsShownAddress(boolean isShownAddress) {
    }
}
