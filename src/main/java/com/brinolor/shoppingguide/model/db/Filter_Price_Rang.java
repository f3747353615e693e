/*
 * Mutable price-range filter option made of a name and two bounds.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 筛选：价格区间（表 filter_price_rang）
 */

public class Filter_Price_Rang {
    private String name;
    /**
     * Both bounds are strings and are not checked against each other, so nothing here keeps
     * price_min below price_max. They must be parsed before any numeric use.
     */
    private String price_min;
    private String price_max;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }
}
