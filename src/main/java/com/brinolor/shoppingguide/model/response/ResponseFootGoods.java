/*
 * Holds a status code and the list of footprint goods entries. Gson leaves data null when the
 * reply has no data field.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.FootGoodsServer;

import java.util.List;

/**
 * 足迹商品的有效状态（center/foot-goods）
 */
public class ResponseFootGoods {

    private int status;
    private List<FootGoodsServer> data;

    public int getStatus() {
        return status;
    }

    public List<FootGoodsServer> getData() {
        return data;
    }
}
