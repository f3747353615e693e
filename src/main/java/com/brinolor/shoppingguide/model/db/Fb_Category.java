/*
 * Mutable feedback-category row that pairs a name with an int flag.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 反馈类别（表 fb_category），src_value==1 为选中
 */

public class Fb_Category {
    private String src_name;
    /**
     * src_value defaults to 0, so a new instance does not meet the selection rule until it is set
     * to 1.
     */
    private int src_value;

    public String getSrc_name() {
        return src_name;
    }

    public void setSrc_name(String src_name) {
        this.src_name = src_name;
    }

    public int getSrc_value() {
        return src_value;
    }

    public void setSrc_value(int src_value) {
        this.src_value = src_value;
    }
}
