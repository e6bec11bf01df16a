package ru.sytator.mobile.sytator.api.pojo;

import v6.JsonField;

/**
 * Result of a firmware flash request: a status code and a message.
 */
public class FlashFirmwareResponse {
    @JsonField("status")
    public int status;
    @JsonField("message")
    public String message;

    public FlashFirmwareResponse() {
    }
}
