/*
 * Holds the reply for one half-price round: a status, a total count, and a nested data object with
 * the server timestamp, the banner entries and the goods list.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.HalfFareNewBannerBean;
import com.brinolor.shoppingguide.model.RushBuyGoodsBean;

import java.util.List;

/**
 * 半价一场的商品（分页）与横幅（half/goods）
 */
public class ResponseHalfFareNewGoods {
    private int status;
    private int total;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each list here is null when its JSON key is absent, so callers must check before iterating.
     */
    public static class DataBean {
        /**
         * A long in snake case, so it matches the JSON key server_time under Gson's default field
         * naming.
         */
        private long server_time;
        private List<HalfFareNewBannerBean> banner;
        private List<RushBuyGoodsBean> list;

        public long getServer_time() {
            return server_time;
        }

        public List<HalfFareNewBannerBean> getBanner() {
            return banner;
        }

        public List<RushBuyGoodsBean> getList() {
            return list;
        }
    }
}
