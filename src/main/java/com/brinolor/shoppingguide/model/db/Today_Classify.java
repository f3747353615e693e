/*
 * Mutable stored category record with an int id, three display strings and nested sub-category
 * data.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 首页分类（表 today_classify），subclass 为子分类的JSON
 */

public class Today_Classify {
    /**
     * cid is an int that defaults to 0; nothing here enforces uniqueness.
     */
    private int cid;
    private String icon;
    private String title;
    private String app_pic;
    /**
     * subclass holds the nested data as one string. Reading sub-categories means parsing it, and
     * changing one means re-encoding the whole string. It is null when never set.
     */
    private String subclass;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_pic() {
        return app_pic;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    public String getSubclass() {
        return subclass;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
