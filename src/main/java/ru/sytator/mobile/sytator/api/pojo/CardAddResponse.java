/*
 * Gson model of a card-add reply: a numeric response code and a nested item holding the payment id
 * list and a result URL, read from the key `results`.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CardAddResponse {

    @SerializedName("response")
    public CardAddItem cardAddItem;

    @SerializedName("response_code")
    public int code;

    public static class CardAddItem{
        @SerializedName("paymentId")
        public List<String> paymentId;

        @SerializedName("results")
        public String resultURL;

    }
}
