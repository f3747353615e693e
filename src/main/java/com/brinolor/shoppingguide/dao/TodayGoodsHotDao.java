/*
 * Declares storage for Today_Goods_Hot rows: count, query by selection and order, bulk insert from
 * a List, and delete all.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Today_Goods_Hot;

import java.util.ArrayList;
import java.util.List;

public interface TodayGoodsHotDao {

    public int count() ;

    public ArrayList<Today_Goods_Hot> query(String selection, String orderBy) ;

    public void insertAll(List<Today_Goods_Hot> list) ;

    public void deleteAll() ;
}
