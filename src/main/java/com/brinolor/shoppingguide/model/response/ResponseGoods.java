/*
 * Holds one page of goods: a status, a total count, a cac_id string and the goods list. ApiService
 * reuses it for several list endpoints.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/**
 * 商品列表
 */
public class ResponseGoods {

    private int status;
    private int total;
    /**
     * The field keeps the underscore so that Gson's default naming maps it to the JSON key cac_id
     * with no annotation.
     */
    private String cac_id;
    private List<GoodsNormalBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getCac_id() {
        return cac_id;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
