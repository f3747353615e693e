/*
 * Adds to the reflective reads and writes of DbTable a count of the rows whose key column equals a
 * given value, bound as an argument.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Goods_List_Order_By;

/**
 * 商品列表排序项（表 goods_list_order_by）
 */

public class GoodsListOrderDaoImpl extends DbTable<Goods_List_Order_By> implements GoodsListOrderDao {

    public GoodsListOrderDaoImpl() {
        super(Goods_List_Order_By.class);
    }

    @Override
    public int countByKey(String key) {
        return count("key=?", key);
    }
}
