/*
 * Wraps the detail reply for one item. It holds a status and a single GoodsDetailBean, and both
 * are read-only after parsing.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.GoodsDetailBean;

/**
 * 商品详情（details/details-goods）
 */
public class ResponseGoodsDetail {

    private int status;
    private GoodsDetailBean data;

    public int getStatus() {
        return status;
    }

    public GoodsDetailBean getData() {
        return data;
    }
}
