/*
 * Gson target for a user profile reply, mapping the login, phone, address and email JSON keys onto
 * public string fields.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    @SerializedName("login")
    public String login;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public String address;
    @SerializedName("email")
    public String email;
}
