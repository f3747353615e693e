/*
 * Declares storage for Today_Navigation rows: count, query by selection and order, bulk insert
 * from a List, and delete all rows.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Today_Navigation;

import java.util.ArrayList;
import java.util.List;

public interface TodayNavigationDao {

    public int count() ;

    public ArrayList<Today_Navigation> query(String selection, String orderBy) ;

    public void insertAll(List<Today_Navigation> list) ;

    public void deleteAll() ;
}
