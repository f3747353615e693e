/*
 * Mutable stored navigation entry with the same name, type, url and image fields as
 * TodayNewNavigationBean but no title. A title is dropped when copying from that class into this
 * one.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 首页导航缓存（表 today_navigation）
 */

public class Today_Navigation {
    private String name;
    /**
     * type defaults to 0, and the strings stay null until set.
     */
    private int type;
    private String url;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
