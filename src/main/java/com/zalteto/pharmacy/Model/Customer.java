/*
 * Holds a user account record as read from JSON and stored with Realm: names, login fields, photo,
 * status, phone, token, user type and a new-user flag. Because it extends RealmObject, instances
 * can be saved to and queried from a Realm database, and Realm needs the empty constructor to
 * create them. Gson maps each field from the key named in its @SerializedName, so renaming a Java
 * field is harmless while changing a key breaks parsing.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm persists every non-static, non-transient field here, so adding, removing or renaming one
 * changes the stored schema and can need a Realm migration for existing data.
 */
public class Customer extends RealmObject {
    @SerializedName("id")
    private String id;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("photo")
    private String photo;
    @SerializedName("status")
    private String status;
    /**
     * date is kept as the raw string the server sends; nothing here parses it.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("phone")
    private String phone;
    @SerializedName("token")
    private String token;
    @SerializedName("userType")
    private String userType;
    @SerializedName("full_name")
    private String full_name;
    /**
     * is_new_user is an int rather than a boolean, so it reads a numeric JSON value; it stays 0
     * when the key is absent.
     */
    @SerializedName("is_new_user")
    private int is_new_user;

    /**
     * Sets all fourteen fields at once; the argument order matches the field order, with
     * is_new_user last.
     */
    public Customer(String id, String fname, String lname, String username,
                    String email, String password, String photo, String status,
                    String date, String phone, String token, String userType, String full_name, int is_new_user) {
        this.id = id;
        this.fname = fname;
        this.lname = lname;
        this.username = username;
        this.email = email;
        this.password = password;
        this.photo = photo;
        this.status = status;
        this.date = date;
        this.phone = phone;
        this.token = token;
        this.userType = userType;
        this.full_name = full_name;
        this.is_new_user = is_new_user;
    }

    /**
     * Needed by Realm, and used by Gson when it builds objects; every String starts null and
     * is_new_user starts 0.
     */
    public Customer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }
}
