/*
 * Gson model of a card-list reply: a numeric response code and the list of `PayCard` entries under
 * `response`.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CardListResponse {

    @SerializedName("response_code")
    public int code;

    @SerializedName("response")
    public List<PayCard> payCards;
}
