/*
 * Declares storage for Xbtj_Like rows: a query by selection and order, and a single-row insert.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Xbtj_Like;

import java.util.ArrayList;

public interface XbtjLikeDao {

    public ArrayList<Xbtj_Like> query(String selection, String orderBy) ;

    public void insert(Xbtj_Like xbtjLike) ;
}
