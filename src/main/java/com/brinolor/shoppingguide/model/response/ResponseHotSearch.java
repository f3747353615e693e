/*
 * Holds the status and the hot search words. Each word is parsed directly into the
 * Goods_Search_Hot_New class from the db model package.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * 热搜词（home/hot-search），assign==1 为搜索框默认词
 */
public class ResponseHotSearch {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
