/*
 * Declares storage for locally kept Foot_Goods_Local rows, with counts, full and paged queries,
 * single and bulk inserts, updates and deletes by selection.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

public interface FootGoodsDao {

    public int count() ;

    /**
     * Counts rows matching one goods id, so a caller can tell whether that item is already stored.
     */
    public int countByKey(String goodsId) ;

    public ArrayList<Foot_Goods_Local> query(String selection, String orderBy);

    public void insertAll(List<Foot_Goods_Local> list) ;

    public void insert(Foot_Goods_Local goods) ;

    public void update(ContentValues values, String selection);

    /**
     * Paged form of query: limit caps the rows returned and offset skips rows, e.g. limit 20 with
     * offset 40 gives the third page of 20.
     */
    public ArrayList<Foot_Goods_Local> queryPage(String selection, String orderBy, int limit, int offset) ;

    public void delete(String selection) ;
}
