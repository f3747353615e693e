/*
 * Declares storage for Goods_List_Order_By rows: query, insert one, update by selection, and count
 * by key.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Goods_List_Order_By;

import java.util.ArrayList;

public interface GoodsListOrderDao {

    public ArrayList<Goods_List_Order_By> query(String selection, String orderBy) ;

    public void insert(Goods_List_Order_By order_by_bean) ;

    public void update(ContentValues values, String selection);

    /**
     * A count for one key lets a caller pick between insert and update.
     */
    public int countByKey(String key) ;
}
