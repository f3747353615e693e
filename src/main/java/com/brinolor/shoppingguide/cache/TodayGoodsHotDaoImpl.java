/*
 * Gives TodayGoodsHotDao the reflective count, query, insert, update and delete of DbTable, typed
 * to Today_Goods_Hot rows; it adds nothing else.
 */
package com.brinolor.shoppingguide.cache;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.TodayGoodsHotDao;
import com.brinolor.shoppingguide.model.db.Today_Goods_Hot;

/**
 * 首页热销商品缓存（表 today_goods_hot）
 */

public class TodayGoodsHotDaoImpl extends DbTable<Today_Goods_Hot> implements TodayGoodsHotDao {

    public TodayGoodsHotDaoImpl() {
        super(Today_Goods_Hot.class);
    }
}
