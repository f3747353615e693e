/*
 * Read-only response envelope whose data is a plain list of EveryRushGoodsBean, not a nested
 * object.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.EveryRushGoodsBean;
import java.util.List;

/**
 * 每日秒杀正在抢（ddq/every, rob=1）
 */
public class ResponseEveryRush {

    private int status;
    /**
     * data stays null, not empty, when never filled, so it has to be checked before iterating.
     */
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
