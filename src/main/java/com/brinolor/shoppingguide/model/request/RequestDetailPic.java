/*
 * Mutable request body carrying one item id as a string, which is null until set.
 */
package com.brinolor.shoppingguide.model.request;

/**
 * 淘宝图文详情请求
 */
public class RequestDetailPic {

    private String item_num_id;

    public String getItem_num_id() {
        return item_num_id;
    }

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }
}
