package ru.sytator.mobile.sytator.api.pojo;

import v6.JsonField;

/**
 * Request body for flashing firmware: the device serial, its credentials and the firmware to use.
 */
public class FlashRequest {

    @JsonField("serial")
    public String serial;
    @JsonField("login")
    public String login;
    @JsonField("password")
    public String password;
    @JsonField("firmware")
    public String firmware;

    public FlashRequest() {
    }
}
