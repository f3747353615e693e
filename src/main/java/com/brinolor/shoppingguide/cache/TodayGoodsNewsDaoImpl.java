/*
 * Gives TodayGoodsNewsDao the reflective count, query, insert, update and delete of DbTable, typed
 * to Today_Goods_News rows; it adds no queries of its own.
 */
package com.brinolor.shoppingguide.cache;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.TodayGoodsNewsDao;
import com.brinolor.shoppingguide.model.db.Today_Goods_News;

/**
 * 首页上新商品缓存（表 today_goods_news）
 */

public class TodayGoodsNewsDaoImpl extends DbTable<Today_Goods_News> implements TodayGoodsNewsDao {

    public TodayGoodsNewsDaoImpl() {
        super(Today_Goods_News.class);
    }
}
