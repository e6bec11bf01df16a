package ru.sytator.mobile.sytator.api.pojo;

import java.util.List;

import v6.JsonField;

/**
 * Response to adding a payment card; code carries the server's response_code.
 */
public class CardAddResponse {

    @JsonField("response")
    public CardAddItem cardAddItem;

    @JsonField("response_code")
    public int code;

    public static class CardAddItem{
        @JsonField("paymentId")
        public List<String> paymentId;

        @JsonField("results")
        public String resultURL;

    }
}
