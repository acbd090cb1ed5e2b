package com.zalteto.pharmacy.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until the product details screen is written. */
public class ProductDetailsActivity extends AppCompatActivity {
}
