package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Field names match the JSON keys except defaultField, because default is a reserved word in Java.
 * Dates stay as raw strings.
 */
public class PayCard {
    // Идентификатор карты в системе
    @SerializedName("bindingId")
    public String bindingId;
    // Маска карты для отображения
    @SerializedName("maskedPAN")
    public String maskedPAN;
    // Тип карты
    @SerializedName("cardType")
    public String cardType;
    // Дата создания карты
    @SerializedName("createdDate")
    public String createdDate;
    // Дата окончания действия карты
    @SerializedName("expiredDate")
    public String expiredDate;
    // Признак активности
    @SerializedName("active")
    public boolean active;
    // Признак карты по умолчанию
    @SerializedName("default")
    public boolean defaultField;
    // Признак использования карты для автоматических списаний
    @SerializedName("autoPayment")
    public boolean autoPayment;
}
