/*
 * Mutable browsing-history row holding a snapshot of a product's display data and the time it was
 * viewed. It keeps two separate ids, goods_id and g_id, plus three int flags. No field is
 * computed, so the row shows exactly what was copied into it.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 我的足迹：浏览过的商品（表 foot_goods_local），g_id 为打开详情用的商品id
 */

public class Foot_Goods_Local {
    private String goods_id;
    private String g_id;
    private String pic;
    private String title;
    /**
     * coupon_value, price and sell_num are strings, as in Today_Goods_Hot and Today_Goods_News, so
     * a row can be filled from those classes without type conversion.
     */
    private String coupon_value;
    private String price;
    private String sell_num;
    /**
     * browsing_time is a long, so values above 2,147,483,647, which an int cannot hold, compare
     * and sort correctly.
     */
    private long browsing_time;
    /**
     * is_new, overdue and is_video are int flags that default to 0.
     */
    private int is_new;
    private int overdue;
    private int is_video;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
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

    public long getBrowsing_time() {
        return browsing_time;
    }

    public void setBrowsing_time(long browsing_time) {
        this.browsing_time = browsing_time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }
}
