/*
 * Declares storage for three filter tables: price ranges, goods sources and goods properties. Each
 * table has a count and a query that takes a selection string and returns an ArrayList.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Filter_Goods_Property;
import com.brinolor.shoppingguide.model.db.Filter_Goods_Source;
import com.brinolor.shoppingguide.model.db.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

public interface FilterDao {

    public int countPriceRang() ;

    public ArrayList<Filter_Price_Rang> queryPriceRang(String selection) ;

    public void updatePriceRang(ContentValues values, String selection) ;

    /**
     * Price ranges are inserted one object at a time, while sources and properties are inserted as
     * a whole List.
     */
    public void insertPriceRang(Filter_Price_Rang filter_price_rang) ;

    public int countGoodsSource() ;

    public ArrayList<Filter_Goods_Source> queryGoodsSource(String selection) ;

    public void updateGoodsSource(ContentValues values, String selection) ;

    public void insertGoodsSource(List<Filter_Goods_Source> list) ;

    public int countGoodsProperty() ;

    public ArrayList<Filter_Goods_Property> queryGoodsProperty(String selection) ;

    /**
     * Goods properties have count, query and insert, but no update method, unlike the other two
     * tables.
     */
    public void insertGoodsProperty(List<Filter_Goods_Property> list) ;
}
