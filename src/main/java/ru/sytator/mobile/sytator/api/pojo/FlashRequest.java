/*
 * Gson request body for flashing firmware: the device serial, login and password, and the firmware
 * value, each written under the key of the same name.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class FlashRequest {

    @SerializedName("serial")
    public String serial;
    @SerializedName("login")
    public String login;
    @SerializedName("password")
    public String password;
    @SerializedName("firmware")
    public String firmware;

    public FlashRequest() {
    }
}
