/*
 * Declares the backend endpoints as Retrofit calls; Retrofit builds the implementation from these
 * annotations, and with ApiClient's instance each answer reaches its callback on the main thread.
 * Nearly every call is a form post built from a single map, so the caller picks the field names.
 * Only the three uploads at the end list their fields as parameters. The type argument of
 * ResultAPIModel tells Gson how to read each answer's payload. The raw ResultAPIModel calls answer
 * only a status and a message, which is the shape GlobalMethods.send takes.
 */
package com.zalteto.pharmacy.Utils;

import com.zalteto.pharmacy.Model.AddUserAddress;
import com.zalteto.pharmacy.Model.Chat;
import com.zalteto.pharmacy.Model.ChatList;
import com.zalteto.pharmacy.Model.ConsentForm;
import com.zalteto.pharmacy.Model.ConsentFormObject;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.HomeModel;
import com.zalteto.pharmacy.Model.Identity;
import com.zalteto.pharmacy.Model.Insurance;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.Notification;
import com.zalteto.pharmacy.Model.Order;
import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.ProductDetails;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.Signature;
import com.zalteto.pharmacy.Model.SubCategoryProducts;
import com.zalteto.pharmacy.Model.UserAddress;
import com.zalteto.pharmacy.Model.Vendor;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Backend calls. Each path is the method name, relative to the base URL. Form calls send the
 * caller's map (token, api_data, ...) as form fields; the consent-form uploads are multipart.
 */
public interface ApiInterface {

    // Account

    @FormUrlEncoded
    @POST("register")
    Call<ResultAPIModel> register(@FieldMap Map<String, Object> params);

    /**
     * The payload is one Customer; the social login and updateUser below wrap theirs in a list
     * instead.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResultAPIModel<Customer>> login(@FieldMap Map<String, Object> params);

    /**
     * Same payload shape as login, a single Customer object.
     */
    @FormUrlEncoded
    @POST("activeAccount")
    Call<ResultAPIModel<Customer>> activeAccount(@FieldMap Map<String, Object> params);

    /**
     * Raw ResultAPIModel, so the call can be passed straight to GlobalMethods.send, which reads
     * only status and msg.
     */
    @FormUrlEncoded
    @POST("sendActiveCode")
    Call<ResultAPIModel> sendActiveCode(@FieldMap Map<String, Object> params);

    /**
     * The payload is a List of Customer, so a caller wanting one customer must index it and handle
     * an empty list.
     */
    @FormUrlEncoded
    @POST("loginRegisterSocialMedia")
    Call<ResultAPIModel<List<Customer>>> loginRegisterSocialMedia(@FieldMap Map<String, Object> params);

    /**
     * Same list-of-Customer shape as the social login above, not the single object of login.
     */
    @FormUrlEncoded
    @POST("updateUser")
    Call<ResultAPIModel<List<Customer>>> updateUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("refreshFirebaseToken")
    Call<ResultAPIModel> refreshFirebaseToken(@FieldMap Map<String, Object> params);

    /**
     * Answers no payload, only status and message.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<ResultAPIModel> changePassword(@FieldMap Map<String, Object> params);

    /**
     * The payload is read as a plain list of strings, one entry per question.
     */
    @FormUrlEncoded
    @POST("commonQuestions")
    Call<ResultAPIModel<List<String>>> commonQuestions(@FieldMap Map<String, Object> params);

    // Home, products and favorites

    @FormUrlEncoded
    @POST("lookUp")
    Call<ResultAPIModel<LookUpData>> lookUp(@FieldMap Map<String, Object> params);

    /**
     * The whole home payload is read into one HomeModel object.
     */
    @FormUrlEncoded
    @POST("homePage")
    Call<ResultAPIModel<HomeModel>> homePage(@FieldMap Map<String, Object> params);

    /**
     * This call and the two after it share the SubCategoryProducts shape, so the same code can
     * handle all of their results.
     */
    @FormUrlEncoded
    @POST("viewProducts")
    Call<ResultAPIModel<SubCategoryProducts>> viewProducts(@FieldMap Map<String, Object> params);

    /**
     * Search answers the same shape as viewProducts, titles included.
     */
    @FormUrlEncoded
    @POST("searchProductsApi")
    Call<ResultAPIModel<SubCategoryProducts>> searchProductsApi(@FieldMap Map<String, Object> params);

