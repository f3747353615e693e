/*
 * Read-only paged response: status, a total count, a server time and one list of discount items,
 * all filled only by reflective mapping.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.DiscountGoodsData;

import java.util.List;

/**
 * 折扣商品（discount/goods，分页）
 */
public class ResponseDiscountGoods {
    private int status;
    /**
     * total is an int held apart from the list, so it need not equal data.size(). server_time is a
     * long, and data is null when never filled.
     */
    private int total;
    private long server_time;
    private List<DiscountGoodsData> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public long getServer_time() {
        return server_time;
    }

    public List<DiscountGoodsData> getData() {
        return data;
    }
}
