/*
 * Mutable stored new-goods row. It has the same ten shared fields as Today_Goods_Hot, plus
 * is_video, and no ci or cn, so a copy into Today_Goods_Hot leaves those two unset. Nothing is
 * derived or checked.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 首页上新商品缓存（表 today_goods_news）
 */

public class Today_Goods_News {
    /**
     * The three id fields are separate strings that are null until set, with no link enforced
     * between them.
     */
    private String coupon_id;
    private String image;
    private String coupon_value;
    private String goods_id;
    private String g_id;
    /**
     * start_time is a long and is_new an int, both 0 until set.
     */
    private long start_time;
    private int is_new;
    /**
     * price and sell_num are text and must be parsed before comparing, for example "9.9" sorts
     * after "19.9" as a string.
     */
    private String price;
    private String sell_num;
    private String title;
    /**
     * is_video is the one field here that Today_Goods_Hot lacks; it defaults to 0.
     */
    private int is_video;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }
}
