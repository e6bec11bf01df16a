/*
 * Gson target holding a numeric status and a map from string keys to lists of Message entries,
 * each with a name, a date string and a Long unixUTC value.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AvailableFirmwaresResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public HashMap<String, List<Message>> message;

    public static class Message {

        @SerializedName("name")
        public String name;

        @SerializedName("date")
        public String date;

        @SerializedName("unixUTC")
        public Long unixUTC;
    }
}
