/*
 * Describes one discounted goods entry: ids, title, prices as text, coupon value, sales count,
 * flags, an image and two time values held as longs. No method relates countdown to
 * activity_end_time, so a caller that changes one must keep the other in step. Accessors pass
 * values through unchanged.
 */
package com.brinolor.shoppingguide.model;

public class DiscountGoodsData {
    /**
     * is_tmall is declared ahead of the other fields; its int value reads 0 when unset.
     */
    private int is_tmall;

    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    private String goods_id;
    /**
     * huodong_type is an int here, while DdqNewListBean keeps it as a String.
     */
    private int huodong_type;
    /**
     * sell_num is an int, so it cannot be null and reads 0 when unset, unlike the String counts in
     * other beans.
     */
    private int sell_num;
    private int is_video;
    private String title;
    private String price;
    /**
     * original_price and price are both strings, so comparing them, for example "39.9" against
     * "29.9", needs parsing first.
     */
    private String original_price;
    private String coupon_value;
    private String id;
    /**
     * countdown and activity_end_time are longs that read 0 when unset; neither setter updates the
     * other.
     */
    private long countdown;
    private long activity_end_time;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public long getActivity_end_time() {
        return activity_end_time;
    }

    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    /**
     * image is declared last; field order has no effect in Java.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
