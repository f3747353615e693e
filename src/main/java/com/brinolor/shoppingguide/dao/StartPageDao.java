/*
 * Declares storage for Start_Page rows: count, query by selection and order, bulk insert, update
 * by selection, and delete all.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

public interface StartPageDao {

    public int count() ;

    public ArrayList<Start_Page> query(String selection, String orderBy) ;

    public void insertAll(List<Start_Page> list) ;

    public void update(ContentValues values, String selection);

    public void deleteAll() ;
}
