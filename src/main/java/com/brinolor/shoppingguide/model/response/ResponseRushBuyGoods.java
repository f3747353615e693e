/*
 * Holds one rush-buy round's reply: a status and a nested data object with the server timestamp,
 * the banner entries and the goods list.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;

import java.util.List;

/**
 * 团抢一场的商品与横幅（ddq/rush-buy）
 */
public class ResponseRushBuyGoods {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Shaped like the half-price DataBean, but its banner entries are RushBuyBannerBean, and the
     * outer reply has no total field.
     */
    public static class DataBean {
        private long server_time;
        private List<RushBuyBannerBean> banner;
        private List<RushBuyGoodsBean> list;

        public long getServer_time() {
            return server_time;
        }

        public List<RushBuyBannerBean> getBanner() {
            return banner;
        }

        public List<RushBuyGoodsBean> getList() {
            return list;
        }
    }
}
