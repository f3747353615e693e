/*
 * Declares storage for Today_Banner rows: count, query by selection and order, bulk insert from a
 * List, and delete all.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Today_Banner;

import java.util.ArrayList;
import java.util.List;

public interface TodayBannerDao {

    public int count() ;

    public ArrayList<Today_Banner> query(String selection, String orderBy) ;

    public void insertAll(List<Today_Banner> list) ;

    public void deleteAll() ;
}
