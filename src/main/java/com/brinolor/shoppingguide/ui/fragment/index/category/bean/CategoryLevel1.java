/*
 * Serializable id and title pair for one first-level category; CategoryLevel1TabAdapter shows its
 * title as the tab label.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.bean;

import java.io.Serializable;

/**
 * 一级分类
 */
public class CategoryLevel1 implements Serializable {

    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
