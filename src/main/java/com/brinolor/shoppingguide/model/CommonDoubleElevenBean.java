/*
 * Holds a banner's link url, title, image and integer width and height, through getters only; an
 * unset width or height reads as 0.
 */
package com.brinolor.shoppingguide.model;

/**
 * 首页活动Banner
 */
public class CommonDoubleElevenBean {

    private String url;
    private String title;
    private String image;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
