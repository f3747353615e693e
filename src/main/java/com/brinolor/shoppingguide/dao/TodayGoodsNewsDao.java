/*
 * Declares storage for Today_Goods_News rows: count, query by selection and order, bulk insert
 * from a List, and delete all rows.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Today_Goods_News;

import java.util.ArrayList;
import java.util.List;

public interface TodayGoodsNewsDao {

    public int count() ;

    public ArrayList<Today_Goods_News> query(String selection, String orderBy) ;

    public void insertAll(List<Today_Goods_News> list) ;

    public void deleteAll() ;
}
