/*
 * Read-only splash-page entry. Its fields match Start_Page except save_time, click_times and
 * show_times, which only the stored class has.
 */
package com.brinolor.shoppingguide.model;

/**
 * 开屏页
 */
public class StartPageBean {

    private String image;
    private int type;
    private String url;
    /**
     * priority is a plain int, and this class does not sort or rank anything by it.
     */
    private int priority;
    private int page_id;
    private String ci;
    private String cn;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public int getPage_id() {
        return page_id;
    }

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }
}
