/*
 * Gson request body for login: the login and the value passed as `passHash`, which is serialized
 * under the JSON key `password`.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("login")
    public String login;

    @SerializedName("password")
    public String passHash;

    public LoginRequest(String login, String passHash) {
        this.login = login;
        this.passHash = passHash;
    }
}
