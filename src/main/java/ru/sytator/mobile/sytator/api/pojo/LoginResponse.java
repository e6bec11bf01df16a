/*
 * Gson model of a login reply: status, numeric uid, access and refresh tokens, a license version
 * bound from the key `Licenseversion`, and a numeric expire value.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    public int status;

    @SerializedName("uid")
    public int uid;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("Licenseversion")
    public String licenseVersion;

    @SerializedName("expire")
    public long expire;
 }
