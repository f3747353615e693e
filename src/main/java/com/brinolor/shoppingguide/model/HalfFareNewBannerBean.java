/*
 * Holds a single url, with a getter and no setter.
 */
package com.brinolor.shoppingguide.model;

/**
 * 半价购Banner
 */
public class HalfFareNewBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
