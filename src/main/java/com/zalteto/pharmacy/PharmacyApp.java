package com.zalteto.pharmacy;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

/**
 * Initialises the app's local stores: Hawk for small state, Realm for the signed-in customer.
 */
public class PharmacyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so both stores are ready before any
        // screen reads Hawk or Realm.
        Hawk.init(this).build();
        Realm.init(this);
    }
}
