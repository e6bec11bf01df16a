/*
 * Tariff plan model that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. The Parcel constructor and writeToParcel read and write the same fields in the same
 * order, so adding, removing or reordering a field must be done in both places together. The cost,
 * extra-limit cost and DVR-limit getters replace null or empty text with "0"; the other getters
 * return fields unchanged.
 */
package ru.sytator.mobile.sytator.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TariffDetail implements Parcelable {
    @SerializedName("tariff_id")
    public String tariffId;
    @SerializedName("activeu")
    public String activeu;
    @SerializedName("extra_limit_cost")
    public String extraLimitCost;
    @SerializedName("tariff_dvr_limit")
    public String tariffDvrLimit;
    // Название тарифа
    @SerializedName("tariff_name")
    public String tariffName;
    // Стоимость тарифа
    @SerializedName("tariff_cost")
    public String tariffCost;
    @SerializedName("tariff_length")
    public int tariffLength;
    @SerializedName("tariff_cost_length")
    public String tariffCostLength;
    // Описание
    @SerializedName("tariff_desc")
    public String tariffDesc;
    /**
     * The JSON key is spelled broascast_available and must stay so for Gson to fill this field.
     */
    @SerializedName("broascast_available")
    public int broascastAvailable;
    @SerializedName("bitrate_a_max")
    public int bitrateAMax;
    @SerializedName("bitrate_max")
    public String bitrateMax;
    // Валюта тарифа
    @SerializedName("currency")
    public String currency;
    @SerializedName("extra_limit_values")
    public List<Integer> extraLimitValues;

    /**
     * Reads fields in exactly the order writeToParcel writes them, strings and ints alike; any
     * mismatch would shift every later value into the wrong field.
     */
    public TariffDetail(Parcel in) {
        tariffId = in.readString();
        activeu = in.readString();
        extraLimitCost = in.readString();
        tariffDvrLimit = in.readString();
        tariffName = in.readString();
        tariffCost = in.readString();
        tariffLength = in.readInt();
        tariffCostLength = in.readString();
        tariffDesc = in.readString();
        broascastAvailable = in.readInt();
        bitrateAMax = in.readInt();
        bitrateMax = in.readString();
        currency = in.readString();
        // The list was written with writeList, so it comes back as an ArrayList of Integer, read
        // with that class loader.
        extraLimitValues = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Lets Android rebuild TariffDetail objects and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<TariffDetail> CREATOR = new Creator<TariffDetail>() {
        @Override
        public TariffDetail createFromParcel(Parcel in) {
            return new TariffDetail(in);
        }

        @Override
        public TariffDetail[] newArray(int size) {
            return new TariffDetail[size];
        }
    };

    public String getActiveu() {
        return activeu;
    }

    public String getExtraLimitCost() {
        // For example, an extraLimitCost of "" or null returns "0", while "150" is returned as is.
        return extraLimitCost == null || extraLimitCost.isEmpty() ? "0" : extraLimitCost;
    }

    public List<Integer> getExtraLimitValues() {
        return extraLimitValues;
    }

    public String getTariffCost() {
        return tariffCost == null || tariffCost.isEmpty() ? "0" : tariffCost;
    }

    public String getTariffCostLength() {
        return tariffCostLength;
    }

    public String getTariffDesc() {
        return tariffDesc;
    }

    public String getTariffDvrLimit() {
        return tariffDvrLimit == null || tariffDvrLimit.isEmpty() ? "0" : tariffDvrLimit;
    }

    public String getTariffId() {
        return tariffId;
    }

    public int getTariffLength() {
        return tariffLength;
    }

    public String getTariffName() {
        return tariffName;
    }

    /**
     * No-argument constructor for Gson; every field starts null or 0 until it is filled.
     */
    public TariffDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(tariffId);
        dest.writeString(activeu);
        dest.writeString(extraLimitCost);
        dest.writeString(tariffDvrLimit);
        dest.writeString(tariffName);
        dest.writeString(tariffCost);
        dest.writeInt(tariffLength);
        dest.writeString(tariffCostLength);
        dest.writeString(tariffDesc);
        dest.writeInt(broascastAvailable);
        dest.writeInt(bitrateAMax);
        dest.writeString(bitrateMax);
        dest.writeString(currency);
        dest.writeList(extraLimitValues);
    }

    /**
     * Fills only the nine given fields; broascastAvailable and bitrateAMax stay 0, and bitrateMax,
     * currency and extraLimitValues stay null.
     */
    public TariffDetail(String tariffId, String activeu, String extraLimitCost, String tariffDvrLimit, String tariffName, String tariffCost, int tariffLength, String tariffCostLength, String tariffDesc) {
        this.tariffId = tariffId;
        this.activeu = activeu;
        this.extraLimitCost = extraLimitCost;
        this.tariffDvrLimit = tariffDvrLimit;
        this.tariffName = tariffName;
        this.tariffCost = tariffCost;
        this.tariffLength = tariffLength;
        this.tariffCostLength = tariffCostLength;
        this.tariffDesc = tariffDesc;
    }
}
