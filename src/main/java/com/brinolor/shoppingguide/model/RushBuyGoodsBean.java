/*
 * Read-only record of one rush-buy listing item. It has getters but no setters or constructor, so
 * its fields can be filled only by reflection-based mapping; a field that is never filled keeps
 * the Java default of null or 0.
 */
package com.brinolor.shoppingguide.model;

/**
 * 咚咚抢商品
 */
public class RushBuyGoodsBean {

    private String id;
    private String image;
    /**
     * is_video, huodong_type, tag and quan_num are plain ints; this class gives them no meaning
     * beyond their value.
     */
    private int is_video;
    private int huodong_type;
    private String title;
    private String new_words;
    private String coupon_value;
    private int tag;
    /**
     * Sales count and price are held as text, so they must be parsed before any numeric comparison
     * or arithmetic.
     */
    private String sell_num;
    private String price;
    /**
     * start_time is a long, so values beyond int range fit; it stays 0 when never set.
     */
    private long start_time;
    private int quan_num;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public String getTitle() {
        return title;
    }

    public String getNew_words() {
        return new_words;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public int getTag() {
        return tag;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getPrice() {
        return price;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getQuan_num() {
        return quan_num;
    }
}
