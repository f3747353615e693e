/*
 * Mutable search-history row with a name, a time and a status.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 搜索历史（表 goods_search_history）
 */

public class Goods_Search_History {
    private String name;
    /**
     * search_time is a long, so it holds values beyond int range. status is an int that defaults
     * to 0 and has no meaning within this class.
     */
    private long search_time;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
