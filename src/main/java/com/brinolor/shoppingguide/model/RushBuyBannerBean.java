/*
 * Mutable holder for a single banner image address, read and written through one getter and setter
 * pair.
 */
package com.brinolor.shoppingguide.model;

/**
 * 咚咚抢Banner
 */
public class RushBuyBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
