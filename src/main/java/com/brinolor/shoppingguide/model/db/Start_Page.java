/*
 * Mutable stored splash-page record: the fields of StartPageBean plus save_time and two counters.
 * The counters are plain ints, so recording a show or a click means reading the value, adding one
 * and setting it back. The class never increments anything itself.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 开屏页图片（表 start_page）
 */

public class Start_Page {
    private String image;
    private int type;
    private String url;
    /**
     * save_time is a String, unlike the long time fields in other stored rows, so it must be
     * parsed before any time comparison.
     */
    private String save_time;
    private int priority;
    private int page_id;
    private String ci;
    private String cn;
    /**
     * Both counters start at 0. Counting one more show is a read-add-set step, for example
     * getShow_times() returns 4 and then setShow_times(5) is called. An int counter wraps negative
     * after 2,147,483,647.
     */
    private int click_times;
    private int show_times;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getSave_time() {
        return save_time;
    }

    public void setSave_time(String save_time) {
        this.save_time = save_time;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public int getClick_times() {
        return click_times;
    }

    public void setClick_times(int click_times) {
        this.click_times = click_times;
    }

    public int getShow_times() {
        return show_times;
    }

    public void setShow_times(int show_times) {
        this.show_times = show_times;
    }
}
