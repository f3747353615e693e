package com.brinolor.shoppingguide.model.db;

/**
 * 搜索历史（表 goods_search_history）
 */

public class Goods_Search_History {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
