/*
 * Declares storage for Update_Info_Bean rows: count, query by selection and order, insert one row,
 * and delete all.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;

public interface UpdateInfoDao {

    public int count() ;

    public ArrayList<Update_Info_Bean> query(String selection, String orderBy) ;

    public void insert(Update_Info_Bean updateInfoBean) ;

    public void deleteAll() ;
}
