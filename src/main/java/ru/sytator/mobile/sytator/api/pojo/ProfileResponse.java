package ru.sytator.mobile.sytator.api.pojo;

import v6.b_2;

/**
 * Profile fields as received; any key absent from the response leaves its field null.
 */
public class ProfileResponse {
    @b_2("login")
    public String login;
    @b_2("phone")
    public String phone;
    @b_2("address")
    public String address;
    @b_2("email")
    public String email;
}
