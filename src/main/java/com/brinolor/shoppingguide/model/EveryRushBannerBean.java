/*
 * Holds one url; EveryRushListHeaderVH loads only the first banner's url.
 */
package com.brinolor.shoppingguide.model;

/**
 * 每日秒杀顶部Banner
 */
public class EveryRushBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
