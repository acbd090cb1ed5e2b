/*
 * Summarizes one order for a list view; Gson fills it from JSON and it travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same sequence, which is not the order the fields are declared in. The strings go
 * first, then the int, the rate list and last the prescription as a Serializable. CREATOR rebuilds
 * an Order from a parcel by calling that constructor.
 */
package com.zalteto.pharmacy.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {
    @SerializedName("id")
    private String id ;
    @SerializedName("order_num")
    private String order_num ;
    @SerializedName("day")
    private String day ;
    @SerializedName("status")
    private String status ;
    @SerializedName("statusName")
    private String statusName ;
    @SerializedName("vendor")
    private String vendor ;
    @SerializedName("photo")
    private String photo ;
    @SerializedName("is_paid")
    private String is_paid ;
    @SerializedName("is_rated")
    private String is_rated ;
    @SerializedName("total")
    private String total ;
    @SerializedName("order_type")
    private String order_type ;
    /**
     * Unlike the other flags this is an int, so Gson needs a numeric JSON value here; a value that
     * is not a number makes parsing fail.
     */
    @SerializedName("is_reviewed_pharmacy")
    private int is_reviewed_pharmacy ;
    @SerializedName("rate_data")
    private List<OrderRateData> rate_data ;
    /**
     * Crosses the parcel through Java serialization, so PrescriptionFromApi and everything it
     * holds must stay Serializable.
     */
    @SerializedName("prescription")
    private PrescriptionFromApi prescriptionList ;
    @SerializedName("date")
    private String date ;
    /**
     * This constructor never sets prescriptionList, so it stays null until setPrescription is
     * called. writeToParcel can still write it, because writeSerializable accepts null.
     */
    public Order(String id, String order_num, String day, String date, String status, String statusName, String vendor, String photo, String total, String is_paid, String is_rated, String order_type, List<OrderRateData> rate_data , int is_reviewed_pharmacy) {
        this.id = id;
        this.order_num = order_num;
        this.day = day;
        this.date = date;
        this.status = status;
        this.statusName = statusName;
        this.vendor = vendor;
        this.photo = photo;
        this.total = total;
        this.is_paid = is_paid;
        this.is_rated = is_rated;
        this.order_type = order_type;
        this.rate_data = rate_data;
        this.is_reviewed_pharmacy = is_reviewed_pharmacy;

    }
    /**
     * Reads twelve strings in the sequence writeToParcel writes them (id, order_num, day, date,
     * status, statusName, vendor, photo, is_paid, is_rated, total, order_type), then the int, the
     * list and the Serializable. Adding or moving a field in only one of the two methods shifts
     * every later read, giving wrong values or an exception.
     */
    public Order(Parcel in) {
        id = in.readString();
        order_num = in.readString();
        day = in.readString();
        date = in.readString();
        status = in.readString();
        statusName = in.readString();
        vendor = in.readString();
        photo = in.readString();
        is_paid = in.readString();
        is_rated = in.readString();
        total = in.readString();
        order_type = in.readString();
        is_reviewed_pharmacy = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is created first. The
        // OrderRateData class loader lets the parcel rebuild those elements.
        rate_data = new ArrayList<>();
        in.readList(rate_data, OrderRateData.class.getClassLoader());
        prescriptionList = (PrescriptionFromApi) in.readSerializable();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getIs_rated() {
        return is_rated;
    }

    public void setIs_rated(String is_rated) {
        this.is_rated = is_rated;
    }

    public List<OrderRateData> getRate_data() {
        return rate_data;
    }

    public void setRate_data(List<OrderRateData> rate_data) {
        this.rate_data = rate_data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getIs_reviewed_pharmacy() {
        return is_reviewed_pharmacy;
    }

    public void setIs_reviewed_pharmacy(int is_reviewed_pharmacy) {
        this.is_reviewed_pharmacy = is_reviewed_pharmacy;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public PrescriptionFromApi getPrescription() {
        return prescriptionList;
    }

    public void setPrescription(PrescriptionFromApi prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    /**
     * Must write exactly what the Parcel constructor reads, in the same sequence; date goes right
     * after day even though it is declared last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(order_num);
        dest.writeString(day);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(vendor);
        dest.writeString(photo);
        dest.writeString(is_paid);
        dest.writeString(is_rated);
        dest.writeString(total);
        dest.writeString(order_type);
        dest.writeInt(is_reviewed_pharmacy);
        dest.writeList(rate_data);
        dest.writeSerializable(prescriptionList);

    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
