/*
 * Carries a goods summary to the detail page; being Serializable lets it travel in an Intent
 * extra. HeaderVHSearchGoods fills id, image, fromType, goodsName, price, coupon_value and
 * sell_num through the setters. Price, coupon value and sales count are all kept as strings.
 */
package com.brinolor.shoppingguide.model;

import java.io.Serializable;

/**
 * 打开商品详情时传入的商品简略信息（extra "intentBean"）
 */
public class IntentGoodsDetailBean implements Serializable {

    /**
     * GoodsDetailStoreImpl stores this id as g_id in the browsing history.
     */
    private String id;
    /**
     * As a primitive int, an unset source reads as 0.
     */
    private int fromType;           // 来源，如 20009；20012 已抢完
    private String image;
    private String goodsName;
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * fromTag, goodsTagNew, brandName, brandImage and origin have getters but no setters in this
     * class.
     */
    private String fromTag;
    private String goodsTagNew;     // 商品标签，"@" 分隔
    private String brandName;
    private String brandImage;
    private String origin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getFromTag() {
        return fromTag;
    }

    public String getGoodsTagNew() {
        return goodsTagNew;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getOrigin() {
        return origin;
    }
}
