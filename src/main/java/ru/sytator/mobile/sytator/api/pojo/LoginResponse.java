package ru.sytator.mobile.sytator.api.pojo;

import v6.JsonField;

/**
 * Tokens and the uid returned from login; expire is kept as a long.
 */
public class LoginResponse {
    @JsonField("status")
    public int status;

    @JsonField("uid")
    public int uid;

    @JsonField("access_token")
    public String accessToken;

    @JsonField("refresh_token")
    public String refreshToken;

    @JsonField("Licenseversion")
    public String licenseVersion;

    @JsonField("expire")
    public long expire;
 }
