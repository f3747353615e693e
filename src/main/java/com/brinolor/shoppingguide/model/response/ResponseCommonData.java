/*
 * Read-only response envelope with an int status and a CommonData payload that is null when never
 * filled.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.CommonData;

/**
 * 首页初始化（home/index-init）
 */
public class ResponseCommonData {

    private int status;
    private CommonData data;

    public int getStatus() {
        return status;
    }

    public CommonData getData() {
        return data;
    }
}
