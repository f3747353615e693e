/*
 * Read-only response envelope with an int status and a BaiDuInfo payload that is null when never
 * filled.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.BaiDuInfo;

/**
 * 百度统计与推送的AppKey（home/baidu-appkey）
 */
public class ResponseBaiDu {

    private int status;
    private BaiDuInfo data;

    public int getStatus() {
        return status;
    }

    public BaiDuInfo getData() {
        return data;
    }
}
