/*
 * Declares storage for Today_Classify rows: count, query by selection and order, bulk insert from
 * a List, and delete all.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

public interface TodayClassifyDao {

    public int count() ;

    public ArrayList<Today_Classify> query(String selection, String orderBy) ;

    public void insertAll(List<Today_Classify> list) ;

    public void deleteAll() ;
}
