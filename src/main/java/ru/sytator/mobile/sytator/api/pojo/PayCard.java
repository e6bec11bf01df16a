package ru.sytator.mobile.sytator.api.pojo;

import v6.b_2;

/**
 * Field names match the JSON keys except defaultField, because default is a reserved word in Java.
 * Dates stay as raw strings.
 */
public class PayCard {
    // Идентификатор карты в системе
    @b_2("bindingId")
    public String bindingId;
    // Маска карты для отображения
    @b_2("maskedPAN")
    public String maskedPAN;
    // Тип карты
    @b_2("cardType")
    public String cardType;
    // Дата создания карты
    @b_2("createdDate")
    public String createdDate;
    // Дата окончания действия карты
    @b_2("expiredDate")
    public String expiredDate;
    // Признак активности
    @b_2("active")
    public boolean active;
    // Признак карты по умолчанию
    @b_2("default")
    public boolean defaultField;
    // Признак использования карты для автоматических списаний
    @b_2("autoPayment")
    public boolean autoPayment;
}
