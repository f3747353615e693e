/*
 * Mutable row for a stored promotion ad, with a getter and setter for each of its eleven fields.
 * Nothing is validated or derived, so a value that is set is read back unchanged.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 乐推广广告（表 ad_popularize_data），ad_type 区分位置：90001 弹窗，90003 海报
 */

public class Ad_Popularize_Data {
    /**
     * ad_id is a long and is the only id field; this class does not enforce uniqueness.
     */
    private long ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    /**
     * Width and height are separate ints that default to 0. An aspect ratio computed as
     * width/height, for example 750/300 = 2.5 with floating-point division, is undefined while
     * height is still 0.
     */
    private int img_width;
    private int img_height;
    private int open_type;
    private int ad_type;
    /**
     * show_time is an int and server_time is a long, so server_time can hold values above
     * 2,147,483,647.
     */
    private int show_time;
    private long server_time;

    public long getAd_id() {
        return ad_id;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
