/*
 * Holds the status and a single OthersBuy object. Gson parses data as an object, not a list.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.OthersBuy;

/**
 * 别人在买（home/get-buy）
 */
public class ResponseToolsOthersBuy {

    private int status;
    private OthersBuy data;

    public int getStatus() {
        return status;
    }

    public OthersBuy getData() {
        return data;
    }
}
