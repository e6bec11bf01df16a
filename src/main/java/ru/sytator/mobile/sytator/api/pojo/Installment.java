/*
 * Gson-mapped installment record that also flattens into a Parcel. It holds activity, date, sum,
 * reason and delay as strings, plus an integer code. Getters and setters expose every field, and
 * `writeToParcel` and the `Parcel` constructor must use the same field order.
 */
package ru.sytator.mobile.sytator.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Installment implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is activity, delay, date, sum, reason, code, which differs from the
     * declaration order below. The `Parcel` constructor must read in this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activity);
        dest.writeString(delay);
        dest.writeString(date);
        dest.writeString(sum);
        dest.writeString(reason);
        dest.writeInt(code);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, through the `Parcel` constructor.
     */
    public static final Parcelable.Creator<Installment> CREATOR = new Parcelable.Creator<Installment>() {
        @Override
        public Installment createFromParcel(Parcel parcel) {
            return new Installment(parcel);
        }

        @Override
        public Installment[] newArray(int size) {
            return new Installment[size];
        }
    };

    @SerializedName("activity")
    private String activity;
    @SerializedName("date")
    private String date;
    @SerializedName("sum")
    private String sum;
    @SerializedName("reason")
    private String reason;
    @SerializedName("code")
    private int code;
    @SerializedName("delay")
    private String delay;

    /**
     * The only constructor; it reads back in the order `writeToParcel` wrote, so the two must
     * change together.
     */
    public Installment(Parcel parcel){
        activity = parcel.readString();
        delay = parcel.readString();
        date = parcel.readString();
        sum = parcel.readString();
        reason = parcel.readString();
        code = parcel.readInt();
    }

    public String getActivity() {
        return activity;
    }

    public int getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDelay() {
        return delay;
    }

    public String getReason() {
        return reason;
    }

    public String getSum() {
        return sum;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * Shows only the activity value, so two installments with different sums or dates print the
     * same.
     */
    @Override
    public String toString() {
        return "Installment Type: "+ activity;
    }
}
