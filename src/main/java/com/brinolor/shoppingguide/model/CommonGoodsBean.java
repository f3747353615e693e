/*
 * Describes one goods entry: ids, coupon id and value, title, price, image, sales count, start
 * time and two int flags. Price, coupon value and sales count are strings, so any arithmetic needs
 * parsing first. Accessors store and return values unchanged.
 */
package com.brinolor.shoppingguide.model;

public class CommonGoodsBean {
    /**
     * id and goods_id are separate strings; nothing here links or checks one against the other.
     */
    private String id;
    private String goods_id;
    private String coupon_id;
    private int is_new;
    private String title;
    /**
     * price and coupon_value are kept as text, so a value such as "19.9" must be parsed before
     * arithmetic.
     */
    private String price;
    private String image;
    private String coupon_value;


    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    /**
     * start_time is declared below its accessors; Java allows this. As a long it reads 0 when
     * unset.
     */
    private long start_time;
    /**
     * is_tmall is an int flag that reads 0 when unset.
     */
    private int is_tmall;
    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    /*       商品流标签 0 默认无标签
            1:火品爆款
            2:宝贝上新*/
    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * sell_num is a String here, while DiscountGoodsData keeps its sales count as an int.
     */
    private String sell_num;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
