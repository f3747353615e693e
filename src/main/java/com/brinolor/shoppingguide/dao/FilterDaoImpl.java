/*
 * Serves the filter options from three tables, one DbTable each. Price ranges are inserted one row
 * at a time, while goods sources and properties are inserted as a list in one transaction. Each
 * query passes the caller's selection with an empty order, so the row order is left to SQLite.
 * Goods properties have count, query and insert but no update here.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Filter_Goods_Property;
import com.brinolor.shoppingguide.model.db.Filter_Goods_Source;
import com.brinolor.shoppingguide.model.db.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选项：价格区间、商品来源、商品属性（表 filter_price_rang、filter_goods_source、filter_goods_property）
 */

public class FilterDaoImpl implements FilterDao {

    /**
     * Each DbTable reads its table name and column fields once, when this object is created.
     */
    private DbTable<Filter_Price_Rang> priceRang = new DbTable<>(Filter_Price_Rang.class);
    private DbTable<Filter_Goods_Source> goodsSource = new DbTable<>(Filter_Goods_Source.class);
    private DbTable<Filter_Goods_Property> goodsProperty = new DbTable<>(Filter_Goods_Property.class);

    @Override
    public int countPriceRang() {
        return priceRang.count();
    }

    @Override
    public ArrayList<Filter_Price_Rang> queryPriceRang(String selection) {
        // An empty selection returns every price range row.
        return priceRang.query(selection, "");
    }

    @Override
    public void updatePriceRang(ContentValues values, String selection) {
        priceRang.update(values, selection);
    }

    @Override
    public void insertPriceRang(Filter_Price_Rang filter_price_rang) {
        priceRang.insert(filter_price_rang);
    }

    @Override
    public int countGoodsSource() {
        return goodsSource.count();
    }

    @Override
    public ArrayList<Filter_Goods_Source> queryGoodsSource(String selection) {
        return goodsSource.query(selection, "");
    }

    @Override
    public void updateGoodsSource(ContentValues values, String selection) {
        goodsSource.update(values, selection);
    }

    @Override
    public void insertGoodsSource(List<Filter_Goods_Source> list) {
        // Either every row in the list is inserted or, if one throws, none are.
        goodsSource.insertAll(list);
    }

    @Override
    public int countGoodsProperty() {
        return goodsProperty.count();
    }

    @Override
    public ArrayList<Filter_Goods_Property> queryGoodsProperty(String selection) {
        return goodsProperty.query(selection, "");
    }

    @Override
    public void insertGoodsProperty(List<Filter_Goods_Property> list) {
        goodsProperty.insertAll(list);
    }
}