    /**
     * Filter values travel in the same map as every other form field.
     */
    @FormUrlEncoded
    @POST("filterProducts")
    Call<ResultAPIModel<SubCategoryProducts>> filterProducts(@FieldMap Map<String, Object> params);

    /**
     * Adding and removing a favorite are separate raw calls, and neither answers the updated list.
     */
    @FormUrlEncoded
    @POST("addToFavorites")
    Call<ResultAPIModel> addToFavorites(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("removeFromFavorites")
    Call<ResultAPIModel> removeFromFavorites(@FieldMap Map<String, Object> params);

    /**
     * Favorites arrive as a bare list of the ProductHome items that the home lists also use.
     */
    @FormUrlEncoded
    @POST("viewAllFavorite")
    Call<ResultAPIModel<List<ProductHome>>> viewAllFavorite(@FieldMap Map<String, Object> params);

    /**
     * Same answer shape as viewAllFavorite, so search results can stand in for the full list.
     */
    @FormUrlEncoded
    @POST("searchFavoriteApi")
    Call<ResultAPIModel<List<ProductHome>>> searchFavoriteApi(@FieldMap Map<String, Object> params);

    /**
     * Answers a single ProductDetails object, not a list.
     */
    @FormUrlEncoded
    @POST("productDetails")
    Call<ResultAPIModel<ProductDetails>> productDetails(@FieldMap Map<String, Object> params);

    /**
     * Raw answer; only status and message come back.
     */
    @FormUrlEncoded
    @POST("addRating")
    Call<ResultAPIModel> addRating(@FieldMap Map<String, Object> params);

    /**
     * Deleting a rating also answers only status and message.
     */
    @FormUrlEncoded
    @POST("deleteRating")
    Call<ResultAPIModel> deleteRating(@FieldMap Map<String, Object> params);

    // Pharmacies

    @FormUrlEncoded
    @POST("stores")
    Call<ResultAPIModel<List<Pharmacy>>> stores(@FieldMap Map<String, Object> params);

    /**
     * Same List of Pharmacy shape as stores.
     */
    @FormUrlEncoded
    @POST("searchStoresApi")
    Call<ResultAPIModel<List<Pharmacy>>> searchStoresApi(@FieldMap Map<String, Object> params);

    /**
     * Vendor carries the store data as a list, together with its products, in one answer.
     */
    @FormUrlEncoded
    @POST("getVendor")
    Call<ResultAPIModel<Vendor>> getVendor(@FieldMap Map<String, Object> params);

    /**
     * Unlike filterProducts, this answers a bare product list with no category titles.
     */
    @FormUrlEncoded
    @POST("filterProductsVendor")
    Call<ResultAPIModel<List<ProductHome>>> filterProductsVendor(@FieldMap Map<String, Object> params);

    // Orders

    @FormUrlEncoded
    @POST("viewOrdersUser")
    Call<ResultAPIModel<List<Order>>> viewOrdersUser(@FieldMap Map<String, Object> params);

    /**
     * Same List of Order shape as viewOrdersUser.
     */
    @FormUrlEncoded
    @POST("searchOrdersApi")
    Call<ResultAPIModel<List<Order>>> searchOrdersApi(@FieldMap Map<String, Object> params);

    /**
     * The payload is a list of OrderDetails rather than one object.
     */
    @FormUrlEncoded
    @POST("viewOrderDetails")
    Call<ResultAPIModel<List<OrderDetails>>> viewOrderDetails(@FieldMap Map<String, Object> params);

    /**
     * Cancelling answers no updated order, only status and message.
     */
    @FormUrlEncoded
    @POST("cancelOrder")
    Call<ResultAPIModel> cancelOrder(@FieldMap Map<String, Object> params);

    /**
     * Paying is a raw call as well.
     */
    @FormUrlEncoded
    @POST("payOrder")
    Call<ResultAPIModel> payOrder(@FieldMap Map<String, Object> params);

    /**
     * Rating an order answers only status and message.
     */
    @FormUrlEncoded
    @POST("rateOrder")
    Call<ResultAPIModel> rateOrder(@FieldMap Map<String, Object> params);

    /**
     * Adding an order answers no order object, so the new order's data is not returned here.
     */
    @FormUrlEncoded
    @POST("addOrder")
    Call<ResultAPIModel> addOrder(@FieldMap Map<String, Object> params);

    // Addresses

    @FormUrlEncoded
    @POST("addUserAddress")
    Call<ResultAPIModel<AddUserAddress>> addUserAddress(@FieldMap Map<String, Object> params);

    /**
     * Raw answer with no payload.
     */
    @FormUrlEncoded
    @POST("deleteAddressUser")
    Call<ResultAPIModel> deleteAddressUser(@FieldMap Map<String, Object> params);

    /**
     * Each entry is a UserAddress whose lat and lon stay strings as received.
     */
    @FormUrlEncoded
    @POST("viewUserAddresses")
    Call<ResultAPIModel<List<UserAddress>>> viewUserAddresses(@FieldMap Map<String, Object> params);

    // Notifications

    @FormUrlEncoded
    @POST("notification")
    Call<ResultAPIModel<List<Notification>>> notification(@FieldMap Map<String, Object> params);

    /**
     * Same List of Notification shape as notification.
     */
    @FormUrlEncoded
    @POST("searchNotificationsApi")
    Call<ResultAPIModel<List<Notification>>> searchNotificationsApi(@FieldMap Map<String, Object> params);

    // Chat

    @FormUrlEncoded
    @POST("viewChatProduct")
    Call<ResultAPIModel<List<Chat>>> viewChatProduct(@FieldMap Map<String, Object> params);

    /**
     * Same List of Chat shape as viewChatProduct.
     */
    @FormUrlEncoded
    @POST("viewChatWithVendor")
    Call<ResultAPIModel<List<Chat>>> viewChatWithVendor(@FieldMap Map<String, Object> params);

    /**
     * Sending a message answers no Chat, only status and message.
     */
    @FormUrlEncoded
    @POST("productChat")
    Call<ResultAPIModel> productChat(@FieldMap Map<String, Object> params);

    /**
     * Answers ChatList items, a different model from the Chat messages above.
     */
    @FormUrlEncoded
    @POST("viewUserChats")
    Call<ResultAPIModel<List<ChatList>>> viewUserChats(@FieldMap Map<String, Object> params);

    // Consent form

    @FormUrlEncoded
    @POST("addConsentForm")
    Call<ResultAPIModel<ConsentForm>> addConsentForm(@FieldMap Map<String, Object> params);

    /**
     * Reads a ConsentFormObject, a different model from the ConsentForm that addConsentForm
     * answers.
     */
    @FormUrlEncoded
    @POST("getConsentForm")
    Call<ResultAPIModel<ConsentFormObject>> getConsentForm(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("addSignature")
    Call<ResultAPIModel<Signature>> addSignature(@Part("api_data") RequestBody apiData,
                                                 @Part("lang") RequestBody lang,
                                                 @Part("token") RequestBody token,
                                                 @Part MultipartBody.Part photo);

    /**
     * Two file parts, front then back. Each must be built with its form name, since the annotation
     * gives none.
     */
    @Multipart
    @POST("addIdentity")
    Call<ResultAPIModel<Identity>> addIdentity(@Part("api_data") RequestBody apiData,
                                               @Part("token") RequestBody token,
                                               @Part("name_owner_identity") RequestBody name,
                                               @Part("identity_number") RequestBody identityNumber,
                                               @Part("date_of_birth") RequestBody dateOfBirth,
                                               @Part("lang") RequestBody lang,
                                               @Part MultipartBody.Part identityFront,
                                               @Part MultipartBody.Part identityBack);

    /**
     * have_insurance goes as a text part like the other fields, and either image part may be null
     * and is then omitted.
     */
    @Multipart
    @POST("addInsurance")
    Call<ResultAPIModel<Insurance>> addInsurance(@Part("api_data") RequestBody apiData,
                                                 @Part("token") RequestBody token,
                                                 @Part("have_insurance") RequestBody haveInsurance,
                                                 @Part("insurance_company_name") RequestBody companyName,
                                                 @Part("insurance_owner_name") RequestBody ownerName,
                                                 @Part("lang") RequestBody lang,
                                                 @Part("membership_no") RequestBody membershipNo,
                                                 @Part MultipartBody.Part insuranceFront,
                                                 @Part MultipartBody.Part insuranceBack);
}
