/*
 * Same shape as Filter_Goods_Property: a mutable name/value string pair, here for one goods-source
 * filter option.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 筛选：商品来源（表 filter_goods_source）
 */

public class Filter_Goods_Source {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
