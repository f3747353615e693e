/*
 * Mutable home-banner record with a getter and setter for every field. It has the same six fields
 * with the same types as Today_Banner, so moving values between the two is a direct copy, field by
 * field.
 */
package com.brinolor.shoppingguide.model;

/**
 * 首页轮播
 */
public class TodayNewBannerBean {

    /**
     * Every String field stays null and type stays 0 until it is set; the setters accept any value
     * without checks.
     */
    private String title;
    private int type;
    private String image;
    private String url;
    private String ci;
    private String cn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}
