/*
 * Read-only snap-up item with getters only, so its fields are filled by reflective mapping or keep
 * their defaults of null and 0.
 */
package com.brinolor.shoppingguide.model;

/**
 * 秒抢商品
 */
public class SnapUpGoodsBean {

    private String id;
    private String image;
    private int is_video;
    private String title;
    /**
     * Unlike RushBuyGoodsBean, sell_num here is an int, while price and original_price stay
     * strings and must be parsed before numeric use.
     */
    private int sell_num;
    private String price;
    private String original_price;
    private int is_tmall;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getTitle() {
        return title;
    }

    public int getSell_num() {
        return sell_num;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
