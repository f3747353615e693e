/*
 * Carries settings for one promoted-ad block: identifiers, a server timestamp, switching values,
 * image size and close-button values. Some fields start with non-zero defaults, and every accessor
 * reads or writes its field directly.
 */
package com.brinolor.shoppingguide.model;

public class AdPopularizeInfoBean {
    //id广告组id
    private long id;
    private int content_source;
    /**
     * emptyList starts at 1 rather than 0, so an instance whose setter never runs reports 1.
     */
    private int emptyList=1;
    /**
     * server_time is a long that reads 0 until set; no method here compares it with the local
     * clock.
     */
    private long server_time;
    private int switch_type;
    /**
     * switch_time starts at 4000 until setSwitch_time overwrites it; any value, including zero or
     * a negative number, is stored as given.
     */
    private int switch_time=4000;
    /**
     * Both image sizes start at 250, so an unset instance reports a 250 by 250 image rather than 0
     * by 0.
     */
    private int img_height=250;
    private int img_width=250;
    private int close_after;
    private int close_btn;
    private long assign_id;

    public long getId() {
        return id;
    }

    public int getContent_source() {
        return content_source;
    }

    public int getEmptyList() {
        return emptyList;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSwitch_type() {
        return switch_type;
    }

    public int getSwitch_time() {
        return switch_time;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getClose_after() {
        return close_after;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public long getAssign_id() {
        return assign_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setContent_source(int content_source) {
        this.content_source = content_source;
    }

    public void setEmptyList(int emptyList) {
        this.emptyList = emptyList;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSwitch_type(int switch_type) {
        this.switch_type = switch_type;
    }

    public void setSwitch_time(int switch_time) {
        this.switch_time = switch_time;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public void setClose_after(int close_after) {
        this.close_after = close_after;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setAssign_id(long assign_id) {
        this.assign_id = assign_id;
    }
}
