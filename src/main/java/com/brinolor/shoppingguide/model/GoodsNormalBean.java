/*
 * Holds one goods entry as private fields exposed through get/set pairs that store and return
 * values unchanged. Identifiers, prices, coupon_value, price_tag and sell_num are Strings; the is_
 * fields and huodong_type are ints and start_time is a long, all 0 until set. No method checks or
 * relates fields, so agreement between, for example, price and coupon_value depends entirely on
 * whoever fills the object.
 */
package com.brinolor.shoppingguide.model;

public class GoodsNormalBean {
    /**
     * ci and cn are Strings here, unlike the int fields of the same names in GoodsSearchAllBean,
     * so values cannot move between the two classes without conversion.
     */
    private String ci;
    private String cn;
    private String coupon_id;
    private String coupon_value;
    private String goods_id;
    private String goods_tag_icon;
    private int huodong_type;
    private String id;
    private String image;
    private int is_new;
    private int is_tmall;
    private int is_video;
    /**
     * price and price_tag are separate Strings; neither setter reads or updates the other.
     */
    private String price;
    private String price_tag;
    private String sell_num;
    /**
     * A long defaulting to 0, so an unset start time reads as 0 rather than null.
     */
    private long start_time;
    private String title;

    public String getCi() {
        return ci;
    }

    /**
     * Stores the argument as is, including null or an empty string.
     */
    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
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

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
