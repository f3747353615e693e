package com.brinolor.shoppingguide.model.db;

/**
 * 筛选：商品属性（表 filter_goods_property）
 */

public class Filter_Goods_Property {
}
