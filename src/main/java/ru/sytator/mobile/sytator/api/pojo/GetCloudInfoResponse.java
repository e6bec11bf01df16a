package ru.sytator.mobile.sytator.api.pojo;

import v6.JsonField;

/**
 * Flat variant of the cloud info response. Here the nested Message carries a plain string rather
 * than an object.
 */
public class GetCloudInfoResponse {
    @JsonField("code")
    public long code;

    @JsonField("CloudPort")
    public String cloudPort;

    @JsonField("CloudServer")
    public String cloudServer;

    @JsonField("status")
    public long status;

    public static class Message {
        @JsonField("code")
        public long code;

        @JsonField("message")
        public String message;

        @JsonField("status")
        public long status;
    }
}
