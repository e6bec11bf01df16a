package ru.sytator.mobile.sytator.api.pojo;

import v6.JsonField;

/**
 * Login body. The password field carries whatever string the caller passes in as passHash.
 */
public class LoginRequest {
    @JsonField("login")
    public String login;

    @JsonField("password")
    public String passHash;

    public LoginRequest(String login, String passHash) {
        this.login = login;
        this.passHash = passHash;
    }
}
