/*
 * Serializable so a list of these can ride in fragment arguments inside CategoryLevel2Base.
 * CategoryLevel2Fg reads jump_type and jump_value to decide what a tap opens, and reads title as
 * the page title for gather lists.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.bean;

import java.io.Serializable;

/**
 * 二级分类列表项：item_type 0 标题，1 图标，2 横幅，4 空白
 */
public class CategoryLevel2 implements Serializable {

    private int parentPosition;
    private int c_id;
    private int item_type;
    private String title;
    private String pic;
    /**
     * CategoryLevel2Fg acts on 1 (goods detail), 4 (category), 5 (web page), 6 (index activity)
     * and 7 (gather list); any other value makes a tap do nothing.
     */
    private int jump_type;
    /**
     * Its meaning follows jump_type: the goods id for 1, the web address for 5 and the gather tag
     * for 7.
     */
    private String jump_value;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
