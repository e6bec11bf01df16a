package ru.sytator.mobile.sytator.api.pojo;

import java.util.HashMap;
import java.util.List;

import v6.b_2;

/**
 * A firmware list keyed by a String, each entry carrying a date string and a unixUTC value.
 */
public class AvailableFirmwaresResponse {

    @b_2("status")
    public int status;

    @b_2("message")
    public HashMap<String, List<Message>> message;

    public static class Message {

        @b_2("name")
        public String name;

        @b_2("date")
        public String date;

        @b_2("unixUTC")
        public Long unixUTC;
    }
}
