/*
 * Mutable hot-search term with a name, a description and three int codes. Every field is a String
 * or an int, so the Serializable object goes through Java serialization with no extra handling.
 */
package com.brinolor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热搜词（表 goods_search_hot_new），assign==1 为搜索框默认词
 */

public class Goods_Search_Hot_New implements Serializable {
    /**
     * act and type are plain ints with no meaning defined in this class.
     */
    private int act;
    private String name;
    private String describe;
    private int type;
    /**
     * assign defaults to 0, so a new term is not the default search-box word until assign is set
     * to 1.
     */
    private int assign;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
