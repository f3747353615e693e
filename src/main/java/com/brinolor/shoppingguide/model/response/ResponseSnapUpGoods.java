/*
 * Holds the snap-up ranking reply: a status, the cur_time selector and the ranked goods list, all
 * read-only after Gson fills them.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.SnapUpGoodsBean;

import java.util.List;

/**
 * 秒抢疯抢榜（snap/goods）；cur_time 为 -2 时是近24小时榜，否则近2小时榜
 */
public class ResponseSnapUpGoods {
    private int status;
    private int cur_time;
    private List<SnapUpGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getCur_time() {
        return cur_time;
    }

    public List<SnapUpGoodsBean> getData() {
        return data;
    }
}
