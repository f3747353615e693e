/*
 * Declares storage for App_Config rows: count, query by selection and order, insert one row, and
 * delete all rows.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

public interface AppConfigDao {

    public int count() ;

    public ArrayList<App_Config> query(String selection, String orderBy) ;

    public void insert(App_Config appConfigBean) ;

    public void deleteAll() ;
}
