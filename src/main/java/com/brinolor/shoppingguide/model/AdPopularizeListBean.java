/*
 * Describes one item in a promoted-ad list: title, image address and size, content and its type,
 * open type and ad id. Getters and setters pass values through with no checks or defaults.
 */
package com.brinolor.shoppingguide.model;

public class AdPopularizeListBean {
    private int open_type;
    private String content;
    private int content_type;
    private long ad_id;
    /**
     * Unlike AdPopularizeInfoBean, whose sizes start at 250, these sizes start at 0, so code that
     * sizes a view from an unset item gets 0.
     */
    private int img_width;
    private int img_height;
    /**
     * img_url and the other strings stay null until set.
     */
    private String img_url;
    private String title;

    public int getOpen_type() {
        return open_type;
    }

    public String getContent() {
        return content;
    }

    public int getContent_type() {
        return content_type;
    }

    public long getAd_id() {
        return ad_id;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
