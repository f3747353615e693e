/*
 * Declares storage for two kinds of search data: Goods_Search_History rows and
 * Goods_Search_Hot_New rows.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Goods_Search_History;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public interface GoodsSearchDao {

    public int count() ;

    public ArrayList<Goods_Search_History> queryHistory(String selection) ;

    /**
     * Like queryHistory, but also takes an order string for sorting the results.
     */
    public ArrayList<Goods_Search_History> queryHistoryRange(String selection, String order) ;

    public void insertHistory(Goods_Search_History goods_search_history) ;

    public void update(ContentValues values, String selection) ;

    /**
     * Hot and new terms are inserted as a whole List, while history entries are inserted one at a
     * time.
     */
    public void insertHotNew(List<Goods_Search_Hot_New> list) ;

    public ArrayList<Goods_Search_Hot_New> queryHotNew(String selection) ;

    /**
     * Unlike count, this takes a selection, so it counts only the matching hot and new rows.
     */
    public int countHotNew(String selection) ;
}
