/*
 * Records a viewed goods item in the browsing history, keyed by goods_id. saveGoods counts the
 * rows with that id: if one exists, it rewrites that row's fields and browsing time; if not, it
 * inserts a new row. Either way browsing_time becomes the current time in milliseconds.
 */
package com.brinolor.shoppingguide.data;

import android.content.ContentValues;

import com.brinolor.shoppingguide.dao.FootGoodsDao;
import com.brinolor.shoppingguide.dao.FootGoodsDaoImpl;
import com.brinolor.shoppingguide.data.dao.GoodsDetailStore;
import com.brinolor.shoppingguide.model.GoodsDetailBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;

/**
 * 浏览过的商品存入 Foot_Goods_Local：已有该商品则更新数据与浏览时间，否则新增一条
 */

public class GoodsDetailStoreImpl implements GoodsDetailStore {

    private FootGoodsDao footGoodsDao = new FootGoodsDaoImpl();

    @Override
    public void saveGoods(GoodsDetailBean goodsDetail, IntentGoodsDetailBean intentBean) {
        long browsingTime = System.currentTimeMillis();
        if (footGoodsDao.countByKey(goodsDetail.getGoods_id()) > 0) {
            ContentValues values = new ContentValues();
            // g_id comes from the bean that opened the page, while every other value comes from
            // the loaded detail.
            values.put("g_id", intentBean.getId());
            values.put("pic", goodsDetail.getImage());
            values.put("title", goodsDetail.getTitle());
            values.put("coupon_value", goodsDetail.getQuan_price());
            values.put("price", goodsDetail.getPrice());
            values.put("sell_num", goodsDetail.getSell_num());
            values.put("browsing_time", browsingTime);
            values.put("overdue", goodsDetail.getOverdue());
            values.put("is_video", goodsDetail.getIs_video());
            // goods_id is the match key, so it is not rewritten; it goes into the WHERE clause as
            // a quoted text literal.
            footGoodsDao.update(values, "goods_id = '" + goodsDetail.getGoods_id() + "'");
        } else {
            // On the first view a full row is built, and its id is generated on insert.
            Foot_Goods_Local goods = new Foot_Goods_Local();
            goods.setGoods_id(goodsDetail.getGoods_id());
            goods.setG_id(intentBean.getId());
            goods.setPic(goodsDetail.getImage());
            goods.setTitle(goodsDetail.getTitle());
            goods.setCoupon_value(goodsDetail.getQuan_price());
            goods.setPrice(goodsDetail.getPrice());
            goods.setSell_num(goodsDetail.getSell_num());
            goods.setBrowsing_time(browsingTime);
            goods.setOverdue(goodsDetail.getOverdue());
            goods.setIs_video(goodsDetail.getIs_video());
            footGoodsDao.insert(goods);
        }
    }
}
