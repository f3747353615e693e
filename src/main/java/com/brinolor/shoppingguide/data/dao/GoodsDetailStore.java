/*
 * Declares one call, saveGoods, which takes the loaded goods detail and the summary bean that
 * opened the detail page.
 */
package com.brinolor.shoppingguide.data.dao;

import com.brinolor.shoppingguide.model.GoodsDetailBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;

/**
 * 商品详情的本地存储：浏览过的商品记入我的足迹
 */

public interface GoodsDetailStore {

    public void saveGoods(GoodsDetailBean goodsDetail, IntentGoodsDetailBean intentBean) ;
}
