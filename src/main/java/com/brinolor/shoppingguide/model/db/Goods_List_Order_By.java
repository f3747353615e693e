/*
 * Mutable sort option that pairs a key string with a name; both are unvalidated and null until
 * set.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 商品列表排序项（表 goods_list_order_by）
 */

public class Goods_List_Order_By {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
