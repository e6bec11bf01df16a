/*
 * Flat Gson model of a cloud-info reply with code, status, cloud server and port. The nested
 * `Message` maps a code, status and plain-text message triple, unlike the nested object form in
 * `CloudInfoResponse`.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class GetCloudInfoResponse {
    @SerializedName("code")
    public long code;

    @SerializedName("CloudPort")
    public String cloudPort;

    @SerializedName("CloudServer")
    public String cloudServer;

    @SerializedName("status")
    public long status;

    public static class Message {
        @SerializedName("code")
        public long code;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public long status;
    }
}
