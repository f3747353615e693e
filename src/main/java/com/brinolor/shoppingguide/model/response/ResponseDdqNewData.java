/*
 * Read-only response envelope with an int status and a DdqNewDataBean payload that is null when
 * never filled.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.DdqNewDataBean;

/**
 * 咚咚抢一场的商品（ddq/ddq-goods）
 */
public class ResponseDdqNewData {

    private int status;
    private DdqNewDataBean data;

    public int getStatus() {
        return status;
    }

    public DdqNewDataBean getData() {
        return data;
    }
}
