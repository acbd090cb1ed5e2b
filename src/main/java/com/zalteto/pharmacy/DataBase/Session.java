/*
 * Keeps the signed-in customer as the first Customer object in a Realm database, through one
 * lazily created shared instance. Logging in stores a customer only when none is stored. Logging
 * out deletes all Customer objects. Login state and the current customer are both read from the
 * first stored Customer.
 */
package com.zalteto.pharmacy.DataBase;

import com.zalteto.pharmacy.Model.Customer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Observable;

public class Session extends Observable {
    private static Session instanse;
    private Realm realm;

    public static Session getInstanse() {
        if (instanse == null) {
            instanse = new Session();
        }
        return instanse;
    }

    private Session() {
        // With deleteRealmIfMigrationNeeded, a schema change wipes the stored data, which logs the
        // customer out. The Realm instance is tied to the thread that first called getInstanse.
        realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
    }

    public void loginCustomer(Customer customer) {
        // A login while a customer is already stored is ignored; logout must run first to replace
        // it.
        Customer customerData = realm.where(Customer.class).findFirst();
        if (customerData == null) {
            realm.executeTransaction(realm -> {
                realm.copyToRealm(customer);
            });
        }
    }

    public void editCustomer(String name, String email, String phone, String image) {
        realm.beginTransaction();
        // Throws NullPointerException when no customer is stored, leaving the transaction open.
        Customer customer = getCustomer();
        customer.setUsername(name);
        customer.setEmail(email);
        customer.setPhone(phone);
        customer.setPhoto(image);
        realm.copyToRealmOrUpdate(customer);
        realm.commitTransaction();
    }

    public void logout() {
        realm.executeTransaction( realm -> {
            realm.delete(Customer.class);
        });
    }

    public boolean isUserLogIn() {
        boolean isLogin = false;
        Customer customerData = realm.where(Customer.class).findFirst();
        if (customerData != null) {
            isLogin = true;
        }
        return isLogin;
    }

    public Customer getCustomer() {
        return realm.where(Customer.class).findFirst();
    }

}
