package ru.sytator.mobile.sytator.api.pojo;

import java.util.List;

import v6.JsonField;

/**
 * List of the user's saved payment cards, with the server response code.
 */
public class CardListResponse {

    @JsonField("response_code")
    public int code;

    @JsonField("response")
    public List<PayCard> payCards;
}
