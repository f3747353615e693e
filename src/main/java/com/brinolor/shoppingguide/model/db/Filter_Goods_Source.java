package com.brinolor.shoppingguide.model.db;

/**
 * 筛选：商品来源（表 filter_goods_source）
 */

public class Filter_Goods_Source {
}
