/*
 * Adds to DbTable a count by goods id and a paged query over the browsing history.
 */
package com.brinolor.shoppingguide.dao;

import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;

/**
 * 我的足迹（表 foot_goods_local）
 */

public class FootGoodsDaoImpl extends DbTable<Foot_Goods_Local> implements FootGoodsDao {

    public FootGoodsDaoImpl() {
        super(Foot_Goods_Local.class);
    }

    @Override
    public int countByKey(String goodsId) {
        return count("goods_id=?", goodsId);
    }

    @Override
    public ArrayList<Foot_Goods_Local> queryPage(String selection, String orderBy, int limit, int offset) {
        // SQLite reads "offset,limit"; for example, limit 10 with offset 20 gives "20,10", which
        // returns rows 21 to 30.
        return query(selection, orderBy, offset + "," + limit);
    }
}
