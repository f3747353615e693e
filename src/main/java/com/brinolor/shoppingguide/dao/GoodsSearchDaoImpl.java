/*
 * Stores the search history and the hot search words in two tables, one DbTable each. Every method
 * passes the caller's raw selection through. Only queryHistoryRange adds an order, and hot words
 * are inserted in one transaction.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Goods_Search_History;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（表 goods_search_history）与热搜词（表 goods_search_hot_new）
 */

public class GoodsSearchDaoImpl implements GoodsSearchDao {

    private DbTable<Goods_Search_History> history = new DbTable<>(Goods_Search_History.class);
    private DbTable<Goods_Search_Hot_New> hotNew = new DbTable<>(Goods_Search_Hot_New.class);

    @Override
    public int count() {
        // Counts the search history rows only, not the hot words.
        return history.count();
    }

    @Override
    public ArrayList<Goods_Search_History> queryHistory(String selection) {
        // There is no order clause, so rows come in SQLite's order.
        return history.query(selection, "");
    }

    @Override
    public ArrayList<Goods_Search_History> queryHistoryRange(String selection, String order) {
        return history.query(selection, order);
    }

    @Override
    public void insertHistory(Goods_Search_History goods_search_history) {
        history.insert(goods_search_history);
    }

    @Override
    public void update(ContentValues values, String selection) {
        history.update(values, selection);
    }

    @Override
    public void insertHotNew(List<Goods_Search_Hot_New> list) {
        hotNew.insertAll(list);
    }

    @Override
    public ArrayList<Goods_Search_Hot_New> queryHotNew(String selection) {
        return hotNew.query(selection, "");
    }

    @Override
    public int countHotNew(String selection) {
        // The selection is used without arguments, so any values must be written into it; an empty
        // selection counts every row.
        return hotNew.count(selection);
    }
}
