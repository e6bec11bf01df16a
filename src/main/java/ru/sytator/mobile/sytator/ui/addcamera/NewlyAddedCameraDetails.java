/*
 * Gson model for the JSON read from a camera QR code; only the "SN" key is mapped to a field here.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import com.google.gson.annotations.SerializedName;

/**
 * Данные новой камеры из QR-кода: {"SN": серийный номер, "SC": код безопасности}.
 */
public class NewlyAddedCameraDetails {

    @SerializedName("SN")
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }
}
