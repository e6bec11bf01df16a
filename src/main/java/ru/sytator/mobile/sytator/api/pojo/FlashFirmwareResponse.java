/*
 * Gson model of a firmware-flash reply: a numeric status and a message text.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class FlashFirmwareResponse {
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;

    public FlashFirmwareResponse() {
    }
}
